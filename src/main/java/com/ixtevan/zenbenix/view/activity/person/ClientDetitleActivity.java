/*
 * Shows a client's profile page, built from three chained API calls (profile, contract
 * evaluations, posted jobs) that run after onCreate has set up the RecyclerView and its
 * ClientDetitleAdapter. Each of the first two stages stores its response in a field and hands it
 * to the adapter, and the final result drives initView, which rebuilds the adapter's mixed item
 * list on the main thread. The toolbar's right button opens a share dialog: one entry copies a
 * profile link, and the others load the avatar through Glide before shareImage passes it to a
 * ShareSDK platform and reports the share. initView and shareImage both read userProfileMsgBean,
 * so they need the profile stage to have finished first.
 */
package com.ixtevan.zenbenix.view.activity.person;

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
import com.ixtevan.zenbenix.view.adapter.person.ClientDetitleAdapter;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.im.FriendBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.ContractEvlsBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsClientBean;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProfileMsgBean;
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

public class ClientDetitleActivity extends BaseActivity {
    /**
     * Receives the profile and evaluation beans while loading runs; initView later clears and
     * refills its getMdata list.
     */
    ClientDetitleAdapter adapter;
    /**
     * Set by the second loading stage; initView reads its data, and the flatMap order guarantees
     * that it is set before the jobs response arrives.
     */
    ContractEvlsBean mcontractEvlsBean;
    @BindView(R.id.person_detile_bottomlayout)
    View bottomLayout;
    private FriendBean mFriendBean;
    @BindView(R.id.person_detile_rectclelistview)
    RecyclerView recyclelistview;
    UserProfileMsgBean userProfileMsgBean;
    /**
     * Taken from the intent; it is sent as user_id and client_id in requests and appended to the
     * shared profile URL.
     */
    String user_id;
    String user_name;
    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private DisposableObserver<JobsClientBean> loadObserver;
    /**
     * Positions follow the insertion order of the LinkedHashMap built in showShare: 0 to 3 pick a
     * share platform in shareImage, and 4 is the copy-link entry.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // the last share entry copies the profile link
            if (position == 4) {
                ClipboardManager clip = (ClipboardManager) ClientDetitleActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("text", "https://www.portal.example/clients/" + ClientDetitleActivity.this.user_id));
                return;
            }
            // The analytics event fires only for positions 0 to 3, because the copy-link branch
            // returns first.
            Map<String, String> map = new HashMap<>();
            map.put("身份", "甲方");
            MobclickAgent.onEvent(ClientDetitleActivity.this, "export-freelancer-profile-share", map);
            // If the profile has not loaded or has no avatar URL, tapping a share entry does
            // nothing and shows no message.
            if (ClientDetitleActivity.this.userProfileMsgBean != null && ClientDetitleActivity.this.userProfileMsgBean.getProfile() != null && ClientDetitleActivity.this.userProfileMsgBean.getProfile().getAvatar() != null) {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                // Glide loads the bitmap asynchronously, so shareImage runs later in this callback
                // with the same position that was tapped.
                Glide.with(ClientDetitleActivity.this).asBitmap().load(ClientDetitleActivity.this.userProfileMsgBean.getProfile().getAvatar()).apply(options).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        ClientDetitleActivity.this.shareImage(bitmap, position);
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.user_id = getIntent().getStringExtra("user_id");
        this.user_name = getIntent().getStringExtra("user_name");
        setTitle(this.user_name);
        this.bottomLayout.setVisibility(View.GONE);
        setRightButton(R.drawable.nav_icon_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClientDetitleActivity.this.showShare();
            }
        });
        this.recyclelistview.setLayoutManager(new LinearLayoutManager(this));
        this.recyclelistview.setItemAnimator(new DefaultItemAnimator());
        this.adapter = new ClientDetitleAdapter(this);
        this.recyclelistview.setAdapter(this.adapter);
        // Runs last because the loading stages call setters on the adapter created just above.
        loadData();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // A request still running is cancelled, and its progress dialog closed with it.
        if (this.loadObserver != null && !this.loadObserver.isDisposed()) {
            this.loadObserver.dispose();
            MyProgressUtil.hideProgress();
        }
        super.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_detile;
    }

    /**
     * Loads the page in three sequential requests; the session token is sent only when one is
     * stored.
     */
    private void loadData() {
        final String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("user_id", this.user_id);
        // The same map is reused for the jobs request, so these keys go to both the profile call
        // and the jobs call.
        map.put("pagecount", "4");
        map.put("t", "basic");
        // The dialog is hidden in onError, in onNext, or in onDestroy if the request is still
        // running.
        MyProgressUtil.showProgress(this);
        // Each request starts only after the previous one emits, and an error at any stage skips
        // the remaining ones and goes to onError. These two stage functions run on the IO
        // scheduler, because observeOn affects only the observer below.
        this.loadObserver = ZenbeNixApi.zenbeNixRestApi.get_user_profile(map).flatMap(new Function<UserProfileMsgBean, ObservableSource<ContractEvlsBean>>() {
            @Override
            public Observable<ContractEvlsBean> apply(UserProfileMsgBean userProfileMsgBean) {
                ClientDetitleActivity.this.userProfileMsgBean = userProfileMsgBean;
                ClientDetitleActivity.this.adapter.setUserProfileBean(userProfileMsgBean.getProfile());
                // Uses a separate map so that client_id is not added to the shared map used by the
                // jobs request.
                Map<String, String> evaluateMap = new HashMap<>();
                if (!TextUtils.isEmpty(session_token)) {
                    evaluateMap.put("session_token", session_token);
                }
                evaluateMap.put("client_id", ClientDetitleActivity.this.user_id);
                return ZenbeNixApi.zenbeNixRestApi.get_contract_evaluate(evaluateMap);
            }
        }).flatMap(new Function<ContractEvlsBean, ObservableSource<JobsClientBean>>() {
            @Override
            public Observable<JobsClientBean> apply(ContractEvlsBean contractEvlsBean) {
                ClientDetitleActivity.this.mcontractEvlsBean = contractEvlsBean;
                ClientDetitleActivity.this.adapter.setUserEvaluateBean(contractEvlsBean.getData());
                return ZenbeNixApi.zenbeNixRestApi.get_jobs_client(map);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<JobsClientBean>() {
            @Override
            public void onError(Throwable e) {
                MyProgressUtil.hideProgress();
                // Disposing here also makes the isDisposed check in onDestroy skip a second
                // hideProgress.
                dispose();
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(JobsClientBean jobsBean) {
                ClientDetitleActivity.this.initView(jobsBean);
                MyProgressUtil.hideProgress();
                // Disposes after the first item, so any further emissions are not delivered.
                dispose();
            }
        });
    }

    /**
     * Flattens jobs and evaluations into one list of mixed types: the integers 0, 3, 2 and 100 are
     * row markers whose meaning lives in the adapter, and they sit alongside string section titles
     * and beans.
     */
    private void initView(JobsClientBean jobsBean) {
        // When a company name is present, the title stays as the user_name set in onCreate.
        if (TextUtils.isEmpty(this.userProfileMsgBean.getProfile().getCompany_name())) {
            setTitle("个人资料");
        }
        this.adapter.getMdata().clear();
        this.adapter.getMdata().add(0);
        // Example: with 5 jobs, the list gets the title, jobs 0 to 2, then marker 3; with 2 jobs,
        // it gets the title and both jobs and no marker.
        if (jobsBean.getJobs().size() > 0) {
            this.adapter.getMdata().add("发布的项目");
            if (jobsBean.getJobs().size() > 3) {
                this.adapter.getMdata().add(jobsBean.getJobs().get(0));
                this.adapter.getMdata().add(jobsBean.getJobs().get(1));
                this.adapter.getMdata().add(jobsBean.getJobs().get(2));
            } else {
                this.adapter.getMdata().addAll(jobsBean.getJobs());
            }
            if (jobsBean.getJobs().size() > 3) {
                this.adapter.getMdata().add(3);
            }
        }
        UserEvaluateBean userEvaluateBean = this.mcontractEvlsBean.getData();
        // The evaluation section appears when there is any evaluation or any finished cooperation,
        // even if the contracts list is empty.
        if (userEvaluateBean.getTotal_count() > 0 || userEvaluateBean.getCoop_finish() > 0) {
            this.adapter.getMdata().add("收到的评价");
            this.adapter.getMdata().add(userEvaluateBean);
            if (userEvaluateBean.getContracts().size() > 0) {
                if (userEvaluateBean.getContracts().size() > 3) {
                    // The end flag goes on the last contract shown: index 2 when more than 3
                    // exist, otherwise the last one, e.g. index 1 of 2.
                    userEvaluateBean.getContracts().get(2).setEnd(true);
                    this.adapter.getMdata().add(userEvaluateBean.getContracts().get(0));
                    this.adapter.getMdata().add(userEvaluateBean.getContracts().get(1));
                    this.adapter.getMdata().add(userEvaluateBean.getContracts().get(2));
                } else {
                    userEvaluateBean.getContracts().get(userEvaluateBean.getContracts().size() - 1).setEnd(true);
                    this.adapter.getMdata().addAll(userEvaluateBean.getContracts());
                }
            }
            // Example: total 10 and sys 4 give 6, which is more than 3, so marker 2 is added;
            // total 5 and sys 2 with 3 contracts give 3, so the else branch adds 100; total 3 with
            // sys 0 adds nothing.
            if (userEvaluateBean.getContracts().size() > 3 || userEvaluateBean.getTotal_count() - userEvaluateBean.getSys_count() > 3) {
                this.adapter.getMdata().add(2);
            } else if (userEvaluateBean.getSys_count() != 0 && userEvaluateBean.getSys_count() < userEvaluateBean.getTotal_count()) {
                this.adapter.getMdata().add(100);
            }
        }
        // A full refresh is needed because the whole list was replaced.
        this.adapter.notifyDataSetChanged();
    }

    private void showShare() {
        // A LinkedHashMap keeps insertion order, which fixes each entry's dialog position to the
        // cases used in the listener and in shareImage.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        new ShareDialog(this, map, this.onItemClickListener).builder().show();
    }

    /**
     * The title uses the company name, or the person's name when it is empty; the description
     * falls back to a fixed slogan when the overview is empty.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title;
        String descrip;
        if (TextUtils.isEmpty(this.userProfileMsgBean.getProfile().getCompany_name())) {
            title = this.userProfileMsgBean.getProfile().getName() + "的主页";
        } else {
            title = this.userProfileMsgBean.getProfile().getCompany_name() + "的主页";
        }
        if (TextUtils.isEmpty(this.userProfileMsgBean.getProfile().getOverview())) {
            descrip = "开发更简单，工作更自由";
        } else {
            descrip = this.userProfileMsgBean.getProfile().getOverview();
        }
        String url = "https://www.portal.example/clients/" + this.user_id;
        // The WeChat cases return early when WeChat is not installed, so no share is reported;
        // Weibo and QQ take a file path, so the bitmap is saved first under a timestamped name.
        switch (position) {
            case 0:
                if (Tools.isWeixinAvilible(this)) {
                    Wechat.ShareParams wechatParams = new Wechat.ShareParams();
                    wechatParams.setTitle(title);
                    wechatParams.setText(descrip);
                    wechatParams.setImageData(bitmap);
                    wechatParams.setUrl(url);
                    wechatParams.setShareType(Platform.SHARE_WEBPAGE);
                    ShareSDK.getPlatform(Wechat.NAME).share(wechatParams);
                } else {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                break;
            case 1:
                if (Tools.isWeixinAvilible(this)) {
                    WechatMoments.ShareParams momentsParams = new WechatMoments.ShareParams();
                    momentsParams.setTitle(title);
                    momentsParams.setText(descrip);
                    momentsParams.setImageData(bitmap);
                    momentsParams.setUrl(url);
                    momentsParams.setShareType(Platform.SHARE_WEBPAGE);
                    ShareSDK.getPlatform(WechatMoments.NAME).share(momentsParams);
                } else {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                break;
            case 2:
                SinaWeibo.ShareParams weiboParams = new SinaWeibo.ShareParams();
                weiboParams.setImagePath(FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100));
                weiboParams.setTitle(title);
                weiboParams.setText("#示例平台# " + title + " | " + descrip + url);
                ShareSDK.getPlatform(SinaWeibo.NAME).share(weiboParams);
                break;
            case 3:
                String imag = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 100);
                QQ.ShareParams qqParams = new QQ.ShareParams();
                qqParams.setTitle(title);
                qqParams.setText(descrip);
                qqParams.setTitleUrl(url);
                qqParams.setImagePath(imag);
                qqParams.setSiteUrl(url);
                ShareSDK.getPlatform(QQ.NAME).share(qqParams);
                break;
        }
        // Reached after any platform dispatch except the early returns, whatever the outcome of
        // the share itself.
        postShare();
    }

    /**
     * Reports the share with the type "freelancer", and both callbacks ignore the response.
     */
    public void postShare() {
        ZenbeNixApi.post_share(SharedPreferencesUtil.instance().getSession_token(), "freelancer", new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
            }

            @Override
            public void onFail(int code, String message) {
            }
        });
    }
}
