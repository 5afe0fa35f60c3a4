/*
 * Shows one team's detail page. onCreate reads the team id, name and bottom-bar flag from the
 * Intent, then loadData fetches the team profile and chains a resume request. initView flattens
 * the resume into the adapter's mixed list of section titles, Integer markers and beans. The
 * stored teamProfilesBean is shared state for the favorite toggle, favorite icon and sharing, and
 * teamResumeBean feeds the later expansion of the member list. Sharing goes from a ShareDialog to
 * a Glide avatar load, then shareImage, which ends with postShare.
 */
package com.ixtevan.zenbenix.view.activity.person;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import com.ixtevan.zenbenix.view.adapter.person.TeamDetileAdapter;
import com.ixtevan.zenbenix.view.dialog.AlertDialog;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.zenbenix.widget.recycleview.DividerItemBottomDecoration;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsInviteBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamProfileBean;
import com.ixtevan.tt.retrofit.model.zenbenix.TeamResumeBean;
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

public class TeamDetitleActivity extends BaseActivity {
    /**
     * Team id from the "user_id" extra. It is sent as team_id when loading and inviting, as
     * target_id for favorites, and appended to the shared link.
     */
    String user_id;
    String user_name;
    @BindView(R.id.person_detile_rectclelistview)
    RecyclerView recyclelistview;
    TeamDetileAdapter adapter;
    @BindView(R.id.person_detile_shoucang)
    TextView shoucangText;
    @BindView(R.id.person_detile_fenxiang)
    TextView fengxiangText;
    @BindView(R.id.person_detile_bottomlayout)
    View bottomLayout;
    TeamProfileBean teamProfilesBean;
    TeamResumeBean teamResumeBean;
    /**
     * Read with a default of true, so the bottom bar is visible unless the caller passes false.
     */
    boolean isShowBottom;
    /**
     * Kept so onDestroy can dispose the profile-then-resume chain and stop its callbacks after the
     * activity is gone.
     */
    private DisposableObserver<TeamResumeBean> loadObserver;
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        user_id = getIntent().getStringExtra("user_id");
        user_name = getIntent().getStringExtra("user_name");
        isShowBottom = getIntent().getBooleanExtra("isShowBottom", true);

