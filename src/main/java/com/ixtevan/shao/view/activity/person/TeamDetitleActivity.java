/*
 * Shows a team's profile page by requesting the team profile and then, in the same chain, the team
 * resume, and flattening both into one mixed list for a RecyclerView adapter. The profile reply is
 * kept in teamProfilesBean, which the favorite toggle, the share flow and share reporting all
 * read, so these stop early or do nothing until it has loaded. initView rebuilds the adapter's
 * list from the resume, placing Integer entries (0, 1, 2 and 100) among header strings and data
 * beans, and loodkMoreMumber later swaps the first 2 for the remaining members. The toolbar share
 * button and bottom-bar taps lead to favoriting, copying the page link, inviting, or sharing
 * through ShareSDK.
 */
package com.ixtevan.shao.view.activity.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.login.LoginFirstActivity;
import com.ixtevan.shao.view.activity.publish.PublishActivity;
import com.ixtevan.shao.view.adapter.person.TeamDetileAdapter;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.shao.widget.recycleview.DividerItemBottomDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsInviteBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 *团队人才主页
 *
 */

public class TeamDetitleActivity extends BaseActivity {

    @BindView(R.id.person_detile_rectclelistview)
    RecyclerView recyclelistview;
    @BindView(R.id.person_detile_bottomlayout)
    View bottomLayout;
    @BindView(R.id.person_detile_shoucang)
    TextView shoucangText;
    @BindView(R.id.person_detile_fenxiang)
    TextView fengxiangText;

    TeamDetileAdapter adapter;
    /**
     * Team id read from the launching Intent; sent as team_id in the requests and appended to
     * every shared or copied link.
     */
    String user_id;
    String user_name;
    boolean isShowBottom;

    /**
     * Null until the profile request returns; the favorite calls flip its is_favorite flag so the
     * next tap on the favorite button goes the other way.
     */
    TeamProfileBean  teamProfilesBean;
    /**
     * Kept by initView so loodkMoreMumber can reach members past the first three.
     */
    TeamResumeBean teamResumeBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_id = getIntent().getStringExtra("user_id");
        user_name = getIntent().getStringExtra("user_name");
        // Missing extra defaults to true, so the bottom bar shows unless the caller passes false.
        isShowBottom = getIntent().getBooleanExtra("isShowBottom", true);
        setTitle(user_name);
        recyclelistview.setLayoutManager(new LinearLayoutManager(this));
        recyclelistview.setItemAnimator(new DefaultItemAnimator());
        recyclelistview.addItemDecoration(new DividerItemBottomDecoration(this));
        // The adapter is created before loadData runs, because the profile step of that chain
        // writes into it.
        adapter = new TeamDetileAdapter(this);
        recyclelistview.setAdapter(adapter);
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightButton(R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        // The bottom bar is shown or hidden according to isShowBottom.
        bottomLayout.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Chains two requests: the profile reply is stored and handed to the adapter, then its flatMap
     * returns the resume request, whose single reply reaches onNext on the main thread.
     */
    void loadData(){
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        final Map<String, String> map = new HashMap();
        // A null token is left out of the map, so a signed-out viewer still loads the page without
        // session_token.
        if(session_token!=null) map.put("session_token",session_token);
        map.put("team_id",user_id);
        ZenbeNixApi.zenbeNixRestApi.get_team_profile(map)
                .flatMap(new Func1<TeamProfileBean, Observable<TeamResumeBean>>() {
                    @Override
                    public Observable<TeamResumeBean> call(TeamProfileBean teamProfileBean) {
                        teamProfilesBean = teamProfileBean;
                        adapter.setUserProfileBean(teamProfileBean.getProfile());

                        // The same map, already holding session_token and team_id, is reused for
                        // the resume request with one more key; it is final so the inner function
                        // can use it.
                        map.put("t","basic");
                        return ZenbeNixApi.zenbeNixRestApi.get_team_resume(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TeamResumeBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failure in either request ends here. A message is shown, and the favorite
                    // icon is set if the profile had already loaded.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast("加载失败，请稍后重试");
                        if (teamProfilesBean != null && teamProfilesBean.getProfile() != null) {
                            Tools.setTextDrawable(TeamDetitleActivity.this,
                                    teamProfilesBean.getProfile().isIs_favorite() ? R.drawable.tab_icon_collect_ss : R.drawable.tab_icon_rencai_collect,
                                    shoucangText, 0);
                        }
                    }

                    @Override
                    public void onNext(TeamResumeBean teamResumeBean) {
                        // Compose data goes to the adapter before initView rebuilds the row list
                        // that may refer to it.
                        adapter.setComposeBeanList(teamResumeBean.getCompose());
                        initView(teamResumeBean);
                    }
                });
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_detile;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @OnClick({R.id.person_detile_yaoqing,R.id.back_img,R.id.person_detile_shoucang,R.id.person_detile_fenxiang
            ,R.id.person_detile_choose_topic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.person_detile_shoucang:
                // Only a null token sends the viewer to login first.
                if(SharedPreferencesUtil.instance().getSession_token()==null){
                    startIntent(LoginFirstActivity.class);
                    return;
                }
                // Taps before the profile has loaded are ignored; afterwards the current
                // is_favorite flag chooses between removing and adding the favorite.
                if (teamProfilesBean!=null) {
                    if (teamProfilesBean.getProfile().isIs_favorite()) {
                        deletefavorite();
                    } else {
                        postfavorite();
                    }
                }
                break;
            case R.id.person_detile_fenxiang:
                Map<String,Integer> map = new HashMap<>();
                map.put("复制链接", R.drawable.home_icon_project_share_link);
                // The dialog has a single entry, so the listener copies the link whatever position
                // is tapped.
                ShareDialog mShareDialog = new ShareDialog(this, map, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData myClip = ClipData.newPlainText("text", "https://www.teamsite.example/team/" + user_id);
                        myClipboard.setPrimaryClip(myClip);
                    }
                });
                mShareDialog.builder().show();
                break;
            case R.id.person_detile_yaoqing:
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                // TextUtils.isEmpty treats both null and an empty token as signed out.
                if (TextUtils.isEmpty(session_token)) {
                    StartActivityUtil.gotoLoginFirst(this);
                } else {
                    loadInviteData(session_token);
                }
                break;

        }
    }

    /**
     * Asks the server for jobs available to invite this team with; an empty list opens a dialog
     * pointing to PublishActivity, otherwise the invite screen opens. onFail does nothing, so a
     * failed call leaves the screen unchanged.
     */
    void loadInviteData(String session_token){
        final Map<String, String> map = new HashMap();
        map.put("session_token",session_token);
        map.put("team_id",user_id);
        ZenbeNixApi.get_jobs_invite(map, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(JobsInviteBean jobsInviteBean) {
                if(jobsInviteBean.getJobs().size()==0){
                    showDialog();
                }else{
                    StartActivityUtil.gotoInviteUser(TeamDetitleActivity.this,"t",user_id);
                }
            }
        });
    }

