/*
 * Debug screen whose buttons each run one developer check or open app screens directly. The checks
 * cover push registration and aliases, notification settings and a progress notification, battery
 * and autostart settings, the network inspector notification, and video thumbnails. initView binds
 * every button to this activity as the single click listener, and onClick dispatches on the
 * clicked view's id. One button chains two asynchronous HTTP calls: it fetches an access token,
 * then a login URL that opens in a web screen, with a progress dialog shown meanwhile. openCamera
 * stores its output path in pathUrl, which onActivityResult later reads to compress the photo for
 * request code 666.
 */
package com.ixtevan.tt.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.NotificationProgressUtils;
import com.ixtevan.zenbenix.utils.WindowManagerDialogUtils;
import com.ixtevan.zenbenix.view.activity.main.GuideActivity;
import com.ixtevan.im.activity.GoodsSpecAddActivity;
import com.ixtevan.im.activity.HistoryFileActivity;
import com.ixtevan.im.activity.attendance.AttendanceActivity;
import com.ixtevan.im.activity.attendance.MapClockInActivity;
import com.ixtevan.im.activity.company.CompanyPayActivity;
import com.ixtevan.im.activity.onlineshop.AddInStockActivity;
import com.ixtevan.im.activity.onlineshop.AddOutStockActivity;
import com.ixtevan.im.activity.onlineshop.AddSupplierActivity;
import com.ixtevan.im.activity.onlineshop.GoodsManagerActivity;
import com.ixtevan.im.activity.onlineshop.GoodsScanActivity;
import com.ixtevan.im.activity.onlineshop.InventoryManagerActivity;
import com.ixtevan.im.activity.onlineshop.StockDetailActivity;
import com.ixtevan.im.activity.onlineshop.StockInfoActivity;
import com.ixtevan.im.activity.onlineshop.StockQueryActivity;
import com.ixtevan.im.activity.onlineshop.StockWarningActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.AppTool;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.MediaUtils;
import com.ixtevan.tt.jpush.JPushUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.CommonSelectedBean;
import com.ixtevan.tt.retrofit.model.shop.GoodsBrandInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.ChuckUtils;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.XLogUtils;
import com.ixtevan.tt.utils.AutoStartIntentUtils;
import com.ixtevan.tt.utils.KeepAliveManager;
import com.ixtevan.tt.utils.NotificationUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as its own OnClickListener so one switch handles all buttons; the view fields below are
 * filled once in initView and not reassigned.
 */
