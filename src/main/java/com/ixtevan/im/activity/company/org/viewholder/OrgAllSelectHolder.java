/*
 * Binds the "select all" row, whose checkbox icon reflects the bean's selection state: selected,
 * unselected or forbidden. Tapping the row does not call the item listener. Instead it posts this
 * row's position on the RxBus under the "ALL_SELECT" tag, so the toggle is handled by whatever
 * subscribes to that tag.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgAllSelectHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgItemClickListener iOnItemClickListener;
    private ImageView mImageView;
    private RelativeLayout rl_rootview;

    public OrgAllSelectHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mImageView = itemView.findViewById(R.id.btn_check);
        rl_rootview = itemView.findViewById(R.id.rl_rootview);
    }

    @Override
    public void convert(OrgBean orgBean, final int position) {
        // States outside these three leave the icon set by the previous bind.
        if (orgBean.isSelect()==ChoiceType.SELECT.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb_s);
        } else if (orgBean.isSelect()==ChoiceType.UNSELECTED.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb);
        } else if (orgBean.isSelect()==ChoiceType.FORBIDSELECT.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_forbid);
        }
        rl_rootview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is the payload. Subscribers registered for
                // "ALL_SELECT" receive it as an int.
                RxBus.get().post("ALL_SELECT",position);
            }
        });
    }
}