    /**
     * Builds a dialog from its own layout with resource texts: the back image and the cancel text
     * only dismiss it, while confirm opens PublishActivity before dismissing.
     */
    private void showDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_whether_project);

        // Declared final so the button listeners below can dismiss it.
        final AlertDialog dialog = new AlertDialog(this, layout);

        TextView tvTitle = (TextView) ButterKnife.findById(layout, R.id.tv_title);
        TextView tvNot = (TextView) ButterKnife.findById(layout, R.id.tv_not);
        TextView tvconfirm = (TextView) ButterKnife.findById(layout, R.id.tv_confirm);
        TextView tvDescribe = (TextView) ButterKnife.findById(layout, R.id.tv_describe);

        tvTitle.setText(getResources().getString(R.string.dialog_project_title));
        tvNot.setText(getResources().getString(R.string.dialog_project_cancel));
        tvconfirm.setText(getResources().getString(R.string.dialog_project_confirm));
        tvDescribe.setText(getResources().getString(R.string.dialog_project_describe));
        ButterKnife.findById(layout, R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ButterKnife.findById(layout, R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ButterKnife.findById(layout, R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(PublishActivity.class);
                dialog.dismiss();
            }
        });
        dialog.builder().show();
    }


    /**
     * Rebuilds the adapter list from scratch in section order: a leading 0, compose, project
     * experience, members, then evaluations. Each section is added only when it has data. It reads
     * teamProfilesBean's profile first, so it expects the profile call to have succeeded, and it
     * expects getEvaluates to be non-null.
     */
    void initView(TeamResumeBean teamResumeBean){
        if(teamProfilesBean.getProfile().isIs_favorite()){
            Tools.setTextDrawable(this,R.drawable.tab_icon_collect_ss,shoucangText,0);
        }else{
            Tools.setTextDrawable(this,R.drawable.tab_icon_rencai_collect,shoucangText,0);
        }
        this.teamResumeBean = teamResumeBean;
        // Clearing first keeps repeated loads from stacking rows.
        adapter.getMdata().clear();
        adapter.getMdata().add(0);
        if(teamResumeBean.getCompose()!=null&&teamResumeBean.getCompose().size()>0){
            adapter.getMdata().add("团队组成");
            adapter.getMdata().add(1);
        }
        if (teamResumeBean.getPfs()!=null&&teamResumeBean.getPfs().size()!=0) {
            adapter.getMdata().add(getString(R.string.xiangmujingyan));
            // Only the last project entry gets the end flag, set before the list is copied into
            // the adapter.
            teamResumeBean.getPfs().get(teamResumeBean.getPfs().size()-1).setEnd(true);
            adapter.getMdata().addAll(teamResumeBean.getPfs());
        }
        if(teamResumeBean.getMembers()!=null&&teamResumeBean.getMembers().size() != 0){
            adapter.getMdata().add("团队成员");
            // With five members the rows are the header, members 0 to 2, then a 2; with three or
            // fewer all are added and no 2 follows.
            if(teamResumeBean.getMembers().size()>3){
                adapter.getMdata().add(teamResumeBean.getMembers().get(0));
                adapter.getMdata().add(teamResumeBean.getMembers().get(1));
                adapter.getMdata().add(teamResumeBean.getMembers().get(2));
                adapter.getMdata().add(2);
            }else{
                adapter.getMdata().addAll(teamResumeBean.getMembers());
            }
        }
        // The evaluation section appears when there is any evaluation count or any finished
        // cooperation, even if there are no contracts.
        if(teamResumeBean.getEvaluates().getTotal_count() > 0 || teamResumeBean.getEvaluates().getCoop_finish() > 0){
            adapter.getMdata().add(getString(R.string.pingtaijingyanjipingjia));
            adapter.getMdata().add(teamResumeBean.getEvaluates());
            adapter.setUserEvaluateBean(teamResumeBean.getEvaluates());

            if(teamResumeBean.getEvaluates().getContracts().size() > 0){

                // For more than three contracts only the first three are shown and the third
                // carries the end flag; otherwise the last one does and all are added.
                if(teamResumeBean.getEvaluates().getContracts().size() > 3){
                    teamResumeBean.getEvaluates().getContracts().get(2).setEnd(true);
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(0));
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(1));
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(2));
                }else{
                    teamResumeBean.getEvaluates().getContracts().get(teamResumeBean.getEvaluates().getContracts().size()-1).setEnd(true);
                    adapter.getMdata().addAll(teamResumeBean.getEvaluates().getContracts());
                }
            }
            // A 2 is added after the evaluations when contracts exceed three or non-system
            // evaluations exceed three. Example: total 5, sys 1 gives 4, so a 2 is added; total 3,
            // sys 1 gives 2, so the else branch adds 100 because sys is non-zero and below total.
            if (teamResumeBean.getEvaluates().getContracts().size() > 3
                    || teamResumeBean.getEvaluates().getTotal_count()-teamResumeBean.getEvaluates().getSys_count() > 3) {
                adapter.getMdata().add(2);
            }else {
                if (teamResumeBean.getEvaluates().getSys_count() != 0
                        &&teamResumeBean.getEvaluates().getSys_count() < teamResumeBean.getEvaluates().getTotal_count()) {
                    adapter.getMdata().add(100);
                }
            }
        }
        // One full refresh after all edits, since rows can move anywhere in the list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the full evaluation list for this team, passing the same id plus an ftype of t.
     */
    public void loodkMoreEvls(){
        Intent intent = new Intent(this, PersonEvlsListActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("ftype", "t");
        startActivity(intent);

    }
    /**
     * Replaces the first 2 in the list with members from index 3 on, so the hidden members appear
     * where the 2 stood; this relies on that first 2 being the members' one, which initView adds
     * only when there are more than three members.
     */
    public void loodkMoreMumber(){
        // A boxed Integer makes indexOf and remove match by equals and picks List.remove(Object),
        // not remove(int index).
        Integer object = 2;
        int postion = adapter.getMdata().indexOf(object);

        adapter.getMdata().remove(object);
        for(int i=3;i<teamResumeBean.getMembers().size();i++){
            // Each member lands at postion + i - 3: with the 2 at index 9 and five members, member
            // 3 goes to 9 and member 4 to 10.
            adapter.getMdata().add(postion+i-3,teamResumeBean.getMembers().get(i));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 收藏
     */
    void postfavorite(){
        // Sends an add-favorite request; the token travels as its own argument here, not inside
        // the map.
        final Map<String, String> map = new HashMap();
        map.put("target_id", user_id);
        map.put("t", "3");

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.post_favorite(session_token,map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The local flag and icon change only on success, so the next tap sees the new
                // state.
                teamProfilesBean.getProfile().setIs_favorite(true);
                Tools.setTextDrawable(TeamDetitleActivity.this,R.drawable.tab_icon_collect_ss,shoucangText,0);
                // Posts a removeCollect event with 0 for other RxBus subscribers; deletefavorite
                // posts the same event with 1.
                RxBus.getDefault().post(new RxBusBean.removeCollect(0));
            }
        });
    }


    /**
     * 取消收藏
     */
    void deletefavorite(){
        // Removes the favorite; unlike postfavorite, the token is put into the request map.
        final Map<String, String> map = new HashMap();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", user_id);
        map.put("t", "3");
        ZenbeNixApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // Clears the flag so the next tap adds the favorite again, and swaps the icon
                // back.
                teamProfilesBean.getProfile().setIs_favorite(false);
                Tools.setTextDrawable(TeamDetitleActivity.this,R.drawable.tab_icon_rencai_collect,shoucangText,0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(1));
            }
        });
    }

    /**
     * Opens the share dialog with five entries whose positions the onItemClickListener below
     * relies on.
     */
    private void showShare() {
        // LinkedHashMap keeps insertion order, giving WeChat, Moments, Weibo, QQ and copy link as
        // positions 0 to 4 if the dialog lists entries in map order.
        final Map<String,Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);

        ShareDialog shareNewPopupwindown = new ShareDialog(this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * Position 4 copies the link at once; the others need the profile, log an analytics event,
     * then load the avatar and pass it with the position to shareImage.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            if (position == 4) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.teamsite.example/team/"+user_id);
                myClipboard.setPrimaryClip(myClip);
            } else {
                // Without a loaded profile there is no avatar or name to share, so the tap is
                // dropped.
                if (teamProfilesBean==null){
                    return;
                }
                HashMap<String,String> map = new HashMap<>();
                map.put("身份","乙方");
                MobclickAgent.onEvent(TeamDetitleActivity.this,"export-freelancer-profile-share",map);
                // Loads the avatar as a Bitmap and caches it on disk; the share starts only in
                // onResourceReady, so a failed load shares nothing and reports nothing.
                Glide.with(TeamDetitleActivity.this)
                        .load(teamProfilesBean.getProfile().getAvatar()).asBitmap().diskCacheStrategy(
                        DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        shareImage(resource, position);
                    }
                });
            }
        }
    };

    /**
     * Builds a title from the team name, body text from the overview, and the page link, then
     * hands them to the platform chosen by position.
     */
    private void shareImage(Bitmap bitmap, int position){
        String name = teamProfilesBean.getProfile().getName();
        String title = name+"的团队主页";
        String text;
        // TextUtils.isEmpty covers both null and empty overviews, which fall back to a fixed
        // slogan.
        if(TextUtils.isEmpty(teamProfilesBean.getProfile().getOverview())){
            text ="开发更简单，工作更自由";
        }else{
            text= teamProfilesBean.getProfile().getOverview();
        }
        String url = "https://www.teamsite.example/team/" + user_id;

        switch (position){
            case 0://微信
                // Both WeChat cases return before sharing when WeChat is missing, which also skips
                // postShare.
                if (!Tools.isWeixinAvilible(this)){
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(bitmap);
                spl.setUrl(url);
                spl.setShareType(4);
                Platform  weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            case 1://微信朋友圈
                if (!Tools.isWeixinAvilible(this)){
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(bitmap);
                sp1.setUrl(url);
                sp1.setShareType(4);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2://微博
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take an image file path, so the bitmap is first saved to a file
                // named with the current time in milliseconds, giving a new file per share.
                String path22 = FileUtil.savaBitMapToFile("share_img"+System.currentTimeMillis(),bitmap,100);
                sp.setImagePath(path22);
                sp.setTitle(title);
                // Weibo gets one text line joining the tag, title, overview text and link, since
                // no separate url is set on it.
                sp.setText("#示例平台# "+title+" | "+text+url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3://qq
                String path= FileUtil.savaBitMapToFile("share_img"+System.currentTimeMillis(),bitmap,100);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }
        // Called after any case that did not return early, before the platform's own share result
        // is known.
        postShare();
    }

    /**
     * Reports a share to the server, tagged me when the stored user id equals the profile id and
     * freelancer otherwise; both callbacks are empty, so the result does not affect the screen.
     */
    public void postShare() {
        if (teamProfilesBean == null ) {
            return;
        }
        String t;
        if(SharedPreferencesUtil.instance().getUUid().equals(teamProfilesBean.getProfile().getId())){
            t="me";
        }else{
            t="freelancer";
        }
        ZenbeNixApi.post_share(SharedPreferencesUtil.instance().getSession_token(), t, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(BaseBean mSubscribeBean) {
            }
        });
    }



}
