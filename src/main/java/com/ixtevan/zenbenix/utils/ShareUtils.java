/*
 * Static share helpers that leave image loading to the caller. showShare fills the shared static
 * map with three targets when type is 1, or five otherwise, and shows ShareDialog with the
 * caller's listener. shareImage resolves the tapped position to a target name through that same
 * map, turns the name into a fixed code 0–4, and shares through ShareSDK or copies the link.
 * Because the position is read against map, it is valid only while map still holds the entries the
 * dialog was built from. The seven-argument shareImage rebuilds map for the given type before
 * resolving.
 */
package com.ixtevan.zenbenix.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.AdapterView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ShareUtils {

   /**
    * Static and shared by every caller. showShare and the seven-argument shareImage clear and
    * refill it on each call.
    */
   public static Map<String,Integer> map=new HashMap<>();
   public static void showShare(Context context, int type, AdapterView.OnItemClickListener onItemClickListener){
       map.clear();
       if (type == 1) {
           map.put("微信好友", R.drawable.share_icon_wechat);
           map.put("QQ", R.drawable.share_icon_qq);
           map.put("复制链接", R.drawable.home_icon_project_share_link);
       } else {
           map.put("微信好友", R.drawable.share_icon_wechat);
           map.put("朋友圈", R.drawable.share_icon_pengyouquan);
           map.put("微博", R.drawable.share_icon_weibo);
           map.put("QQ", R.drawable.share_icon_qq);
           map.put("复制链接", R.drawable.home_icon_project_share_link);
       }
       new ShareDialog(context, map, onItemClickListener).builder().show();
   }


    /**
     * Rebuilding map for the same type as the dialog lets this work even if map changed since
     * showShare, e.g. type 1 gives three entries again.
     */
    public static void shareImage(Context context, int type, String title, String content, String url, Bitmap bitmap, int positon) {
        map.clear();
        if (type == 1) {
            map.put("微信好友", R.drawable.share_icon_wechat);
            map.put("QQ", R.drawable.share_icon_qq);
            map.put("复制链接", R.drawable.home_icon_project_share_link);
        } else {
            map.put("微信好友", R.drawable.share_icon_wechat);
            map.put("朋友圈", R.drawable.share_icon_pengyouquan);
            map.put("微博", R.drawable.share_icon_weibo);
            map.put("QQ", R.drawable.share_icon_qq);
            map.put("复制链接", R.drawable.home_icon_project_share_link);
        }
        shareImage(context, title, content, url, bitmap, positon);
    }

    public static void shareImage(Context context, String title, String content, String url, Bitmap resource, int position) {
        // position indexes the key array in the map's current iteration order, and a position past
        // its size throws ArrayIndexOutOfBoundsException. Going through the name makes the share
        // code independent of the position, e.g. "QQ" gives 3 in both layouts. A name not listed
        // leaves -1, so no case runs.
        String name= (String) map.keySet().toArray()[position];
        int position2=-1;
        switch (name){
            case "微信好友":position2=0;break;
            case "朋友圈":position2=1;break;
            case "微博":position2=2;break;
            case "QQ":position2=3;break;
            case "复制链接":position2=4;break;
        }
        switch (position2) {
            case 0://微信
                // Both WeChat targets check for the app first and stop with a toast if it is
                // missing.
                if (!Tools.isWeixinAvilible(context)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams wechat = new Wechat.ShareParams();
                wechat.setTitle(title);
                wechat.setText(content);
                wechat.setImageData(resource);
                wechat.setUrl(url);
                // Sent as a web page link, with the bitmap as its image.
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
                // Weibo needs a file path, so the bitmap is written to a file named with the
                // current time. The post text is the content with the link appended directly.
                String localFilePath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), resource, 40, false);
                sinaWeibo.setImagePath(localFilePath);
                sinaWeibo.setTitle(title);
                sinaWeibo.setText("#云沃客# " + content + url);
                cn.sharesdk.framework.Platform sina = ShareSDK.getPlatform(SinaWeibo.NAME);
                sina.share(sinaWeibo);
                break;
            case 3://QQ
                // QQ also needs a file path. The link is used both as the title link and as the
                // site link.
                String imagePath = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), resource, 40, false);
                QQ.ShareParams qq = new QQ.ShareParams();
                qq.setTitle(title);
                qq.setText(content);
                qq.setTitleUrl(url);
                qq.setImagePath(imagePath);
                qq.setSiteUrl(url);
                cn.sharesdk.framework.Platform qq1 = ShareSDK.getPlatform(QQ.NAME);
                qq1.share(qq);
                break;
            case 4://复制地址
                // Copies only the link as plain text, then confirms with a toast.
                ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clip.setPrimaryClip(ClipData.newPlainText("text", url));
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
        }
    }


}
