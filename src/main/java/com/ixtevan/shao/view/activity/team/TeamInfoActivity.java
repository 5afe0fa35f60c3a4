/*
 * Shows a team's profile and project history in a list and lets the user share the team page. On
 * creation it reads the team id and preview flag from the intent and wires the recycler view to a
 * TeamInfoAdapter. It then chains two requests: the profile response is stored and handed to the
 * adapter, and the resume request's project list fills the adapter's rows. The share button opens
 * a dialog whose item position picks a target; every platform target needs the stored profile,
 * whose avatar is loaded as a bitmap before the share runs and a share report is posted. The held
 * subscription is cancelled in onDestroy.
 */
package com.ixtevan.shao.view.activity.team;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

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
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.team.TeamInfoAdapter;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.clouderwoek.TeamResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description：团队信息
 */
public class TeamInfoActivity extends BaseActivity {

    @BindView(com.ixtevan.shao.R.id.team_info_recyclerview)
    RecyclerView recyclerview;
    /**
     * Its data list is rebuilt in initView from mixed types: an Integer at index 0, then, when
     * there are projects, a header string followed by the project entries.
     */
    private TeamInfoAdapter adapter;

    /**
     * Only the toolbar title depends on it in this class.
     */
    private boolean isPreview;// 判断是否是预览
    /**
     * Read from the intent; it keys both requests and forms the tail of the team page URL used for
     * sharing and copying.
     */
    private String team_id;
    /**
     * Holds the profile-then-resume chain so onDestroy can cancel it and stop callbacks reaching
     * the adapter after the activity is gone.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        if (isPreview) {
            setTitle("预览");
        } else {
            setTitle("团队资料");
        }
        team_id = getIntent().getStringExtra("team_id");
        setRightButton(com.ixtevan.shao.R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        recyclerview.setLayoutManager(new LinearLayoutManager(this));//布局管理器。
        recyclerview.setItemAnimator(new DefaultItemAnimator());//设置增加或删除条目的动画
        adapter = new TeamInfoAdapter(this);
        recyclerview.setAdapter(adapter);

        // Started only after the adapter is set, because the request chain writes into it.
        loadData();
    }


    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.shao.R.layout.activity_team_info;

    }

    private void loadData() {
        // The token is optional: without one the requests carry only team_id (and later t).
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        final Map<String, String> map = new HashMap<>();
        if (session_token != null) {
            map.put("session_token", session_token);
        }
        map.put("team_id", team_id);
        // Because observeOn(mainThread) comes before flatMap, the flatMap body runs on the main
        // thread, so storing the profile and updating the adapter happen on the UI thread; the
        // inner resume call moves back to io through its own subscribeOn.
        subscription = ZenbeNixApi.zenbeNixRestApi.get_team_profile(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Func1<TeamProfileBean, Observable<TeamResumeBean>>() {
            @Override
            public Observable<TeamResumeBean> call(TeamProfileBean teamProfileBean) {
                teamProfilesBean = teamProfileBean;
                adapter.setTeamProfileBean(teamProfileBean.getProfile());
                // Reuses the same map, so the resume request sends the token, team_id and t=basic
                // together.
                map.put("t", "basic");
                return ZenbeNixApi.zenbeNixRestApi.get_team_resume(map).subscribeOn(Schedulers.io());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<TeamResumeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failure in either request is only printed; the list keeps what it showed, and
                // if the profile request fails teamProfilesBean stays null, so platform sharing
                // does nothing.
                e.printStackTrace();
            }

            @Override
            public void onNext(TeamResumeBean teamResumeBean) {
                initView(teamResumeBean);
            }
        });


    }

    private void initView(TeamResumeBean teamResumeBean) {
        // Clearing first makes repeated calls replace the rows rather than append to them.
        adapter.getMdata().clear();
        // Added even when there are no projects, so the list is never empty.
        adapter.getMdata().add(0);//占位用
        if (teamResumeBean.getPfs() != null && teamResumeBean.getPfs().size() != 0) {
            adapter.getMdata().add(getString(com.ixtevan.shao.R.string.xiangmujingyan));
            // Flags only the last project, e.g. with three projects the one at index 2, before all
            // are added.
            teamResumeBean.getPfs().get(teamResumeBean.getPfs().size() - 1).setEnd(true);
            adapter.getMdata().addAll(teamResumeBean.getPfs());
        }

        adapter.notifyDataSetChanged();
    }

    private void showShare() {
        // A LinkedHashMap keeps insertion order; the click handlers assume positions 0 to 4 are
        // WeChat friends, Moments, Weibo, QQ and copy link, matching the cases in onItemClick and
        // shareImage.
        Map<String, Integer> map = new LinkedHashMap<String, Integer>();
        map.put("微信好友", com.ixtevan.shao.R.drawable.share_icon_wechat);
        map.put("朋友圈", com.ixtevan.shao.R.drawable.share_icon_pengyouquan);
        map.put("微博", com.ixtevan.shao.R.drawable.share_icon_weibo);
        map.put("QQ", com.ixtevan.shao.R.drawable.share_icon_qq);
        map.put("复制链接", com.ixtevan.shao.R.drawable.home_icon_project_share_link);

        ShareDialog shareNewPopupwindown = new ShareDialog(this, map,
                onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * Null until the profile response arrives; platform sharing is gated on it, while copy link
     * needs only team_id.
     */
    TeamProfileBean teamProfilesBean;

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                final int position, long id) {

            // Copy link needs no profile or image, so it works before loading finishes and skips
            // both the analytics event and the share report.
            if (position == 4) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", "https://www.teamhub.example/team/" + team_id);
                myClipboard.setPrimaryClip(myClip);
            } else {
                // Before the profile has loaded, a tap on a platform does nothing.
                if (teamProfilesBean != null) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("身份", "乙方");
                    MobclickAgent.onEvent(TeamInfoActivity.this, "export-freelancer-profile-share", map);
                    // The platform share happens only in onResourceReady, so if the avatar fails
                    // to load, no share and no report follow.
                    Glide.with(TeamInfoActivity.this).load(teamProfilesBean.getProfile().getAvatar()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            shareImage(resource, position);
                        }
                    });
                }
            }

        }
    };

    private void shareImage(Bitmap resource, int position) {
        String name = teamProfilesBean.getProfile().getName();
        String title = name + "的团队主页";
        // Falls back to a fixed slogan when the overview is null or empty.
        String text = TextUtils.isEmpty(teamProfilesBean.getProfile().getOverview()) ? "开发更简单，工作更自由" : teamProfilesBean.getProfile().getOverview();
        String url = "https://www.teamhub.example/team/" + team_id;
        Platform.ShareParams sp;
        Platform qq;
        Platform weibo;
        switch (position) {
            case 0:
                //微信
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    // Returning here skips postShare, so nothing is reported when WeChat is
                    // missing.
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(resource);
                spl.setUrl(url);
                spl.setShareType(4);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            case 1:
                //朋友圈
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(resource);
                sp1.setUrl(url);
                sp1.setShareType(4);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2:
                //微博
                sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take a file path instead of image data, so the bitmap is first
                // written to a file whose name carries the current time.
                String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), resource, 100);
                sp.setImagePath(path22);
                sp.setTitle(title);
                // Weibo gets a single text built from a tag, the title, the overview text and the
                // URL appended directly after it.
                sp.setText("#星桥# " + title + " | " + text + url);
                weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                //qq
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), resource, 100);
                sp = new QQ.ShareParams();
                sp.setTitle(title);
                sp.setText(text);
                sp.setTitleUrl(url);
                sp.setImagePath(path);
                sp.setSiteUrl(url);
                qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp);
                break;
            // An unmatched position shares nothing but still reaches postShare.
            default:
                break;
        }
        // Runs right after share() is invoked, with no completion callback set, so it reports the
        // attempt rather than a confirmed share.
        postShare();
    }

    /**
     * 上报分享详情
     */
    public void postShare() {
        // Both callbacks are empty, so a failed report is ignored and a successful one changes
        // nothing.
        ZenbeNixApi.post_share(SharedPreferencesUtil.instance().getSession_token(), "freelancer", new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(BaseBean mSubscribeBean) {

            }
        });
    }


}
