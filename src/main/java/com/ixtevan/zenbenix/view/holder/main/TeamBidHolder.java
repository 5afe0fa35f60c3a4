/*
 * Binds a team to a row with the owner's round avatar and name, the team name, a member count and
 * an avatar strip built in code. setData builds a member list with a synthetic owner entry at
 * index 0 and passes it to setMemberHeader. That method clears and rebuilds the strip's child
 * views on every bind. Tapping the row opens the team detail screen for the bound team's id,
 * passing false as the flag.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class TeamBidHolder extends BaseHolder<TeamBean> {
    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.text_team_name)
    TextView textTeamName;
    @BindView(R.id.text_team_info)
    TextView textTeamInfo;
    @BindView(R.id.rlayout_member_header)
    RelativeLayout rlayoutMemberHeader;
    @BindView(R.id.text_member_number)
    TextView textMemberNumber;

    public TeamBidHolder(View itemView) {
        super(itemView);

    }

    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(TeamBean bean) {
        super.setData(bean);
        // getOwner must not return null, because its fields are read directly here and again
        // below.
        UserProfileBean owner = bean.getOwner();
        GlideUtils.loadImageCircle(owner.getAvatar(), imgTeamHeader);
        textTeamName.setText(owner.getName());
        textTeamInfo.setText(bean.getName());
        // The text comes from total_num, not the list size, so a total of 5 shows "共5名成员" however
        // many avatars the strip draws.
        textMemberNumber.setText("共" + bean.getTotal_num() + "名成员");
        // The owner is copied into a fresh profile with is_member set to true, so the strip's
        // member filter never skips it.
        UserProfileBean creater = new UserProfileBean();
        creater.setAvatar(bean.getOwner().getAvatar());
        creater.setId(bean.getOwner().getId());
        creater.setName(bean.getOwner().getName());
        creater.setIs_member(true);
        // This inserts into a copy of the bean's member list, and the strip below reads that copy.
        List<UserProfileBean> members = new ArrayList<UserProfileBean>(bean.getMember());
        // Index 0 gives the owner the leftmost slot, at margin 0.
        members.add(0, creater);
        setMemberHeader(members, rlayoutMemberHeader);
    }

    // shows up to three overlapping member avatars, plus a "more" marker when there are more
    private void setMemberHeader(List<UserProfileBean> member, RelativeLayout rlayout) {
        if (member == null) {
            return;
        }
        // Clearing first matters because the holder is rebound; otherwise avatars from earlier
        // beans would pile up.
        rlayout.removeAllViews();
        // At most three slots are drawn: 5 entries give 3, and 2 entries give 2.
        int count = member.size() > 3 ? 3 : member.size();
        for (int i = 0; i < count; i++) {
            // A skipped entry keeps its index, so its slot stays empty. For [owner, non-member,
            // X], the owner sits at 0 dp and X at 30 dp, leaving 15 dp blank.
            if (!member.get(i).is_member()) {
                continue;
            }
            int likeLeft;
            ImageView likeIcon;

            // Each 22 dp avatar starts 15 dp after the previous one, so neighbours overlap by 7
            // dp; i = 2 gives 30 dp.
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
            // A bundled drawable, chosen by index parity, is set first and shows until Glide loads
            // the member's avatar.
            if (i % 2 == 0) {
                mImg.setImageResource(R.drawable.test_pro_big);
            } else {
                mImg.setImageResource(R.drawable.test_rec);
            }
            GlideUtils.loadImageCacheStrategy(member.get(i).getAvatar(),mImg);
            rlayout.addView(mImg);
            // The marker appears only in the third slot, when the list, owner included, has more
            // than three entries. It shares that slot's margin and is added later, so it draws on
            // top. If entry 2 was skipped by the member check, no marker is drawn.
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

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            StartActivityUtil.gotoTeamDetil(mContext, mData.getId(), false);
        }
    }
}
