/*
 * Opens a share sheet as soon as it is constructed and sends the chosen item's content to WeChat
 * friends, WeChat Moments, Weibo, QQ or the clipboard through ShareSDK. The hosting Context must
 * implement IShare, which supplies the title, text, link and picture URL when an item is clicked.
 * A click first loads the share picture with Glide, or a bundled drawable when the picture URL is
 * empty, and only once the bitmap is ready does shareImage act on the clicked position. Positions
 * 0 to 4 must stay in step with the entries put into the map.
 */
package com.ixtevan.shao.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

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
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShareUtil {
    /**
     * Used for the WeChat install check and to get the clipboard service.
     */
    private Context context;
    private IShare iShare;

    public ShareUtil(Context context) {
        // Throws ClassCastException unless the given Context implements IShare.
        iShare = (IShare) context;
        this.context = context;
        // LinkedHashMap keeps insertion order; the switch in shareImage assumes the dialog lists
        // the entries in this order, so 微博 is position 2 and reaches the Weibo case.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        map.put("复制链接", R.drawable.home_icon_project_share_link);

        // The dialog is shown at once, so constructing the object is what opens the share sheet.
        ShareDialog shareNewPopupwindown = new ShareDialog(context, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }


    /**
     * As a field initializer it runs before the constructor body, so the listener already exists
     * when it is passed to the dialog.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // The picture URL is read at click time, so the host can change it after the dialog
            // opens.
            if (!TextUtils.isEmpty(iShare.sharePicture())) {
                Glide.with(view.getContext())
                        .load(iShare.sharePicture())
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//设置缓存
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                shareImage(bitmap, position);
                            }
                        });
            } else {
                // Falls back to a bundled drawable so every platform still gets an image.
                Glide.with(view.getContext())
                        .load(R.drawable.shaer_iocn)
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                shareImage(bitmap, position);
                            }
                        });
            }
        }
    };

    /**
     * Acts on the list position reported by the dialog; any position above 4 does nothing.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = iShare.shareTitle();
        String text = iShare.shareContent();
        String url = iShare.shareUrl();
        switch (position) {
            case 0:
                // Both WeChat cases check that the client is installed and otherwise only show a
                // toast without sharing.
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                } else {
                    Wechat.ShareParams spl = new Wechat.ShareParams();
                    spl.setTitle(title);
                    spl.setText(text);
                    spl.setImageData(bitmap);
                    spl.setUrl(url);
                    spl.setShareType(4);
                    Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                    weixinfds.share(spl);
                }
                break;
            case 1:
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                } else {
                    WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                    sp1.setTitle(title);
                    sp1.setText(text);
                    sp1.setImageData(bitmap);
                    sp1.setUrl(url);
                    sp1.setShareType(4);
                    Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                    weixinfd.share(sp1);
                }
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                // Weibo and QQ take a file path rather than bitmap data, so the bitmap is written
                // to a file named with the current time, which keeps names apart between shares.
                String path22 = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp.setImagePath(path22);
                sp.setTitle(title);
                // The URL is appended straight after the text with no separator, behind the fixed
                // tag.
                sp.setText("#示例分享# " + text + url);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                QQ.ShareParams sp2 = new QQ.ShareParams();
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                sp2.setTitle(title);
                sp2.setText(text);
                // QQ gets the same link as both the title link and the site link.
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(url);
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 4:
                // The copy-link case uses only the URL; the bitmap loaded before it is not used.
                ClipboardManager myClipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", url);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
            default:
                break;
        }
    }

    /**
     * Contract that the hosting Context fulfils; each getter is called when an item is clicked,
     * not when the dialog opens.
     */
    interface IShare {
        String sharePicture();

        String shareContent();

        String shareUrl();

        String shareTitle();
    }
}
