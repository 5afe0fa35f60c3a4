/*
 * Renders a member row with an avatar, a name and an optional duty line. Row taps go to the
 * constructor's listener, always tagged with the normal organization type.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.org.enums.OrgType;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgMemberHolder extends BaseViewHolder implements IOrgViewHolder {

    private OnOrgItemClickListener iOnItemClickListener;
    private final CircleImageView mCircleImageView;
    private final TextView        mTvName;
    private final TextView        mTvDuty;

    public OrgMemberHolder(View itemView,OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCircleImageView = (CircleImageView)itemView.findViewById(R.id.avatar);
        mTvName = (TextView)itemView.findViewById(com.ixtevan.imsdk.R.id.tv_name);
        mTvDuty = (TextView)itemView.findViewById(R.id.tv_duty);
    }

    @Override
    public void convert(final OrgBean item, int pisition) {
        GlideUtils.loadImage(item.getAvatar(),mCircleImageView);
        mTvName.setText(item.getName());
        // Both branches set text and visibility because the view is recycled. With duty "Manager"
        // the line is shown; a later item with an empty duty clears and hides it, taking no space,
        // instead of keeping "Manager".
        if (!StringUtils.isEmpty(item.getDuty())) {
            mTvDuty.setText(item.getDuty());
            mTvDuty.setVisibility(View.VISIBLE);
        }else {
            mTvDuty.setText("");
            mTvDuty.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type argument is fixed to OrgType.NORMAL rather than read from the item, so
                // every member tap reports that value whatever the item's own type.
                iOnItemClickListener.onItemClick(item, OrgType.NORMAL.value());
            }
        });
    }
}