        // The toolbar title is the team name passed in by the caller, so it shows before any data
        // loads.
        setTitle(user_name);
        recyclelistview.setLayoutManager(new LinearLayoutManager(this));
        recyclelistview.setItemAnimator(new DefaultItemAnimator());
        recyclelistview.addItemDecoration(new DividerItemBottomDecoration(this));
        adapter = new TeamDetileAdapter(this);
        recyclelistview.setAdapter(adapter);
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setRightButton(R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        // The bottom bar is shown or hidden according to isShowBottom.
        bottomLayout.setVisibility(isShowBottom ? View.VISIBLE : View.GONE);
        // Runs last, because the request chain calls adapter methods and the adapter is only
        // assigned above.
        loadData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_person_detile;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
  @Override
    protected void onResume() {
        super.onResume();
  }

    @Override
    protected void onDestroy() {
        // Null until loadData has run. Disposing stops onNext and onError from touching views
        // after destroy.
        if (loadObserver != null) {
            loadObserver.dispose();
        }
        super.onDestroy();
    }

    /**
     * A single map serves both requests. The resume call reuses the same session_token and team_id
     * and adds t=basic. A null token is left out, but an empty one is still sent.
     */
    void loadData() {
        String token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        if (token != null) {
            map.put("session_token", token);
        }
        map.put("team_id", user_id);
        loadObserver = ZenbeNixApi.zenbeNixRestApi.get_team_profile(map)
                .flatMap(new Function<TeamProfileBean, ObservableSource<TeamResumeBean>>() {
                    @Override
                    public Observable<TeamResumeBean> apply(TeamProfileBean teamProfilesBean) {
                        // The qualified name is needed because the parameter has the same name as
                        // the field. Storing the profile here lets onError and the favorite and
                        // share handlers read it.
                        TeamDetitleActivity.this.teamProfilesBean = teamProfilesBean;
                        adapter.setUserProfileBean(teamProfilesBean.getProfile());
                        map.put("t", "basic");
                        return ZenbeNixApi.zenbeNixRestApi.get_team_resume(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<TeamResumeBean>() {
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failure in either request ends here. A message is shown, and the
                        // favorite icon is set if the profile had already loaded.
                        ToastUtils.showToast("加载失败，请稍后重试");
                        // showFavoriteIcon dereferences getProfile, so it is called only when the
                        // profile request succeeded and the resume request failed.
                        if (teamProfilesBean != null && teamProfilesBean.getProfile() != null) {
                            showFavoriteIcon();
                        }
                    }

                    @Override
                    public void onNext(TeamResumeBean teamResumeBean) {
                        // The compose list goes to the adapter separately before initView rebuilds
                        // the row list.
                        adapter.setComposeBeanList(teamResumeBean.getCompose());
                        initView(teamResumeBean);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.person_detile_fenxiang, R.id.person_detile_shoucang, R.id.person_detile_yaoqing,
            R.id.back_img,R.id.person_detile_title_right})
    public void onClick(View view) {
        // back_img closes the page. person_detile_title_right is bound but has no case, so a click
        // on it does nothing.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.person_detile_yaoqing:
                // Inviting needs a session. Without one the user is sent to log in and no request
                // is made.
                String token = SharedPreferencesUtil.instance().getSession_token();
                if(TextUtils.isEmpty(token)){
                    StartActivityUtil.gotoLoginFirst(this);
                    return;
                }
                loadInviteData(token);
                break;
            case R.id.person_detile_fenxiang:
                // This dialog has only one item, so any item click copies the team page link to
                // the clipboard.
                Map<String, Integer> map = new HashMap<>();
                map.put("复制链接", R.drawable.home_icon_project_share_link);
                new ShareDialog(TeamDetitleActivity.this, map, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        cm.setPrimaryClip(ClipData.newPlainText("text", "https://www.teamhub.example/team/" + user_id));
                    }
                }).builder().show();

                break;
            case R.id.person_detile_shoucang:
                // Toggling needs a session. It does nothing until the profile has loaded, then
                // deletes or posts depending on the current is_favorite flag.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    LoginNewActivity.open(mContext);
                    return;
                }
                if(teamProfilesBean!=null){
                    if (teamProfilesBean.getProfile().isIs_favorite()) {
                        deletefavorite();
                    } else {
                        postfavorite();
                    }
                }
                break;
        }

    }
    /**
     * Asks for the jobs the logged-in user can invite this team to. An empty list opens a dialog
     * offering to publish a project; otherwise the invite screen opens with type "t" and the team
     * id. Failures show the server message.
     */
    void loadInviteData(String session){
        Map<String, String> map = new HashMap<String, String>();
        map.put("session_token", session);
        map.put("team_id", user_id);
        ZenbeNixApi.get_jobs_invite(map, new DefaultObserver<JobsInviteBean>() {
            @Override
            public void onSuccess(JobsInviteBean bean) {
                if (bean.getJobs().size() == 0) {
                    showDialog();
                } else {
                    StartActivityUtil.gotoInviteUser(TeamDetitleActivity.this, "t", user_id);
                }
            }

            @Override
            public void onFail(int errorCode, String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
    /**
     * Builds a custom AlertDialog from an inflated layout. The back and cancel views only dismiss
     * it, while confirm opens PublishActivity first and then dismisses.
     */
    private void showDialog() {
        final View view = ContextUtils.inflate(this, R.layout.dialog_whether_project);

        final AlertDialog dialog = new AlertDialog(this, view);

        TextView mTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView mNot = (TextView) view.findViewById(R.id.tv_not);
        TextView mSure = (TextView) view.findViewById(R.id.tv_confirm);
        TextView mIntroduce = (TextView) view.findViewById(R.id.tv_describe);

        mTitle.setText(getResources().getString(R.string.dialog_project_title));
        mNot.setText(getResources().getString(R.string.dialog_project_cancel));
        mSure.setText(getResources().getString(R.string.dialog_project_confirm));
        mIntroduce.setText(getResources().getString(R.string.dialog_project_describe));

        view.findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_not).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIntent(PublishActivity.class);
                dialog.dismiss();
            }
        });

        dialog.builder().show();
    }

    /**
     * Picks the collected or uncollected drawable for the favorite button from is_favorite.
     * Callers must make sure teamProfilesBean and its profile are non-null.
     */
    private void showFavoriteIcon() {
        if (teamProfilesBean.getProfile().isIs_favorite()) {
            Tools.setTextDrawable(TeamDetitleActivity.this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
        } else {
            Tools.setTextDrawable(TeamDetitleActivity.this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
        }
    }

    /**
     * Rebuilds the adapter's data as one flat list of mixed types. Integer 0 always comes first,
     * and each optional section adds a String title followed by its beans. Integer 2 marks a place
     * that loodkMoreMumber can expand, and 1 and 100 are further markers the adapter reads.
     */
    void initView(TeamResumeBean teamResumeBean) {
        showFavoriteIcon();
        this.teamResumeBean = teamResumeBean;
        // Clearing first means a repeated load replaces the rows instead of appending a second
        // copy.
        adapter.getMdata().clear();

        adapter.getMdata().add(0);
        if(teamResumeBean.getCompose()!=null&&teamResumeBean.getCompose().size()>0){
            adapter.getMdata().add("团队组成");
            adapter.getMdata().add(1);
        }

        if (teamResumeBean.getPfs() != null && teamResumeBean.getPfs().size() != 0) {
            adapter.getMdata().add(getString(R.string.xiangmujingyan));

            // Flags the last project entry so the adapter can render the end of the section
            // differently.
            teamResumeBean.getPfs().get(teamResumeBean.getPfs().size() - 1).setEnd(true);
            adapter.getMdata().addAll(teamResumeBean.getPfs());
        }

        if (teamResumeBean.getMembers() != null && teamResumeBean.getMembers().size() != 0) {
            adapter.getMdata().add("团队成员");

            // Only three members are shown at first. With 5 members the list gets members 0 to 2
            // and then marker 2, and loodkMoreMumber later inserts members 3 and 4 in the marker's
            // place.
            if (teamResumeBean.getMembers().size() > 3) {
                adapter.getMdata().add(teamResumeBean.getMembers().get(0));
                adapter.getMdata().add(teamResumeBean.getMembers().get(1));
                adapter.getMdata().add(teamResumeBean.getMembers().get(2));
                adapter.getMdata().add(2);
            } else {
                adapter.getMdata().addAll(teamResumeBean.getMembers());
            }
        }

        // The evaluation section appears only if there is at least one evaluation or one finished
        // cooperation. getEvaluates is dereferenced without a null check.
        if (teamResumeBean.getEvaluates().getTotal_count()>0||teamResumeBean.getEvaluates().getCoop_finish()>0) {
            adapter.getMdata().add(getString(R.string.pingtaijingyanjipingjia));
            adapter.getMdata().add(teamResumeBean.getEvaluates());
            adapter.setUserEvaluateBean(teamResumeBean.getEvaluates());
            if (teamResumeBean.getEvaluates().getContracts().size() > 0) {
                // With more than three contracts, only the first three are added and the third is
                // flagged as the end. Otherwise all are added and the last is flagged.
                if (teamResumeBean.getEvaluates().getContracts().size() > 3) {
                    teamResumeBean.getEvaluates().getContracts().get(2).setEnd(true);
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(0));
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(1));
                    adapter.getMdata().add(teamResumeBean.getEvaluates().getContracts().get(2));
                } else {
                    teamResumeBean.getEvaluates().getContracts().get(teamResumeBean.getEvaluates().getContracts().size() - 1).setEnd(true);
                    adapter.getMdata().addAll(teamResumeBean.getEvaluates().getContracts());
                }
            }
            // Chooses the closing marker. Example: total 5, sys 1 gives 4 > 3, so 2 is added.
            // Total 3, sys 1 gives 2, which is not over 3, but sys is nonzero and below total, so
            // 100 is added. Total 2, sys 2 adds nothing.
            if (teamResumeBean.getEvaluates().getContracts().size() > 3 ||
                    teamResumeBean.getEvaluates().getTotal_count()-teamResumeBean.getEvaluates().getSys_count()>3) {
                adapter.getMdata().add(2);
            }else {
                if(teamResumeBean.getEvaluates().getSys_count()!=0 && (teamResumeBean.getEvaluates().getSys_count()<teamResumeBean.getEvaluates().getTotal_count())){
                    adapter.getMdata().add(100);
                }
            }
        }
        // A single full refresh after the list is rebuilt, since the row positions all change.
        adapter.notifyDataSetChanged();

    }
    /**
     * Opens the full evaluation list for this team. ftype "t" is the same type string used when
     * inviting.
     */
    public void loodkMoreEvls(){
        Intent intent=new Intent(this,PersonEvlsListActivity.class);
        intent.putExtra("user_id",user_id);
        intent.putExtra("ftype","t");
        startActivity(intent);
    }
    /**
     * 查看更多团队成员
     */
    public void loodkMoreMumber(){
        // indexOf finds the first Integer 2, which is the member marker because the members
        // section is built before the evaluations one. The Object cast makes remove work by value,
        // not by index.
        int pos=adapter.getMdata().indexOf(2);
        adapter.getMdata().remove((Object)2);
        // Inserts the hidden members where the marker was. With the marker at position 10 and 5
        // members, member 3 goes to 10 and member 4 to 11, in order.
        for (int i = 3; i <teamResumeBean.getMembers().size() ; i++) {
            adapter.getMdata().add(pos+i-3,teamResumeBean.getMembers().get(i));
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Adds the team as a favorite with target type "3". On success it flips the local flag, swaps
     * the icon and posts removeCollect(0) on RxBus so other screens can react. A failure leaves
     * everything unchanged.
     */
    void postfavorite() {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("target_id", user_id);
        paramMap.put("t", "3");
        ZenbeNixApi.post_favorite(SharedPreferencesUtil.instance().getSession_token(), paramMap, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                teamProfilesBean.getProfile().setIs_favorite(true);
                Tools.setTextDrawable(TeamDetitleActivity.this, R.drawable.tab_icon_collect_ss, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(0));
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * Mirror of postfavorite, except that the session token travels inside the map. On success it
     * clears the flag, restores the uncollected icon and posts removeCollect(1).
     */
    void deletefavorite() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("target_id", user_id);
        map.put("t", "3");
        ZenbeNixApi.delete_favorite(map, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                teamProfilesBean.getProfile().setIs_favorite(false);
                Tools.setTextDrawable(TeamDetitleActivity.this, R.drawable.tab_icon_rencai_collect, shoucangText, 0);
                RxBus.getDefault().post(new RxBusBean.removeCollect(1));
            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * LinkedHashMap keeps insertion order, so the dialog positions are 0 Wechat, 1 WechatMoments,
     * 2 SinaWeibo, 3 QQ and 4 copy link. onItemClickListener and shareImage depend on exactly
     * these positions.
     */
    private void showShare() {
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        new ShareDialog(this, map, onItemClickListener).builder().show();

    }

    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // Copying the link needs only user_id, so it is handled before the profile check and
            // works even before loading finishes.
            if (position == 4) {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("text", "https://www.teamhub.example/team/" + user_id));
                return;
            }
            // The other targets need the profile's avatar, name and overview, so they do nothing
            // until it has loaded.
            if (teamProfilesBean == null) {
                return;
            }
            Map<String, String> map = new HashMap<>();
            map.put("身份", "乙方");
            // Records an analytics event with a fixed property before each platform share.
            MobclickAgent.onEvent(TeamDetitleActivity.this, "export-freelancer-profile-share", map);

            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存全尺寸
                    .centerCrop();
            // Loads the avatar as a center-cropped Bitmap and caches it on disk. Sharing only
            // continues in onResourceReady, so if the image fails to load, nothing is shared.
            Glide.with(TeamDetitleActivity.this)
                    .asBitmap()
                    .load(teamProfilesBean.getProfile().getAvatar())
                    .apply(requestOptions)

                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            shareImage(resource, position);
                        }

                    });
        }
    };

