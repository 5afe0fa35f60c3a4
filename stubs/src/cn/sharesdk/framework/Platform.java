// Stand-in for ShareSDK (not served): a share/sign-in platform; no third-party app is reachable here, so every action reports onError to its listener.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_TEXT = 1, SHARE_IMAGE = 2, SHARE_WEBPAGE = 4;
    public static final int ACTION_AUTHORIZING = 1, ACTION_USER_INFOR = 8, ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return false;
    }

    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public void authorize() {
        fail(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        fail(ACTION_SHARE);
    }

    /**
     * Unlike ShareSDK, which passes the action to the platform's app or web sign-in, every action
     * here ends in onError on the main thread, or in nothing when no listener is set.
     */
    private void fail(int action) {
        PlatformActionListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onError(this, action, new IllegalStateException(name + " is not available")));
    }

    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setText(String text) { params.put("text", text); }

        public void setTitle(String title) { params.put("title", title); }

        public void setTitleUrl(String titleUrl) { params.put("titleUrl", titleUrl); }

        public void setUrl(String url) { params.put("url", url); }

        public void setSiteUrl(String siteUrl) { params.put("siteUrl", siteUrl); }

        public void setImageUrl(String imageUrl) { params.put("imageUrl", imageUrl); }

        public void setImagePath(String imagePath) { params.put("imagePath", imagePath); }

        public void setImageData(Bitmap imageData) { params.put("imageData", imageData); }

        public void setShareType(int shareType) { params.put("shareType", shareType); }
    }
}
