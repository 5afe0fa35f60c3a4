/*
 * Shows a team's profile and project history in a list and lets the user share the team page to
 * chat and social apps. onCreate reads the team id and preview flag from the intent, sets up the
 * RecyclerView with a TeamInfoAdapter and starts loadData. loadData chains a profile request into
 * a resume request and hands the result to initView. The profile from the first request is kept in
 * teamProfilesBean, which the share path reads later. A pick in ShareDialog reaches
 * onItemClickListener, which either copies the team link or loads the avatar as a bitmap for
 * shareImage, which ends by calling postShare.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.team.TeamInfoAdapter;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamResumeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TeamInfoActivity extends BaseActivity {

    @BindView(R.id.team_info_recyclerview)
    RecyclerView recyclerview;

    private TeamInfoAdapter adapter;

    /**
     * Read from the "team_id" intent extra; sent with both requests and appended to every share
     * link.
     */
    private String team_id;
    private boolean isPreview;
    /**
     * Holds the profile-then-resume chain so onDestroy can cancel it and no callback touches the
     * adapter after the activity is gone.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The flag only picks the title here; nothing else in this class reads it.
        isPreview = getIntent().getBooleanExtra("isPreview", false);
        if (isPreview) {
            setTitle("预览");
        } else {
            setTitle("团队资料");
        }
        team_id = getIntent().getStringExtra("team_id");

        setRightButton(R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }

        });

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        adapter = new TeamInfoAdapter(this);
        recyclerview.setAdapter(adapter);


        // Must come after the adapter is created, because the flatMap step and initView both write
        // into it.
        loadData();
    }

    @Override
    protected void onDestroy() {
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_team_info;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    private void loadData() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // With no stored token the key is left out, so the request goes without a session.
        if (session_token != null) {
            map.put("session_token", session_token);
        }
        map.put("team_id", team_id);

        // The profile request runs on an io thread. The observeOn before flatMap puts the flatMap
        // body on the main thread, so the adapter is updated there. The resume request then runs
        // on io, and its result comes back on the main thread.
        disposable = ZenbeNixApi.zenbeNixRestApi
                .get_team_profile(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<TeamProfileBean, ObservableSource<? extends TeamResumeBean>>() {
                    @Override
                    public Observable<TeamResumeBean> apply(TeamProfileBean teamProfilesBean) {
                        TeamInfoActivity.this.teamProfilesBean = teamProfilesBean;

                        adapter.setTeamProfileBean(teamProfilesBean.getProfile());

                        // The same map is reused, so the resume request carries session_token
                        // (when present), team_id and t=basic.
                        map.put("t", "basic");
                        return ZenbeNixApi.zenbeNixRestApi.get_team_resume(map).subscribeOn(Schedulers.io());
                    }
                })
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(new DisposableObserver<TeamResumeBean>() {
                // A failure in either request ends here and is only logged. initView never runs,
                // so the list keeps whatever it showed before.
                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(TeamResumeBean bean) {
                    initView(bean);
                }
            });
    }

    /**
     * Rebuilds the adapter list from scratch, so it holds mixed entries: an Integer 0 first, then
     * a header string and the project items. For example, three items give [0, header, p1, p2,
     * p3], with p3 flagged as the end.
     */
    private void initView(TeamResumeBean bean) {
        adapter.getMdata().clear();
        adapter.getMdata().add(0);


        // When pfs is null or empty, the list holds only the leading 0 entry and no header.
        if (bean.getPfs() != null && bean.getPfs().size() != 0) {
            // The last item is cast to UserPfsBean and marked with setEnd(true) before all items
            // are added.
            adapter.getMdata().add(getString(R.string.xiangmujingyan));
            ((UserPfsBean) bean.getPfs().get(bean.getPfs().size() - 1))
                 .setEnd(true);
            adapter.getMdata().addAll(bean.getPfs());

        }

        // A full refresh is used because the whole list was replaced.
        adapter.notifyDataSetChanged();


    }


    /**
     * Set in the flatMap step and null until the profile request succeeds; until then the share
     * click below does nothing beyond the copy-link case.
     */
    TeamProfileBean teamProfilesBean;
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // showShare inserts its entries in this order: 0 WeChat friend, 1 Moments, 2 Weibo, 3
            // QQ, 4 copy link. shareImage's cases 0 to 3 follow the same order.
            if (position == 4) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("text", "https://www.share-portal.example/team/" + team_id));
                return;
            }

            if (teamProfilesBean == null) {
                return;
            }
            HashMap<String, String> params = new HashMap<>();
            params.put("身份", "乙方");
            // Records an analytics event, with one parameter, before the image is fetched.
            MobclickAgent.onEvent(TeamInfoActivity.this, "export-freelancer-profile-share", params);

            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop();
            // The avatar loads asynchronously as a center-cropped bitmap with full disk caching.
            // Sharing starts only in onResourceReady, so if the load fails, nothing is shared.
            Glide.with(TeamInfoActivity.this)
                    .asBitmap()
                    .load(teamProfilesBean.getProfile().getAvatar())
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            shareImage(resource, position);
                        }
                    });

        }

    };

    private void showShare() {
        // A LinkedHashMap keeps insertion order, which fixes the positions that the click listener
        // and shareImage depend on.
        Map<String, Integer> stringIntegerMap = new LinkedHashMap<>();
        stringIntegerMap.put("微信好友", R.drawable.share_icon_wechat);
        stringIntegerMap.put("朋友圈", R.drawable.share_icon_pengyouquan);
        stringIntegerMap.put("微博", R.drawable.share_icon_weibo);
        stringIntegerMap.put("QQ", R.drawable.share_icon_qq);

        stringIntegerMap.put("复制链接", R.drawable.home_icon_project_share_link);


        new ShareDialog(TeamInfoActivity.this, stringIntegerMap, onItemClickListener)
                    .builder()
                    .show();

    }

    private void shareImage(Bitmap bitmap, int position) {
        // TextUtils.isEmpty treats null and "" the same, so a team without an overview gets the
        // fixed slogan as its share text.
        String title = teamProfilesBean.getProfile().getName() + "的团队主页";
        String text;
        if (TextUtils.isEmpty(teamProfilesBean.getProfile().getOverview())) {
            text = "开发更简单，工作更自由";
        } else {
            text = teamProfilesBean.getProfile().getOverview();
        }

        String share_url = "https://www.share-portal.example/team/" + team_id;
        // A position outside 0 to 3 shares nothing but still reaches postShare.
        switch (position) {
            case 0: {
                //微信好友
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }

                Wechat.ShareParams shareParams = new Wechat.ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(text);
                shareParams.setImageData(bitmap);
                shareParams.setUrl(share_url);
                // SHARE_WEBPAGE sends a link card that uses the title, text, URL and the avatar
                // bitmap as image data.
                shareParams.setShareType(Platform.SHARE_WEBPAGE);

                Platform wx = ShareSDK.getPlatform(Wechat.NAME);
                wx.share(shareParams);
                break;
            }

            case 1: {
                //微信朋友圈
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams shareParams = new WechatMoments.ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(text);
                shareParams.setImageData(bitmap);
                shareParams.setUrl(share_url);
                shareParams.setShareType(Platform.SHARE_WEBPAGE);

                Platform wxp = ShareSDK.getPlatform(WechatMoments.NAME);
                wxp.share(shareParams);
                break;
            }

            case 2: {
                //微博
                SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
                // The timestamp gives each share a new file name, so earlier images are not
                // overwritten; quality 100 is the highest.
                String file_name = "share_img" + System.currentTimeMillis();
                String path_share_img = FileUtil.savaBitMapToFile(file_name, bitmap, 100);
                shareParams.setImagePath(path_share_img);
                shareParams.setTitle(title);
                // Weibo gets one text that joins the tag, title, overview and URL, since no URL
                // field is set for this platform.
                shareParams.setText("#示例工坊# " + title + " | " + text + share_url);
                Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.share(shareParams);
                break;
            }

            case 3: {
                //qq
                String file_name = "share_img" + System.currentTimeMillis();
                String path_share_img = FileUtil.savaBitMapToFile(file_name, bitmap, 100);

                QQ.ShareParams shareParams = new QQ.ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(text);
                // QQ gets the team link as both the title URL and the site URL, plus the saved
                // image file.
                shareParams.setTitleUrl(share_url);
                shareParams.setImagePath(path_share_img);
                shareParams.setSiteUrl(share_url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(shareParams);
                break;
            }

        }
        // Runs as soon as the share call is made, without waiting for any result from the
        // platform.
        postShare();
    }

    public void postShare() {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Reports the share under the "freelancer" type. Both callbacks are empty, so success or
        // failure changes nothing on screen.
        ZenbeNixApi.post_share(session_token, "freelancer", new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

}
