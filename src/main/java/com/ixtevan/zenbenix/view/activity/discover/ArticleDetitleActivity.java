/*
 * Shows one article fetched by the "uuid" intent extra, and lets the user like it, comment on it
 * and share it. loadData requests the detail and fills the header, tags, cover, counters and a
 * WebView body; the returned bean is kept in mDetitleBean, which the like, copy-link and share
 * handlers read. A like toggle posts an RxBus notifyArticleEvent, and this screen's own
 * subscription answers it by calling loadData again, so counters are re-fetched after every
 * successful toggle. onDestroy disposes that subscription and tears down the WebView.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.DateUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.StartActivityUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.zenbenix.widget.taglistview.TagListView;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zaime.ArticleDetitleBean;
import com.ixtevan.tt.retrofit.model.zaime.PraiseBean;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ArticleDetitleActivity extends BaseActivity {
    @BindView(R.id.img_article_back)
    ImageView imgArticleBack;
    @BindView(R.id.img_article_share)
    ImageView imgArticleShare;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.text_article_title)
    TextView textArticleTitle;
    @BindView(R.id.img_article_header)
    ImageView imgArticleHeader;
    @BindView(R.id.img_article_name)
    TextView imgArticleName;
    @BindView(R.id.img_article_time)
    TextView imgArticleTime;
    @BindView(R.id.taglist_article_label)
    TagListView taglistArticleLabel;
    @BindView(R.id.img_articl_detitle_bigImg)
    ImageView imgBigImg;
    @BindView(R.id.rllayout_article_noimageLayout)
    RelativeLayout noImageLayout;
    @BindView(R.id.web_article_desc)
    WebView webArticleDesc;
    @BindView(R.id.text_article_praise)
    CheckBox textArticlePraise;
    @BindView(R.id.text_article_comment)
    TextView textArticleComment;
    /**
     * Subscription to notifyArticleEvent made in initRxBus; onDestroy disposes it so loadData is
     * not called on a finished activity.
     */
    private Disposable rxSubscription;
    /**
     * Article id read from the intent; sent as "id" when fetching details, toggling likes and
     * opening comments.
     */
    private String uuid;
    /**
     * Null until the first detail request succeeds; the like handler and the share listener check
     * it before use.
     */
    private ArticleDetitleBean.DataBean mDetitleBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_article_detile;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spaces and hyphens are stripped from the model name before matching, so "Redmi Note 3"
        // becomes "RedmiNote3" and matches. On a match the activity finishes and returns before
        // any view setup or request.
        String model = ContextUtils.getSystemModel();
        if (!TextUtils.isEmpty(model)) {
            String modelString = model.replace("-","").replace(" ","");
            if (modelString.contains("HMNOTE2") || modelString.contains("RedmiNote3")) {
                finish();
                return;
            }
        }


        initView();
        loadData();
        initRxBus();
    }

    private void initView() {
        // Must run before loadData, because the request reads uuid.
        uuid = getIntent().getStringExtra("uuid");
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // The offset is 0 when the app bar is fully expanded and negative while it
                    // collapses, so the toolbar title appears only once the header starts
                    // scrolling away.
                    if (verticalOffset >= 0) {
                        collapsingToolbar.setTitle("");
                    } else {
                        collapsingToolbar.setTitle("文章详情");
                    }
            }
        });
    }

    private void initRxBus() {
        // Events are delivered on the main thread because the handler ends in loadData, whose
        // success path writes to views. The error consumer ignores failures.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.notifyArticleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxBusBean.notifyArticleEvent>() {
                    @Override
                    public void accept(RxBusBean.notifyArticleEvent accountChangedEvent) {
                        loadData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Called once from onCreate and again for each notifyArticleEvent. The session token is added
     * only when it is non-empty, so a signed-out user still gets the article, presumably without a
     * personal like state.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("id", uuid);
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())){
            params.put("session_token",SharedPreferencesUtil.instance().getSession_token());
        }
        ZaiMeApi.get_article_detail(params, new DefaultObserver<ArticleDetitleBean>() {
            @Override
            public void onFail(int i, String s) {
                // Any failure closes the screen, including a failed refresh triggered by an RxBus
                // event.
                finish();
            }
            @Override
            public void onSuccess(ArticleDetitleBean demandBean) {
                textArticleTitle.setText(demandBean.getData().getTitle());
                imgArticleName.setText(demandBean.getData().getUser_nickname() == null ? "" : demandBean.getData().getUser_nickname());
                GlideUtils.loadImageCircle(demandBean.getData().getUser_avatar(), imgArticleHeader);
                if (!TextUtils.isEmpty(demandBean.getData().getCreate_at())) {
                    // create_at is taken as seconds and multiplied by 1000 to give the
                    // milliseconds DateUtil expects.
                    String article_create_time = DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(Long.valueOf(demandBean.getData().getCreate_at()) * 1000));
                    imgArticleTime.setText(article_create_time);
                }
                if (!demandBean.getData().getTags().equals("")) {
                    String[] tags;
                    String tag = demandBean.getData().getTags();
                    // A comma-separated string becomes one tag per part, so "a,b" gives ["a","b"];
                    // a string with no comma becomes a single tag, so "a" gives ["a"].
                    if (tag.contains(",")) {
                        tags = tag.split(",");
                    }else {
                        tags = new String[]{tag};
                    }
                    List<String> listTags = Arrays.asList(tags);
                    taglistArticleLabel.setTags(listTags, R.layout.layout_article_detitle_tag);
                }
                // The cover view is shown and the no-image layout hidden only when a cover URL
                // exists; otherwise the layout's default visibility is kept.
                if (!TextUtils.isEmpty(demandBean.getData().getCover())) {
                    GlideUtils.loadImage(demandBean.getData().getCover(), imgBigImg);
                    imgBigImg.setVisibility(View.VISIBLE);
                    noImageLayout.setVisibility(View.GONE);
                }
                mDetitleBean = demandBean.getData();
                // A count of "0" or an empty count leaves the label's existing text, so zero is
                // never written. The comment count below follows the same rule.
                if (!TextUtils.isEmpty(mDetitleBean.getLike_count()) && !mDetitleBean.getLike_count().equals("0")) {
                    textArticlePraise.setText(demandBean.getData().getLike_count());
                }
                if (!TextUtils.isEmpty(demandBean.getData().getComment_count()) && !demandBean.getData().getComment_count().equals("0")) {
                    textArticleComment.setText(demandBean.getData().getComment_count());
                }

                // The checkbox reflects the server's like state; the click handler and
                // poat_up_message rely on this starting value.
                textArticlePraise.setChecked(demandBean.getData().isIs_like());
                String desc = demandBean.getData().getDescription();
                setWebViewText(desc);
            }
        });
    }

    /**
     * 设置webView内容  加载css样式使之自适应屏幕
     * @param html 文章的html内容
     */
    private void setWebViewText(String html) {
        // The cache is cleared and LOAD_NO_CACHE is set so a reload after a like toggle renders
        // fresh content rather than a cached copy.
        webArticleDesc.clearCache(true);
        WebSettings s = webArticleDesc.getSettings();
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置自适应
        s.setSupportZoom(true);//设置可缩放。
        s.setLoadWithOverviewMode(true);
        s.setJavaScriptEnabled(true);
        // Every link the article tries to open is sent to IMRouter's common web activity, and
        // returning true stops this WebView from navigating itself.
        webArticleDesc.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                IMRouter.startCommonWebActivity(mContext, url);
                return true;
            }
        });
        webArticleDesc.setBackgroundColor(0x00000000);
        webArticleDesc.setBackgroundColor(getResources().getColor(R.color.white));
        // The article HTML is wrapped in a div with the class that the bundled asset stylesheet
        // targets, so the CSS applies only inside that wrapper.
        String base = "<link rel=\"stylesheet\" href=\"file:///android_asset/simditor-devices-mobile.css\">\n" +
                "<div class=\"simditor-content\"> <!-- 注意这个class -->\n";

        base = base + html + "</div>";
        webArticleDesc.loadDataWithBaseURL(null, base, "text/html", "utf-8",null);
    }

    @OnClick({R.id.img_article_back, R.id.text_article_praise, R.id.text_article_comment,R.id.img_article_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_article_back:
                finish();
                break;
            case R.id.img_article_share:
                showShare();
                break;
            case R.id.text_article_praise:
                //点赞
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(this);
                    return;
                }
                poat_up_message();
                break;
            case R.id.text_article_comment:
                //评论
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(this);
                    return;
                }

                // The comment screen gets the same uuid extra this activity received.
                startActivity(new Intent(this, ArticleCommentActivity.class).putExtra("uuid",uuid));
                break;
        }
    }


    /**
     * Sends the toggle request with the session token and article id; the click has already
     * flipped the checkbox optimistically.
     */
    private void poat_up_message() {
        Map<String, String> params = new HashMap<>();
        String tokenId = SharedPreferencesUtil.instance().getSession_token();
        params.put("session_token", tokenId);
        params.put("id", uuid);
        ZaiMeApi.get_article_toggle_like(params, new DefaultObserver<PraiseBean>() {

            @Override
            public void onFail(int i, String s) {
                // On failure the checkbox is flipped back to undo the optimistic change made by
                // the click, and the server message is shown only if it is non-empty.
                textArticlePraise.setChecked(!textArticlePraise.isChecked());
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showToast(s);
                }
            }

            @Override
            public void onSuccess(PraiseBean basePraiseBean) {
                int data = basePraiseBean.getData();
                if (mDetitleBean != null) {
                    // An empty stored count counts as 0; a non-numeric count would throw here.
                    int likeCount = TextUtils.isEmpty(mDetitleBean.getLike_count()) ? 0 : Integer.parseInt(mDetitleBean.getLike_count());
                    // data 0 is handled as an unlike and anything else as a like. For example, a
                    // count of "1" with data 0 becomes "0", and the label is set to "" so zero is
                    // not shown; a count of "5" with data 1 becomes "6".
                    if (data == 0) {
                        mDetitleBean.setLike_count("" + (likeCount - 1));
                        textArticlePraise.setText("" + (mDetitleBean.getLike_count().equals("0")?"":mDetitleBean.getLike_count()));
                    } else {
                        mDetitleBean.setLike_count("" + (likeCount + 1));
                        textArticlePraise.setText(""+mDetitleBean.getLike_count());
                    }
                }
                // Posting this event makes the subscription in initRxBus call loadData, so the
                // count shown is soon replaced by the server's value.
                RxBus.getDefault().post(new RxBusBean.notifyArticleEvent());
            }
        });
    }
    private void showShare() {
        // LinkedHashMap keeps insertion order, so each item's position in the dialog matches the
        // cases in shareImage (0 to 3) and the copy-link check (4) in onItemClickListener.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog dialog = new ShareDialog(this, map, onItemClickListener);
        dialog.builder().show();
    }

    /**
     * Called only from the image callbacks in onItemClickListener, after mDetitleBean has been
     * checked for null. The share URL is built from the article uuid, the same way as in the
     * copy-link branch.
     */
    private void shareImage(final Bitmap bitmap, final int position) {
        final String shareTitle = mDetitleBean.getTitle();
        String shareDescription = mDetitleBean.getSummary();
        final String shareUrl = "https://community.example/article/view/"+ mDetitleBean.getUuid()+".html";
        // Cases 0 and 1 pass the bitmap in memory as a webpage share and first check that the app
        // is installed, showing a toast if it is not. Cases 2 and 3 save the bitmap to a file and
        // pass its path. Position 4 never reaches here.
        switch (position) {
            case 0:
                if (Tools.isWeixinAvilible(this)) {
                    Wechat.ShareParams wechatParams = new Wechat.ShareParams();
                    wechatParams.setTitle(shareTitle);
                    wechatParams.setText(shareDescription);
                    wechatParams.setImageData(bitmap);
                    wechatParams.setUrl(shareUrl);
                    wechatParams.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechatSharer = ShareSDK.getPlatform(Wechat.NAME);
                    wechatSharer.share(wechatParams);
                }else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 1:
                if (Tools.isWeixinAvilible(this)) {
                    WechatMoments.ShareParams wechatMomentsParams = new WechatMoments.ShareParams();
                    wechatMomentsParams.setTitle(shareTitle);
                    wechatMomentsParams.setText(shareDescription);
                    wechatMomentsParams.setImageData(bitmap);
                    wechatMomentsParams.setUrl(shareUrl);
                    wechatMomentsParams.setShareType(Platform.SHARE_WEBPAGE);
                    Platform wechatMomentsSharer = ShareSDK.getPlatform(WechatMoments.NAME);
                    wechatMomentsSharer.share(wechatMomentsParams);
                }else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 2:
                SinaWeibo.ShareParams sinaWeiboParams = new SinaWeibo.ShareParams();
                // The text joins the hashtag, the title and the URL with no separator between the
                // title and the URL.
                sinaWeiboParams.setImagePath(FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40));
                sinaWeiboParams.setTitle(shareTitle);
                sinaWeiboParams.setText("#示例社区# " + shareTitle + shareUrl);
                Platform sinaWeiboSharer = ShareSDK.getPlatform(SinaWeibo.NAME);
                sinaWeiboSharer.share(sinaWeiboParams);
                break;
            case 3:
                //将图片保存为文件，再将路径传入
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams qqParams = new QQ.ShareParams();
                qqParams.setTitle(shareTitle);
                qqParams.setText(shareDescription);
                qqParams.setTitleUrl(shareUrl);
                qqParams.setImagePath(path);
                qqParams.setSiteUrl(shareUrl);
                Platform qqSharer = ShareSDK.getPlatform(QQ.NAME);
                qqSharer.share(qqParams);
                break;
        }
    }

    /**
     * Handles the share dialog's selection. Copying the link needs no image and returns early;
     * every other position first loads a bitmap, the cover if one exists or a bundled drawable if
     * not, and only the Glide callback calls shareImage. Sharing is therefore asynchronous and
     * does not happen if the load never completes.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // Nothing is shared before the article details have loaded.
            if (mDetitleBean == null) {return;}
            if (position == 4) {//复制链接
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", "https://community.example/article/view/"+mDetitleBean.getUuid()+".html");
                cmb.setPrimaryClip(clip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                return;
            }
            // The cover is loaded with full disk caching, so sharing again reuses the same image
            // instead of fetching it again.
            if (!TextUtils.isEmpty(mDetitleBean.getCover())) {
                RequestOptions requestOption = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//设置全磁盘缓存
                        .centerCrop();//设置居中裁剪
                Glide.with(ArticleDetitleActivity.this)
                        .asBitmap()
                        .load(mDetitleBean.getCover())
                        .apply(requestOption)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                shareImage(resource, position);
                            }
                        });
            }else {
                // When there is no cover, the bundled icon is used as the share image so every
                // platform still receives a bitmap.
                RequestOptions requestOption = new RequestOptions()
                        .centerCrop()
                        .fitCenter();
                Glide.with(ArticleDetitleActivity.this).asBitmap()
                        .load(R.drawable.shaer_iocn)
                        .apply(requestOption)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                shareImage(resource, position);
                            }
                        });
            }
        }
    };

    @Override
    protected void onDestroy() {
        // The subscription is disposed before super.onDestroy so no event can start loadData on a
        // destroyed activity.
        if (rxSubscription != null && !rxSubscription.isDisposed()) {
            rxSubscription.dispose();
        }
        super.onDestroy();
        if (webArticleDesc != null) {
            // The WebView is detached from its parent before it is stopped and destroyed.
            // Exceptions from destroy are swallowed so teardown cannot crash the activity.
            ViewParent parent = webArticleDesc.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webArticleDesc);
            }
            webArticleDesc.stopLoading();
            webArticleDesc.getSettings().setJavaScriptEnabled(false);
            webArticleDesc.clearHistory();
            webArticleDesc.clearView();
            webArticleDesc.removeAllViews();
            try {
                webArticleDesc.destroy();
            } catch (Throwable ex) {

            }
        }
    }
}
