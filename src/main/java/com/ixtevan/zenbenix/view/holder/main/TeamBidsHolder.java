/*
 * Binds a team to a bid-list row showing the team's own avatar, name and overview, a member count,
 * a badge that appears when the team has a proposal status, and a strip of overlapping member
 * avatars. setData adds a synthetic owner entry at the front of a member list and passes it to
 * setMemberHeader, which clears and rebuilds the strip on each bind. No click listener is attached
 * in this holder.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class TeamBidsHolder extends BaseHolder<TeamBean> {
    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.tv_team_name)
    TextView textTeamName;
    @BindView(R.id.tv_team_info)
    TextView textTeamInfo;
    @BindView(R.id.rl_member_header)
    RelativeLayout rlayoutMemberHeader;
    @BindView(R.id.tv_member_number)
    TextView textMemberNumber;
    @BindView(R.id.iv_team_bid)
    ImageView tvTeamBid;

    private TeamBean memberBean;

    public TeamBidsHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initView() {
        // Unlike the other team row, no click listener is set here, so tapping this row does
        // nothing within this class.
        super.initView();
    }

    @Override
    public void setData(TeamBean bean) {
        memberBean = bean;
        super.setData(bean);
        // This row shows the team's own avatar and overview, not the owner's avatar and name.
        GlideUtils.loadImageCircle(bean.getAvatar(), imgTeamHeader);
        textTeamName.setText(bean.getName());
        textTeamInfo.setText(bean.getOverview());
        textMemberNumber.setText("共" + bean.getTotal_num() + "名成员");
        // A null or empty proposal status hides the badge. Both branches set visibility so a
        // reused row drops a badge left from a previous bean.
        if (!TextUtils.isEmpty(bean.getProposal_status())) {
            tvTeamBid.setVisibility(View.VISIBLE);
        } else {
            tvTeamBid.setVisibility(View.GONE);
        }
        // getOwner must not be null. Marking the copy as a member keeps the owner from being
        // skipped by the strip's filter.
        UserProfileBean creater = new UserProfileBean();
        creater.setAvatar(bean.getOwner().getAvatar());
        creater.setId(bean.getOwner().getId());
        creater.setName(bean.getOwner().getName());
        creater.setIs_member(true);
        // This inserts into a copy of the bean's member list, and the strip below reads that copy.
        List<UserProfileBean> members = new ArrayList<>(bean.getMember());
        // Inserting at index 0 puts the owner in the leftmost slot.
        members.add(0, creater);
        setMemberHeader(members, rlayoutMemberHeader);
    }

    // shows up to three overlapping member avatars, plus a "more" marker when there are more
    private void setMemberHeader(List<UserProfileBean> member, RelativeLayout rlayout) {
        if (member == null) {
            return;
        }
        // Old avatars are removed first because rebinding would otherwise add to them.
        rlayout.removeAllViews();
        // The strip is capped at three slots whatever the list size.
        int count = member.size() > 3 ? 3 : member.size();
        for (int i = 0; i < count; i++) {
            // Non-members keep their index, so their slot's offset is left empty rather than
            // closed up.
            if (!member.get(i).is_member()) {
                continue;
            }
            int likeLeft;
            ImageView likeIcon;

            // Offsets step by 15 dp per index against a 22 dp width, so avatars overlap by 7 dp;
            // the third slot starts at 30 dp.
            likeLeft = ScreenUtil.instance(mContext).dip2px(15) * i;
            RelativeLayout.LayoutParams mImgLayout = new RelativeLayout.LayoutParams(
                    ScreenUtil.instance(mContext).dip2px(22),
                    ScreenUtil.instance(mContext).dip2px(22)
            );
            mImgLayout.leftMargin = likeLeft;

            CircleImageView mImg = new CircleImageView(mContext);
            mImg.setLayoutParams(mImgLayout);
            mImg.setBorderColor(mContext.getResources().getColor(R.color.white));
            mImg.setBorderWidth(ScreenUtil.instance(mContext).dip2px(1));
            // The parity-chosen drawable shows until Glide finishes loading the avatar URL.
            if (i % 2 == 0) {
                mImg.setImageResource(R.drawable.test_pro_big);
            } else {
                mImg.setImageResource(R.drawable.test_rec);
            }
            GlideUtils.loadImageCacheStrategy(member.get(i).getAvatar(),mImg);
            rlayout.addView(mImg);
            // With four or more entries, the marker is stacked on the third avatar at the same 30
            // dp margin; it is skipped when entry 2 is not a member.
            if (i == 2 && member.size() > 3) {
                likeIcon = new ImageView(mContext);
                RelativeLayout.LayoutParams likeLp = new RelativeLayout.LayoutParams(
                        ScreenUtil.instance(mContext).dip2px(22),
                        ScreenUtil.instance(mContext).dip2px(22)
                );
                likeLp.leftMargin = likeLeft;
                likeIcon.setLayoutParams(likeLp);
                likeIcon.setImageResource(R.drawable.me_icon_tender_number);
                rlayout.addView(likeIcon);
            }
        }
    }
}
