/*
 * Shows one title-and-value line of a person's details. Only the value text is tappable, and a tap
 * passes the bean and its type to the constructor's listener.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.im.activity.company.org.bean.PersonDetailTypeBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;
import com.ixtevan.imsdk.R;

public class PersonDatailPhoneHolder extends BaseViewHolder implements IPersonDetailViewHolder {

    private OnOrgItemClickListener iOnItemClickListener;
    private TextView          mTitle;
    private TextView          mDes;

    public PersonDatailPhoneHolder(View itemView,OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        // tv_title resolves through the imported imsdk R, and tv_des through zenbenix's R.
        mTitle = (TextView)itemView.findViewById(R.id.tv_title);
        mDes = (TextView)itemView.findViewById(com.ixtevan.zenbenix.R.id.tv_des);
    }

    /**
     * Both texts are overwritten on each bind, so a recycled row never keeps the previous person's
     * values.
     */
    @Override
    public void convert(final PersonDetailTypeBean item, int pisition) {
        mTitle.setText(item.getTitle());
        mDes.setText(item.getDes());
        // The listener sits on the value view, not on itemView, so tapping the title does nothing.
        // The captured final item keeps the report tied to the bean currently bound.
        mDes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item,item.getType());
            }
        });
    }
}
