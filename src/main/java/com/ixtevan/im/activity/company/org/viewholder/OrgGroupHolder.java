/*
 * Binds a fixed row whose two text views act as buttons. The bound item and position are ignored,
 * and each click is forwarded as the raw clicked View to the listener passed to the constructor.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgGroupHolder extends BaseViewHolder implements IOrgViewHolder {

    /**
     * Callback stored from the constructor and dereferenced on every click, so it must be non-null
     * before the first tap.
     */
    private OnOrgItemClickListener iOnItemClickListener;
    private TextView                 mOrgGroup;
    private TextView                        mOrgInformality;

    public OrgGroupHolder(View itemView,OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mOrgGroup = (TextView)itemView.findViewById(R.id.org_group);
        mOrgInformality = (TextView)itemView.findViewById(R.id.org_informality);
    }

    @Override
    public void convert(OrgBean item, int pisition) {
        // Both listeners call the same method with only the view, so the receiver can tell the two
        // targets apart only from the view itself, such as its id.
        mOrgGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemChildClick(v);
            }
        });
        mOrgInformality.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemChildClick(v);
            }
        });
    }
}
