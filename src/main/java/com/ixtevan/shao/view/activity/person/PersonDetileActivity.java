/*
 * Shows a freelancer's profile as a sectioned list and lets the viewer invite, favorite, share or
 * message that person. onCreate reads the target user and two display flags from the Intent and
 * sets up the list and toolbar. loadData then chains a profile request into a resume request. The
 * profile is kept in userProfileBean, and showUserResumeView flattens the resume into the
 * adapter's item list. The favorite toggle, the share listener and the phone invite all read that
 * stored profile, so they only act once the first request has returned; most user actions are also
 * logged through MobclickAgent.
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
import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.im.activity.QRInviteActivity;
import com.ixtevan.im.clouder.message.MessageClouderActivity;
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
import com.ixtevan.shao.view.adapter.person.PersonDetitleAdapter;
import com.ixtevan.shao.view.dialog.AlertDialog;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.shao.widget.recycleview.DividerItemBottomDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsInviteBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProfileMsgBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserResumeBean;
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

public class PersonDetileActivity extends BaseActivity {
    @BindView(R.id.person_detile_rectclelistview)
    RecyclerView recyclelistview;
    @BindView(R.id.person_detile_shoucang)
    TextView shoucangText;
    @BindView(R.id.person_detile_bottomlayout)
    View bottomLayout;

    /**
     * Id of the profile being viewed; it is sent with the profile, resume, invite and favorite
     * requests and appended to the shared link.
     */
    String user_id;
    String user_name;
    /**
     * Both flags default to true when the extra is absent. isShowMore picks the title, sets the
     * adapter mode and decides whether teams and evaluations are listed; isShowBottom only sets
     * the bottom layout's visibility.
     */
    boolean isShowMore;
    boolean isShowBottom;
    PersonDetitleAdapter adapter;
    /**
     * Null until the profile request succeeds. Its is_favorite flag is flipped locally after each
     * successful favorite call, so the next tap on the collect button takes the other branch.
     */
    UserProfileMsgBean userProfileBean;
    /**
     * Refilled each time the share sheet opens; shareImage reads it to choose between opening a
     * chat and inviting by phone.
     */
    private FriendBean mFriendBean;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_detile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras must be read before initView, because the title, adapter mode and bottom
        // layout depend on them, and before loadData, which sends user_id.
        user_id = getIntent().getStringExtra("user_id");
        user_name = getIntent().getStringExtra("user_name");
        isShowMore = getIntent().getBooleanExtra("isShowMore", true);
        isShowBottom = getIntent().getBooleanExtra("isShowBottom", true);
        initView();
        loadData();
    }

    private void initView() {
        recyclelistview.setLayoutManager(new LinearLayoutManager(this));
        recyclelistview.setItemAnimator(new DefaultItemAnimator());
        adapter = new PersonDetitleAdapter(this);
        // Set before setAdapter so the first bind already uses the chosen mode.
        adapter.setShowMore(isShowMore);
        recyclelistview.addItemDecoration(new DividerItemBottomDecoration(this));
        recyclelistview.setAdapter(adapter);
        if (isShowMore) {
            setTitle(user_name);
        } else {
            setTitle("预览");
        }
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right toolbar button opens the same share sheet as the person_detile_fenxiang
        // button.
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        // The bottom layout is shown or hidden according to isShowBottom.
        bottomLayout.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logged once each time this screen is destroyed.
        MobclickAgent.onEvent(this, "leave_freelance_profile");
    }

    /**
     * Dispatches the bound clicks; an id without a case in the switch does nothing.
     */
    @OnClick({R.id.person_detile_yaoqing, R.id.back_img, R.id.person_detile_shoucang, R.id.person_detile_fenxiang, R.id.person_detile_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.person_detile_yaoqing:
                // Inviting needs a session. With an empty or null token, the attempt is logged
                // with a not-logged-in value and the login screen opens instead.
                String session_token = SharedPreferencesUtil.instance().getSession_token();
                if (TextUtils.isEmpty(session_token)) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("邀请", "未登录");
                    MobclickAgent.onEvent(this, "export-freelancer-profile-invite", map);
                    StartActivityUtil.gotoLoginFirst(this);
                    break;
                }
                loadInviteData(session_token);
                break;
            case R.id.back_img:
                MobclickAgent.onEvent(this, "export-freelancer-profile-back");
                finish();
                break;
            case R.id.person_detile_shoucang:
                // Here only a null token sends the user to the login screen.
                if (SharedPreferencesUtil.instance().getSession_token() == null) {
                    startIntent(LoginFirstActivity.class);
                    break;
                }
                // Nothing happens until the profile has loaded. After that, the stored is_favorite
                // value decides whether this tap removes or adds the favorite.
                if (userProfileBean != null) {
                    if (userProfileBean.getProfile().is_favorite()) {
                        deletefavorite();
                        break;
                    }
                    postfavorite();
                }
                break;
            case R.id.person_detile_fenxiang:
                showShare();
                break;
        }
    }

    /**
     * Requests the invite job list for user_id with the session token. An empty list shows a
     * dialog that offers to publish a project; otherwise the invite screen opens with type "f".
     * Both outcomes log the same event with a different value, and a failure does nothing.
     */
    void loadInviteData(String session_token) {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", session_token);
        map.put("user_id", user_id);
        ZenbeNixApi.get_jobs_invite(map, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(JobsInviteBean jobsInviteBean) {
                HashMap<String, String> map = new HashMap<>();
                if (jobsInviteBean.getJobs().size() == 0) {
                    showDialog();
                    map.put("邀请", "无可邀请项目");
                } else {
                    map.put("邀请", "可以邀请");
                    StartActivityUtil.gotoInviteUser(PersonDetileActivity.this, "f", user_id);
                }
                MobclickAgent.onEvent(PersonDetileActivity.this, "export-freelancer-profile-invite", map);
            }
        });
    }

    /**
     * Builds a confirm dialog from dialog_whether_project. The back icon and the cancel text only
     * dismiss it; confirm opens PublishActivity first and then dismisses.
     */
    private void showDialog() {
        View layout = ContextUtils.inflate(this, R.layout.dialog_whether_project);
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
     * Runs two requests in sequence with one map. The profile request sends user_id, plus
     * session_token when logged in. flatMap then stores the profile, hands it to the adapter, adds
     * t=basic to the same map and requests the resume. Because subscribeOn is io and observeOn
     * comes after flatMap, the flatMap body runs on an io thread, while onNext and onError run on
     * the main thread.
     */
    void loadData() {

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Declared final so the flatMap callback can add to it; because it is reused, the resume
        // request carries the same token and user_id.
        final Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }

        map.put("user_id", user_id);
        // Hidden in onNext and in onError. A failure in either request ends in onError, which only
        // hides it, so the list stays empty.
        MyProgressUtil.showProgress(this);

        ZenbeNixApi.zenbeNixRestApi
                .get_user_profile(map)
                .flatMap(new Func1<UserProfileMsgBean, Observable<UserResumeBean>>() {
                    @Override
                    public Observable<UserResumeBean> call(UserProfileMsgBean userProfilesBean) {
                        userProfileBean = userProfilesBean;
                        adapter.setUserProfileBean(userProfilesBean.getProfile());
                        map.put("t", "basic");
                        return ZenbeNixApi.zenbeNixRestApi.get_user_resume(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserResumeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        MyProgressUtil.hideProgress();
                    }

                    @Override
                    public void onNext(UserResumeBean userResumeBean) {
                        showUserResumeView(userResumeBean);
                        MyProgressUtil.hideProgress();
                    }
                });
    }

    /**
     * 填充adapter
     */
    void showUserResumeView(UserResumeBean userResumeBean) {
        // Relies on userProfileBean having been set in the flatMap step before this resume
        // arrives. The collect icon is set first so it matches the stored favorite state.
        if (userProfileBean.getProfile().is_favorite()) {
            Tools.setTextDrawable(PersonDetileActivity.this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
        } else {
            Tools.setTextDrawable(PersonDetileActivity.this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
        }

        // The list is rebuilt from scratch. The integer markers 0 and 1 around the role-skills
        // header always come first. After that, each non-empty section adds a header string and
        // then its items, with setEnd(true) on the section's last item.
        adapter.getMdata().clear();
        adapter.getMdata().add(0);
        adapter.getMdata().add(getString(R.string.juesejineng));
        adapter.getMdata().add(1);
        if (userResumeBean.getPfs() != null && userResumeBean.getPfs().size() != 0) {
            adapter.getMdata().add(getString(R.string.xiangmujingyan));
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
            // Work history also marks its first entry with setStart, so a single entry carries
            // both flags.
            userResumeBean.getEmps().get(0).setStart(true);
            adapter.getMdata().addAll(userResumeBean.getEmps());
        }
        // Teams and evaluations are listed only when isShowMore is true.
        if (isShowMore) {
            if (userResumeBean.getTeams() != null && userResumeBean.getTeams().size() != 0) {
                adapter.getMdata().add(getString(R.string.suoshutuandui));
                userResumeBean.getTeams().get(userResumeBean.getTeams().size() - 1).setEnd(true);
                adapter.getMdata().addAll(userResumeBean.getTeams());
            }
            // The evaluation block appears when there is any evaluation or any finished
            // cooperation. The evaluates bean itself is added as an item and also given to the
            // adapter.
            if (userResumeBean.getEvaluates().getTotal_count() > 0 || userResumeBean.getEvaluates().getCoop_finish() > 0) {
                adapter.getMdata().add(getString(R.string.pingtaijingyanjipingjia));

                adapter.getMdata().add(userResumeBean.getEvaluates());
                adapter.setUserEvaluateBean(userResumeBean.getEvaluates());
                if (userResumeBean.getEvaluates().getContracts().size() > 0) {
                    // At most three contracts are listed. With more than three, only indexes 0, 1
                    // and 2 are added and the third is marked as the end; otherwise all are added
                    // and the last is marked. For example, five contracts add indexes 0 to 2.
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
                // A trailing marker follows. It is 2 when there are more than three contracts or
                // more than three non-system evaluations; otherwise it is 100 when some, but not
                // all, evaluations are system ones. Examples: total 5 with sys 1 gives 4 > 3, so
                // 2; total 3 with sys 1 and two contracts gives 100; total 3 with sys 0 adds
                // neither.
                if (userResumeBean.getEvaluates().getContracts().size() > 3 || userResumeBean.getEvaluates().getTotal_count() - userResumeBean.getEvaluates().getSys_count() > 3) {
                    adapter.getMdata().add(2);
                } else if (userResumeBean.getEvaluates().getSys_count() != 0 && userResumeBean.getEvaluates().getSys_count() < userResumeBean.getEvaluates().getTotal_count()) {
                    adapter.getMdata().add(100);
                }
            }
        }

        // One full refresh after the whole list has been rebuilt.
        adapter.notifyDataSetChanged();
    }


    public void loodkMoreEvls() {
        // Opens the full evaluation list for this user, passing ftype "f".
        Intent intent = new Intent(this, PersonEvlsListActivity.class);
        intent.putExtra("user_id", user_id);
        intent.putExtra("ftype", "f");
        startActivity(intent);
    }

    /**
     * 个人收藏
     */
    void postfavorite() {
        // Adds user_id as a favorite of type 2, passing the token apart from the map. On success,
        // the local flag and icon switch to favorited and RxBus broadcasts removeCollect(0); a
        // failure leaves both unchanged.
        Map<String, String> map = new HashMap<>();
        map.put("target_id", user_id); // 收藏的目标Id
        map.put("t", "2"); // 收藏的目标类型：人才
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.post_favorite(session_token, map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                userProfileBean.getProfile().setIs_favorite(true);
                Tools.setTextDrawable(PersonDetileActivity.this, R.drawable.tab_icon_collect_ss, shoucangText, 0);

                RxBus.getDefault().post(new RxBusBean.removeCollect(0));
            }
        });

    }


    void deletefavorite() {
        // Mirror of postfavorite, except the token goes inside the map. Success clears the flag,
        // restores the plain icon and posts removeCollect(1).
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", user_id); // 收藏的目标Id
        map.put("t", "2"); // 收藏的目标类型：人才

        ZenbeNixApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                userProfileBean.getProfile().setIs_favorite(false);
                Tools.setTextDrawable(PersonDetileActivity.this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(1));

            }
        });

    }


    /**
     * Receives taps on the share sheet. Position 4 copies the profile link straight to the
     * clipboard, with no toast and no share report. Every other position needs the loaded profile.
     * It logs a share event, then loads the avatar as a Bitmap through Glide with all disk
     * caching, and calls shareImage with the same position only from onResourceReady.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (position == 4) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.freelance-site.example/freelancers/" + user_id);
                myClipboard.setPrimaryClip(myClip);

            } else {
                if (userProfileBean != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("身份", "乙方");
                    MobclickAgent.onEvent(PersonDetileActivity.this, "export-freelancer-profile-share", map);

                    Glide.with(PersonDetileActivity.this).load(userProfileBean.getProfile().getAvatar()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            shareImage(resource, position);
                        }
                    });
                }
            }
        }
    };

    private void showShare() {
        // LinkedHashMap keeps insertion order, and shareImage's switch uses the same order: 0
        // WeChat friends, 1 Moments, 2 Weibo, 3 QQ, 4 copy link, 5 message or add friend.
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        // A sixth entry is offered only for someone else's profile. A user found in the local chat
        // database gets a send-message entry; anyone else gets an add-friend entry. The lookup
        // also stores mFriendBean for shareImage.
        if (!user_id.equals(SharedPreferencesUtil.instance().getUUid())) {

            mFriendBean = ClouderChatDBUtil.instance().getFriendByUid(user_id);
            if (mFriendBean != null) {
                map.put("发送消息", R.drawable.address_icon_news);
            } else {
                map.put("添加好友", R.drawable.address_icon_addfriend);
            }
        }

        ShareDialog shareNewPopupwindown = new ShareDialog(this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * 图片的分享
     */
    private void shareImage(Bitmap bitmap, int position) {
        // The title appends a fixed suffix to the person's name. The text falls back to a fixed
        // slogan when the overview is empty, and the url is built from user_id.
        String name = userProfileBean.getProfile().getName();
        String title = name + "的个人主页";
        String text = "";
        if (TextUtils.isEmpty(userProfileBean.getProfile().getOverview())) {
            text = "开发更简单，工作更自由";
        } else {
            text = userProfileBean.getProfile().getOverview();

        }
        String url = "https://www.freelance-site.example/freelancers/" + user_id;
        Wechat.ShareParams spl;
        Platform weixinfds;
        // WeChat and Moments are handed the bitmap in memory. Weibo and QQ first write it to a
        // timestamped file through FileUtil and share that path.
        switch (position) {
            case 0:
                // Without WeChat installed, a toast is shown and the method returns before
                // postShare, so no share is reported.
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(bitmap);
                spl.setUrl(url);
                spl.setShareType(4);
                weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            case 1:
                if (!Tools.isWeixinAvilible(this)) {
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
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                sp.setImagePath(path22);
                sp.setTitle(title);
                // Weibo takes a single text, so the topic tag, title, overview and link are joined
                // into it.
                sp.setText("#示例平台# " + title + " | " + text + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url); // 标题的超链接
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 4:
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", url);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
            // Uses mFriendBean from the latest showShare: a friend opens the chat by cid, and
            // anyone else goes to the phone invite.
            case 5:
                if (mFriendBean != null) {
                    Intent intent = new Intent(this, MessageClouderActivity.class);
                    intent.putExtra("cid", mFriendBean.getCid());
                    startActivity(intent);
                } else {
                    invitePhoneUser();
                }

                break;

        }
        // Every case reaches this line except the two early returns, including copying and
        // messaging, so each one is reported as a share.
        postShare();
    }


    /**
     * 邀请非好友用户，号码由im_p解析
     */
    private void invitePhoneUser() {
        // Needs the loaded profile; without it, a network-error toast is shown.
        if (userProfileBean == null) {
            ToastUtils.showToast("网络异常，稍后重试");

        } else {
            Map<String, String> map = new HashMap<>();
            String phone_8 = userProfileBean.getProfile().getIm_p();
            // Drops the first character of im_p and parses the rest as a base-16 number, passing
            // on its decimal form. For example, "x1A" becomes "1A", then 26, and is sent as "26".
            // A rest that is not valid hex makes parseLong throw NumberFormatException.
            long phone = Long.parseLong(phone_8.substring(1), 16);
            Intent intent = new Intent(this, QRInviteActivity.class);
            intent.putExtra("phone", String.valueOf(phone));
            startActivity(intent);
        }
    }

    /**
     * Reports a share of kind "freelancer" with the session token. Both callbacks are empty, so
     * the result does not change the screen.
     */
    public void postShare() {
        ZenbeNixApi.post_share(SharedPreferencesUtil.instance()
                        .getSession_token(),
                "freelancer", new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onSuccess(BaseBean mSubscribeBean) {
                    }
                });
    }

}
