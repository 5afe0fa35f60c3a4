/*
 * Binds one person row in a pick-contacts list, showing a round avatar loaded through GlideUtils,
 * the name, an optional duty line and a checkbox. The checkbox icon follows one of three selection
 * states: selected, unselected or forbidden. A row tap is reported to the listener as
 * OrgType.NORMAL unless the person is in the forbidden state.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class AddOrgMemberHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgItemClickListener iOnItemClickListener;
    private final CircleImageView mCircleImageView;
    private final TextView mTvName;
    private final TextView mTvDuty;
    private final ImageView mImageView;

    public AddOrgMemberHolder(View itemView, OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCircleImageView = itemView.findViewById(R.id.avatar);
        mTvName = itemView.findViewById(com.ixtevan.imsdk.R.id.tv_name);
        mTvDuty = itemView.findViewById(R.id.tv_duty);
        mImageView = itemView.findViewById(R.id.btn_check);
    }

    @Override
    public void convert(final OrgBean orgBean, int position) {
        GlideUtils.loadImageCircle(orgBean.getAvatar(), mCircleImageView);
        mTvName.setText(orgBean.getName());
        // When the duty is empty, the text is cleared and the view removed from layout, so a
        // recycled row never keeps the previous person's duty.
        if (!StringUtils.isEmpty(orgBean.getDuty())) {
            mTvDuty.setText(orgBean.getDuty());
            mTvDuty.setVisibility(View.VISIBLE);
        } else {
            mTvDuty.setText("");
            mTvDuty.setVisibility(View.GONE);
        }

        // Each state maps to its own checkbox icon. A value matching none of the three leaves
        // whatever icon was set before.
        if (orgBean.isSelect()==ChoiceType.SELECT.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb_s);
        } else if (orgBean.isSelect()==ChoiceType.UNSELECTED.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_chb);
        } else if (orgBean.isSelect()==ChoiceType.FORBIDSELECT.value()) {
            mImageView.setImageResource(R.drawable.msg_icon_lianxiren_forbid);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is read when the click happens, not when the row was bound, so a bean
                // that became forbidden after binding no longer reaches the listener.
                if (orgBean.isSelect()!=ChoiceType.FORBIDSELECT.value()) {
                    iOnItemClickListener.onItemClick(orgBean, OrgType.NORMAL.value());
                }
            }
        });
    }
}
