/*
 * Shows a share dialog as soon as it is constructed. When an entry is picked, it loads a picture
 * as a bitmap and sends the title, text, link and image to the chosen platform through ShareSDK,
 * or copies the link. The Context passed in must also implement IShare, which supplies the four
 * strings. The order of the dialog's entries is fixed by an insertion-ordered map and must stay in
 * step with the position cases in shareImage.
 */
package com.ixtevan.zenbenix.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareUtil {

    private Context context;

    /**
     * Field initializers run before the constructor body, so this listener already exists when the
     * constructor creates the dialog.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // With a picture URL the bitmap is loaded from it and cached on disk; with none, the
            // bundled drawable is used. Either way, every entry, even copying the link, waits for
            // a bitmap before acting.
            if (!TextUtils.isEmpty(iShare.sharePicture())) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context)
                        .asBitmap()
                        .load(iShare.sharePicture())
                        .apply(requestOptions)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // Runs only when Glide delivers the bitmap, so a failed load
                                // shares nothing.
                                shareImage(resource, position);
                            }
                        });
            } else {
                Glide.with(context)
                        .asBitmap()
                        .load(R.drawable.shaer_iocn)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                shareImage(resource, position);
                            }
                        });
            }
        }
    };
    private IShare iShare;


    public ShareUtil(Context context) {
        // Throws ClassCastException when the context does not implement IShare.
        this.iShare = (IShare) context;
        this.context = context;
        // LinkedHashMap keeps this order, so positions 0 to 4 are WeChat friend, Moments, Weibo,
        // QQ and copy link, matching the switch in shareImage.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);
        new ShareDialog(context, map, onItemClickListener).builder().show();
    }

    private void shareImage(Bitmap resource, int position) {
        String title = iShare.shareTitle();
        String content = iShare.shareContent();
        String url = iShare.shareUrl();

        switch (position) {
            case 0://微信
                // WeChat and Moments need the app installed; otherwise a toast is shown and
                // nothing is shared.
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams wechat = new Wechat.ShareParams();
                wechat.setTitle(title);
                wechat.setText(content);
                wechat.setImageData(resource);
                wechat.setUrl(url);
                // Shared as a web page: the bitmap is sent as image data beside the title and
                // text, and the URL is the link.
                wechat.setShareType(Platform.SHARE_WEBPAGE);
                cn.sharesdk.framework.Platform affinity = ShareSDK.getPlatform(Wechat.NAME);
                affinity.share(wechat);
                break;
            case 1://朋友圈
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams wechatMoments = new WechatMoments.ShareParams();
                wechatMoments.setTitle(title);
                wechatMoments.setText(content);
                wechatMoments.setImageData(resource);
                wechatMoments.setUrl(url);
                wechatMoments.setShareType(Platform.SHARE_WEBPAGE);
                cn.sharesdk.framework.Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
                moments.share(wechatMoments);
                break;
            case 2://微博
                SinaWeibo.ShareParams sinaWeibo = new SinaWeibo.ShareParams();
                // Weibo and QQ take an image path, so the bitmap is written to a file first; the
                // timestamp gives each share its own file name.
                String localFilePath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), resource, 40);
                sinaWeibo.setImagePath(localFilePath);
                sinaWeibo.setTitle(title);
                // Weibo gets a single text: a hashtag, then the content and the URL joined with no
                // separator.
                sinaWeibo.setText("#云沃客# " + content + url);
                cn.sharesdk.framework.Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.share(sinaWeibo);
                break;
            case 3://QQ
                String imagePath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), resource, 40);
                QQ.ShareParams qq = new QQ.ShareParams();
                qq.setTitle(title);
                qq.setText(content);
                // QQ receives the link as both the title URL and the site URL.
                qq.setTitleUrl(url);
                qq.setImagePath(imagePath);
                qq.setSiteUrl(url);
                cn.sharesdk.framework.Platform qq1 = ShareSDK.getPlatform(QQ.NAME);
                qq1.share(qq);
                break;
            case 4://复制地址
                ClipboardManager clip = (ClipboardManager) context.getSystemService(
                        context.CLIPBOARD_SERVICE);
                // Only the URL goes to the clipboard; the loaded bitmap is not used.
                clip.setPrimaryClip(ClipData.newPlainText("text", url));
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
        }
    }

    /**
     * Implemented by the Context given to the constructor; sharePicture may return an empty string
     * to use the bundled image.
     */
    interface IShare {
        String shareTitle();

        String shareContent();

        String sharePicture();

        String shareUrl();
    }
}
