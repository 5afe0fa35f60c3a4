/*
 * Shows one achievement's name, description, icon and holder count from intent extras, and lets
 * the user share an image card of it. The card, shareLayout, gets the same name, description and
 * icon, plus the user's name and avatar from the sticky profile event. About 500 ms after start,
 * the card is drawn to a bitmap, written as a JPEG under the external storage root and kept in
 * mShareBitmap. The toolbar share button opens a dialog of share rows. Tapping a row captures the
 * card first if that has not happened yet, then passes the bitmap to the matching ShareSDK
 * platform.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AchievementDetailsActivity extends BaseActivity {

    @BindView(R.id.text_achievement_num)
    TextView textNum;
    @BindView(R.id.image_achievement)
    ImageView imageAchievement;
    @BindView(R.id.text_achievement_name)
    TextView textName;
    @BindView(R.id.text_achievement_describe)
    TextView textDescribe;
    @BindView(R.id.text_achievement_get)
    TextView textGet;


    @BindView(R.id.image_shaer_achievement_hader)
    ImageView imageShaerHader;
    @BindView(R.id.text_shaer_achievement_text)
    TextView textShaerText;
    @BindView(R.id.image_shaer_achievement)
    ImageView imageShaerAchievement;
    @BindView(R.id.text_share_achievement_name)
    TextView textShareName;
    @BindView(R.id.text_share_achievement_describe)
    TextView textShareDescribe;
    @BindView(R.id.img_prize_code)
    ImageView imgPrizeCode;
    @BindView(R.id.share_achievement_layout)
    LinearLayout shareLayout;

    /**
     * Filled from intent extras in onCreate. The name, content and small icon must all be
     * non-null, or initView leaves the detail and card texts and icons as the layout defines them.
     */
    private String mMedalsName;
    private int mMedalsCount;
    private String mMedalsContent;
    private String mMedalsIcon;
    private String mMedalsIconS;


    private Bitmap mShareBitmap;
    /**
     * Kept so onDestroy can dispose of the pending capture if the screen closes within 500 ms. The
     * timer then never draws into a destroyed layout.
     */
    private Disposable mCaptureDisposable;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initView so it can fill the views. A missing medals_count
        // reads as 0 and is shown as such.
        mMedalsName = getIntent().getStringExtra("medals_name");
        mMedalsCount = getIntent().getIntExtra("medals_count", 0);
        mMedalsContent = getIntent().getStringExtra("medals_content");
        mMedalsIcon = getIntent().getStringExtra("medals_icon");
        mMedalsIconS = getIntent().getStringExtra("medals_icon_s");
        setTitle("");

        initView();
    }

    @Override
    protected void onDestroy() {
        // This is null when no profile event existed, because then no timer was started.
        if (mCaptureDisposable != null) {
            mCaptureDisposable.dispose();
        }
        super.onDestroy();
    }

    private void initView() {
        setRightButton(R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        // This is a sticky event, so the last profile posted is returned even if it was posted
        // before this screen opened. It is null if none was posted, and then the share bitmap is
        // only captured when a share row is tapped.
        UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            textShaerText.setText(userProfileBean.getName() + "获得了");
            GlideUtils.loadImageCircle(userProfileBean.getAvatar(), imageShaerHader);
            // The 500 ms delay gives shareLayout time to be measured. loadBitmapFromView sizes the
            // bitmap from getWidth and getHeight, and Bitmap.createBitmap throws for a width or
            // height of 0. observeOn moves the callback to the main thread, where views must be
            // drawn.
            mCaptureDisposable = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) {
                            viewSaveToImage("pyq", shareLayout);
                        }
                    });
        }

        // An early return here still keeps the share button and the timer set up above, so a card
        // can be shared even when these views stay unfilled.
        if (mMedalsName == null || mMedalsContent == null || mMedalsIconS == null) {
            return;
        }
        textShareName.setText(mMedalsName);
        textName.setText(mMedalsName);
        textDescribe.setText(mMedalsContent);
        textShareDescribe.setText(mMedalsContent);
        GlideUtils.loadImageCircle(mMedalsIconS, imageAchievement);
        GlideUtils.loadImageCircle(mMedalsIconS, imageShaerAchievement);
        // The last two arguments bracket the number in the text. They are 2, the length of the
        // two-character prefix, and 2 plus the digit count. For a count of 135 they are 2 and 5.
        ContextUtils.reseTextColour(textNum, "已有" + mMedalsCount + "人获得", ContextCompat.getColor(this, R.color.lan), 2, ("" + mMedalsCount).length() + 2);

    }

    /**
     * Draws the view to a bitmap and writes it as a JPEG named by the current time in
     * milliseconds, in a folder under the external storage root that is created if absent. With
     * shareType "py" the file is also added to the media store, the scanner is asked to index it
     * and a toast is shown. Any other value only keeps the bitmap in mShareBitmap. Write errors
     * are printed and swallowed, so the bitmap is kept even when the file could not be written.
     */
    public void viewSaveToImage(String shareType, View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // 把一个View转换成图片
        Bitmap cachebmp = loadBitmapFromView(view);
        FileOutputStream fos = null;
        // SD卡根目录
        File sdRoot = Environment.getExternalStorageDirectory();
        File file = new File(sdRoot, "Boohee");
        if (!file.exists())
            file.mkdir();
        String fileName = System.currentTimeMillis() + ".jpg";
        File jpgFile = new File(file, fileName);
        try {
            fos = new FileOutputStream(jpgFile);
            // Quality 100 is the highest JPEG setting. Only the file is compressed; the bitmap
            // kept for sharing stays as drawn.
            cachebmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (shareType.equals("py")) {
            try {
                MediaStore.Images.Media.insertImage(getContentResolver(),
                        jpgFile.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(jpgFile);
            intent.setData(uri);
            sendBroadcast(intent);
            ToastUtils.showToast("保存成功");
        } else {
            // This is the bitmap onItemClick hands to shareImage. It stays null until the timer
            // has fired or a share row is tapped.
            mShareBitmap = cachebmp;
        }
        view.destroyDrawingCache();
    }

    /**
     * Paints white first, so transparent parts of the card come out white rather than clear.
     * ARGB_4444 takes two bytes per pixel, so a 1080 by 1500 card needs about 3.2 MB. This must
     * run only after the view has a size, because a 0 width or height makes createBitmap throw.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    private void showShare() {
        // A LinkedHashMap keeps these entries in insertion order. That order matches positions 0
        // to 3 of the switch in shareImage, so reordering the puts also requires reordering the
        // cases.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        new ShareDialog(AchievementDetailsActivity.this, map, onItemClickListener).builder().show();
    }

    /**
     * position is the row index from the map built in showShare. shareBitmap may be null.
     */
    private void shareImage(final Bitmap shareBitmap, int position) {
        String title = "";
        String text = "";

        String url =
                String.format("", "wx");
        // Each case sends the bitmap as an image share to one platform. The two WeChat cases first
        // check that the app is installed and return with a toast if it is not, so nothing is
        // shared.
        switch (position) {
            case 0:
                //微信好友
                if (!Tools.isWeixinAvilible(AchievementDetailsActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                // The bitmap goes in as raw image data here and in the Moments and Weibo cases.
                // The QQ case passes a file path instead.
                Wechat.ShareParams sp = new Wechat.ShareParams();
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageData(shareBitmap);
                sp.setUrl(url);
                sp.setShareType(Platform.SHARE_IMAGE);
                Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
                weixin.share(sp);
                break;
            case 1:
                //朋友圈
                if (!Tools.isWeixinAvilible(AchievementDetailsActivity.this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                url =
                        String.format("", "pyq");
                WechatMoments.ShareParams wm = new WechatMoments.ShareParams();
                wm.setTitle(title);
                wm.setText(text);
                wm.setImageData(shareBitmap);
                wm.setUrl(url);
                wm.setShareType(Platform.SHARE_IMAGE);
                Platform weixin_py = ShareSDK.getPlatform(WechatMoments.NAME);
                weixin_py.share(wm);
                break;
            case 2:
                //微博

                SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
                // Only the image, a fixed text and the image share type are set for Weibo. No
                // title is given.
                shareParams.setImageData(shareBitmap);
                shareParams.setText("#云沃客# 云沃客免费送王者荣耀皮肤啦，快来领取吧！还有开发学习大礼包和爱奇艺VIP免费领！https://m.shareapp.example/activity/wangzhe");
                shareParams.setShareType(Platform.SHARE_IMAGE);

                Platform weiBo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weiBo.share(shareParams);
                break;
            case 3:
                //qq好友
                String pathQQ = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), shareBitmap, 40);
                QQ.ShareParams qq = new QQ.ShareParams();
                qq.setTitle(title);
                qq.setText(text);
                qq.setTitleUrl("");// 标题的超链接
                qq.setImagePath(pathQQ);
                url = String.format("", "qq");
                qq.setSiteUrl(url);
                Platform qzone = ShareSDK.getPlatform(QQ.NAME);
                qzone.share(qq);
                break;
            case 4:
                //复制链接
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", "");
                clipboard.setPrimaryClip(clip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
        }

    }

    /**
     * 选择列表的回调
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // mShareBitmap is still null if the user taps before the 500 ms capture, or if no
            // profile was available, so the card is captured now instead.
            if (mShareBitmap == null) {
                viewSaveToImage("pyq", shareLayout);
            }
            // The field is read after the capture above, so a bitmap made just now is the one
            // shared.
            shareImage(mShareBitmap, position);
        }

    };


    /**
     * Every view bound above, the detail views and the share card alike, must exist in this
     * layout.
     */
    @Override
    protected int getViewId() {
        return R.layout.activity_shaer_image;
    }
}
