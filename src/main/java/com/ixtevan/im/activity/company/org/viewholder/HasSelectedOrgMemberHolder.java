/*
 * Binds one person chip in the "already selected" strip, showing a round avatar, the name and a
 * close button. The close button reports the bound adapter position through onDelect. People in
 * the forbidden state cannot be removed, because their close button is hidden.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.enums.ChoiceType;
import com.ixtevan.im.activity.company.present.view.OnOrgSelectedItemClickListener;

public class HasSelectedOrgMemberHolder extends BaseViewHolder implements IOrgViewHolder {
    private OnOrgSelectedItemClickListener iOnItemClickListener;
    private final CircleImageView mCircleImageView;
    private final TextView mTvName;
    private final ImageView close;

    public HasSelectedOrgMemberHolder(View itemView, OnOrgSelectedItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCircleImageView = itemView.findViewById(R.id.avatar);
        mTvName = itemView.findViewById(com.ixtevan.imsdk.R.id.tv_name);
        close = itemView.findViewById(R.id.close);
    }

    @Override
    public void convert(final OrgBean orgBean, final int position) {
        GlideUtils.loadImageCircle(orgBean.getAvatar(), mCircleImageView);

        // Hiding the button is the only guard here, because the click handler itself does not
        // check the state.
        if (orgBean.isSelect() == ChoiceType.FORBIDSELECT.value()) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
        mTvName.setText(orgBean.getName());
        // This index is the position passed to convert. It stays the one from the last bind until
        // the adapter rebinds this holder.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onDelect(position);
            }
        });
    }
}
