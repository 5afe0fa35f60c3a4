/*
 * Shows the signed-in user's teams. One request fetches every team, and the result is split into
 * teams the user owns and teams they have joined. The first owned team fills the header card, and
 * joined teams go to a grid adapter. Invite accept or refuse responses, and RxBus invite or edit
 * events, all call loadData again, so the screen is rebuilt from a fresh response. The owned-team
 * count stored during each rebuild gates the create button, and the two bus subscriptions made in
 * onCreate are disposed in onDestroy.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.team.TeamMyAdapter;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.NonScrollGridView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.MyTeamBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的团队
 */

public class TeamMyAcitvity extends BaseActivity {

    @BindView(R.id.img_team_header)
    ImageView imgTeamHeader;//头像
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;//团队名称
    @BindView(R.id.tv_team_info)
    TextView tvTeamInfo;//团队简介
    @BindView(R.id.tv_member_number)
    TextView tvMemberNumber;//团队人数
    @BindView(R.id.rl_member_header)
    RelativeLayout rlMemberHeader;
    @BindView(R.id.tv_team_more)
    TextView tvTeamMore;

    /**
     * Container that setTaemJoin appends inflated team cards to; showTeamData empties it on every
     * refresh so cards are not duplicated.
     */
    @BindView(R.id.ll_layout_taem_join)
    LinearLayout llLayoutTaemJoin;
    /**
     * Header card for the first owned team; hidden when the user owns none, shown again by
     * setMyTaem.
     */
    @BindView(R.id.layout_team_info)
    RelativeLayout layoutTeamInfo;//我的团队
    @BindView(R.id.img_team_add)
    RelativeLayout imgTeamAdd;
    @BindView(R.id.ll_layout_join)//我加入的团队的标题和gridview 默认隐藏
            LinearLayout llLayoutJoin;
    @BindView(R.id.card_view)
    CardView cardView;

    @BindView(R.id.gridview_taem_join)
    NonScrollGridView mGridViewJoin;//我加入的团队
    @BindView(R.id.text_team_creation_all)
    TextView textTeamAll;
    /**
     * Recreated on every refresh with the joined-team list rather than updated in place.
     */
    private TeamMyAdapter mTeamMyAdapter;
    @BindView(R.id.ScrollView)
    ScrollView mScrollView;

    /**
     * Number of teams the user owns, from the latest response; read by the create button to
     * enforce the ten-team limit, and 0 until the first response arrives.
     */
    private int mMyTeamSize;

    /**
     * Subscription to invite events; kept so onDestroy can dispose it.
     */
    private Disposable rxSubscription;

    /**
     * Subscription to edit events; disposed in onDestroy alongside the invite subscription.
     */
    private Disposable rxSubscriptions;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_team;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Views are set up before the first request is sent, and the bus is subscribed after it.
     * setTeamView resizes the bound header card to the same half-screen size used for inflated
     * cards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadData();
        initRxBus();

