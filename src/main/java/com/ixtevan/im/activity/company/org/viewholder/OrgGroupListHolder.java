/*
 * Shows one organization entry as a circular avatar plus a name. A tap on the whole row is
 * reported to the constructor's listener together with the item's own type.
 */
package com.ixtevan.im.activity.company.org.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.activity.company.org.bean.OrgBean;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

public class OrgGroupListHolder extends BaseViewHolder implements IOrgViewHolder {

    private OnOrgItemClickListener iOnItemClickListener;
    private final CircleImageView mCircleImageView;
    private final TextView        mTvName;

    public OrgGroupListHolder(View itemView,OnOrgItemClickListener iOnItemClickListener) {
        super(itemView);
        this.iOnItemClickListener = iOnItemClickListener;
        mCircleImageView = (CircleImageView)itemView.findViewById(R.id.avatar);
        // The name id comes from the imsdk resources and the avatar id from the zenbenix ones.
        // Both must exist in the inflated layout, or the later image load and setText run against
        // a null view.
        mTvName = (TextView)itemView.findViewById(com.ixtevan.imsdk.R.id.tv_name);
    }

    @Override
    public void convert(final OrgBean item, int pisition) {
        GlideUtils.loadImageCircle(item.getAvatar(),mCircleImageView);
        mTvName.setText(item.getName());
        // The listener is replaced on each bind and captures the final item, so after recycling a
        // tap reports the item currently shown.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iOnItemClickListener.onItemClick(item,item.getType());
            }
        });
    }
}
