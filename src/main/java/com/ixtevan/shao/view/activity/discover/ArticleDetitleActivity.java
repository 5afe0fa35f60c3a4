/*
 * Shows one article fetched by the uuid passed in the Intent: a collapsing header with author,
 * time, tags and cover, the HTML body in a WebView, and like, comment and share actions. onCreate
 * sets up the app bar title, calls loadData, then subscribes to notifyArticleEvent so that each
 * such event reloads the article. loadData stores the response body in mDetitleBean, which the
 * like handler, the share listener and shareImage all read; the local like-count update and every
 * share action skip their work while it is still null. A successful like posts a
 * notifyArticleEvent that this activity's own subscription also receives, so each like is followed
 * by a reload.
 */
package com.ixtevan.shao.view.activity.discover;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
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
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.DateUtil;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.StartActivityUtil;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.main.WebViewActivity;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.shao.widget.taglistview.TagListView;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zaime.ArticleDetitleBean;
import com.ixtevan.tt.retrofit.model.zaime.PraiseBean;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class ArticleDetitleActivity extends BaseActivity {
    @BindView(R.id.img_article_back)
    ImageView imgArticleBack;
    @BindView(R.id.img_article_share)
    ImageView imgArticleShare;
    @BindView(R.id.img_article_header)
    ImageView imgArticleHeader;
    @BindView(R.id.img_article_name)
    TextView imgArticleName;
    @BindView(R.id.img_article_time)
    TextView imgArticleTime;
    @BindView(R.id.text_article_title)
    TextView textArticleTitle;
    @BindView(R.id.img_articl_detitle_bigImg)
    ImageView imgBigImg;
    @BindView(R.id.text_article_praise)
    CheckBox textArticlePraise;
    @BindView(R.id.text_article_comment)
    TextView textArticleComment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_app_bar)
    AppBarLayout layoutAppBar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.web_article_desc)
    WebView webArticleDesc;
    @BindView(R.id.rllayout_article_noimageLayout)
    RelativeLayout noImageLayout;
    @BindView(R.id.taglist_article_label)
    TagListView taglistArticleLabel;
    /**
     * Article id read from the Intent extra "uuid"; sent as "id" in both the detail and like
     * requests and forwarded to the comment screen.
     */
    private String uuid;
    /**
     * Data part of the last successful detail response; null until loadData succeeds, and its like
     * count is edited in place after a like toggle.
     */
    private ArticleDetitleBean.DataBean mDetitleBean;
    /**
     * Subscription to notifyArticleEvent, kept so onDestroy can unsubscribe it.
     */
    private Subscription rxSubscription;
    @Override
    protected int getViewId() {
        return R.layout.activity_article_detile;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String  mSystemModel=ContextUtils.getSystemModel();
        if (!TextUtils.isEmpty(mSystemModel)){
            // The device model is normalised by stripping hyphens and spaces, so a value such as
            // "Redmi Note 3" becomes "RedmiNote3" and matches the check below.
            mSystemModel=mSystemModel.replace("-","").replace(" ","");
             if (mSystemModel.contains("HMNOTE2") ||mSystemModel.contains("RedmiNote3") ){
                 // On a matching model the activity finishes at once and returns, so initView,
                 // loadData and the RxBus subscription never run.
                 finish();
                 return;
             }
        }
        initView();
        loadData();
        initRxBus();
    }

    private void initView() {
        uuid = getIntent().getStringExtra("uuid");
        layoutAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and negative once it
                // starts collapsing, so the title is blank while expanded and appears as soon as
                // the bar collapses at all.
                if (verticalOffset >= 0) {
                    collapsingToolbar.setTitle("");
                } else {
                    collapsingToolbar.setTitle("文章详情");
                }
            }
        });
    }

    private void initRxBus() {
        // Events are observed on the main thread because loadData's callback writes to views; each
        // event triggers a full reload of the article.
        rxSubscription = RxBus.getDefault().toObservable(RxBusBean.notifyArticleEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RxBusBean.notifyArticleEvent>() {
                    @Override
                    public void call(RxBusBean.notifyArticleEvent mEvent) {
                        loadData();
                    }
                });
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", uuid);
        // session_token is added only when the user has one, so the detail request is also made
        // without a login.
        if (!TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token()))
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZaiMeApi.get_article_detail(map, new DefaultObserver<ArticleDetitleBean>() {
            @Override
            public void onFail() {
                // Any failed detail request closes the screen, including a reload triggered by an
                // RxBus event.
                finish();
            }

            @Override
            public void onSuccess(ArticleDetitleBean articleDetitleBean) {
                textArticleTitle.setText(articleDetitleBean.getData().getTitle());
                imgArticleName.setText(articleDetitleBean.getData().getUser_nickname() == null ? "" : articleDetitleBean.getData().getUser_nickname());
                GlideUtils.loadImageCircle(articleDetitleBean.getData().getUser_avatar(), imgArticleHeader);
                if (!TextUtils.isEmpty(articleDetitleBean.getData().getCreate_at()))
                    imgArticleTime.setText(DateUtil.getDateToString("yy/MM/dd HH:mm", Long.valueOf(articleDetitleBean.getData().getCreate_at()) * 1000));
                // Tags arrive as one comma-separated string, e.g. "a,b" gives the two tags a and
                // b, and a string without a comma becomes a single tag; an empty string leaves the
                // tag list untouched.
                if (!articleDetitleBean.getData().getTags().equals("")) {
                    String str = articleDetitleBean.getData().getTags();
                    String []strings;
                    if(str.contains(",")){
                       strings= str.split(",");
                    }else {
                        strings=new String[]{str};
                    }
                    List<String> list = Arrays.asList(strings);
                    taglistArticleLabel.setTags(list, R.layout.layout_article_detitle_tag);
                }
                // The cover replaces the no-image layout only when a cover URL is present;
                // otherwise both views keep whatever visibility they had.
                if (!TextUtils.isEmpty(articleDetitleBean.getData().getCover())) {
                    GlideUtils.loadImage(articleDetitleBean.getData().getCover(), imgBigImg);
                    imgBigImg.setVisibility(View.VISIBLE);
                    noImageLayout.setVisibility(View.GONE);
                }
                mDetitleBean = articleDetitleBean.getData();
                // An empty or "0" like count leaves the checkbox text as it was instead of writing
                // a zero; the comment count below follows the same rule.
                if (!TextUtils.isEmpty(mDetitleBean.getLike_count()) && !mDetitleBean.getLike_count().equals("0"))
                    textArticlePraise.setText(articleDetitleBean.getData().getLike_count());
                if (!TextUtils.isEmpty(articleDetitleBean.getData().getComment_count()) && !articleDetitleBean.getData().getComment_count().equals("0"))
                    textArticleComment.setText(articleDetitleBean.getData().getComment_count());
                // The checked state follows is_like from the response, independently of the count
                // text.
                textArticlePraise.setChecked(articleDetitleBean.getData().isIs_like());
                String desc =articleDetitleBean.getData().getDescription();
                setWebViewText(desc);
            }
        });
    }

    /**
     * Renders the article HTML; runs after every successful load, so the settings and link handler
     * are reapplied on each reload.
     */
    private void setWebViewText(String desc) {
        // The WebView cache is cleared and then disabled on every render, so nothing referenced by
        // an earlier body is reused.
        webArticleDesc.clearCache(true);
        WebSettings webSettings = webArticleDesc.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webArticleDesc.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 接管所有url请求，全部在内部webview处理
                Intent intent = new Intent(ArticleDetitleActivity.this, WebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                // Returning true cancels navigation inside this WebView; each link the user
                // follows opens WebViewActivity with that URL instead, leaving the article in
                // place.
                return true;
            }
        });
        webArticleDesc.setBackgroundColor(0); // 设置背景色
        webArticleDesc.setBackgroundColor(getResources().getColor(R.color.white));
        // The body is wrapped in a div with the simditor-content class and preceded by a link to
        // the stylesheet bundled in assets, so that file's styles apply to the article markup.
        String hahahah="<link rel=\"stylesheet\" href=\"file:///android_asset/simditor-devices-mobile.css\">\n<div class=\"simditor-content\"> <!-- 注意这个class -->\n"+desc+"</div>";
        webArticleDesc.loadDataWithBaseURL(null, hahahah, "text/html", "utf-8", null);

    }


    @OnClick({R.id.img_article_back, R.id.text_article_praise, R.id.text_article_comment, R.id.img_article_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_article_back:
                finish();
                break;
            case R.id.text_article_praise:
                // Liking and commenting both require a session token; without one the user is sent
                // to login instead.
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(ArticleDetitleActivity.this);
                } else {
                    poat_up_message();
                }
                break;
            case R.id.text_article_comment:
                if (TextUtils.isEmpty(SharedPreferencesUtil.instance().getSession_token())) {
                    StartActivityUtil.gotoLoginFirst(ArticleDetitleActivity.this);
                } else {
                    startActivity(new Intent(ArticleDetitleActivity.this, ArticleCommentActivity.class).putExtra("uuid", uuid));
                }
                break;
            case R.id.img_article_share:
                showShare();
                break;
        }
    }

    /**
     * Toggles the like on the server; a response data of 0 is handled as an unlike and any other
     * value as a like, and the local count moves by one to match.
     */
    private void poat_up_message() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("id", uuid);
        ZaiMeApi.get_article_toggle_like(map, new DefaultObserver<PraiseBean>() {
            @Override
            public void onFail() {
            }

            @Override
            public void onSuccess(PraiseBean upBean) {
                if (mDetitleBean != null) {
                    // An empty count is taken as 0; e.g. "4" becomes "3" when data is 0 and "5"
                    // otherwise.
                    int likeCount = TextUtils.isEmpty(mDetitleBean.getLike_count()) ? 0 : Integer.parseInt(mDetitleBean.getLike_count());
                    if (upBean.getData() == 0) {
                        mDetitleBean.setLike_count("" + (likeCount - 1));
                        // A count that drops to "0" is shown as empty text, matching loadData,
                        // which never writes a zero count.
                        textArticlePraise.setText("" + (mDetitleBean.getLike_count().equals("0") ? "" : mDetitleBean.getLike_count()));
                    } else {
                        mDetitleBean.setLike_count("" + (likeCount + 1));
                        textArticlePraise.setText("" + mDetitleBean.getLike_count());
                    }
                }
                // Posted after every successful toggle; this activity's own subscriber then calls
                // loadData, which refreshes the count and checked state from the server.
                RxBus.getDefault().post(new RxBusBean.notifyArticleEvent());
            }
        });

    }

    private void showShare() {
        // A LinkedHashMap keeps insertion order; onItemClickListener and shareImage read positions
        // in this same order: 0 WeChat friend, 1 Moments, 2 Weibo, 3 QQ, 4 copy link.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        ShareDialog shareNewPopupwindown = new ShareDialog(ArticleDetitleActivity.this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * Handles the share option picked in ShareDialog; nothing happens until the article has
     * loaded.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 4 copies the article's web link to the clipboard as plain text instead of
            // sharing it.
            if (position == 4) {
                if (mDetitleBean == null)
                    return;
                ClipboardManager myClipboard;
                myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip;
                String text = "https://community.app.example/article/view/" + mDetitleBean.getUuid() + ".html";
                myClip = ClipData.newPlainText("text", text);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
            } else {
                if (mDetitleBean == null)
                    return;
                // Every other position needs a bitmap first: either the cover, cached on disk with
                // DiskCacheStrategy.ALL, or a bundled drawable when there is no cover. shareImage
                // runs only from onResourceReady, so if the image never loads, nothing is shared.
                if (!TextUtils.isEmpty(mDetitleBean.getCover())) {
                    Glide.with(ArticleDetitleActivity.this).load(mDetitleBean.getCover())
                            .asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                    shareImage(resource, position);
                                }
                            });
                } else {
                    Glide.with(ArticleDetitleActivity.this).load(R.drawable.shaer_iocn).asBitmap().centerCrop()
                            .fitCenter().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            shareImage(resource, position);
                        }

                    });
                }

            }
        }
    };


    /**
     * Builds the platform-specific share request for the article's web link with the loaded title
     * and summary; it is reached only from the share listener after mDetitleBean was checked
     * non-null.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String url = "https://community.app.example/article/view/" + mDetitleBean.getUuid() + ".html";
        String title = mDetitleBean.getTitle();
        String text = mDetitleBean.getSummary();
        // Both WeChat targets show a toast and stop when WeChat is not installed; otherwise they
        // pass the bitmap directly as image data with the SHARE_WEBPAGE type.
        if (position == 0) {
            if (!Tools.isWeixinAvilible(ArticleDetitleActivity.this)) {
                ToastUtils.showToast("请先安装微信");
                return;
            }
            Wechat.ShareParams spl = new Wechat.ShareParams();
            spl.setTitle(title);
            spl.setText(text);
            spl.setImageData(bitmap);
            spl.setUrl(url);
            spl.setShareType(Platform.SHARE_WEBPAGE);
            Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
            weixinfds.share(spl);
        } else if (position == 1) {
            if (!Tools.isWeixinAvilible(ArticleDetitleActivity.this)) {
                ToastUtils.showToast("请先安装微信");
                return;
            }
            WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
            sp1.setTitle(title);
            sp1.setText(text);
            sp1.setImageData(bitmap);
            sp1.setUrl(url);
            sp1.setShareType(Platform.SHARE_WEBPAGE);
            Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);

            weixinfd.share(sp1);
        } else if (position == 3) {
            // QQ and Weibo take an image path rather than a bitmap, so the bitmap is first written
            // to a file whose name includes the current time in milliseconds, giving each share
            // its own file.
            String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
            QQ.ShareParams sp = new QQ.ShareParams();
            sp.setTitle(title);
            sp.setText(text);
            sp.setTitleUrl(url);
            sp.setImagePath(path22);
            sp.setSiteUrl(url);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.share(sp);
        } else if (position == 2) {
            SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
            String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
            sp.setImagePath(path22);
            sp.setTitle(title);
            // Weibo has no separate URL field here, so the title and link are appended to a
            // hashtag prefix inside the text.
            sp.setText("#示例社区# " + title + url);
            Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);

            weibo.share(sp);
        }
    }

    @Override
    protected void onDestroy() {
        //取消rxbus订阅
        if (rxSubscription != null)
            rxSubscription.unsubscribe();
        // The RxBus subscription is released first so that no event can start loadData while the
        // activity is being destroyed.
        super.onDestroy();

        // The WebView is detached from its parent, stopped, has JavaScript turned off and is
        // cleared before destroy; any Throwable from destroy is ignored so teardown still
        // completes.
        if (webArticleDesc != null) {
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