public class DebugActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Log tag for the registration ID and user token lines written in onClick.
     */
    private static final String TAG = "DebugActivity";

    private Button mBtnAutostart;
    private Button mBtnPushToken;
    private TextView mTvDeviceToken;
    private Button mBtnNotificationSetting;
    private Button mBtnFileSelector;
    private Button mBtnVideo;
    private Button mBtnImage;
    private Button mBtnKeepalive;
    private Button mBtnKeepalive2;
    private Button mBtnJpush;
    private Button mBtnJpushDeleteAlias;
    private Button mBtnJpushDeleteChannel;
    private Button mBtnChuckHttpOpen;
    private Button mBtnChuckHttpClose;
    private ImageView mIvVideoShow;
    private ImageView mIvPhotoShow;
    private Button mBtnGuidePage;
    private Button mBtnNotificationTest;
    private Button mBtnWmDialog;
    private Button mBtnUserInfo;
    /**
     * Four generic launch buttons; what each opens is fixed in the btn_activity_open_01 to 04
     * cases of onClick.
     */
    private Button mBtnActivityOpen01, mBtnActivityOpen02, mBtnActivityOpen03, mBtnActivityOpen04;
    private Button btn_activity_open_kucun;
    private Button btn_activity_open_good_info;

    private Button btn_activity_open_stock_in;
    private Button mBtnActivityOpenAddGoods;
    private Button btn_activity_open_add_spu;
    private Button btn_activity_open_stock_out;
    private Button btn_activity_open_add_suppler;
    private Button btn_activity_open_choice_suppler_contact;
    private Button mBtnActivityProcessWeb;
    private Button mBtnActivityOpenAttendance;
    private Button mBtnActivityOpenClockinMap;

    /**
     * Holds this activity, set in onCreate, so anonymous callbacks and static launch helpers can
     * use it as a Context.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        context = this;
        // initView must run after setContentView, because findViewById searches the inflated
        // layout; before it, mTvDeviceToken is still null.
        initView();

        // The device id is read through the application context and shown at start; the push-token
        // button later overwrites this same TextView.
        String imei = AppTool.getid(AndroidApplication.getContext());
        mTvDeviceToken.setText("IMEI:" + imei);
    }

    private void initView() {
        mBtnAutostart = findViewById(R.id.btn_autostart);
        mBtnAutostart.setOnClickListener(this);
        mBtnPushToken = findViewById(R.id.btn_push_token);
        mBtnPushToken.setOnClickListener(this);
        mTvDeviceToken = findViewById(R.id.tv_device_token);
        mBtnNotificationSetting = findViewById(R.id.btn_notification_setting);
        mBtnNotificationSetting.setOnClickListener(this);
        mBtnFileSelector = findViewById(R.id.btn_file_selector);
        mBtnFileSelector.setOnClickListener(this);
        mBtnVideo = findViewById(R.id.btn_video);
        mBtnVideo.setOnClickListener(this);
        // This ImageView id comes from the SDK module's R class rather than the app's, so the
        // layout must contain a view with that id or the field stays null.
        mIvVideoShow = findViewById(com.ixtevan.imsdk.R.id.iv_video_show);
        mBtnImage = findViewById(R.id.btn_image);
        mBtnImage.setOnClickListener(this);
        mIvPhotoShow = findViewById(R.id.iv_photo_show);
        mBtnKeepalive = findViewById(R.id.btn_keepalive);
        mBtnKeepalive.setOnClickListener(this);
        mBtnKeepalive2 = findViewById(R.id.btn_keepalive2);
        mBtnKeepalive2.setOnClickListener(this);
        mBtnJpush = findViewById(R.id.btn_jpush);
        mBtnJpush.setOnClickListener(this);
        mBtnJpushDeleteAlias = findViewById(R.id.btn_jpush_delete_alias);
        mBtnJpushDeleteAlias.setOnClickListener(this);
        mBtnJpushDeleteChannel = findViewById(R.id.btn_jpush_delete_channel);
        mBtnJpushDeleteChannel.setOnClickListener(this);
        mBtnChuckHttpOpen = findViewById(R.id.btn_chuck_http_open);
        mBtnChuckHttpOpen.setOnClickListener(this);
        mBtnChuckHttpClose = findViewById(R.id.btn_chuck_http_close);
        mBtnChuckHttpClose.setOnClickListener(this);
        mBtnGuidePage = findViewById(R.id.btn_guide_page);
        mBtnGuidePage.setOnClickListener(this);
        mBtnNotificationTest = findViewById(R.id.btn_notification_test);
        mBtnNotificationTest.setOnClickListener(this);
        mBtnWmDialog = findViewById(R.id.btn_wm_dialog);
        mBtnWmDialog.setOnClickListener(this);
        mBtnUserInfo = findViewById(R.id.btn_user_info);
        mBtnUserInfo.setOnClickListener(this);

        mBtnActivityOpen01 = findViewById(R.id.btn_activity_open_01);
        mBtnActivityOpen01.setOnClickListener(this);
        mBtnActivityOpen02 = findViewById(R.id.btn_activity_open_02);
        mBtnActivityOpen02.setOnClickListener(this);
        mBtnActivityOpen03 = findViewById(R.id.btn_activity_open_03);
        mBtnActivityOpen03.setOnClickListener(this);
        mBtnActivityOpen04 = findViewById(R.id.btn_activity_open_04);
        mBtnActivityOpen04.setOnClickListener(this);
        btn_activity_open_kucun = findViewById(R.id.btn_activity_open_kucun);
        btn_activity_open_kucun.setOnClickListener(this);
        btn_activity_open_good_info = findViewById(R.id.btn_activity_open_good_info);
        btn_activity_open_good_info.setOnClickListener(this);

        btn_activity_open_stock_in = findViewById(R.id.btn_activity_open_stock_in);
        btn_activity_open_stock_in.setOnClickListener(this);
        mBtnActivityOpenAddGoods = findViewById(R.id.btn_activity_open_add_goods);
        mBtnActivityOpenAddGoods.setOnClickListener(this);
        btn_activity_open_add_spu = findViewById(R.id.btn_activity_open_add_spu);
        btn_activity_open_add_spu.setOnClickListener(this);
        btn_activity_open_stock_out = findViewById(R.id.btn_activity_open_stock_out);
        btn_activity_open_stock_out.setOnClickListener(this);
        btn_activity_open_add_suppler = findViewById(R.id.btn_activity_open_add_suppler);
        btn_activity_open_add_suppler.setOnClickListener(this);
        btn_activity_open_choice_suppler_contact = findViewById(R.id.btn_activity_open_choice_suppler_contact);
        btn_activity_open_choice_suppler_contact.setOnClickListener(this);
        mBtnActivityProcessWeb = findViewById(R.id.btn_activity_process_web);
        mBtnActivityProcessWeb.setOnClickListener(this);
        mBtnActivityOpenAttendance = findViewById(R.id.btn_activity_open_attendance);
        mBtnActivityOpenAttendance.setOnClickListener(this);
        mBtnActivityOpenClockinMap = findViewById(R.id.btn_activity_open_clockin_map);
        mBtnActivityOpenClockinMap.setOnClickListener(this);

        // Bound without a field, since onClick only needs its id.
        findViewById(R.id.btn_activity_open_qq_mail).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id with no case falls through the switch and
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_autostart:
                AutoStartIntentUtils.start2AutoStartSetting(DebugActivity.this);
                break;
            case R.id.btn_push_token:
                //JPush 获取registrationID
                String registrationID = JPushInterface.getRegistrationID(context);
                mTvDeviceToken.setText("JPush-registrationID：" + registrationID);
                Log.e(TAG, "JPush-registrationID：" + registrationID);
                break;
            case R.id.btn_wm_dialog:
                // The dialog attaches to the topmost activity AppManager tracks, which need not be
                // this one; the last argument is passed as null.
                Activity lastActivity = AppManager.getAppManager().getLastActivity();
                WindowManagerDialogUtils.showCrmTips(lastActivity, "通知标题",
                        "通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容通知内容", null);
                break;
            case R.id.btn_notification_setting:
                NotificationUtils.goToNotificationSetting(DebugActivity.this);
                break;
            case R.id.btn_notification_test:
                // Progress runs on a worker thread so the 300 ms sleeps never block the UI; i runs
                // 0 to 100 inclusive, giving 101 updates over about 30.3 seconds.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i <= 100; i++) {
                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // Copied into a final local because the inner Runnable captures it,
                            // while the loop variable keeps changing.
                            final int progress = i;
                            // Each notification update is posted back to the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    NotificationProgressUtils.showNotificationProgressApkDown(context, progress);
                                }
                            });
                        }
                    }
                }).start();
                break;
            case R.id.btn_file_selector:
                //文件选择器
                startActivity(new Intent(DebugActivity.this, HistoryFileActivity.class));
                break;
            case R.id.btn_video:
                //获取视频第一帧图片
                String videoUrl = "http://mp4.vjshi.com/2016-12-22/e54d476ad49891bd1adda49280a20692.mp4";
                // The loader reports through the listener; the image view is set only when both
                // the bean and its bitmap are non-null, otherwise a toast is shown.
                MediaUtils.getImageForVideo(this, videoUrl, new MediaUtils.OnLoadVideoImageListener() {
                    @Override
                    public void onLoadImage(MediaUtils.VideoInfoBean bean) {
                        if (null != bean && null != bean.bitmap) {
                            mIvVideoShow.setImageBitmap(bean.bitmap);
                        } else {
                            ToastUtils.showToast("获取图片是空的");
                        }
                    }
                });
                break;
            case R.id.btn_keepalive:
                //请求忽略电池优化
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    return;
                }
                // Asks only when not already exempt, so once the exemption is granted a repeat tap
                // shows no prompt.
                if (!KeepAliveManager.isIgnoringBatteryOptimizations(context)) {
                    KeepAliveManager.requestIgnoreBatteryOptimizations(context);
                }
                break;
            case R.id.btn_keepalive2:
                KeepAliveManager.start2AppBackgroundRunningSetting(context);
                break;
            case R.id.btn_jpush:
                JPushUtils.getAlias(context);
                break;
            case R.id.btn_jpush_delete_alias:
                JPushUtils.deleteAlias(context);
                break;
            case R.id.btn_jpush_delete_channel:
                NotificationUtils.deleteJpushNotificationChannel(context);
                break;
            case R.id.btn_chuck_http_open:
                ChuckUtils.showNotification();
                ToastUtils.showToast("开启成功");
                break;
            case R.id.btn_chuck_http_close:
                ChuckUtils.closeNotification();
                ToastUtils.showToast("关闭成功");
                break;
            case R.id.btn_guide_page:
                startActivity(new Intent(DebugActivity.this, GuideActivity.class));
                break;
            case R.id.btn_user_info:
                // Both values are logged under TAG for inspection; nothing is shown on screen.
                String userToken = IMToken.init().getUUID();
                String companyToken = UserProvider.getCompanyId();
                Log.e(TAG, "uuid:" + userToken);
                Log.e(TAG, "companyId:" + companyToken);
                break;
            case R.id.btn_activity_open_01:
                //1.1启动商品管理
                GoodsManagerActivity.open(context);
                break;
            case R.id.btn_activity_open_02:
                //1.2启动出入库查询
                StockQueryActivity.open(context, 0);
                break;
            case R.id.btn_activity_open_03:
                //1.3 启动库存数量，库存预警
                StockInfoActivity.open(context);
                StockWarningActivity.open(context);
                break;
            case R.id.btn_activity_open_04:
                // Opens the in-stock and then the out-stock detail screen for fixed ids; the
                // out-stock one, started last, is shown on top.
                StockDetailActivity.openIn(DebugActivity.this, "qW6E6JOED7");
                StockDetailActivity.openOut(DebugActivity.this, "59pkXZYZQ7");
                break;
            case R.id.btn_activity_open_kucun:
                InventoryManagerActivity.open(DebugActivity.this);
                break;
            case R.id.btn_activity_open_good_info:
                CompanyPayActivity.open(DebugActivity.this, "", 0);
                break;
            case R.id.btn_activity_open_stock_in:
                AddInStockActivity.open(DebugActivity.this);
                break;
            case R.id.btn_activity_open_add_goods:
                GoodsScanActivity.open(DebugActivity.this, 2, 666);
                break;
            case R.id.btn_activity_open_add_spu:
                GoodsSpecAddActivity.open(DebugActivity.this, "w15dkzJjn3", "");
                break;
            case R.id.btn_activity_open_stock_out:
                AddOutStockActivity.open(DebugActivity.this);
                break;
            case R.id.btn_activity_open_add_suppler:
                AddSupplierActivity.open(DebugActivity.this);
                break;
            case R.id.btn_activity_open_choice_suppler_contact:
                break;
            case R.id.btn_activity_process_web:
                startActivity(new Intent(context, DebugWebViewActivity.class));
                break;
            case R.id.btn_activity_open_attendance:
                AttendanceActivity.open(context);
                break;
            case R.id.btn_activity_open_clockin_map:
                // 10086 is passed through as given; onActivityResult has no branch for it.
                MapClockInActivity.open(this, 10086);
                break;
            case R.id.btn_activity_open_qq_mail:

                // Shown here on the main thread; OkHttp runs the callbacks on a background thread,
                // so each hide below is posted back with runOnUiThread.
                MyProgressUtil.showProgress(this);
                // Step one of a two-request chain: a GET for an access token, built from a fixed
                // URL.
                Request request = new Request.Builder()
                        .url("https://api.exmail.qq.com/cgi-bin/gettoken?corpid=YOUR_CORP_ID&corpsecret=YOUR_CORP_SECRET")
                        .build();
                // enqueue is asynchronous, so onClick returns right away and the rest of the chain
                // runs inside the callbacks.
                mClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure on the token call only hides the dialog; nothing is
                        // retried or reported.
                        runOnUiThread(() -> MyProgressUtil.hideProgress());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {

                        // The body is read in full and parsed whatever the HTTP status; only a
                        // non-empty access_token lets the chain continue.
                        String json = response.body().string();
                        if (json != null) {
                            // The same bean type parses both responses: access_token is read from
                            // the first and login_url from the second.
                            DebugQQMailBean data = GsonUtils.fromJson(json, DebugQQMailBean.class);
                            // A missing or empty token goes to the else branch, which hides the
                            // dialog and ends the chain.
                            if (data != null && !TextUtils.isEmpty(data.getAccess_token())) {
                                Logger.t("qqmail").e("获取到的Access_token");
                                String token = data.getAccess_token();
                                String loginurl = "https://api.exmail.qq.com/cgi-bin/service/get_login_url?access_token=%s&userid=someone@mail.example";
                                // String.format puts the token at the %s placeholder; the user id
                                // is fixed in the template.
                                loginurl = String.format(loginurl, token);

                                Request request = new Request.Builder()
                                        .url(loginurl)
                                        .build();
                                // Step two is nested so it starts only once a token is in hand,
                                // and it reuses the shared client.
                                mClient.newCall(request).enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        // A failure of the second call likewise only hides the
                                        // dialog.
                                        runOnUiThread(() -> MyProgressUtil.hideProgress());
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // The dialog is hidden as soon as any response arrives,
                                        // before the body is parsed, so a bad body still leaves no
                                        // dialog up.
                                        runOnUiThread(() -> MyProgressUtil.hideProgress());
                                        String json = response.body().string();
                                        if (json != null) {
                                            DebugQQMailBean qqMailBean = GsonUtils.fromJson(json, DebugQQMailBean.class);
                                            if (qqMailBean != null && !TextUtils.isEmpty(qqMailBean.getLogin_url())) {
                                                Logger.t("qqmail").e("获取到的登录地址");
                                                String login_url = qqMailBean.getLogin_url();
                                                // A non-empty login_url opens in the common web
                                                // screen; an empty one is ignored.
                                                IMRouter.startCommonWebActivity(DebugActivity.this, login_url);
                                            }
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(() -> MyProgressUtil.hideProgress());
                            }
                        }
                    }
                });

                break;
        }
    }

    /**
     * One OkHttpClient shared by both chained requests; as a field initializer it exists before
     * onCreate and before any click.
     */
    OkHttpClient mClient = new OkHttpClient();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read, and each request-code branch expects its own
        // Serializable under the key result.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 888, 999 and 777 only log the object that came back.
            if (requestCode == 888) {
                //上一个界面返回的数据
                ArrayList list = (ArrayList) data.getSerializableExtra("result");
                Log.i("----", "888---result:" + list);
            }
            if (requestCode == 999) {
                GoodsBrandInfoBean info = (GoodsBrandInfoBean) data.getSerializableExtra("result");
                Log.i("----", "999--result:" + info);
            }
            if (requestCode == 777) {
                CommonSelectedBean info = (CommonSelectedBean) data.getSerializableExtra("result");
                Log.i("----", "777--result:" + info);
            }
            // Code 666 is the only branch that uses pathUrl, which only openCamera sets; while
            // pathUrl is null this branch is skipped.
            if (requestCode == 666 && pathUrl != null) {
                File file = new File(pathUrl);
                // If the camera wrote nothing, the file does not exist and the method returns
                // without compressing.
                if (!file.exists()) {
                    return;
                }
                // 压缩图片并保存文件
                //1. 先把图片还原
                Bitmap bitmap = BitmapFactory.decodeFile(pathUrl);
                //2.调用 FileUtils 压缩方法
                FileUtils.compressImage(bitmap, file);

            }
        }
    }

    /**
     * Absolute path of the last capture target, set by openCamera and read when the result returns
     * with code 666; it is not kept in saved instance state.
     */
    private String pathUrl;

    /**
     * Starts the system camera to write a full photo to a fixed file; the caller's code comes back
     * as requestCode in onActivityResult.
     */
    public void openCamera(int code) {
        String stage = Environment.getExternalStorageState();
        // Without mounted external storage it returns silently and no camera is started.
        if (!stage.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //将拍照结果保存至pathUrl对应的Uri中
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + "test" + ".jpg";
        XLogUtils.i("拍照图片的存储路径:" + pathUrl);
        // The camera app is given a content Uri from FileProvider rather than a file path; this
        // authority must match a provider declared in the manifest, or getUriForFile throws.
        Uri uri_image = FileProvider.getUriForFile(this, "com.ixtevan.im.utils.MyFileProvider", new File(pathUrl));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri_image);
        // Grants the camera app read and write access to that Uri; without write access it could
        // not save the photo there.
        intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, code);
    }


}
