/*
 * Shows the signed-in user's teams. loadData fetches every team with the stored session token,
 * then showTeamData splits the teams into those whose owner id equals the stored user id and all
 * others. The first owned team fills the top card, and the other teams go into a grid through
 * TeamMyAdapter. Team invite and edit events on RxBus, and successful accept or refuse calls, all
 * re-run loadData, so the screen rebuilds from a fresh response each time. mMyTeamSize, set on
 * each load, caps team creation at ten, and onDestroy releases both bus subscriptions.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.team.TeamMyAdapter;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.shao.widget.NonScrollGridView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.MyTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * app我的团队详情
 */

public class TeamMyAcitvity extends BaseActivity {

    /**
     * These ButterKnife-bound views make up the card for the user's own team and the sections
     * around it, from the layout returned by getViewId.
     */
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.tv_team_info)
    TextView tvTeamInfo;
    @BindView(R.id.rl_member_header)
    RelativeLayout rlMemberHeader;
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;
    @BindView(R.id.tv_team_more)
    TextView tvTeamMore;
    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;
    /**
     * This container is emptied on every refresh and receives the cards that setTaemJoin inflates.
     */
    @BindView(R.id.ll_layout_taem_join)
    LinearLayout llLayoutTaemJoin;
    @BindView(R.id.layout_team_info)
    RelativeLayout layoutTeamInfo;
    @BindView(R.id.img_team_add)
    RelativeLayout imgTeamAdd;
    @BindView(R.id.ll_layout_join)
    LinearLayout llLayoutJoin;
    @BindView(R.id.card_view)
    CardView cardView;
    /**
     * This grid lists the teams the user belongs to but does not own, through a new TeamMyAdapter
     * on each load.
     */
    @BindView(R.id.gridview_taem_join)
    NonScrollGridView mGridViewJoin;
    @BindView(R.id.text_team_creation_all)
    TextView textTeamAll;
    @BindView(R.id.ScrollView)
    ScrollView mScrollView;

    private TeamMyAdapter mTeamMyAdapter;
    //rxBus
    private Subscription rxSubscription, rxSubscriptions;
    /**
     * Holds the number of owned teams from the last successful load. It stays zero until the first
     * response arrives, so the create limit cannot trigger before then.
     */
    private int mMyTeamSize;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView uses the bound views, so it runs after super.onCreate. loadData is
        // asynchronous, so the subscriptions and the card sizing finish before any response is
        // shown.
        super.onCreate(savedInstanceState);
        initView();
        loadData();
        initRxBus();
        setTeamView(cardView);
    }

    private void initView() {
        setTitle("我的团队");
        // The ScrollView takes focus ahead of its children, so initial focus lands on the
        // container instead of a focusable child.
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);
    }

    private void initRxBus() {
        // Any TeamInviteEvent or TeamEditEvent posted to the default bus reloads the list on the
        // main thread. Both Subscriptions are kept so onDestroy can release them.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.TeamInviteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.TeamInviteEvent>() {
                    @Override
                    public void call(RxBusBean.TeamInviteEvent mEvent) {
                        loadData();
                    }
                });
        rxSubscriptions = RxBus.getDefault().toObservable(RxBusBean.TeamEditEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.TeamEditEvent>() {
                    @Override
                    public void call(RxBusBean.TeamEditEvent mEvent) {
                        loadData();
                    }
                });

    }

    @OnClick({R.id.text_team_creation_all, R.id.img_team_add, R.id.tv_team_more, R.id.img_team_header})
    public void onClick(View view) {
        // tv_team_more and img_team_header are bound to this handler but have no case, so tapping
        // them does nothing here.
        switch (view.getId()) {
            case R.id.text_team_creation_all:
                startIntent(TeamJoinActivity.class);
                break;
            case R.id.img_team_add:
                // The limit counts only owned teams. With 10 owned teams the toast appears, and
                // with 9 the creation screen opens.
                if (mMyTeamSize >= 10) {
                    ToastUtils.showToast("创建团队最大数量为10个");
                } else {
                    Intent intent = new Intent(TeamMyAcitvity.this, TeamCreateDescActivity.class);
                    // isShowCreate is true here and false from the toolbar button set in
                    // setMyTaem, which lets the same screen be opened in two modes.
                    intent.putExtra("isShowCreate", true);
                    startActivity(intent);
                }
                break;
        }
    }

    public void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // "all" asks for every team in one response. The owned and joined split is done locally in
        // showTeamData.
        params.put("t", "all");
        ZenbeNixApi.get_team(params, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(MyTeamBean mBean) {
                if (mBean != null) {
                    showTeamData(mBean);
                }
            }
        });
    }

    private void showTeamData(MyTeamBean mBean) {
        // The join sections are reset before rebuilding so that repeated loads do not stack cards
        // in llLayoutTaemJoin.
        llLayoutJoin.setVisibility(View.GONE);
        llLayoutTaemJoin.removeAllViews();
        List<TeamBean> mMyTeam = new ArrayList<>();
        List<TeamBean> mJoinTeam = new ArrayList<>();

        for (int i = 0; i < mBean.getTeams().size(); i++) {
            TeamBean teamsBean = mBean.getTeams().get(i);
            // Ownership is decided by the owner id alone. If the stored uuid is "A", a team owned
            // by "A" goes to mMyTeam and a team owned by "B" goes to mJoinTeam.
            if (SharedPreferencesUtil.instance().getUUid().equals(teamsBean.getOwner().getId())) {
                mMyTeam.add(teamsBean);
            } else {
                mJoinTeam.add(teamsBean);
            }
        }
        mMyTeamSize = mMyTeam.size();
        //显示我创建的团队
        if (mMyTeam.size() > 0) {
            // Only the first owned team appears on the card. With three owned teams, the first is
            // shown and text_team_creation_all becomes visible, and it leads to TeamJoinActivity.
            setMyTaem(mMyTeam.get(0));
        } else {
            layoutTeamInfo.setVisibility(View.GONE);
        }
        //显示更多
        if (mMyTeam.size() > 1) {
            textTeamAll.setVisibility(View.VISIBLE);
        } else {
            textTeamAll.setVisibility(View.GONE);
        }

        //显示我加入的团队
        if (mJoinTeam.size() > 0) {
            llLayoutJoin.setVisibility(View.VISIBLE);
            mGridViewJoin.setVisibility(View.VISIBLE);
            mTeamMyAdapter = new TeamMyAdapter(this, mJoinTeam);
            mGridViewJoin.setAdapter(mTeamMyAdapter);
        } else {
            llLayoutJoin.setVisibility(View.GONE);
            mGridViewJoin.setVisibility(View.GONE);
        }


    }

    /**
     * Fills the own-team card from one team, puts the owner first in its avatar row, and wires the
     * card tap and the toolbar button.
     */
    private void setMyTaem(final TeamBean teamsBean) {
        layoutTeamInfo.setVisibility(View.VISIBLE);
        GlideUtils.loadImageCircle(teamsBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(teamsBean.getName());
        tvTeamInfo.setText(teamsBean.getOverview());
        tvMemberNumber.setText("共" + teamsBean.getTotal_num() + "名成员");
        //将创建者加入
        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(teamsBean.getOwner().getAvatar());
        mUserProfileBean.setId(teamsBean.getOwner().getId());
        mUserProfileBean.setName(teamsBean.getOwner().getName());
        mUserProfileBean.setIs_member(true);
        // The owner is inserted at index 0 of the bean's own member list, so the avatar row starts
        // with the owner. Each load builds new beans, so the owner is added once per response.
        teamsBean.getMember().add(0, mUserProfileBean);
        setMemberHeader(teamsBean.getMember(), rlMemberHeader);
        layoutTeamInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The true flag opens the detail view for an owned team. Join cards pass false.
                StartActivityUtil.gotoTeamDetil(TeamMyAcitvity.this, teamsBean.getId(), true);
            }
        });
        //显示更多
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeamMyAcitvity.this, TeamCreateDescActivity.class);
                intent.putExtra("isShowCreate", false);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds a separate card from layout_team_info for one team and appends it to
     * llLayoutTaemJoin. Its local views share names with the fields but belong to the new card, so
     * the own-team card is left untouched.
     */
    public void setTaemJoin(final TeamBean memberBean) {
        //去掉"更多"文字
        tvTeamMore.setVisibility(View.GONE);
        if (llLayoutJoin.getVisibility() == View.GONE) {
            llLayoutJoin.setVisibility(View.VISIBLE);
        }
        View mView = ContextUtils.inflate(this, R.layout.layout_team_info);
        ImageView imgTeamHeader = ButterKnife.findById(mView, R.id.img_team_header);
        CardView cardView = ButterKnife.findById(mView, R.id.card_view);
        TextView tvTeamName = ButterKnife.findById(mView, R.id.tv_team_name);
        TextView tvTeamInfo = ButterKnife.findById(mView, R.id.tv_team_info);
        TextView tvMemberNumber = ButterKnife.findById(mView, R.id.tv_member_number);
        RelativeLayout rlMemberHeader = ButterKnife.findById(mView, R.id.rl_member_header);
        LinearLayout llLayoutMember = ButterKnife.findById(mView, R.id.ll_layout_member);
        LinearLayout llLayoutInvite = ButterKnife.findById(mView, R.id.ll_layout_invite);
        TextView tvInviteConsent = ButterKnife.findById(mView, R.id.tv_invite_consent);
        TextView tvInviteRefuse = ButterKnife.findById(mView, R.id.tv_invite_refuse);

        GlideUtils.loadImageCircle(memberBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(memberBean.getName());
        tvTeamInfo.setText(memberBean.getOverview());
        tvMemberNumber.setText("共" + memberBean.getTotal_num() + "名成员");
        //将创建者加入
        UserProfileBean mUserProfileBean = new UserProfileBean();
        mUserProfileBean.setAvatar(memberBean.getOwner().getAvatar());
        mUserProfileBean.setId(memberBean.getOwner().getId());
        mUserProfileBean.setName(memberBean.getOwner().getName());
        mUserProfileBean.setIs_member(true);
        memberBean.getMember().add(0, mUserProfileBean);
        setMemberHeader(memberBean.getMember(), rlMemberHeader);
        // A team where the user is not yet a member is treated as a pending invite: the member row
        // is hidden and accept and refuse buttons are shown.
        if (!memberBean.isIs_member()) {
            llLayoutMember.setVisibility(View.GONE);
            llLayoutInvite.setVisibility(View.VISIBLE);
            setlayoutInvite(memberBean, tvInviteConsent, tvInviteRefuse);
        }
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoTeamDetil(TeamMyAcitvity.this, memberBean.getId(), false);
            }
        });
        // Gives this card the same half-screen size as the own-team card.
        setTeamView(cardView);
        llLayoutTaemJoin.addView(mView);

    }

    /**
     * Sizes a card to half the screen width minus 20dp, with the height 15dp larger than the
     * width. On a 1080px screen where dip2px(20) is 60 and dip2px(15) is 45, the card is 480 by
     * 525 pixels.
     */
    private void setTeamView(View view) {
        int width = ScreenUtil.getScreenWidth() / 2 - ScreenUtil.instance(this).dip2px(20);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = width + ScreenUtil.instance(this).dip2px(15);
        view.setLayoutParams(params);
    }

    /**
     * Each listener captures this team's id, so every card's buttons act on their own team.
     */
    private void setlayoutInvite(final TeamBean memberBean, TextView tvInviteConsent, TextView tvInviteRefuse) {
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
     * Sends a refusal for the team invite. On success the list reloads so the card reflects the
     * new status, and failures change nothing on screen.
     */
    public void putInviteRefuse(String team_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("team_id", team_id);
        params.put("status", "refuse");
        ZenbeNixApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean mBean) {
                loadData();
            }
        });
    }

    public void putInviteConsent(String team_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // The accept request differs from the refuse request only in this status value. Both
        // reload on success.
        params.put("status", "accept");
        params.put("team_id", team_id);
        ZenbeNixApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean mBean) {
                loadData();
            }
        });
    }

    /**
     * Stacks at most three 22dp circular avatars with a white 1dp border. Each is shifted 15dp to
     * the right of the one before, so they overlap. A null list leaves the old avatars in place.
     */
    public void setMemberHeader(List<UserProfileBean> memberBean, RelativeLayout rlMemberHeader) {
        if (memberBean != null) {
            rlMemberHeader.removeAllViews();
            int size = memberBean.size();
            // The list itself is not trimmed. Only the loop stops at three entries.
            if (size > 3) {
                size = 3;
            }
            for (int i = 0; i < size; i++) {
                //如果不是成员不显示
                if (memberBean.get(i).is_member()) {
                    int paddingLeft = i * ScreenUtil.instance(this).dip2px(15);
                    CircleImageView circleImgae = new CircleImageView(this);
                    RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
                    param.leftMargin = paddingLeft;
                    circleImgae.setLayoutParams(param);
                    circleImgae.setBorderColor(ContextCompat.getColor(this, R.color.white));
                    circleImgae.setBorderWidth(ScreenUtil.instance(this).dip2px(1));
                    // The alternating drawable shows until Glide loads the member's avatar into
                    // the same view.
                    if (i % 2 == 0) {
                        circleImgae.setImageResource(R.drawable.test_pro_big);
                    } else {
                        circleImgae.setImageResource(R.drawable.test_rec);
                    }
                    GlideUtils.loadImageCacheStrategy(memberBean.get(i).getAvatar(), circleImgae);
                    rlMemberHeader.addView(circleImgae);
                    // When the list has more than three entries, a "more" icon is added at the
                    // same 30dp offset as the third avatar and after it, so it draws over that
                    // avatar. This happens only if the third entry is a member.
                    if (i == 2) {
                        //判断成员数量
                        if (memberBean.size() > 3) {
                            ImageView imgaeMoew = new ImageView(this);
                            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
                            param1.leftMargin = paddingLeft;
                            imgaeMoew.setLayoutParams(param1);
                            imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                            rlMemberHeader.addView(imgaeMoew);
                        }
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops later bus events from calling loadData after the activity is
        // destroyed.
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        if (rxSubscriptions != null) {
            rxSubscriptions.unsubscribe();
        }
    }
}