        setTeamView(cardView);
    }

    private void initView() {
        setTitle("我的团队");
        // Lets the ScrollView take focus ahead of its children, such as the embedded grid, when
        // the screen opens.
        mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        mScrollView.setFocusable(true);
        mScrollView.setFocusableInTouchMode(true);

    }

    /**
     * Both event types lead to the same full reload; observeOn delivers them on the main thread.
     */
    private void initRxBus() {

        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.TeamInviteEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusBean.TeamInviteEvent>() {
            @Override
            public void accept(RxBusBean.TeamInviteEvent teamInviteEvent) throws Exception {
                loadData();
            }
        });

        rxSubscriptions = RxBus.getDefault().toObservable(RxBusBean.TeamEditEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<RxBusBean.TeamEditEvent>() {
            @Override
            public void accept(RxBusBean.TeamEditEvent teamInviteEvent) throws Exception {
                loadData();
            }
        });


    }

    @OnClick({R.id.img_team_header, R.id.img_team_add, R.id.tv_team_more, R.id.text_team_creation_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_team_add://创建
                // Creation is refused once the user owns ten or more teams, based on the count
                // from the last successful load.
                if (mMyTeamSize >= 10) {
                    ToastUtils.showToast("创建团队最大数量为10个");
                    return;
                }
                Intent intent= new Intent(this,TeamCreateDescActivity.class);
                // True tells the create screen to show its create mode; the toolbar button in
                // setMyTaem opens the same screen with false.
                intent.putExtra("isShowCreate",true);
                startActivity(intent);

                break;
            case R.id.text_team_creation_all://查看全部
                startIntent(TeamJoinActivity.class);
                break;
        }
    }

    /**
     * 获取我的团队
     */
    public void loadData() {
        // The session token comes from preferences and "all" asks for every team in one call, both
        // owned and joined.
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("t", "all");
        ZenbeNixApi.get_team(map, new DefaultObserver<MyTeamBean>() {
            @Override
            public void onSuccess(MyTeamBean myTeamBean) {
                // A null body, or a failure with its empty onFail, leaves the current views as
                // they are.
                if (myTeamBean == null) {
                    return;
                }
                showTeamData(myTeamBean);

            }

            @Override
            public void onFail(int i, String s) {

            }
        });

    }

    private void showTeamData(MyTeamBean myTeamBean) {
        // Resets the joined section and removes previously inflated cards before the new lists are
        // built.
        llLayoutJoin.setVisibility(View.GONE);
        llLayoutTaemJoin.removeAllViews();
        List<TeamBean> teamsBeen = new ArrayList<>();
        List<TeamBean> teamsJoinBeen = new ArrayList<>();
        for (int i = 0; i < myTeamBean.getTeams().size(); i++) {
            TeamBean teamsBean = myTeamBean.getTeams().get(i);
            // A team counts as owned when its owner id equals the stored user id; every other team
            // counts as joined.
            if (SharedPreferencesUtil.instance().getUUid().equals(teamsBean.getOwner().getId())) {
                teamsBeen.add(teamsBean);
            } else {
                teamsJoinBeen.add(teamsBean);
            }
        }
        // Example: with three teams, two owned by the user, mMyTeamSize becomes 2, the header
        // shows the first owned team, and the view-all link is visible because the owned count is
        // above 1.
        mMyTeamSize = teamsBeen.size();
        if (teamsBeen.size() > 0) {
            setMyTaem(teamsBeen.get(0));
        } else {
            layoutTeamInfo.setVisibility(View.GONE);
        }
        if (teamsBeen.size() > 1) {
            textTeamAll.setVisibility(View.VISIBLE);
        } else {
            textTeamAll.setVisibility(View.GONE);
        }

        // Joined teams are shown in the grid together with their section title; with none, both
        // the title and the grid are hidden.
        if (teamsJoinBeen.size() > 0) {
            llLayoutJoin.setVisibility(View.VISIBLE);
            mGridViewJoin.setVisibility(View.VISIBLE);
            mTeamMyAdapter = new TeamMyAdapter(this, teamsJoinBeen);
            mGridViewJoin.setAdapter(mTeamMyAdapter);
        } else {
            llLayoutJoin.setVisibility(View.GONE);
            mGridViewJoin.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the header card from one owned team and wires its tap and the toolbar button.
     */
    private void setMyTaem(TeamBean teamsBean) {
        layoutTeamInfo.setVisibility(View.VISIBLE);
        GlideUtils.loadImageCircle(teamsBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(teamsBean.getName());
        tvTeamInfo.setText(teamsBean.getOverview());
        tvMemberNumber.setText("共" + teamsBean.getTotal_num() + "名成员");
        // The owner is built as a member entry flagged as a member, so setMemberHeader will not
        // skip it.
        UserProfileBean userProfileBean = new UserProfileBean();
        userProfileBean.setAvatar(teamsBean.getOwner().getAvatar());
        userProfileBean.setId(teamsBean.getOwner().getId());
        userProfileBean.setName(teamsBean.getOwner().getName());
        userProfileBean.setIs_member(true);
        // Inserting at index 0 puts the owner's avatar first in the strip; this changes the bean's
        // own member list.
        teamsBean.getMember().add(0, userProfileBean);
        setMemberHeader(teamsBean.getMember(), rlMemberHeader);

        layoutTeamInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // True is passed for the owned team here, while setTaemJoin passes false for
                // joined teams.
                StartActivityUtil.gotoTeamDetil(TeamMyAcitvity.this,teamsBean.getId(),true);
            }
        });

        // The right toolbar button is only set once an owned team has been displayed.
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(TeamMyAcitvity.this,TeamCreateDescActivity.class);
                intent.putExtra("isShowCreate",false);
                startActivity(intent);
            }
        });

    }

    /**
     * 处理我加入的团队
     */
    public void setTaemJoin(final TeamBean memberBean) {
        // Builds one team card from the team-info layout and appends it to the joined container,
        // making the joined section visible if it was hidden.
        tvTeamMore.setVisibility(View.GONE);
        if (llLayoutJoin.getVisibility() == View.GONE) {
            llLayoutJoin.setVisibility(View.VISIBLE);
        }
        // Each call inflates a new card, so its child views are looked up on that card and shadow
        // the bound fields of the same names.
        View view = ContextUtils.inflate(this, R.layout.layout_team_info);
        ImageView imgTeamHeader = (ImageView) view.findViewById(R.id.img_team_header);//头像
        CardView our_program_bg_layout = (CardView) view.findViewById(R.id.card_view);
        TextView tvTeamName = (TextView) view.findViewById(R.id.tv_team_name);//团队名称
        TextView tvTeamInfo = (TextView) view.findViewById(R.id.tv_team_info);//团队简介
        TextView tvMemberNumber = (TextView) view.findViewById(R.id.tv_member_number);//团队人数
        RelativeLayout rlMemberHeader = (RelativeLayout) view.findViewById(R.id.rl_member_header);

        LinearLayout llLayoutMember = (LinearLayout) view.findViewById(R.id.ll_layout_member);
        LinearLayout llLayoutInvite = (LinearLayout) view.findViewById(R.id.ll_layout_invite);
        TextView tvInviteConsent = (TextView) view.findViewById(R.id.tv_invite_consent);
        TextView tvInviteRefuse = (TextView) view.findViewById(R.id.tv_invite_refuse);


        GlideUtils.loadImageCircle(memberBean.getAvatar(), imgTeamHeader);
        tvTeamName.setText(memberBean.getName());
        tvTeamInfo.setText(memberBean.getOverview());
        tvMemberNumber.setText("共" + memberBean.getTotal_num() + "名成员");
        UserProfileBean userProfileBean = new UserProfileBean();
        userProfileBean.setAvatar(memberBean.getOwner().getAvatar());
        userProfileBean.setId(memberBean.getOwner().getId());
        userProfileBean.setName(memberBean.getOwner().getName());
        userProfileBean.setIs_member(true);
        // As in setMyTaem, the owner is prepended as the first avatar.
        memberBean.getMember().add(0, userProfileBean);
        setMemberHeader(memberBean.getMember(), rlMemberHeader);
        // When the user is not yet a member, the member row is swapped for accept and refuse
        // buttons bound to this team's id.
        if (!memberBean.isIs_member()) {
            llLayoutMember.setVisibility(View.GONE);
            llLayoutInvite.setVisibility(View.VISIBLE);
            setlayoutInvite(memberBean, tvInviteConsent,tvInviteRefuse);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivityUtil.gotoTeamDetil(TeamMyAcitvity.this,memberBean.getId(),false);
            }
        });

        // The card is sized before it is added to the container, matching the header card.
        setTeamView(our_program_bg_layout);
        llLayoutTaemJoin.addView(view);

    }

    /**
     * 设置card_view显示高宽
     */
    private void setTeamView(View cardView) {

        // Width is half the screen minus 20dp, and height is that width plus 15dp. Example: if the
        // screen is 1080px wide and dip2px gives 60 for 20dp and 45 for 15dp, the card is 480 by
        // 525.
        int screenWidth = ScreenUtil.getScreenWidth() / 2;
        int w = screenWidth - ScreenUtil.instance(this).dip2px(20);
        ViewGroup.LayoutParams layoutParams = cardView.getLayoutParams();
        layoutParams.width = w;
        layoutParams.height = w + ScreenUtil.instance(this).dip2px(15);
        cardView.setLayoutParams(layoutParams);
    }

    /**
     * Each button captures the team so its request sends that team's id.
     */
    private void setlayoutInvite(final TeamBean memberBean, TextView tvInviteConsent,TextView tvInviteRefuse) {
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
     * Sends status "refuse" for the team; a success reloads everything so the invite card
     * disappears, and a failure does nothing.
     */
    public void putInviteRefuse(String team_id) {
        Map<String, Object> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("team_id", team_id);
        map.put("status", "refuse");
        ZenbeNixApi.put_team_member(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadData();
            }

            @Override
            public void onFail(int i, String s) {

            }
        });
    }

    /**
     * Same request as putInviteRefuse but with status "accept"; a success reloads so the team
     * shows as joined.
     */
    public void putInviteConsent(final String team_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        params.put("status", "accept");
        params.put("team_id", team_id);
        ZenbeNixApi.put_team_member(params, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                loadData();
            }

            @Override
            public void onFail(int errCode, String msg) {

            }
        });
    }

    /**
     * 设置显示
     */
    public void setMemberHeader(List<UserProfileBean> members, RelativeLayout rlMemberHeader) {
        // A null list leaves any existing avatars in place, because the clearing step below is
        // never reached.
        if (members == null) {
            return;
        }
        int count = members.size();
        rlMemberHeader.removeAllViews();
        // At most three avatars are drawn, whatever the list size.
        if(count > 3){
            count = 3;
        }
        for (int i = 0; i < count; i++) {
            // Entries not flagged as members are skipped, but the offset below still uses their
            // index, so a skipped entry leaves its slot empty.
            if (!members.get(i).is_member()){
                continue;
            }
            // Each avatar is 22dp wide and shifted 15dp further right, so neighbours overlap by
            // 7dp: indexes 0, 1 and 2 sit at 0, 15 and 30dp.
            int padding = ScreenUtil.instance(this).dip2px(15) * i;
            CircleImageView imageView = new CircleImageView(this);
            RelativeLayout.LayoutParams layoutParamsImageView = new RelativeLayout.LayoutParams(
                    ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
            layoutParamsImageView.leftMargin = padding;
            imageView.setLayoutParams(layoutParamsImageView);
            imageView.setBorderColor(ContextCompat.getColor(this, R.color.white));
            imageView.setBorderWidth(ScreenUtil.instance(this).dip2px(1));
            // Placeholder images alternate by index and stay visible until Glide loads the avatar
            // URL.
            if(i % 2 == 0){
                imageView.setImageResource(R.drawable.test_pro_big);
            }else{
                imageView.setImageResource(R.drawable.test_rec);
            }

            GlideUtils.loadImageCacheStrategy(members.get(i).getAvatar(), imageView);

            rlMemberHeader.addView(imageView);
            // When the list has more than three entries, an extra icon is laid exactly over the
            // third avatar.
            if(i == 2 && members.size() > 3 ){
                ImageView imageViewProfit = new ImageView(this);
                RelativeLayout.LayoutParams layoutParamsImageViewProfit = new RelativeLayout.LayoutParams(
                        ScreenUtil.instance(this).dip2px(22), ScreenUtil.instance(this).dip2px(22));
                layoutParamsImageViewProfit.leftMargin = padding;
                imageViewProfit.setLayoutParams(layoutParamsImageViewProfit);
                imageViewProfit.setImageResource(R.drawable.me_icon_tender_number);
                rlMemberHeader.addView(imageViewProfit);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both bus subscriptions are disposed when the screen is destroyed so events no longer
        // trigger reloads for a finished activity.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (rxSubscriptions != null && !rxSubscriptions.isDisposed()) {
            rxSubscriptions.dispose();
        }
    }

}
