/*
 * Binds a team to a card on the team-join screen, with the same owner-first avatar strip as the
 * bid list, and sizes the card from the screen width. setData always shows the member layout and
 * hides the invite layout. setlayoutInvite can wire the accept and refuse buttons to
 * putInviteConsent and putInviteRefuse. Each of those sends put_team_member with the session
 * token, team id and a status, and on success refreshes the hosting TeamJoinActivity and posts a
 * TeamInviteEvent. Tapping the card opens team detail, passing true.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.team.TeamJoinActivity;
import com.ixtevan.shao.view.holder.BaseHolder;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamJoinHolder extends BaseHolder<TeamBean> {
    @BindView(R.id.tv_invite_refuse)
    TextView tvInviteRefuse;
    @BindView(R.id.tv_invite_consent)
    TextView tvInviteConsent;
    @BindView(R.id.ll_layout_invite)
    LinearLayout llLayoutInvite;
    @BindView(R.id.ll_layout_member)
    LinearLayout llLayoutMember;
    @BindView(R.id.card_view)
    CardView cardView;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    @BindView(R.id.tv_team_info)
    TextView tvTeamInfo;
    @BindView(R.id.rl_member_header)
    RelativeLayout rlMemberHeader;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.layout_team_info)
    RelativeLayout layoutTeamInfo;


    public TeamJoinHolder(View v) {
        super(v);
    }


    @Override
    public void initView() {
        super.initView();
        mView.setOnClickListener(new OnViewListener());
    }

    @Override
    public void setData(TeamBean memberBean) {
        super.setData(memberBean);
        GlideUtils.loadImageCircle(memberBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(memberBean.getName());
        tvTeamInfo.setText(memberBean.getOverview());
        tvMemberNumber.setText("共" + memberBean.getTotal_num() + "名成员");
        //设置团队头像数据
        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(memberBean.getOwner().getAvatar());
        mUserProfileBean.setId(memberBean.getOwner().getId());
        mUserProfileBean.setName(memberBean.getOwner().getName());
        // Marked as a member so the is_member check in setMemberHeader does not drop the owner.
        mUserProfileBean.setIs_member(true);
        // This puts the owner at index 0 of a copy of the bean's member list, so
        // the owner is drawn first.
        List<UserProfileBean> members = new ArrayList<>();
        // A new list on each bind means repeated binds never stack extra owners. getOwner() and
        // getMember() must be non-null or this bind throws.
        members.add(mUserProfileBean);
        members.addAll(memberBean.getMember());
        setMemberHeader(members, rlMemberHeader);
        // Both visibilities are set on every bind, so a reused card never keeps the invite layout
        // showing.
        llLayoutMember.setVisibility(View.VISIBLE);
        llLayoutInvite.setVisibility(View.GONE);
        //设置view大小
        int width = ScreenUtil.getScreenWidth() / 2 - ScreenUtil.instance(mContext).dip2px(30);
        ViewGroup.LayoutParams params = cardView.getLayoutParams();
        // Worked example: on a 1080px-wide screen where dip2px(30) gives 90px, the width is 540 -
        // 90 = 450px. If dip2px(15) gives 45px, the height is 495px, so the card is always 15dp
        // taller than it is wide.
        params.width = width;
        params.height = width + ScreenUtil.instance(mContext).dip2px(15);
        // The edited LayoutParams are set back so the card is laid out again at the new size.
        cardView.setLayoutParams(params);

    }

    //设置团队成员头像
    private void setMemberHeader(List<UserProfileBean> memberBean, RelativeLayout rlMemberHeader) {
        // Same rules as the bid list: a null list changes nothing, old children are cleared, and
        // at most the first three entries are considered. Non-member entries leave an empty slot.
        if (memberBean != null) {
            rlMemberHeader.removeAllViews();
            int size = memberBean.size();
            if (size > 3) size = 3;
            for (int i = 0; i < size; i++) {
                if (memberBean.get(i).is_member()) {
                    // 15dp offsets on 22dp avatars give a 7dp overlap, with index 2 at 30dp.
                    int paddingLeft = i * ScreenUtil.instance(mContext).dip2px(15);
                    CircleImageView circleImgae = new CircleImageView(mContext);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                    param.leftMargin = paddingLeft;
                    circleImgae.setLayoutParams(param);
                    circleImgae.setBorderColor(mContext.getResources().getColor(R.color.white));
                    circleImgae.setBorderWidth(ScreenUtil.instance(mContext).dip2px(1));
                    if (i % 2 == 0) {
                        circleImgae.setImageResource(R.drawable.test_pro_big);
                    } else {
                        circleImgae.setImageResource(R.drawable.test_rec);
                    }
                    //加载图片
                    GlideUtils.loadImageCacheStrategy(memberBean.get(i).getAvatar(), circleImgae);
                    rlMemberHeader.addView(circleImgae);
                    // The badge reuses the third avatar's 30dp margin and is added after it, so it
                    // covers that avatar whenever there are four or more entries.
                    if (i == 2 && memberBean.size() > 3) {
                        ImageView imgaeMoew = new ImageView(mContext);
                        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(ScreenUtil.instance(mContext).dip2px(22), ScreenUtil.instance(mContext).dip2px(22));
                        param1.leftMargin = paddingLeft;
                        imgaeMoew.setLayoutParams(param1);
                        imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                        rlMemberHeader.addView(imgaeMoew);
                    }
                }
            }
        }
    }

    /**
     * Each listener captures this bean's team id, so later taps act on the team that was passed in
     * when this method ran.
     */
    private void setlayoutInvite(TeamBean memberBean, TextView tvInviteConsent, TextView tvInviteRefuse) {
        tvInviteConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putInviteConsent(memberBean.getId());
            }
        });
        tvInviteRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                putInviteRefuse(memberBean.getId());
            }
        });
    }

    /**
     * 拒绝邀请
     */
    public void putInviteRefuse(String team_id) {
        // The session token is read at call time. This request differs from putInviteConsent only
        // in carrying status "refuse".
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        params.put("status", "refuse");
        ZenbeNixApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            // The context is cast to TeamJoinActivity, so this holder must be hosted by that
            // activity or a ClassCastException is thrown. showData runs before the TeamInviteEvent
            // is posted.
            @Override
            public void onSuccess(BaseBean mBean) {
                ((TeamJoinActivity) mContext).showData();
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());

            }

            // A failed request changes nothing on screen.
            @Override
            public void onFail() {

            }
        });
    }

    /**
     * 同意邀请
     */
    public void putInviteConsent(String team_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Apart from the status "accept", this request is identical to the one in putInviteRefuse.
        params.put("status", "accept");
        params.put("team_id", team_id);
        ZenbeNixApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            // Same success handling as the refuse path: the cast and showData run first, then
            // TeamInviteEvent is posted.
            @Override
            public void onSuccess(BaseBean mBean) {
                ((TeamJoinActivity) mContext).showData();
                RxBus.getDefault().post(new RxBusBean.TeamInviteEvent());

            }

            @Override
            public void onFail() {

            }
        });
    }

    private class OnViewListener implements View.OnClickListener {

        /**
         * Passes true here, where TeamBidHolder passes false for the same call.
         */
        @Override
        public void onClick(View v) {
           //跳转到团队详情
            StartActivityUtil.gotoTeamDetil(mContext,mData.getId(),true);
        }
    }
}
