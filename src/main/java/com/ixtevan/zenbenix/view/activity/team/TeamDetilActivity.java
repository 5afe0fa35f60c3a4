/*
 * Shows one team's detail screen. It reads the team id and an owner flag from the launching
 * Intent, then loads the team's profile and its resume with two chained requests. The profile is
 * kept in teamProfilesBean, and initView renders both results into the bound views. The same load
 * runs again on pull-to-refresh and when a team edit or invite event arrives on RxBus. Clicks open
 * the edit, member, evaluation, invite and verification screens, and the toolbar button looks up a
 * chat conversation for the team before opening it.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EntenrpriseConmmonActivity;
import com.ixtevan.zenbenix.view.activity.wallet.EnterpriseActivity;
import com.ixtevan.zenbenix.view.holder.person.ScoreView;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileInsideBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamResumeBean;
import com.ixtevan.tt.retrofit.model.im.bean.TeamIdBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owner and non-owner visitors see the same layout, but is_owner changes the edit label, the
 * invite and verification-arrow visibility, which screens clicks open, and how many member avatars
 * fit in a row.
 */
public class TeamDetilActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.team_detil_nameText)
    TextView teamNameText;
    @BindView(R.id.team_detil_editText)
    TextView teamEditText;
    @BindView(R.id.team_detil_overviewText)
    TextView teamOverviewText;
    @BindView(R.id.team_detil_ownerAvatar)
    CircleImageView teamOwnerAvatar;
    @BindView(R.id.team_detil_avatar)
    CircleImageView teamAvatarImg;
    @BindView(R.id.team_detil_memberLayout)
    RelativeLayout teamMemberLayout;
    @BindView(R.id.team_detil_memberNumText)
    TextView teamMemberNumText;
    @BindView(R.id.team_detil_evelayout)
    RelativeLayout teamEvelayout;
    @BindView(R.id.team_detil_eveText)
    TextView teamEveText;
    //评价容器
    @BindView(R.id.user_profile_evaluate_layout)
    RelativeLayout evaluateLayout;
    @BindView(R.id.team_detil_renzhengText)
    TextView renzhengText;
    @BindView(R.id.team_detil_renzhengLabelImg)
    ImageView renzhengLabelImg;

    @BindView(R.id.team_detil_inviteUser)
    ImageView teaminviteText;
    @BindView(R.id.activity_team_detillayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Team id taken from the "team_id" Intent extra; it is sent with every load and passed on to
     * each child screen.
     */
    private String team_id;
    /**
     * Defaults to false when the Intent has no "is_owner" extra, so the screen then opens in
     * read-only mode.
     */
    private boolean is_owner;
    /**
     * Subscriptions for the edit and invite RxBus events; both are disposed in onDestroy.
     */
    private Disposable rxSubscription,rxSubscriptions;
    /**
     * Holds the current load so a new load, or onDestroy, can dispose it first.
     */
    private Disposable loadSubscription;
    /**
     * Set inside the flatMap of loadData before the resume request is sent; click handlers check
     * it for null because it stays null until the first profile response arrives.
     */
    TeamProfileInsideBean teamProfilesBean;
    @Override
    protected int getViewId() {
        return R.layout.activity_team_detil;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras have to be read before the owner branch below and before loadData, which
        // sends team_id.
        team_id=getIntent().getStringExtra("team_id");
        is_owner=getIntent().getBooleanExtra("is_owner",false);
        setTitle("团队详情");
        if(is_owner){
            teamEditText.setText(getString(R.string.bianji));
            teaminviteText.setVisibility(View.VISIBLE);
            renzhengLabelImg.setVisibility(View.VISIBLE);
        }else {
            teamEditText.setText(getString(R.string.xianshiquanbu));
            teaminviteText.setVisibility(View.GONE);
            renzhengLabelImg.setVisibility(View.GONE);
        }
        // Both evaluation areas start hidden; initView decides which one, if either, to show once
        // the resume arrives.
        teamEvelayout.setVisibility(View.GONE);
        evaluateLayout.setVisibility(View.GONE);
        swipeRefreshLayout.setOnRefreshListener(this);
        // A tap before the profile has loaded does nothing, because the conversation lookup needs
        // the profile id.
        setRightButton(R.drawable.team_icon_xiaoxi, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teamProfilesBean != null && teamProfilesBean.getProfile() != null) {
                    getConversationId(teamProfilesBean.getProfile().getId());
                }
            }
        });
        loadData();
        initRxBus();
    }

    //获取会话ID
    private void getConversationId(String key) {
        // Shows a progress dialog before the conversation request is made.
        MyProgressUtil.showProgress(mContext);

        Map<String, String> map = new HashMap<>();
        // Request body for the conversation lookup: the team profile id goes in "uuid" and the
        // current company id in "to_usergroup_id".
        map.put("from", "1");
        map.put("uuid",key);
        map.put("to_usergroup_id", UserProvider.getCompanyId());
        //根据团队id获取会话
        IMApiBase.getTeamChange(this, map, new DefaultObserver<TeamIdBean>() {
            @Override
            public void onFail(int errorcode, String errorMsg) {
                if (TextUtils.isEmpty(errorMsg)) {
                    errorMsg = "失败";
                }
                Toast.makeText(TeamDetilActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TeamIdBean bean) {
                // Chains straight through data, conversation and conversation_id in the response
                // to get the id that IMRouter uses to open the chat.
                Log.d("conversationid=",bean.getData().getConversation().getConversation_id());
                IMRouter.startChat(TeamDetilActivity.this,  bean.getData().getConversation().getConversation_id());
            }
        });
    }


    /**
     * Both the edit and the invite events reload the whole screen. Their error consumers are
     * empty, so an error in either stream ends that subscription quietly and later events no
     * longer trigger a reload.
     */
    private void initRxBus(){
        rxSubscription= RxBus.getDefault()
                .toObservable(RxBusBean.TeamEditEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.TeamEditEvent>() {
                    @Override
                    public void accept(RxBusBean.TeamEditEvent projectBaseSubmitEvent) {
                        loadData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        rxSubscriptions= RxBus.getDefault()
                .toObservable(RxBusBean.TeamInviteEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.TeamInviteEvent>() {
                    @Override
                    public void accept(RxBusBean.TeamInviteEvent projectBaseSubmitEvent) {
                        loadData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each click is dispatched by view id. The edit text opens the editor for owners and the
     * read-only team info for others; the member list screen also receives is_owner.
     */
    @OnClick({R.id.team_detil_editText,R.id.team_detil_evelayout,R.id.team_detil_memberAllLayout,
            R.id.team_detil_inviteUser,R.id.team_detil_renzhenglayout})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.team_detil_editText://编辑团队
                if(is_owner){
                    startActivity(new Intent(this,TeamCompileActivity.class)
                            .putExtra("team_id",team_id));
                }else {//点击详情

                  StartActivityUtil.gotoTeamInfo(this,team_id,false);

                }
                break;
            case R.id.team_detil_evelayout://团队评价
                Intent intent=new Intent(this,TeamEvlsActivity.class);
                intent.putExtra("team_id",team_id);
                startActivity(intent);
                break;
            case R.id.team_detil_memberAllLayout://全部成员
                startActivity(new Intent(this,TeamMemberActivity.class)
                        .putExtra("team_id",team_id)
                        .putExtra("is_owner",is_owner));
                break;
            case R.id.team_detil_inviteUser://邀请成员
                // Only the member ids are copied into new UserProfileBean objects, which are
                // handed to the invite screen along with the team id.
                if (teamProfilesBean != null && teamProfilesBean.getProfile() != null && teamProfilesBean.getProfile().getMembers() != null) {
                    List<UserProfileBean> membersBean=new ArrayList<>();
                    for (int i = 0; i < teamProfilesBean.getProfile().getMembers().size(); i++) {
                        UserProfileBean userProfileBean = new UserProfileBean();
                        userProfileBean.setId(teamProfilesBean.getProfile().getMembers().get(i).getId());
                        membersBean.add(userProfileBean);
                    }
                    Intent intent1 = new Intent(this, TeamInviteActivity.class);
                    intent1.putExtra("membersBean", (Serializable) membersBean);
                    intent1.putExtra("team_id", team_id);
                    startActivity(intent1);
                }
                break;
            case R.id.team_detil_renzhenglayout://认证
                // Only owners can open verification. An empty or "fail" status starts a new
                // enterprise verification, "checking" or "success" opens the common enterprise
                // screen, and any other value does nothing.
                if (is_owner&&teamProfilesBean!=null&&teamProfilesBean.getProfile()!=null) {
                    if(TextUtils.isEmpty(teamProfilesBean.getProfile().getClient_verify())|| teamProfilesBean.getProfile().getClient_verify().equals("fail")){
                        startIntent(EnterpriseActivity.class);//企业认证
                    }else  if(teamProfilesBean.getProfile().getClient_verify().equals("checking")||
                            teamProfilesBean.getProfile().getClient_verify().equals("success")){
                        startIntent(EntenrpriseConmmonActivity.class);//企业认证
                    }
                }
                break;
        }
    }
    /**
     * 首先获取团队信息
     */
    private void loadData() {
        // Builds the parameter map that both chained requests share.
        final String session_token= SharedPreferencesUtil.instance().getSession_token();
        final Map<String,String>map=new HashMap<>();
        // The session token is added only when one is stored, so a request without a login carries
        // just team_id.
        if(session_token!=null){
            map.put("session_token",session_token);
        }
        map.put("team_id",team_id);
        // Disposing an unfinished earlier load means only the latest load can reach initView, for
        // example when a refresh and an RxBus event arrive together.
        if (null != loadSubscription && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
        // The profile request runs first, and its result starts the resume request. Both run on
        // the io scheduler and the result is delivered on the main thread. If either request
        // fails, onError only stops the refresh spinner and the old content stays on screen.
        loadSubscription = ZenbeNixApi.zenbeNixRestApi.get_team_profile_inside(map)
                .flatMap(new Function<TeamProfileInsideBean, ObservableSource<TeamResumeBean>>() {
                    @Override
                    public ObservableSource<TeamResumeBean> apply(TeamProfileInsideBean teamProfileInsideBean) throws Exception {
                        // The profile is stored here rather than passed along, because the chain
                        // only emits the resume bean and initView reads the profile from this
                        // field.
                        teamProfilesBean=teamProfileInsideBean;
                        // The same map, with team_id and the optional token, gains "t"="basic"
                        // before it is sent with the resume request.
                        map.put("t","basic");
                        return ZenbeNixApi.zenbeNixRestApi.get_team_resume(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeamResumeBean>() {
                    @Override
                    public void onNext(TeamResumeBean teamResumeBean) {
                        // Renders first and then stops the spinner; the null check keeps the
                        // spinner call from running when the view is not bound.
                        initView(teamResumeBean);
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (swipeRefreshLayout != null) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Draws the profile header, verification badge, member avatars and evaluation summary. It
     * returns early when the views are not bound or the profile is missing, and leaves the screen
     * as it was.
     */
    private void initView(TeamResumeBean teamResumeBean) {
        if(teamNameText==null){
            return;
        }
        // teamProfilesBean is always non-null here, because the flatMap assigns it before the
        // resume request that produces this call is made.
        TeamProfileInsideBean.ProfileBean profile = teamProfilesBean.getProfile();
        if(profile==null){
            return;
        }
        GlideUtils.loadImageCacheStrategy(profile.getAvatar(),teamAvatarImg);
        teamNameText.setText(profile.getName());
        teamOverviewText.setText(profile.getOverview());
        //认证
        if(TextUtils.isEmpty(profile.getClient_verify())){
            // Maps the verification status to a label: empty is unverified, "fail" failed,
            // "checking" under review, and "success" verified with a different background and a
            // finish icon. Any other value leaves the badge unchanged.
            renzhengText.setText("未认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        }else if(profile.getClient_verify().equals("fail")){
            renzhengText.setText("认证失败");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        }else if(profile.getClient_verify().equals("checking")){
            renzhengText.setText("审核中");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_hui5);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_arrow);
        }else if(profile.getClient_verify().equals("success")){
            renzhengText.setText("已认证");
            renzhengText.setBackgroundResource(R.drawable.layout_yuanjiao4_solidelv);
            renzhengLabelImg.setImageResource(R.drawable.me_icon_team_details_finish);
        }
        //成员
        teamMemberLayout.removeAllViews();
        // The member row is cleared just above so that a refresh does not stack new avatars on the
        // old ones. The owner's avatar goes to its own view; other entries are listed only when
        // isIs_member is true.
        List<TeamProfileInsideBean.ProfileBean.MembersBean> membersBeans=new ArrayList<>();
        if(profile.getMembers()!=null){
            for(TeamProfileInsideBean.ProfileBean.MembersBean membersBean:profile.getMembers()){
                if(membersBean.getMtype().equals("owner")){
                    GlideUtils.loadImageCacheStrategy(membersBean.getAvatar(),teamOwnerAvatar);
                }else {
                    if(membersBean.isIs_member()){
                        membersBeans.add(membersBean);
                    }
                }
            }
        }
        // The count shown comes from getTotal_num, not from the number of avatars drawn.
        teamMemberNumText.setText(String.format(getString(R.string.XXren),""+profile.getTotal_num()));
        ScreenUtil.instance(this);
        // Works out how many 44-unit avatar slots fit after reserving 141 units for owners and 97
        // for others. For example, a width of 360 gives (360-97)/44 = 5 slots for a non-owner and
        // (360-141)/44 = 4 for an owner, after integer division.
        int con = (ScreenUtil.getScreenWidth() - ScreenUtil.dip2px(is_owner?141:97)) / ScreenUtil.dip2px(44);
        // The slot count is capped at the number of listed members, so with 2 members only 2
        // avatars are drawn even when 5 would fit.
        con=Math.min(con,membersBeans.size());
        for (int i = 0; i < con; i++) {
            // Slot i starts at i*44+12 units from the left, so the slot with i=4 starts at 188.
            // Each avatar shows the default head image until Glide replaces it.
            int magin = i * ScreenUtil.dip2px(44) + ScreenUtil.dip2px(12);
            CircleImageView imageView = new CircleImageView(TeamDetilActivity.this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    ScreenUtil.dip2px(32), ScreenUtil.dip2px(32));
            layoutParams.leftMargin = magin;
            imageView.setLayoutParams(layoutParams);
            imageView.setImageResource(R.drawable.login_icon_touxiang);
            GlideUtils.loadImageCacheStrategy(membersBeans.get(i).getAvatar(),imageView);
            teamMemberLayout.addView(imageView);
            // When members overflow, for example 7 members and 5 slots, a "more" icon is placed on
            // top of the last avatar at the same margin.
            if (i == (con - 1) && (membersBeans.size() > con)) {
                ImageView moreImage = new ImageView(TeamDetilActivity.this);
                RelativeLayout.LayoutParams moreImageParams = new RelativeLayout.LayoutParams(ScreenUtil.dip2px(32), ScreenUtil.dip2px(32));
                moreImageParams.leftMargin = magin;
                moreImage.setLayoutParams(moreImageParams);
                moreImage.setImageResource(R.drawable.me_icon_tender_number);
                teamMemberLayout.addView(moreImage);
            }
        }
        //评价
        if(teamResumeBean.getEvaluates().getSys_count()!=0&&teamResumeBean.getEvaluates().getSys_count()==teamResumeBean.getEvaluates().getTotal_count()){
            // The score view is used only when every evaluation is a system one, meaning sys_count
            // is nonzero and equal to total_count.
            teamEvelayout.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.VISIBLE);
            //评价容器
            new ScoreView(evaluateLayout).onBindScoreView(this, teamResumeBean.getEvaluates());
        }else if(teamResumeBean.getEvaluates().getContracts()!=null&&teamResumeBean.getEvaluates().getContracts().size()!=0){//项目评价
            // Otherwise, if there are contract evaluations, the project row shows the average
            // score.
            teamEvelayout.setVisibility(View.VISIBLE);
            evaluateLayout.setVisibility(View.GONE);
            teamEveText.setText(String.format(getString(R.string.XXfen),""+teamResumeBean.getEvaluates().getAver_score()));
        }else if(teamResumeBean.getEvaluates().getTotal_count()==0){
            // With no evaluations both areas are hidden. Any other combination matches no branch
            // and keeps the visibility from the previous render.
            teamEvelayout.setVisibility(View.GONE);
            evaluateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three subscriptions are disposed so no event or response reaches this activity after
        // it is destroyed.
        if (null != rxSubscription && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        if (null != rxSubscriptions && !rxSubscriptions.isDisposed()) {
            rxSubscriptions.dispose();
        }
        if (null != loadSubscription && !loadSubscription.isDisposed()) {
            loadSubscription.dispose();
        }
    }

    @Override
    public void onRefresh() {
        // A swipe refresh reruns the full two-step load, which cancels any load still in progress.
        loadData();
    }

}
