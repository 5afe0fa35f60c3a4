/*
 * Shows an update prompt for a newer app version, downloads the APK in place and hands it on for
 * installation, falling back to a browser download when that fails. A version bean and an entry
 * type go in through the factory arguments. onCreate reads them before initView builds the title,
 * the description and which buttons show. Tapping update checks storage permission and calls
 * startDownloadApk, then updateApp, whose download callbacks drive the progress view, post
 * InstallApkEvent messages on RxBus and end in recoverView. The static helpers run the later
 * install: an unknown-sources permission check, a chmod, then the installer, with a browser prompt
 * if it fails.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.hwangjr.rxbus.RxBus;
import com.maning.updatelibrary.InstallUtils;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.NotificationProgressUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zenbenix.VersionDataBean;
import com.ixtevan.tt.retrofit.utils.AppUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * Every instance shares one static download flag, so other code can ask through isDownloading()
 * whether a download is running without holding the dialog.
 */
public class AppUpdateDialog extends BaseFragmentDialog {

    private static final String TAG = "AppUpdateDialog";
    private TextView btn_install;
    private ImageView btn_close;
    private TextView btn_update;
    private TextView btn_update2;
    private TextView tv_title;
    private TextView tv_content;
    private VersionDataBean appUpdateModel;
    private LinearLayout ll_progress_view;
    private ProgressBar progressBar;
    private TextView tv_progress;
    private TextView btn_ignore_update;
    /**
     * Set true when a download starts and again on each progress tick. Cleared in recoverView and
     * on the early exits of updateApp.
     */
    private static boolean isDownloading = false;

    /**
     * Built once, when the class loads, from the external storage root and a fixed subfolder and
     * file name.
     */
    public final static String APK_SAVE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yunwoke/update.apk";
    /**
     * Holds the path of the last download that passed the size check, so the install button can
     * post it again later.
     */
    private String apkPath;
    /**
     * 1 hides the ignore button in initView. Any other value, 0 by default, shows it.
     */
    private int fromType = 0;

    /**
     * Same as the two-argument factory with fromType 0, so the ignore button is shown.
     */
    public static AppUpdateDialog newInstance(VersionDataBean appUpdateModel) {
        return newInstance(appUpdateModel, 0);
    }

