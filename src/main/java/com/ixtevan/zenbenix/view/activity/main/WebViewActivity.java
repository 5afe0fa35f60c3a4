/*
 * Shows the web page named by the "url" extra in a WebView, gives it the app's cookies, and lets
 * the page call into the app through a JavaScript bridge. onCreate stops on an empty url.
 * Otherwise it registers on RxBus, builds the WebView, installs its clients and then writes
 * cookies; that order matters because synCookies uses the CookieManager that initWebView obtains.
 * Page starts and link clicks pass through showUrlState, which may add a share button, open the
 * publish screen or close this screen. A share request from the page stores its values in the
 * share fields and opens a dialog; a tap there loads an image with Glide and hands it, with those
 * fields, to ShareSDK.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;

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
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.login.LoginNewActivity;
import com.ixtevan.zenbenix.view.activity.publish.PublishActivity;
import com.ixtevan.zenbenix.view.activity.user.MyProfileActivity;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.LoginBean;
import com.ixtevan.tt.retrofit.net.ApiConnection;

import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.WebView)
    WebView mWebView;
    @BindView(R.id.llyoaut_webview)
    LinearLayout mllyoautWebview;
    private String mUrl;
    private CookieManager cookieManager;
    private String mLink;
    private String share_title;
    private String share_desc;
    private String share_icon;
    private String session_token;
    private String domain;
    private String share_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUrl is also the URL the cookies are written under in synCookies, and onDestroy checks
        // it to decide whether this instance was registered on the bus.
        mUrl = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(mUrl)) {
            ToastUtils.showToast("url为空");
            finish();
        } else {
            RxBus.get().register(this);
            // An empty or null token counts as logged out, both in synCookies and in
            // appOpenProfile.
            session_token = SharedPreferencesUtil.instance().getSession_token();
            initWebView();
            initWebViewClient();
            synCookies(this, mUrl);
        }

    }

    private void initWebViewClient() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A null or empty title becomes "", so the toolbar never receives null.
                WebViewActivity.this.setTitle(TextUtils.isEmpty(title) ? "" : title);
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself; showUrlState
                // returns true only for the publish and settings URLs, so every other link loads
                // in the page.
                String shareUrl = "https://m.webapp.example/";
                return showUrlState(url, shareUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String shareUrl = "https://m.webapp.example/";
                // The result is ignored here; the call is made for its side effects on pages that
                // never reach shouldOverrideUrlLoading, such as the first loadUrl.
                showUrlState(url, shareUrl);
            }

        });
    }

    /**
     * Any URL under the base gets the share button; the return value is true only on an exact
     * match of the publish or settings path. Example: base + "settings" adds the button, finishes
     * the screen, posts the event and returns true, while base + "activity/book/7" only adds the
     * button and returns false. The last two branches give the same result.
     */
    private boolean showUrlState(String url, String shareUrl) {
        boolean flag = true;
        if (url.contains(shareUrl)) {
            showBookView();
        }
        if (url.equals(shareUrl + "jobs/new/choose")) {
            MobclickAgent.onEvent(this, "nav_post_project");
            startIntent(PublishActivity.class);
        } else if (url.equals(shareUrl + "settings")) {
            finish();
            // finish only schedules teardown, so the bus is still registered when this post goes
            // out from the same call.
            RxBus.get().post("PunlishSuccess", "succeed");
        } else if (url.contains(shareUrl + "activity/book")) {
            flag = false;
        } else {
            flag = false;
        }
        return flag;
    }


    private void showBookView() {
        setRightButton(R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the page's own g_app_share function; whatever it sends back arrives through
                // the BookHost methods.
                mWebView.loadUrl("javascript:g_app_share()");
            }
        });

        // Under WebView rules, an object added here becomes visible to page scripts only after the
        // next page load.
        mWebView.addJavascriptInterface(new BookHost(this), "appEntry");
    }

    private void initWebView() {
        String title = getIntent().getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        setTitle(title);
        mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        mWebView.loadUrl(mUrl);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        // With no cache, every load, including goBack, fetches from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setBlockNetworkLoads(false);
        webSettings.setDomStorageEnabled(true);
        // CookieSyncManager.getInstance throws unless createInstance has run, so this must come
        // before synCookies and onDestroy call getInstance.
        CookieSyncManager.createInstance(getApplication());
        cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // The toolbar arrow follows the same rule as the hardware back key in onKeyDown: step back
        // through history first, close only when there is none.
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Other keys, and back with no history left, go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only a screen that had a url registered on the bus; unregistering another one throws.
        if (!TextUtils.isEmpty(mUrl)) {
            RxBus.get().unregister(this);
        }
        // cookieManager stays null when onCreate ended early on an empty url.
        if (cookieManager != null) {
            // This clears every cookie in the app's store, not only those for this domain, and
            // sync then writes the change out.
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        if (mWebView != null) {
            // The WebView is taken out of its layout, stopped, emptied and stripped of JavaScript
            // before destroy is called last.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            // Any error from destroy is swallowed so teardown finishes.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
        }
    }


    /**
     * Called through RxBus when "loginsuccess" is posted. It re-reads the token, writes the
     * cookies and then reloads the current page so the new session cookie goes out with the
     * request.
     */
    @Subscribe(tags = {
            @Tag("loginsuccess")})
    public void OnLoginSuccess(LoginBean loginBean) {
        session_token = SharedPreferencesUtil.instance().getSession_token();
        synCookies(this, mWebView.getUrl());
        mWebView.loadUrl(mWebView.getUrl());
    }

    /**
     * Cookies are set for the whole domain with path "/", so every host under it receives them.
     * platform and cwagent are written only while mUrl has no cookie at all; the session token is
     * written whenever it is non-empty, and an empty token leaves any earlier session cookie in
     * place. All writes go under mUrl.
     */
    private void synCookies(Context context, String url) {
        String domain = ".webapp.example";
        if (cookieManager.getCookie(mUrl) == null) {
            cookieManager.setCookie(mUrl, "platform=android;domain=" + domain + ";path=/");
            cookieManager.setCookie(mUrl, "cwagent=" + ApiConnection.getInstance().getUser_Agent() + ";domain=" + domain + ";path=/");
        }
        if (!TextUtils.isEmpty(session_token)) {
            cookieManager.setCookie(mUrl, "session_token=" + session_token + ";domain=" + domain + ";path=/");
        }
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Chooses the image to load: share_icon first, then share_image, then a fixed default.
     * Example: after appShareImage("x.png") the icon is "", so x.png is loaded.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if(!TextUtils.isEmpty(share_icon)){
                showGlideBitmap(share_icon,position);
            }else if(!TextUtils.isEmpty(share_image)){
                showGlideBitmap(share_image,position);
            } else{
                showGlideBitmap("https://static.webapp.example/m/dist/72-72.png",position);
            }
        }
    };

    private void showShare() {
        // LinkedHashMap keeps insertion order, and shareImage reads positions 0 to 3 in this same
        // order.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        ShareDialog shareNewPopupwindown = new ShareDialog(this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    private void showGlideBitmap(final String share_icon, final int position) {
        // The single item is delivered on the main thread, so the Glide request starts there.
        // onResourceReady runs only when the bitmap loads; on failure nothing is shared and no
        // message is shown.
        Observable.just(null).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        Glide.with(WebViewActivity.this)
                                .asBitmap()
                                .load(share_icon)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        shareImage(share_icon, resource, position);
                                    }

                                });
                    }
                });
    }

    /**
     * A non-empty share_image selects an image share; otherwise a webpage share is built from
     * share_title, share_desc and mLink. Positions outside 0 to 3 do nothing.
     */
    private void shareImage(String share_icon, Bitmap bitmap, int position) {
        switch (position) {
            case 0:
                // The two WeChat entries check that the app is installed and show a toast if it is
                // not; the Weibo and QQ entries do no such check.
                if (Tools.isWeixinAvilible(this)) {
                    Wechat.ShareParams spl = new Wechat.ShareParams();
                    spl.setImageData(bitmap);
                    if(TextUtils.isEmpty(share_image)){
                        spl.setTitle(share_title);  //标题
                        spl.setText(share_desc);   //描述
                        spl.setUrl(mLink);
                        spl.setShareType(Platform.SHARE_WEBPAGE);
                    }else{
                        spl.setShareType(Platform.SHARE_IMAGE);
                    }
                    Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                    weixinfds.share(spl);
                } else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 1:
                if (Tools.isWeixinAvilible(this)) {
                    WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                    sp1.setImageData(bitmap);
                    if(TextUtils.isEmpty(share_image)){
                        sp1.setTitle(share_title);  //标题
                        sp1.setText(share_desc);   //描述
                        sp1.setUrl(mLink);
                        sp1.setShareType(Platform.SHARE_WEBPAGE);
                    }else{
                        sp1.setShareType(Platform.SHARE_IMAGE);
                    }
                    Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                    weixinfd.share(sp1);
                } else {
                    ToastUtils.showToast("请先安装微信");
                }
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                sp.setImageData(bitmap);
                // Weibo always gets the title, even for an image share.
                sp.setTitle(share_title);  //标题
                if(!TextUtils.isEmpty(share_image)){
                    sp.setText("#示例平台#");
                    sp.setShareType(Platform.SHARE_IMAGE);
                }else{
                    // The text is the tag, then title, " | ", description and link, with no space
                    // between description and link.
                    sp.setText("#示例平台# "+share_title+" | "+share_desc+mLink);
                }
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                QQ.ShareParams sp2 = new QQ.ShareParams();
                // QQ receives the image URL rather than the bitmap; share_icon here is the
                // parameter, meaning the URL actually loaded, which may be share_image or the
                // default.
                sp2.setImageUrl(share_icon);
                if(TextUtils.isEmpty(share_image)){
                    sp2.setTitle(share_title);  //标题
                    sp2.setText(share_desc);   //描述
                    sp2.setTitleUrl(mLink);
                    sp2.setSiteUrl(mLink);
                    sp2.setShareType(Platform.SHARE_WEBPAGE);
                }else{
                    sp2.setShareType(Platform.SHARE_IMAGE);
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
        }
    }

    /**
     * Page scripts reach these methods under the name "appEntry". WebView runs them on its own
     * background thread, not the main thread, so they only store fields and post showShare to the
     * UI thread.
     */
    private class BookHost {
        private Context context;

        private BookHost(WebViewActivity context) {
            this.context = context;
        }

        @JavascriptInterface
        public void g_app_share(String link, String share_title, String share_desc, String share_icon) {
            // The two g_app_share overloads are picked by how many arguments the script passes;
            // the three-argument form leaves the icon empty.
            showShareValue(link, share_title, share_desc, share_icon,"");
            runOnUiThread(WebViewActivity.this::showShare);
        }


        @JavascriptInterface
        public void g_app_share(String link, String share_title, String share_desc) {
            showShareValue(link, share_title, share_desc, "","");
            runOnUiThread(WebViewActivity.this::showShare);
        }

        @JavascriptInterface
        public void appShareImage(String image) {
            // The link, texts and icon are cleared, so only share_image drives the dialog and
            // gives an image share.
            showShareValue("", "", "", "",image);
            runOnUiThread(WebViewActivity.this::showShare);
        }

        @JavascriptInterface
        public void appShareContent(String link, String share_title, String share_desc, String share_icon) {
            showShareValue(link, share_title, share_desc, share_icon,"");
            runOnUiThread(WebViewActivity.this::showShare);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void appOpenLogin() {
            // A successful login comes back through the "loginsuccess" event handled by
            // OnLoginSuccess.
            LoginNewActivity.open(WebViewActivity.this);
        }

        @SuppressWarnings("unused")
        @JavascriptInterface
        public void appOpenProfile() {
            // An empty token means no login yet, so the login screen opens in place of the
            // profile.
            if (TextUtils.isEmpty(session_token)) {
                LoginNewActivity.open(WebViewActivity.this);
            } else {
                startIntent(MyProfileActivity.class);
            }
        }

        /**
         * Every call overwrites all five share fields, so no value from an earlier request carries
         * over.
         */
        private void showShareValue(String link, String share_title, String share_desc, String share_icon, String share_image) {
            mLink = link;
            WebViewActivity.this.share_title = share_title;
            WebViewActivity.this.share_desc = share_desc;
            WebViewActivity.this.share_icon = share_icon;
            WebViewActivity.this.share_image = share_image;
        }
    }

}
