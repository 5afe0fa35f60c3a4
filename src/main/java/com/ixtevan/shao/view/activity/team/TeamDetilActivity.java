/*
 * Shows one team's detail screen. It reads the team id and owner flag from the launching Intent,
 * then chains two network requests: the inside profile first, then the basic resume. The profile
 * is stored in teamProfilesBean before the resume arrives, so initView and the click handlers can
 * read both. The owner flag decides the edit/view-all label, whether the invite icon and badge
 * arrow show, and how much width the member avatars get. A swipe-to-refresh and two bus events,
 * team edit and team invite, each run loadData again, and onDestroy cancels all three
 * subscriptions.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.wallet.EntenrpriseConmmonActivity;
import com.ixtevan.shao.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.shao.view.holder.person.ScoreView;
import com.ixtevan.shao.widget.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileInsideBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Implements OnRefreshListener so that the swipe gesture on swipeRefreshLayout calls onRefresh.
 */
public class TeamDetilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.activity_team_detillayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.team_detil_avatar)
    CircleImageView teamAvatarImg;
    @BindView(R.id.team_detil_nameText)
    TextView teamNameText;
    @BindView(R.id.team_detil_overviewText)
    TextView teamOverviewText;
    @BindView(R.id.team_detil_renzhengLabelImg)
    ImageView renzhengLabelImg;
    @BindView(R.id.team_detil_renzhengText)
    TextView renzhengText;
    @BindView(R.id.team_detil_editText)
    TextView teamEditText;
    @BindView(R.id.team_detil_inviteUser)
    ImageView teaminviteText;
    @BindView(R.id.team_detil_ownerAvatar)
    com.ixtevan.shao.widget.CircleImageView teamOwnerAvatar;
    @BindView(R.id.team_detil_memberLayout)
    RelativeLayout teamMemberLayout;
    @BindView(R.id.team_detil_memberNumText)
    TextView teamMemberNumText;
    @BindView(R.id.team_detil_eveText)
    TextView teamEveText;
    @BindView(R.id.team_detil_evelayout)
    RelativeLayout teamEvelayout;
    @BindView(R.id.user_profile_evaluate_layout)
    RelativeLayout evaluateLayout;


    /**
     * Taken from the "team_id" extra. It is passed to both requests and to every screen opened
     * from here, and is null if the extra was not supplied.
     */
    private String team_id;
    /**
     * Defaults to false when the launching Intent carries no "is_owner" extra, so the screen falls
     * back to the non-owner layout.
     */
    private boolean is_owner;
    /**
     * Stays null until the first profile response. It is assigned on the io thread inside flatMap
     * and read on the main thread by initView, the right button and onClick.
     */
    TeamProfileInsideBean teamProfilesBean;
    /**
     * Listens for team edit events; released in onDestroy.
     */
    private Subscription rxSubscription;
    /**
     * Listens for team invite events; released in onDestroy.
     */
    private Subscription rxSubscriptions;
    /**
     * Holds the current load so a newer loadData can cancel it before starting again.
     */
    private Subscription loadSubscription;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        team_id = getIntent().getStringExtra("team_id");
        is_owner = getIntent().getBooleanExtra("is_owner", false);
        setTitle("团队详情");
        // Owners get an edit label, the invite icon and the verification arrow; everyone else gets
        // a view-all label with both images hidden.
        if (is_owner) {
            teamEditText.setText(getString(R.string.bianji));
            teaminviteText.setVisibility(View.VISIBLE);
            renzhengLabelImg.setVisibility(View.VISIBLE);
        } else {
            teamEditText.setText(getString(R.string.xianshiquanbu));
            teaminviteText.setVisibility(View.GONE);
            renzhengLabelImg.setVisibility(View.GONE);
        }
        // Both evaluation areas start hidden, and initView decides which one, if any, to reveal
        // once the resume arrives.
        teamEvelayout.setVisibility(View.GONE);
        evaluateLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Opens the message screen for the team's group id. Taps before the profile has loaded do
        // nothing.
        setRightButton(R.drawable.team_icon_xiaoxi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teamProfilesBean != null && teamProfilesBean.getProfile() != null)
                    StartActivityUtil.gotoMessage(TeamDetilActivity.this, teamProfilesBean.getProfile().getGroup_id());
            }
        });
        loadData();
        initRxBus();
    }


    /**
     * Each bus event simply reruns loadData, so an edit or invite made on another screen refreshes
     * this one.
     */
    private void initRxBus() {
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.TeamEditEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.TeamEditEvent>() {
                    @Override
                    public void call(RxBusBean.TeamEditEvent mEvent) {
                        loadData();
                    }
                });
        rxSubscriptions = RxBus.getDefault().toObservable(RxBusBean.TeamInviteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.TeamInviteEvent>() {
                    @Override
                    public void call(RxBusBean.TeamInviteEvent mEvent) {
                        loadData();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_detil;
    }

    /**
     * Several actions depend on data from loadData; until it arrives, the handlers guard on
     * teamProfilesBean or use only team_id and is_owner.
     */
    @OnClick({R.id.team_detil_renzhenglayout, R.id.team_detil_editText,
            R.id.team_detil_evelayout, R.id.team_detil_memberAllLayout, R.id.team_detil_inviteUser})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.team_detil_renzhenglayout:
                // An empty or "fail" status opens the submission screen, while "checking" or
                // "success" opens the status screen. Any other value, or a non-owner tap, does
                // nothing.
                if (is_owner && teamProfilesBean != null) {
                    if (TextUtils.isEmpty(teamProfilesBean.getProfile().getClient_verify())
                            || teamProfilesBean.getProfile().getClient_verify().equals("fail")) {
                        startIntent(EnterpriseActivity.class);
                    } else if (teamProfilesBean.getProfile().getClient_verify().equals("checking") ||
                            teamProfilesBean.getProfile().getClient_verify().equals("success")) {
                        startIntent(EntenrpriseConmmonActivity.class);
                    }
                }
                break;
            // Owners go to the edit screen; others open the team info screen with false.
            case R.id.team_detil_editText:
                if (is_owner) {
                    startActivity(new Intent(TeamDetilActivity.this, TeamCompileActivity.class)
                            .putExtra("team_id", team_id));
                } else {
                    StartActivityUtil.gotoTeamInfo(this, team_id, false);
                }

                break;
            case R.id.team_detil_memberAllLayout:
                startActivity(new Intent(TeamDetilActivity.this, TeamMemberActivity.class)
                        .putExtra("team_id", team_id)
                        .putExtra("is_owner", is_owner));
                break;
            case R.id.team_detil_inviteUser:
                // Inviting needs the loaded member list, so the tap is ignored until a profile is
                // present.
                if (teamProfilesBean == null || teamProfilesBean.getProfile() == null) {
                    break;
                }
                // Builds beans carrying only member ids and passes them as a Serializable
                // ArrayList. A null member list leaves it empty.
                List<UserProfileBean> membersBean = new ArrayList<>();
                for (int i = 0; teamProfilesBean.getProfile().getMembers() != null
                        && i < teamProfilesBean.getProfile().getMembers().size(); i++) {
                    UserProfileBean m = new UserProfileBean();
                    m.setId(teamProfilesBean.getProfile().getMembers().get(i).getId());
                    membersBean.add(m);
                }
                Intent intentPut = new Intent(TeamDetilActivity.this, TeamInviteActivity.class);
                intentPut.putExtra("membersBean", (Serializable) membersBean);
                intentPut.putExtra("team_id", team_id);
                startActivity(intentPut);
                break;
            // As the last case it needs no break; it opens the evaluation list for this team.
            case R.id.team_detil_evelayout:
                Intent intent = new Intent(TeamDetilActivity.this, TeamEvlsActivity.class);
                intent.putExtra("team_id", team_id);
                startActivity(intent);
        }
    }

    /**
     * Sends the session token only when one is stored; team_id is always added, even if null.
     */
    private void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        final Map<String, String> map = new HashMap<>();
        if (session_token != null) {
            map.put("session_token", session_token);
        }
        map.put("team_id", team_id);
        // Cancels a previous load so an older response cannot reach initView after a refresh or
        // bus event has started a newer one.
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        // The profile result is saved before "t"="basic" is added and the resume is requested with
        // the same map. Only the resume reaches the Observer, so initView relies on
        // teamProfilesBean already being set.
        loadSubscription = ZenbeNixApi.zenbeNixRestApi.get_team_profile_inside(map)
                .flatMap(new Func1<TeamProfileInsideBean, rx.Observable<TeamResumeBean>>() {

                    @Override
                    public rx.Observable<TeamResumeBean> call(TeamProfileInsideBean teamProfileBean) {
                        teamProfilesBean = teamProfileBean;
                        map.put("t", "basic");
                        return ZenbeNixApi.zenbeNixRestApi.get_team_resume(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamResumeBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    // A failure in either request only stops the spinner, so whatever was shown
                    // before stays on screen.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(TeamResumeBean teamResumeBean) {
                        initView(teamResumeBean);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Precondition: teamProfilesBean has been set by the flatMap step of the same load.
     */
    private void initView(TeamResumeBean teamResumeBean) {
        TeamProfileInsideBean.ProfileBean teampro = teamProfilesBean.getProfile();
        GlideUtils.loadImageCacheStrategy(teampro.getAvatar(), teamAvatarImg);
        teamNameText.setText(teampro.getName());
        teamOverviewText.setText(teampro.getOverview());
        // Maps the status to a label and badge. Only "success" gets the solid background and
        // finish icon; an unrecognised value leaves the previous label and images in place.
        if (TextUtils.isEmpty(teampro.getClient_verify())) {
            renzhengText.setText("未认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        } else if (teampro.getClient_verify().equals("fail")) {
            renzhengText.setText("认证失败");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        } else if (teampro.getClient_verify().equals("checking")) {
            renzhengText.setText("审核中");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        } else if (teampro.getClient_verify().equals("success")) {
            renzhengText.setText("已认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_finish);
        }
        // Removes avatars from the last load so that a reload does not stack duplicates.
        teamMemberLayout.removeAllViews();
        List<TeamProfileInsideBean.ProfileBean.MembersBean> memberList = new ArrayList<>();
        if (teampro.getMembers() != null) {
            // The owner's avatar goes into its own view. Other entries are listed only when
            // isIs_member is true.
            for (TeamProfileInsideBean.ProfileBean.MembersBean userProfileBean : teampro.getMembers()) {
                if (userProfileBean.getMtype().equals("owner")) {
                    GlideUtils.loadImageCacheStrategy(userProfileBean.getAvatar(), teamOwnerAvatar);
                } else if (userProfileBean.isIs_member()) {
                    memberList.add(userProfileBean);
                }
            }
        }
        // The count text uses the server's total_num, not the size of memberList.
        teamMemberNumText.setText(String.format(getString(R.string.XXren), teampro.getTotal_num() + ""));
        // Each avatar slot is 44dp wide. The row gets the screen width minus 141dp for owners,
        // where the invite icon takes room, or minus 97dp otherwise. At density 3 on a 1080px
        // screen a non-owner gets 1080-291=789px, and 789/132 truncates to 5 slots.
        int touxiangwidth = ScreenUtil.instance(this).dip2px(44);
        int totlewidth;
        if (is_owner) {
            totlewidth = ScreenUtil.getScreenWidth() - ScreenUtil.instance(this).dip2px(141);
        } else {
            totlewidth = ScreenUtil.getScreenWidth() - ScreenUtil.instance(this).dip2px(97);
        }
        int maxlength = totlewidth / touxiangwidth;
        int membercount = memberList.size();
        if (membercount > maxlength) {
            membercount = maxlength;
        }
        // Each avatar is a 32dp square placed with leftMargin 44dp*i+12dp, so i=0 sits at 12dp and
        // i=2 at 100dp.
        for (int i = 0; i < membercount; i++) {
            int paddingLeft = ScreenUtil.instance(this).dip2px(44) * i + ScreenUtil.instance(this).dip2px(12);
            CircleImageView circleImgae = new CircleImageView(this);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                    ScreenUtil.instance(this).dip2px(32), ScreenUtil.instance(this).dip2px(32));
            param.leftMargin = paddingLeft;
            circleImgae.setLayoutParams(param);
            circleImgae.setImageResource(R.drawable.login_icon_touxiang);
            GlideUtils.loadImageCacheStrategy(memberList.get(i).getAvatar(), circleImgae);
            teamMemberLayout.addView(circleImgae);
            // When members were cut off, a "more" image goes at the last slot's margin. Being
            // added afterwards, it is drawn over that avatar.
            if (i == membercount - 1 && memberList.size() > membercount) {
                ImageView imgaeMoew = new ImageView(this);
                RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(
                        ScreenUtil.instance(this).dip2px(32), ScreenUtil.instance(this).dip2px(32));
                param1.leftMargin = paddingLeft;
                imgaeMoew.setLayoutParams(param1);
                imgaeMoew.setImageResource(R.drawable.me_icon_tender_number);
                teamMemberLayout.addView(imgaeMoew);
            }

        }
        // If every evaluation is a system one and there is at least one, for example sys 3 of
        // total 3, the score view shows. Otherwise, non-empty contracts show the average text. A
        // total of zero hides both; any other case keeps the current visibility.
        if (teamResumeBean.getEvaluates().getSys_count() != 0 &&
                teamResumeBean.getEvaluates().getSys_count() ==
                        teamResumeBean.getEvaluates().getTotal_count()) {
            teamEvelayout.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.VISIBLE);
            // ScoreView binds the evaluates data into the existing evaluateLayout.
            ScoreView scoreView = new ScoreView(evaluateLayout);
            scoreView.onBindScoreView(this, teamResumeBean.getEvaluates());
        } else {
            if (teamResumeBean.getEvaluates().getContracts() != null && teamResumeBean.getEvaluates().getContracts().size() != 0) {
                teamEvelayout.setVisibility(View.VISIBLE);
                evaluateLayout.setVisibility(View.GONE);
                teamEveText.setText(String.format(getString(R.string.XXfen), teamResumeBean.getEvaluates().getAver_score() + ""));
            } else {
                if (teamResumeBean.getEvaluates().getTotal_count() == 0) {
                    teamEvelayout.setVisibility(View.GONE);
                    evaluateLayout.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Unsubscribing stops bus events and pending network results from calling loadData or touching
     * views after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rxSubscription != null) {
            rxSubscription.unsubscribe();
        }
        if (rxSubscriptions != null) {
            rxSubscriptions.unsubscribe();
        }
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }

    }

    /**
     * A swipe reloads everything; the spinner is stopped in onNext or onError.
     */
    @Override
    public void onRefresh() {
        loadData();
    }

}
