/*
 * Shows one medal's details from Intent extras and builds a share card from the same data. When a
 * user profile sticky event exists, the share card also gets the user's name and avatar, and a 500
 * ms timer then renders the card into a bitmap. viewSaveToImage writes that bitmap as a JPEG on
 * external storage and keeps it in mShareBitmap. The toolbar share button opens a ShareDialog, and
 * its item clicks pass mShareBitmap and the clicked position to shareImage, which hands the image
 * to a ShareSDK platform. onDestroy cancels the pending timer.
 */
package com.ixtevan.shao.view.activity.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.GlideUtils;
import com.ixtevan.shao.utils.Tools;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.dialog.ShareDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Desc:成就详情页
 */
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
     * Filled once in onCreate from the Intent extras of the same names; initView needs the name,
     * content and small icon all non-null before it fills the detail and share views.
     */
    private String mMedalsName;
    private int mMedalsCount;
    private String mMedalsContent;
    private String mMedalsIcon;
    private String mMedalsIconS;
    /**
     * Set only by viewSaveToImage when its tag is not "py", and read by the share dialog's click
     * listener, so it stays null until the delayed capture has run.
     */
    private Bitmap mShareBitmap;
    /**
     * Handle of the pending 500 ms capture, kept so onDestroy can cancel it.
     */
    private Subscription mCaptureSubscription;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_shaer_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMedalsName = getIntent().getStringExtra("medals_name");
        // A missing count extra becomes 0, while missing string extras come back null and are
        // checked in initView.
        mMedalsCount = getIntent().getIntExtra("medals_count", 0);
        mMedalsContent = getIntent().getStringExtra("medals_content");
        mMedalsIcon = getIntent().getStringExtra("medals_icon");
        mMedalsIconS = getIntent().getStringExtra("medals_icon_s");
        setTitle("");
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the timer callback from drawing views of an activity that is being
        // destroyed.
        if (mCaptureSubscription != null) {
            mCaptureSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void initView() {
        setRightButton(R.drawable.nav_icon_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare();
            }
        });
        // Reads the most recent sticky UserProfileBean on RxBus; without one, the card gets no
        // user text and no capture is scheduled, so mShareBitmap stays null.
        UserProfileBean userProfileBean = RxBus.getDefault().getStickyEvent(UserProfileBean.class);
        if (userProfileBean != null) {
            textShaerText.setText(userProfileBean.getName() + "获得了");
            GlideUtils.loadImageCircle(userProfileBean.getAvatar(), imageShaerHader);
            // The delay lets a layout pass run so shareLayout has a measured size when drawn, and
            // observeOn brings the callback back to the main thread, where views must be touched.
            mCaptureSubscription = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Long>() {
                        @Override
                        public void call(Long aLong) {
                            // "pyq" does not equal "py", so the capture is kept for sharing
                            // instead of being added to the gallery.
                            viewSaveToImage("pyq", shareLayout);
                        }
                    });
        }
        if (mMedalsName != null && mMedalsContent != null && mMedalsIconS != null) {
            textShareName.setText(mMedalsName);
            textName.setText(mMedalsName);
            textDescribe.setText(mMedalsContent);
            textShareDescribe.setText(mMedalsContent);
            GlideUtils.loadImageCircle(mMedalsIconS, imageAchievement);
            GlideUtils.loadImageCircle(mMedalsIconS, imageShaerAchievement);
            // "已有" is two characters, so the range starts at 2 and ends after the digits: a count
            // of 125 gives "已有125人获得" and the range 2 to 5, exactly "125".
            ContextUtils.reseTextColour(textNum, "已有" + mMedalsCount + "人获得", ContextCompat.getColor(this, R.color.lan), 2, String.valueOf(mMedalsCount).length() + 2);
        }
    }

    /**
     * Draws view into a bitmap and always writes it as a quality-100 JPEG, named by the current
     * time in milliseconds, into the Boohee folder on external storage. With tag "py" it also
     * registers the file with the gallery and shows a toast; any other tag stores the bitmap as
     * mShareBitmap. Write errors are only printed, so the later steps still run.
     */
    public void viewSaveToImage(String py, View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        // 把一个View转换成图片
        Bitmap bitmap = loadBitmapFromView(view);
        File appDir = new File(Environment.getExternalStorageDirectory(),
                "Boohee");
        if (!appDir.exists()) {
            // mkdir creates just this one folder level, directly under the external storage root.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File mImageFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(mImageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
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
        if (py.equals("py")) {
            try {
                // insertImage copies the file into the MediaStore, and the scan broadcast below
                // asks the media scanner to index the file at its own path as well.
                MediaStore.Images.Media.insertImage(getContentResolver(), mImageFile.getAbsolutePath(), fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(mImageFile);
            intent.setData(uri);
            sendBroadcast(intent);
            ToastUtils.showToast("保存成功");
        } else {
            mShareBitmap = bitmap;
        }
        // Releases the drawing cache enabled at the start of this method.
        view.destroyDrawingCache();
    }

    /**
     * Takes its size from the view's current width and height, so the view must already be laid
     * out, because a zero width or height makes createBitmap throw. ARGB_4444 uses two bytes per
     * pixel, so a 1080×1500 card takes 1080 × 1500 × 2 = 3,240,000 bytes.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_4444;
        Bitmap bmp = Bitmap.createBitmap(w, h, config);
        Canvas c = new Canvas(bmp);
        // The white fill gives areas the view leaves transparent a white background in the
        // captured image.
        c.drawColor(Color.WHITE);
        // Laying the view out at the origin with its own size makes it draw from the canvas's
        // top-left corner.
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private void showShare() {
        // LinkedHashMap keeps insertion order, which matches what shareImage expects: position 0
        // is WeChat friends, 1 Moments, 2 Weibo and 3 QQ.
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("微信好友", R.drawable.share_icon_wechat);
        map.put("朋友圈", R.drawable.share_icon_pengyouquan);
        map.put("微博", R.drawable.share_icon_weibo);
        map.put("QQ", R.drawable.share_icon_qq);
        ShareDialog shareNewPopupwindown = new ShareDialog(this, map, onItemClickListener);
        shareNewPopupwindown.builder().show();
    }

    /**
     * mShareBitmap is read at click time, so each share uses whatever the latest capture stored.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            shareImage(mShareBitmap, position);
        }
    };

    /**
     * Maps a dialog position to one ShareSDK platform and shares bitmap as an image. Positions 0
     * and 1 need WeChat installed and stop with a toast otherwise; 2 sends the bitmap with fixed
     * Weibo text; 3 sends a file path; 4 copies url to the clipboard. Any other position does
     * nothing.
     */
    private void shareImage(Bitmap bitmap, int position) {
        String title = "";
        String text = "";
        String url = "";
        switch (position) {
            case 0:
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                Wechat.ShareParams spl = new Wechat.ShareParams();
                spl.setTitle(title);
                spl.setText(text);
                spl.setImageData(bitmap);
                spl.setUrl(String.format(url, "wx"));
                spl.setShareType(Platform.SHARE_IMAGE);
                Platform weixinfds = ShareSDK.getPlatform(Wechat.NAME);
                weixinfds.share(spl);
                break;
            case 1:
                if (!Tools.isWeixinAvilible(this)) {
                    ToastUtils.showToast("请先安装微信");
                    return;
                }
                WechatMoments.ShareParams sp1 = new WechatMoments.ShareParams();
                sp1.setTitle(title);
                sp1.setText(text);
                sp1.setImageData(bitmap);
                sp1.setUrl(String.format(url, "pyq"));
                sp1.setShareType(Platform.SHARE_IMAGE);
                Platform weixinfd = ShareSDK.getPlatform(WechatMoments.NAME);
                weixinfd.share(sp1);
                break;
            case 2:
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
                sp.setImageData(bitmap);
                sp.setText("#示例平台# 示例平台免费送王者荣耀皮肤啦，快来领取吧！还有开发学习大礼包和爱奇艺VIP免费领！https://m.shop.example/activity/wangzhe");
                sp.setShareType(Platform.SHARE_IMAGE);
                Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
                weibo.share(sp);
                break;
            case 3:
                // The QQ params take an image path rather than bitmap data, so the bitmap is first
                // written by FileUtil under a timestamped name, with the argument 40.
                String path = FileUtil.savaBitMapToFile("share_img" + System.currentTimeMillis(), bitmap, 40);
                QQ.ShareParams sp2 = new QQ.ShareParams();
                sp2.setTitle(title);
                sp2.setText(text);
                sp2.setTitleUrl(url);
                sp2.setImagePath(path);
                sp2.setSiteUrl(String.format(url, "qq"));
                Platform qq = ShareSDK.getPlatform(QQ.NAME);
                qq.share(sp2);
                break;
            case 4:
                // Copies url as plain text to the system clipboard and tells the user it can be
                // opened in a browser.
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText("text", url);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showToast("链接已复制，可在浏览器打开查看");
                break;
        }
    }
}