    /**
     * Both values go into the arguments Bundle, so they survive fragment re-creation and are read
     * back in onCreate.
     */
    public static AppUpdateDialog newInstance(VersionDataBean appUpdateModel, int fromType) {
        AppUpdateDialog fragment = new AppUpdateDialog();
        Bundle b = new Bundle();
        b.putSerializable("IntentKeyModel", appUpdateModel);
        b.putInt("fromType", fromType);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            appUpdateModel = (VersionDataBean) getArguments().getSerializable("IntentKeyModel");
            fromType = getArguments().getInt("fromType", 0);
            // On a debug build, a description containing the test-only marker phrase swaps the
            // download URL for a fixed debug APK URL. Release builds always keep the server URL.
            if (appUpdateModel != null && appUpdateModel.getDescription().contains("测试环境专用") && AppUtils.isApkInDebug(getContext())) {
                appUpdateModel.setUrl("https://downloads.example/static/apk/app-debug.apk");
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_update_version, null);
        btn_install = (TextView) view.findViewById(R.id.btn_install);
        btn_close = (ImageView) view.findViewById(R.id.btn_close);
        btn_update = (TextView) view.findViewById(R.id.btn_update);
        btn_update2 = (TextView) view.findViewById(R.id.btn_update2);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        ll_progress_view = (LinearLayout) view.findViewById(R.id.ll_progress_view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar);
        tv_progress = (TextView) view.findViewById(R.id.tv_progress);
        btn_ignore_update = (TextView) view.findViewById(R.id.btn_ignore_update);

        // Starting state: only the update button shows and the progress row is hidden. The
        // download callbacks later switch these through updateApp and recoverView.
        btn_update.setVisibility(View.VISIBLE);
        btn_update2.setVisibility(View.GONE);
        btn_install.setVisibility(View.GONE);
        ll_progress_view.setVisibility(View.GONE);
        progressBar.setProgress(0);

        if (fromType == 1) {
            btn_ignore_update.setVisibility(View.GONE);
        } else {
            btn_ignore_update.setVisibility(View.VISIBLE);
            btn_ignore_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //持久化本次更新弹窗忽略
                    SharedPreferencesUtil.instance().setIgnoreCurrentUpdate(true, appUpdateModel.getVersion_code());
                    // The ignore flag has already been saved with this version code, so the choice
                    // outlasts the dismissal.
                    dismiss();
                }
            });
        }

        tv_progress.setText("");
        tv_title.setText("");
        tv_content.setText("");

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        // If both storage permissions are already granted, the download starts at once. Otherwise
        // the combined request's callback starts it.
        btn_update.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(View v) {
                //动态权限申请
                RxPermissions rxPermissions = new RxPermissions(mActivity);
                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    startDownloadApk();
                } else {
                    rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .subscribe(new Consumer<Permission>() {
                                @Override
                                public void accept(Permission permission) throws Exception {
                                    startDownloadApk();
                                }
                            });
                }
            }
        });

        // The second update button appears only after a failed or cancelled download. It sends the
        // same URL to the browser instead of retrying in the app.
        btn_update2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appUpdateModel == null) {
                    return;
                }
                InstallUtils.installAPKWithBrower(mActivity, appUpdateModel.getUrl());
            }
        });

        btn_install.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same completed-download event that onComplete sends, using the saved
                // apkPath, so the install can be started again.
                RxBus.get().post("InstallApkEvent", new RxBusBean.InstallApkEvent(apkPath, appUpdateModel.getUrl(), true, -1));
            }
        });

        String version = appUpdateModel.getVersion();
        // The title is a fixed lead text, the update rate, a percent sign, fixed text and then "V
        // " plus the version.
        String title = "已有 " + appUpdateModel.getUp_rate() + "% 的用户更新了新版本 V " + version;
        SpannableStringBuilder builder = new SpannableStringBuilder(title);
        // "已有 " is 3 characters, so the rate starts at index 3, and the end 4 + rate length also
        // takes in the '%'. For rate 85 the span covers indices 3 to 6, which is "85%".
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.main)), 3, 4 + String.valueOf(appUpdateModel.getUp_rate()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the last version-length + 2 characters, which are "V " and the version. For
        // "2.1.0" that is the last 7 characters, "V 2.1.0".
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.main)), title.length() - (version.length() + 2), title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_title.setText(builder);
        // The description is parsed as HTML. The flag-taking fromHtml overload is used from API 24
        // on, and the older one below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_content.setText(Html.fromHtml(appUpdateModel.getDescription(), Html.FROM_HTML_MODE_LEGACY, null, null));
        } else {
            tv_content.setText(Html.fromHtml(appUpdateModel.getDescription()));
        }

        // A forced update hides both the close and the ignore buttons, so the dialog can't be left
        // by its own controls.
        if (appUpdateModel.isForce()) {
            btn_close.setVisibility(View.INVISIBLE);
            btn_ignore_update.setVisibility(View.GONE);
        } else {
            int versionCode = ContextUtils.getVersionCode(getActivity());
            // For example, with version code 10 installed and last_force_version 12, the user has
            // skipped a forced release, so closing is blocked as for a forced update.
            if (appUpdateModel.getLast_force_version() > versionCode) {//上一个强更版本大于当前版本，说明中间版本都是强更版本
                btn_close.setVisibility(View.INVISIBLE);
                btn_ignore_update.setVisibility(View.GONE);
            } else {
                btn_close.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Any exception thrown while setting up the download falls back to the browser prompt with the
     * same URL.
     */
    private void startDownloadApk() {
        try {
            updateApp();
        } catch (Exception e) {
            e.printStackTrace();
            installWithBrower(mActivity, appUpdateModel.getUrl());
        }
    }

    /**
     * Returns the buttons to an idle state once a download ends. On success only the install
     * button shows, and on failure both update buttons show again.
     */
    private void recoverView(boolean isDownSuccess) {
        // Cleared before the detached check, so the static flag resets even when the views are no
        // longer in use.
        isDownloading = false;
        if (isDetached()) {
            return;
        }
        progressBar.setProgress(0);
        ll_progress_view.setVisibility(View.GONE);
        btn_update.setVisibility(View.VISIBLE);
        tv_progress.setText("");
        if (isDownSuccess) {
            btn_update.setVisibility(View.GONE);
            btn_update2.setVisibility(View.GONE);
            btn_install.setVisibility(View.VISIBLE);
        } else {
            btn_update.setVisibility(View.VISIBLE);
            btn_update2.setVisibility(View.VISIBLE);
            btn_install.setVisibility(View.GONE);
        }
    }

    /**
     * 更新apk
     */
    private void updateApp() {
        // With no fragment or activity to work in, the dialog is dismissed and nothing is
        // downloaded.
        if (isDetached() || mActivity == null) {
            dismiss();
            isDownloading = false;
            return;
        }
        // Without a network connection the user gets a toast and the buttons stay as they were.
        if (!NetworkUtils.isConnected(mActivity)) {
            ToastUtils.showToast("网络连接已断开，请检查网络设置");
            isDownloading = false;
            return;
        }
        // The ignore and update buttons are hidden for the whole download, so a second tap can't
        // start a second download.
        btn_ignore_update.setVisibility(View.GONE);
        btn_update.setVisibility(View.GONE);
        btn_update2.setVisibility(View.GONE);
        ll_progress_view.setVisibility(View.VISIBLE);
        isDownloading = true;
        tv_progress.setText("正在下载中...");
        // InstallUtils does the download and reports back through the callbacks below.
        InstallUtils.with(mActivity)
                //软件下载地址
                .setApkUrl(appUpdateModel.getUrl())
                //下载回调
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    @Override
                    public void onStart() {
                        //下载开始
                    }

                    @Override
                    public void onComplete(String path) {
                        //下载完成
                        NotificationProgressUtils.cancleApkDownNotification(AndroidApplication.mContext);
                        // Clears the download notification before the file is checked.
                        File file = new File(path);
                        long fileSize = getFileSizes(file);
                        // A file of 10 × 1024 × 1024 bytes or less is treated as broken: it is
                        // deleted and the buttons reset to the failed state. getFileSizes returns
                        // 0 for a missing file, so a missing file is rejected too.
                        if (fileSize <= 10 * 1024 * 1024) {//十兆
                            ToastUtils.showToast("文件异常，请稍后重试");
                            file.delete();
                            recoverView(false);
                        } else {
                            // Saved before the event is posted, so the install button can send the
                            // same path again later.
                            apkPath = path;
                            recoverView(true);
                            //通知安装页面
                            RxBus.get().post("InstallApkEvent", new RxBusBean.InstallApkEvent(path, appUpdateModel.getUrl(), true, -1));
                        }
                    }

                    @Override
                    public void onLoading(long total, long current) {
                        //更新进度
                        isDownloading = true;
                        // Works in long arithmetic before the cast. For example, 5,242,880 of
                        // 20,971,520 bytes gives 25.
                        int progress = (int) (100 * current / total);
                        if (progressBar != null && tv_progress != null) {
                            progressBar.setProgress(progress);
                            String currentStr = formatFileSize(current);
                            String totalStr = formatFileSize(total);
                            tv_progress.setText(currentStr + "/" + totalStr);
                        }
                        //通知下载页面 下载中
                        RxBus.get().post("InstallApkEvent", new RxBusBean.InstallApkEvent(null, appUpdateModel.getUrl(), false, progress));
                    }

                    @Override
                    public void onFail(Exception e) {
                        //下载失败
                        ToastUtils.showToast("下载失败");
                        // Failure and cancel both reset the buttons to show the in-app and browser
                        // update options again.
                        recoverView(false);
                        NotificationProgressUtils.cancleApkDownNotification(AndroidApplication.mContext);
                    }

                    @Override
                    public void cancle() {
                        //下载取消
                        recoverView(false);
                        NotificationProgressUtils.cancleApkDownNotification(AndroidApplication.mContext);
                    }
                })
                .startDownload();

    }

    /**
     * Measures the size through FileInputStream.available(). It returns 0 when the file doesn't
     * exist or any exception occurs.
     */
    public long getFileSizes(File f) {
        long size = 0;
        try {
            if (f.exists()) {
                FileInputStream fis = new FileInputStream(f);
                size = fis.available();
                fis.close();
            }
        } catch (Exception e) {
        }
        return size;
    }

    /**
     * Reads the static flag, which any instance may have changed.
     */
    public static boolean isDownloading() {
        return isDownloading;
    }

    /**
     * Scales by powers of 1024 and uses two decimal places. For example, 1536 gives "1.50KB",
     * 5,242,880 gives "5.00MB" and 512 gives "512.00B". Only 0 gives the bare "0B".
     */
    private String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        if (size == 0) {
            return "0B";
        } else if (size < 1024) {
            return df.format((double) size) + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        } else {
            return df.format((double) size / 1073741824) + "GB";
        }
    }

    public static void checkInstallApkPer(final FragmentActivity activity, final String path, final String downloadUrl) {
        // Starts the install only when the unknown-sources install permission is already granted.
        InstallUtils.checkInstallPermission(activity, new InstallUtils.InstallPermissionCallBack() {
            @Override
            public void onGranted() {
                installApk(activity, path, downloadUrl);
            }

            // On denial a confirm dialog offers to open the permission settings. Cancelling it
            // does nothing, so no install takes place.
            @Override
            public void onDenied() {
                //去开启安装未知来源应用开关权限界面
                new IPhoneDialog.Builder()
                        .setContext(activity)
                        .setTitleText("提示")
                        .setCenterText("必须授权才能安装APK，请设置允许安装。")
                        .setCancelText("取消")
                        .setEnsureText("开启")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void ok() {
                                // The settings screen's result is handled again here. A grant
                                // installs, and a refusal only shows a toast.
                                InstallUtils.openInstallPermissionSetting(activity, new InstallUtils.InstallPermissionCallBack() {
                                    @Override
                                    public void onGranted() {
                                        //权限允许
                                        installApk(activity, path, downloadUrl);
                                    }

                                    @Override
                                    public void onDenied() {
                                        //权限不允许
                                        ToastUtils.showToast("没有权限，安装失败");
                                    }
                                });
                            }

                            @Override
                            public void cancel() {

                            }
                        })
                        .build();
            }
        });
    }


    /**
     * 修改文件的权限
     *
     * @param permission 权限
     * @param path       路径
     */
    public static void chmod(String permission, String path) {
        // Runs chmod as a separate process and waits for it to finish. If the wait is interrupted,
        // the thread's interrupt flag is restored.
        try {
            String command = "chmod " + permission + " " + path;
            Runtime runtime = Runtime.getRuntime();
            Process process = runtime.exec(command);
            try {
                process.waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                // The process is destroyed whether the wait finished or was interrupted.
                process.destroy();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    private static void installApk(final FragmentActivity activity, final String path, final String downloadUrl) {
        try {
            // Mode 644 gives the owner read and write and everyone else read access before the
            // installer opens the file.
            chmod("644", path);
            InstallUtils.installAPK(activity, path, new InstallUtils.InstallCallBack() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFail(Exception e) {
                    // The installer's failure callback and the exception path below both end at
                    // the browser prompt with the download URL.
                    installWithBrower(activity, downloadUrl);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("安装程序异常，请稍后再试");
            installWithBrower(activity, downloadUrl);
        }
    }

    /**
     * Does nothing without an activity. Otherwise it shows a confirm dialog that, on confirm,
     * opens the download URL in the browser.
     */
    private static void installWithBrower(final FragmentActivity activity, final String downloadUrl) {
        if (activity == null) {
            return;
        }
        new IPhoneDialog.Builder()
                .setContext(activity)
                .setTitleText("提示")
                .setCenterText("更新安装出现异常？可以通过浏览器安装新版本。")
                .setCancelText("取消")
                .setEnsureText("浏览器安装")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        InstallUtils.installAPKWithBrower(activity, downloadUrl);
                    }

                    @Override
                    public void cancel() {

                    }
                })
                .build();
    }
}
