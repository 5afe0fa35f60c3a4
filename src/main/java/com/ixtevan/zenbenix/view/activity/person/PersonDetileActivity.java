/*
 * Shows the profile page of the person whose id arrives in the launching intent, and lets the
 * viewer favorite, invite or share that person. onCreate starts separate requests: a chained
 * profile-then-resume load, a project statistics load and, when isShowMore is set, a load of the
 * signed-in viewer's own profile. The profile, resume and statistics are stored in shared fields.
 * showUserResumeView rebuilds the whole adapter list from them whenever the chain or the
 * statistics request finishes, so the order in which they arrive does not matter. Sharing runs
 * from a dialog through an item listener that loads the avatar with Glide, passes it to ShareSDK
 * and then reports the share to the server.
 */
package com.ixtevan.zenbenix.view.activity.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.publish.PublishActivity;
import com.ixtevan.zenbenix.view.adapter.person.PersonDetitleAdapter;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.zenbenix.widget.recycleview.DividerItemBottomDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsInviteBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProjectStatsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class PersonDetileActivity extends BaseActivity {

    @BindView(R.id.person_detile_rectclelistview)
    RecyclerView           recyclelistview;
    @BindView(R.id.person_detile_shoucang)
    TextView               shoucangText;
    @BindView(R.id.person_detile_bottomlayout)
    View                   bottomLayout;

    /**
     * Id of the person being shown, read from the "user_id" extra; it is the target of every
     * profile, resume, favorite, invite and share request here.
     */
    String user_id;
    String user_name;
    /**
     * Both come from intent extras that default to true. isShowMore picks the title, is passed to
     * the adapter, gates the viewer-profile request and adds the team and evaluation sections;
     * isShowBottom only toggles the bottom bar.
     */
    boolean isShowMore, isShowBottom;
    PersonDetitleAdapter    adapter;
    /**
     * Null until the profile arrives inside loadData's chain; the favorite button and the share
     * listener check it and do nothing while it is null.
     */
    UserProfileMsgBean      userProfileBean;
    private UserResumeBean       userResumeBean;
    /**
     * Kept so onDestroy can cancel the profile-and-resume chain if it is still running.
     */
    private DisposableObserver<UserResumeBean> loadObserver;
    private FriendBean mFriendBean;
    /**
     * Filled by getUserProjectState; it stays null if that request fails, and the statistics
     * section is then left out.
     */
    private UserProjectStatsBean userProjectStatsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        user_id = getIntent().getStringExtra("user_id");
        user_name = getIntent().getStringExtra("user_name");
        isShowMore = getIntent().getBooleanExtra("isShowMore", true);
        isShowBottom = getIntent().getBooleanExtra("isShowBottom", true);
        // initView must run before the requests start, because their callbacks use the adapter it
        // creates.
        initView();
        loadData();
        getUserProjectState();
        // Only the full page needs the viewer's own profile; in preview mode it is never
        // requested.
        if (isShowMore) getUserProfile();
    }

    /**
     * 获取个人主页项目统计信息
     */
    private void getUserProjectState() {
        MyProgressUtil.showProgress(mContext);
        Map<String, String> map = new HashMap<>();
        map.put("user_uuid", user_id);
        // On success the statistics are stored and the list is rebuilt. If the profile or resume
        // is not in yet, showUserResumeView returns early and the later resume response includes
        // the statistics. On failure nothing happens and the page shows without statistics.
        ZenbeNixApi.user_project_stats(map, new DefaultObserver<UserProjectStatsBean>() {
            @Override
            public void onSuccess(UserProjectStatsBean userProjectStatsBean1) {
                userProjectStatsBean = userProjectStatsBean1;
                showUserResumeView();
            }

            @Override
            public void onFail(int type, String error) {

            }
        });
    }


    private void initView() {
        recyclelistview.setLayoutManager(new LinearLayoutManager(this));
        recyclelistview.setItemAnimator(new DefaultItemAnimator());
        adapter = new PersonDetitleAdapter(this);
        // The adapter receives isShowMore right after it is created, before any data is added.
        adapter.setShowMore(isShowMore);
        recyclelistview.addItemDecoration(new DividerItemBottomDecoration(this));
        recyclelistview.setAdapter(adapter);
        // Preview mode uses a fixed title instead of the person's name.
        if (isShowMore) setTitle(user_name);
        else setTitle("预览");
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PersonDetileActivity.this.finish();
            }
        });
        // The more button opens the same share dialog as the person_detile_fenxiang click.
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });

        bottomLayout.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // A request still running is cancelled, and its progress dialog closed with it.
        if (loadObserver != null && !loadObserver.isDisposed()) {
            loadObserver.dispose();
            MyProgressUtil.hideProgress();
        }
        super.onDestroy();
        // The analytics event is sent after super.onDestroy, on every exit from the screen.
        MobclickAgent.onEvent(this, "leave_freelance_profile");
    }

    @OnClick({R.id.person_detile_shoucang, R.id.person_detile_fenxiang, R.id.person_detile_yaoqing, R.id.back_img, R.id.person_detile_gendemore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_detile_shoucang:
                // Favoriting needs a session token; without one the login screen opens instead.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token()))
                    LoginNewActivity.open(mContext);
                else {
                    // Before the profile loads the click is ignored, since the current favorite
                    // state is not known yet.
                    if (userProfileBean != null) {
                        // Toggles on the flag cached in the profile; postfavorite and
                        // deletefavorite flip that flag only on success.
                        if (userProfileBean.getProfile().is_favorite())
                            deletefavorite();
                        else
                            postfavorite();
                    }
                }
                break;
            case R.id.person_detile_fenxiang:
                showShare();
                break;
            case R.id.person_detile_yaoqing:
                // Without a token the click is logged with a not-logged-in parameter and the login
                // flow starts; with a token the invitable jobs are fetched.
                final String session_token = SharedPreferencesUtil.instance().getSession_token();
                if (TextUtils.isEmpty(session_token)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("邀请", "未登录");
                    MobclickAgent.onEvent(this, "export-freelancer-profile-invite", params);
                    StartActivityUtil.gotoLoginFirst(this);
                    return;
                }
                loadInviteData(session_token);
                break;
            case R.id.back_img:
                // The back tap is logged before the screen closes.
                MobclickAgent.onEvent(this, "export-freelancer-profile-back");
                finish();
                break;
        }
    }

    /**
     * Asks the server which jobs the viewer can invite this person to, sending the viewer's token
     * and the shown user id. An empty job list opens the dialog that offers to publish a
     * requirement; otherwise the invite screen opens for this user with type "f". The analytics
     * event is sent in both cases, with a parameter that tells them apart. A failure only shows
     * the server's error text as a toast.
     */
    void loadInviteData(String session_token) {
        Map<String, String> params = new HashMap<>();
        params.put("session_token", session_token);
        params.put("user_id", user_id);
        ZenbeNixApi.get_jobs_invite(params, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onSuccess(JobsInviteBean jobsInviteBeen) {
                HashMap<String, String> params = new HashMap<>();
                if (jobsInviteBeen.getJobs().size() == 0) {
                    showDialog();
                    params.put("邀请", "无可邀请项目");
                } else {
                    params.put("邀请", "可以邀请");
                    StartActivityUtil.gotoInviteUser(PersonDetileActivity.this, "f", user_id);
                }
                MobclickAgent.onEvent(PersonDetileActivity.this, "export-freelancer-profile-invite", params);
            }

            @Override
            public void onFail(int type, String error) {
                ToastUtils.showToast(error);
            }
        });
    }


    /**
     * Builds the no-project dialog from dialog_whether_project and fills its title, two buttons
     * and description from string resources. The close icon and the cancel button only dismiss it;
     * the confirm button opens PublishActivity and then dismisses it.
     */
    private void showDialog() {
        View view = ContextUtils.inflate(this, R.layout.dialog_whether_project);
        AlertDialog builder = new AlertDialog(this, view);
        TextView tv_not, tv_confirm, tv_title, tvDescribe;

        tv_title = view.findViewById(R.id.tv_title);
        tv_not = view.findViewById(R.id.tv_not);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tvDescribe = view.findViewById(R.id.tv_describe);

        tv_title.setText(getResources().getString(R.string.dialog_project_title));
        tv_not.setText(getResources().getString(R.string.dialog_project_cancel));
        tv_confirm.setText(getResources().getString(R.string.dialog_project_confirm));
        tvDescribe.setText(getResources().getString(R.string.dialog_project_describe));

        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        view.findViewById(R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发需求
                startIntent(PublishActivity.class);
                builder.dismiss();
            }
        });
        builder.builder().show();
    }

    /**
     * Loads the person's profile and then their basic resume as one chain. The token is added only
     * when present, so a guest still gets the profile. The same map is reused for the second call
     * with "t" set to "basic", so both requests carry the same user id and token.
     */
    void loadData() {
        final String session_token = SharedPreferencesUtil.instance().getSession_token();
        final Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token))
            map.put("session_token", session_token);
        map.put("user_id", user_id);
        MyProgressUtil.showProgress(this);
        // The flatMap function runs before observeOn, so it does not run on the main thread. It
        // stores the profile and passes it to the adapter before the resume request is made.
        loadObserver = ZenbeNixApi.zenbeNixRestApi.get_user_profile(map).flatMap(new Function<UserProfileMsgBean, ObservableSource<? extends UserResumeBean>>() {
            @Override
            public Observable<UserResumeBean> apply(UserProfileMsgBean userProfileBean1) {
                userProfileBean = userProfileBean1;
                adapter.setUserProfileBean(userProfileBean.getProfile());
                map.put("t", "basic");
                return ZenbeNixApi.zenbeNixRestApi.get_user_resume(map);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<UserResumeBean>() {
            @Override
            public void onError(Throwable e) {
                // If either call fails, the progress indicator is hidden and the observer
                // disposed, and the list stays empty.
                e.printStackTrace();
                MyProgressUtil.hideProgress();
                dispose();
            }

            @Override
            public void onNext(UserResumeBean userResumeBean1) {
                userResumeBean = userResumeBean1;
                showUserResumeView();
                MyProgressUtil.hideProgress();
                // The chain emits a single resume, so the observer disposes itself after it;
                // onDestroy then finds it disposed and skips the hide.
                dispose();
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * Loads the signed-in viewer's own profile: the map carries only the token, no user id. The
     * result goes to the adapter separately from the shown person's profile. Guests skip the
     * request, and a failure is ignored.
     */
    public void getUserProfile() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token)) return;
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        ZenbeNixApi.get_user_profile(map, new DefaultObserver<UserProfileMsgBean>() {
            @Override
            public void onSuccess(UserProfileMsgBean userProfileBean1) {
                adapter.setUserProfileBeanMySelf(userProfileBean1.getProfile());
            }

            @Override
            public void onFail(int type, String error) {

            }
        });
    }


    /**
     * 显示项目简历
     */
    void showUserResumeView() {
        // the list needs both the profile and the resume; the later response rebuilds it
        if (userProfileBean == null || userResumeBean == null) {
            return;
        }

        // The favorite icon is set again from the cached profile flag on every rebuild.
        if (userProfileBean.getProfile().is_favorite()) {
            Tools.setTextDrawable(this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
        } else {
            Tools.setTextDrawable(this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
        }

        // The list is cleared and rebuilt from scratch on each call, so a second call, such as
        // when the statistics arrive after the resume, replaces the list instead of appending to
        // it. It mixes Integer markers, String section headers and resume beans, and the adapter
        // decides how each is rendered.
        adapter.getMdata().clear();
        // Markers 0 and 1 always lead, with the role-and-skills header between them, even when
        // every resume section is empty.
        adapter.getMdata().add(0);

        adapter.getMdata().add(getString(R.string.juesejineng));
        adapter.getMdata().add(1);
        // Each section is added only when its list is non-empty: the header string first, then the
        // items, with the last item flagged as the end. For example, two project entries and no
        // education produce 0, header, 1, projects header, entry 1, entry 2 (end), and no
        // education header.
        if (userResumeBean.getPfs() != null && userResumeBean.getPfs().size() != 0) {
            adapter.getMdata().add(getString(R.string.xiangmujingyan));
            userResumeBean.getPfs().get(userResumeBean.getPfs().size() - 1).setEnd(true);
            userResumeBean.getPfs().get(userResumeBean.getPfs().size() - 1).setEnd(true);
            adapter.getMdata().addAll(userResumeBean.getPfs());
        }


        if (userResumeBean.getEdus() != null && userResumeBean.getEdus().size() != 0) {
            adapter.getMdata().add(getString(R.string.jiaoyubeijing));
            userResumeBean.getEdus().get(userResumeBean.getEdus().size() - 1).setEnd(true);
            adapter.getMdata().addAll(userResumeBean.getEdus());
        }

        if (userResumeBean.getEmps() != null && userResumeBean.getEmps().size() != 0) {
            adapter.getMdata().add(getString(R.string.gongzuojingli));
            userResumeBean.getEmps().get(userResumeBean.getEmps().size() - 1).setEnd(true);
            // Only the employment section also flags its first entry as the start.
            userResumeBean.getEmps().get(0).setStart(true);
            adapter.getMdata().addAll(userResumeBean.getEmps());
        }

        if (userResumeBean.getCertificates() != null && userResumeBean.getCertificates().size() != 0) {
            adapter.getMdata().add("优秀证书");
            userResumeBean.getCertificates().get(userResumeBean.getCertificates().size() - 1).setEnd(true);
            adapter.getMdata().addAll(userResumeBean.getCertificates());
        }

        // Teams and evaluations appear only on the full page; the preview shows just the
        // statistics block after the resume sections.
        if (isShowMore) {
            if (userResumeBean.getTeams() != null && userResumeBean.getTeams().size() != 0) {
                adapter.getMdata().add(getString(R.string.suoshutuandui));
                userResumeBean.getTeams().get(userResumeBean.getTeams().size() - 1).setEnd(true);
                adapter.getMdata().addAll(userResumeBean.getTeams());
            }
            // The statistics block needs the separate stats request to have succeeded; the bean
            // goes to the adapter and also into the list after its header.
            if (userProjectStatsBean != null) {
                adapter.setUserProjectStatsBean(userProjectStatsBean);
                adapter.getMdata().add("匠心坊项目统计");
                adapter.getMdata().add(userProjectStatsBean);
            }
            // Evaluations appear only when there is a counted evaluation or a finished
            // cooperation.
            if (userResumeBean.getEvaluates().getTotal_count() > 0 || userResumeBean.getEvaluates().getCoop_finish() > 0) {
                //只有有项目做完了才显示
                adapter.getMdata().add(getString(R.string.pingtaijingyanjipingjia));
                adapter.getMdata().add(userResumeBean.getEvaluates());
                adapter.setUserEvaluateBean(userResumeBean.getEvaluates());
                if (userResumeBean.getEvaluates().getContracts().size() > 0) {
                    // At most three contracts are listed. With five contracts the first three are
                    // added and the third is flagged as the end; with two, both are added and the
                    // second is flagged.
                    if (userResumeBean.getEvaluates().getContracts().size() > 3) {
                        userResumeBean.getEvaluates().getContracts().get(2).setEnd(true);
                        adapter.getMdata().add(userResumeBean.getEvaluates().getContracts().get(0));
                        adapter.getMdata().add(userResumeBean.getEvaluates().getContracts().get(1));
                        adapter.getMdata().add(userResumeBean.getEvaluates().getContracts().get(2));
                    } else {
                        userResumeBean.getEvaluates().getContracts().get(userResumeBean.getEvaluates().getContracts().size() - 1).setEnd(true);
                        adapter.getMdata().addAll(userResumeBean.getEvaluates().getContracts());
                    }
                }
                // Chooses which more-evaluations marker ends the section. Five contracts, or a
                // total_count of 6 with a sys_count of 2 (6 − 2 = 4 > 3), add marker 2. A
                // total_count of 3 with a sys_count of 1 fails the first test (3 − 1 = 2) but
                // passes the second, which adds marker 100. A sys_count of 0 with few contracts
                // adds nothing.
                if (userResumeBean.getEvaluates().getContracts().size() > 3 || userResumeBean.getEvaluates().getTotal_count()-userResumeBean.getEvaluates().getSys_count() > 3) {//由于有些项目显示不全所以有更多评价
                    adapter.getMdata().add(2);
                } else if (userResumeBean.getEvaluates().getSys_count() != 0 && userResumeBean.getEvaluates().getSys_count() < userResumeBean.getEvaluates().getTotal_count()) {
                    adapter.getMdata().add(100);//更多评价

                }
            }
        } else {
            if (userProjectStatsBean != null) {
                adapter.setUserProjectStatsBean(userProjectStatsBean);
                adapter.getMdata().add("匠心坊项目统计");
                adapter.getMdata().add(userProjectStatsBean);
            }
        }
        // A full notifyDataSetChanged is used because the whole list was replaced.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the evaluation list for this person, passing the same user id with type "f".
     */
    public void loodkMoreEvls() {
        Intent intent = new Intent(this, PersonEvlsListActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("ftype", "f");
        startActivity(intent);
    }

    /**
     * Adds this person to the viewer's favorites; the token goes as a separate argument, while the
     * target and "t" go in the map. On success the cached flag and the icon switch to favorited
     * and a removeCollect event with 0 is posted on RxBus. On failure nothing changes, so the next
     * click tries again.
     */
    void postfavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("target_id", user_id);
        map.put("t", "2");
        ZenbeNixApi.post_favorite(SharedPreferencesUtil.instance().getSession_token(), map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                userProfileBean.getProfile().setIs_favorite(true);
                Tools.setTextDrawable(PersonDetileActivity.this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(0));
            }

            @Override
            public void onFail(int type, String error) {
            }
        });
    }

    /**
     * Mirror of postfavorite, with the token inside the map; success clears the flag, restores the
     * plain icon and posts removeCollect with 1.
     */
    void deletefavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", user_id);
        map.put("t", "2");
        ZenbeNixApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                userProfileBean.getProfile().setIs_favorite(false);
                Tools.setTextDrawable(PersonDetileActivity.this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(1));
            }

            @Override
            public void onFail(int type, String error) {

            }
        });
    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
            // Position 4 copies the profile link at once, without waiting for the profile or the
            // avatar, and returns before the analytics event.
            if (position == 4) {// 复制链接
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", "https://www.freelance-site.example/freelancers/" + user_id);
                cmb.setPrimaryClip(mClipData);
                return;
            }
            // The other choices need the profile for the avatar, name and overview, so they are
            // ignored until it has loaded.
            if (userProfileBean == null) {
                return;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("身份", "乙方");
            MobclickAgent.onEvent(PersonDetileActivity.this, "export-freelancer-profile-share", map);
            // The avatar is fetched as a Bitmap and shared only once Glide delivers it; if the
            // load fails, onResourceReady is not called and nothing is shared.
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(PersonDetileActivity.this).asBitmap().load(userProfileBean.getProfile().getAvatar()).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // position is final, so the anonymous target can pass it on.
                    shareImage(resource,position);
                }
            });
        }
    };
    private void showShare() {
        // A LinkedHashMap keeps insertion order, so the five entries are handed to ShareDialog in
        // the order 0 to 4 that the listener and shareImage switch on.
        Map<String, Integer> photoMapPlat = new LinkedHashMap<String, Integer>();

        photoMapPlat.put("微信好友", R.drawable.share_icon_wechat);
        photoMapPlat.put("朋友圈", R.drawable.share_icon_pengyouquan);
        photoMapPlat.put("微博", R.drawable.share_icon_weibo);
        photoMapPlat.put("QQ", R.drawable.share_icon_qq);
        photoMapPlat.put("复制链接", R.drawable.home_icon_project_share_link);
        new ShareDialog(this, photoMapPlat, onItemClickListener).builder().show();
    }


    /**
     * Builds the share for the chosen platform from the avatar bitmap, the person's name and
     * overview, and the profile link.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = userProfileBean.getProfile().getName() + "的个人主页";
        String text = "开发更简单，工作更自由";
        // The text falls back to a fixed slogan when the overview is empty.
        if(!TextUtils.isEmpty(userProfileBean.getProfile().getOverview())) text = userProfileBean.getProfile().getOverview();

        String url = "https://www.freelance-site.example/freelancers/" + user_id;

        switch (position) {
            case 0:
                // The WeChat cases stop with a toast when WeChat is not installed, which also
                // skips postShare.
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                // WeChat friends and Moments share a web page, with the bitmap as image data.
                Wechat.ShareParams wechatShare = new Wechat.ShareParams();
                wechatShare.setTitle(title);
                wechatShare.setText(text);
                wechatShare.setImageData(bitmap);
                wechatShare.setUrl(url);
                wechatShare.setShareType(Platform.SHARE_WEBPAGE);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(wechatShare);
                break;
            case 1:
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams wechatZoneshareParams = new WechatMoments.ShareParams();
                wechatZoneshareParams.setTitle(title);
                wechatZoneshareParams.setText(text);
                wechatZoneshareParams.setImageData(bitmap);
                wechatZoneshareParams.setUrl(url);
                wechatZoneshareParams.setShareType(Platform.SHARE_WEBPAGE);
                Platform weichatZone = ShareSDK.getPlatform(WechatMoments.NAME);
                weichatZone.share(wechatZoneshareParams);
                break;
            case 2:
                SinaWeibo.ShareParams sharedParams = new SinaWeibo.ShareParams();
                // Weibo and QQ take a file path, so the bitmap is written to a new file at quality
                // 100, named with the current time so that each share gets its own file.
                sharedParams.setImagePath(FileUtil.savaBitMapToFile("share_img"+System.currentTimeMillis(), bitmap, 100));
                sharedParams.setTitle(title);
                // The Weibo text joins the tag, title and text, with the link appended right after
                // the text and no separator.
                sharedParams.setText("#匠心坊# " + title + " | "+text+url);
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.share(sharedParams);
                break;
            case 3:
                String imagePath = FileUtil.savaBitMapToFile("share_img"+System.currentTimeMillis(), bitmap, 100);
                QQ.ShareParams _qqShareParams = new QQ.ShareParams();
                _qqShareParams.setTitle(title);
                _qqShareParams.setText(text);
                // QQ receives the link as both the title link and the site link.
                _qqShareParams.setTitleUrl(url);
                _qqShareParams.setImagePath(imagePath);
                _qqShareParams.setSiteUrl(url);
                Platform _qq = ShareSDK.getPlatform(QQ.NAME);
                _qq.share(_qqShareParams);
                break;
            case 4:// 复制链接
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("text", url);
                cmb.setPrimaryClip(mClipData);
                // Copies the link and confirms with a toast.
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
            default:
                break;
        }

        // Every path that reaches this line reports the share, including position 4 and unknown
        // positions; the WeChat checks above return before it.
        postShare();
    }
    /**
     * Reports a freelancer-type share to the server with the viewer's token; the result is ignored
     * either way.
     */
    public void postShare() {
        ZenbeNixApi.post_share(SharedPreferencesUtil.instance().getSession_token(), "freelancer", new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
            }

            @Override
            public void onFail(int type, String error) {

            }
        });

    }

    @Override
    protected boolean isShowToolbar() {
        // Returns true so this screen shows the toolbar that initView sets the title and buttons
        // on.
        return true;
    }

    @Override
    protected int getViewId() {
        // Supplies the layout that holds the views bound above.
        return R.layout.activity_person_detile;
    }
}