    private void shareImage(Bitmap image, int position) {


        // Title, text and link are shared by every platform. An empty overview is replaced by a
        // fixed slogan.
        String title = teamProfilesBean.getProfile().getName() + "的团队主页";
        String text = TextUtils.isEmpty(teamProfilesBean.getProfile().getOverview()) ? "开发更简单，工作更自由" : teamProfilesBean.getProfile().getOverview();
        String url = "https://www.teamhub.example/team/" + user_id;

        switch (position) {
            case 0: {
                // Both Wechat targets check that the app is installed. The return also skips
                // postShare, so no share is reported.
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(title);
                sp.setText(text);
                // Wechat targets take the bitmap in memory. SinaWeibo and QQ below take a file
                // path instead.
                sp.setImageData(image);
                sp.setUrl(url);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                wechat.share(sp);

            }
            break;
            case 1: {
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageData(image);
                sp.setUrl(url);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                wechat.share(sp);

            }
            break;
            case 2: {
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // The bitmap is written at quality 100 under a timestamped name, so each share
                // writes a new file.
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), image, 100);
                sp.setImagePath(path);
                sp.setTitle(title);
                // SinaWeibo gets no separate link field, so a hashtag, the title, the text and the
                // url are joined into one text.
                sp.setText("#示例平台# " + title + " | " + text + url);
                cn.sharesdk.framework.Platform wechat = ShareSDK.getPlatform(SinaWeibo.NAME);
                wechat.share(sp);

            }
            break;
            case 3:
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), image, 100);
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setTitle(title);
                sp.setText(text);
                // QQ uses the team link both as the title link and as the site url.
                sp.setTitleUrl(url); // 标题的超链接
                sp.setImagePath(path);
                sp.setSiteUrl(url);
                cn.sharesdk.framework.Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp);

                break;


        }
        // Reached after the share call for positions 0 to 3. The share result is not awaited; the
        // report is sent right away.
        postShare();
    }

    /**
     * Reports a share to the server. user_type is "me" when the stored UUID equals the profile id,
     * else "freelancer". getUUid is dereferenced directly, and both outcomes are ignored.
     */
    public void postShare() {
        if (teamProfilesBean == null) {
            return;
        }
        String user_type;
        if (SharedPreferencesUtil.instance().getUUid().equals(teamProfilesBean.getProfile().getId())) {
            user_type = "me";
        } else {
            user_type = "freelancer";
        }
        ZenbeNixApi.post_share(SharedPreferencesUtil.instance().getSession_token(), user_type, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }
}
