/*
 * Binds a TeamBean to a team card: it shows the avatar, name, overview and member count, draws up
 * to three overlapping member avatars with the owner first, and sizes the card from the screen
 * width. Tapping the card opens the team detail screen for mData's id. The accept and refuse
 * methods send a put_team_member request with the session token and the matching status. On
 * success they make the hosting TeamJoinActivity reload through showData() and post a
 * TeamInviteEvent on RxBus. setData always shows the member row and hides the invite row.
 */
package com.ixtevan.zenbenix.view.holder.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.team.TeamJoinActivity;
import com.ixtevan.zenbenix.view.holder.BaseHolder;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * mView, mContext and mData are inherited from BaseHolder, and mData holds the bean passed to
 * setData.
 */
public class TeamJoinHolder extends BaseHolder<TeamBean> {
    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_info)
    TextView tvTeamInfo;
    @BindView(R.id.rl_member_header)
    RelativeLayout rlMemberHeader;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.ll_layout_member)
    LinearLayout llLayoutMember;
    @BindView(R.id.tv_invite_consent)
    TextView tvInviteConsent;
    @BindView(R.id.tv_invite_refuse)
    TextView tvInviteRefuse;
    @BindView(R.id.ll_layout_invite)
    LinearLayout llLayoutInvite;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.layout_team_info)
    RelativeLayout layoutTeamInfo;

    public TeamJoinHolder(View view) {
        super(view);
    }

    @Override
    public void initView() {
        super.initView();
        // The listener reads mData only when clicked, so a click needs setData to have run first.
        mView.setOnClickListener(new OnViewListener());

    }

    @Override
    public void setData(TeamBean teamBean) {
        super.setData(teamBean);
        GlideUtils.loadImageCircle(teamBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(teamBean.getName());
        tvTeamInfo.setText(teamBean.getOverview());
        // The count comes from total_num, not from the size of the member list, so it can differ
        // from the number of avatars drawn.
        tvMemberNumber.setText("共" + teamBean.getTotal_num() + "名成员");
        // getOwner() and getMember() must both be non-null here. is_member is set to true because
        // setMemberHeader skips any entry whose is_member is false.
        UserProfileBean profileBean = new UserProfileBean();
        profileBean.setAvatar(teamBean.getOwner().getAvatar());
        profileBean.setId(teamBean.getOwner().getId());
        profileBean.setName(teamBean.getOwner().getName());
        profileBean.setIs_member(true);
        // The owner is inserted at index 0 of a copy of the bean's member list, so it is always the
        // first avatar.
        List<UserProfileBean> members = new ArrayList<UserProfileBean>(teamBean.getMember());
        members.add(0, profileBean);
        setMemberHeader(members, rlMemberHeader);
        llLayoutMember.setVisibility(View.VISIBLE);
        llLayoutInvite.setVisibility(View.GONE);

        // Example, assuming dip2px(30) gives 90 px at 3x density on a 1080 px screen: width is
        // 540, cardWidth is 450, and the height is 450 + 45 = 495 px, so the card is 15dp taller
        // than it is wide.
        int width = ScreenUtil.getScreenWidth() / 2;
        int cardWidth = width - ScreenUtil.instance(mContext).dip2px(30);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.width = cardWidth;
        layoutParams.height = cardWidth + ScreenUtil.instance(mContext).dip2px(15);
        cardView.setLayoutParams(layoutParams);


    }

    /**
     * 显示成员头像
     */
    private void setMemberHeader(List<UserProfileBean> member, RelativeLayout mLyout_member_header) {
        // On null the method returns before removeAllViews, so any avatars already in the layout
        // stay.
        if (member == null) {
            return;
        }
        // Clearing first stops repeated setData calls on the same holder from stacking avatars.
        mLyout_member_header.removeAllViews();
        // Only the first three entries are considered, so the owner at index 0 always gets a slot.
        int showNumber = member.size();
        if (showNumber > 3) {
            showNumber = 3;
        }

        for (int i = 0; i < showNumber; i++) {
            // A non-member still uses up its index, which leaves an empty 15dp gap. For example,
            // if entry 1 is skipped, the avatars sit at 0dp and 30dp.
            if (member.get(i).is_member()) {
                // Slots are 0, 15 and 30dp from the left. Each avatar is 22dp wide, so neighbours
                // overlap by 7dp.
                int leftMargin = i * ScreenUtil.instance(mContext).dip2px(15);
                CircleImageView circleImageView = new CircleImageView(mContext);
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                lp.leftMargin = leftMargin;
                circleImageView.setLayoutParams(lp);
                circleImageView.setBorderColor(mContext.getResources().getColor(R.color.white));
                circleImageView.setBorderWidth(ScreenUtil.instance(mContext).dip2px(1));
                // This placeholder alternates by slot (0 and 2 get test_pro_big, 1 gets test_rec)
                // and is shown until the Glide load replaces it.
                if (i % 2 == 0) {
                    circleImageView.setImageResource(R.drawable.test_pro_big);
                } else {
                    circleImageView.setImageResource(R.drawable.test_rec);
                }
                GlideUtils.loadImageCacheStrategy(member.get(i).getAvatar(), circleImageView);
                mLyout_member_header.addView(circleImageView);
                // The "more" icon goes on top of the third avatar at the same margin. It appears
                // only when the list has more than three entries and entry 2 is a member.
                if (i == 2 && member.size() > 3) {
                    ImageView moreImageView = new ImageView(mContext);
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(
                            ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                    lp1.leftMargin = leftMargin;
                    moreImageView.setLayoutParams(lp1);
                    moreImageView.setImageResource(R.drawable.me_icon_tender_number);
                    mLyout_member_header.addView(moreImageView);
                }
            }

        }
    }

    /**
     * 已经发邀请页面的数据处理
     */
    private void setlayoutInvite(final TeamBean memberBean, TextView tv_invite_consent, TextView tv_invite_refuse) {
        // Each listener captures the bean and sends its id when tapped.
        tv_invite_consent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                putInviteConsent(memberBean.getId());

            }
        });
        tv_invite_refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                putInviteRefuse(memberBean.getId());
            }
        });

    }

    /**
     * The cast in onSuccess requires the holder's context to be a TeamJoinActivity, or it throws
     * ClassCastException. A failed request does nothing, so the screen keeps its current state.
     */
    public void putInviteRefuse(String teamId) {
        Map<String, Object> param = new HashMap<>();
        param.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        param.put("team_id", teamId);
        param.put("status", "refuse");
        ZenbeNixApi.put_team_member(param, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ((TeamJoinActivity) mContext).showData();
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    /**
     * This does the same as putInviteRefuse with status "accept": it refreshes TeamJoinActivity
     * and posts TeamInviteEvent on success, and does nothing on failure.
     */
    public void putInviteConsent(String teamId) {
        Map<String, Object> param = new HashMap<>();
        param.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        param.put("status", "accept");
        param.put("team_id", teamId);
        ZenbeNixApi.put_team_member(param, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ((TeamJoinActivity) mContext).showData();
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {

            }
        });
    }

    private class OnViewListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The team id comes from the bean bound at click time, and the flag passed is always
            // true.
            StartActivityUtil.gotoTeamDetil(mContext, mData.getId(), true);

        }
    }

}
