/*
 * Asks the server for the newest version through ZenbeNixApi.checkVersionv2 and compares it with
 * the installed version code. It then decides whether to show AppUpdateDialog and reports the
 * outcome through CallBack. The dialog is kept in a static field, so a check that finds one still
 * showing does not open a second. showLoadingDialog controls both the progress indicator and the
 * toasts shown to the user.
 */
package com.ixtevan.zenbenix.utils;

import androidx.fragment.app.FragmentActivity;

import com.ixtevan.zenbenix.view.activity.setting.AboutUsActivity;
import com.ixtevan.zenbenix.view.dialog.AppUpdateDialog;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.VersionBean;
import com.ixtevan.tt.retrofit.model.zenbenix.VersionDataBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class AppUpdateCheckUtils {

    /**
     * Holds the last dialog created; getAppUpdateDialog returns it, and each check reads it before
     * showing another.
     */
    private static AppUpdateDialog appUpdateDialog;

    public interface CallBack{
        /**
         * isShow is true when a newer, displayable version exists. isShowDialog is true only when
         * this call opened the dialog. dataBean is null whenever isShow is false.
         */
        void onResult(boolean isShow, boolean isShowDialog,
                      VersionDataBean dataBean);
    }

    public static void checkUpdate(final FragmentActivity mActivity, final boolean showLoadingDialog,
                                   CallBack callBack) {
        // Shows the dialog whenever an update is found.
        checkUpdate(mActivity, showLoadingDialog, true, callBack);
    }
    public static AppUpdateDialog getAppUpdateDialog() {
        return appUpdateDialog;
    }

    public static void checkUpdate(final FragmentActivity mActivity, final boolean showLoadingDialog,
                                   final boolean showDialogIfUpdate,
                                   CallBack callBack) {
        // Returns without invoking callBack, so callers get no result while a download is running.
        if (AppUpdateDialog.isDownloading()) {  // 正在下载新版本，则不能提示升级
            if (showLoadingDialog) {
                ToastUtils.showToast("后台正在下载新版本...");
            }
            return;
        }

        if (showLoadingDialog) {
            MyProgressUtil.showProgress(mActivity);
        }
        ZenbeNixApi.checkVersionv2(mActivity, new DefaultObserver<VersionBean>() {

            @Override
            public void onFail(int code, String msg) {
                if (showLoadingDialog) {
                    MyProgressUtil.hideProgress();
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onSuccess(VersionBean model) {

                if (showLoadingDialog) {
                    MyProgressUtil.hideProgress();
                }
                // A missing model or missing data is reported as no update.
                if (null == model||null==model.getData()) {
                    if (null!=callBack)
                    {
                        callBack.onResult(false,false,null);
                    }
                    return;
                }
                VersionDataBean dataBean = model.getData();
                // An update is needed only when the server's version code is higher and the server
                // marks it to be shown. Example: installed 10 and server 12 with version_show set.
                if ( ContextUtils.getVersionCode(mActivity) < dataBean.getVersion_code() && dataBean.isVersion_show()) {

                    boolean isForce = dataBean.isForce();
                    // A forced floor above the installed code forces the update even when isForce
                    // is false. Example: last_force_version 11 with installed 10 sets isForce.
                    if (dataBean.getLast_force_version() > ContextUtils.getVersionCode(mActivity)) {
                        isForce = true;
                    }
                    // 判断是否为强制更新/是否忽略这个更新/用户操作的是关于我们界面
                    if (!(mActivity  instanceof AboutUsActivity) && SharedPreferencesUtil.instance().isIgnoreCurrentUpdate(dataBean.getVersion_code()) && !isForce) {
                        if (null!=callBack)
                        {
                            callBack.onResult(false,false,null);
                        }
                        return;
                    }
                    saveLastUpdateModel(dataBean);
                    // A new dialog is made only when none exists or the previous one is no longer
                    // showing. Otherwise the update is reported with isShowDialog false.
                    if (showDialogIfUpdate && (appUpdateDialog == null || !appUpdateDialog.isShowing())) { // 允许显示升级提醒弹窗，并且弹窗未在显示
                        // Passes mode 1 when opened from AboutUsActivity and 0 elsewhere.
                        appUpdateDialog = AppUpdateDialog.newInstance(dataBean, mActivity instanceof AboutUsActivity ? 1 : 0);
                        appUpdateDialog.showDialog(mActivity);
                        if (null!=callBack)
                        {
                            callBack.onResult(true,true,dataBean);
                        }
                    } else {
                        if (null!=callBack)
                        {
                            callBack.onResult(true,false,dataBean);
                        }
                    }
                }else {
                    if (null!=callBack)
                    {
                        callBack.onResult(false,false,null);
                    }
                }

            }
        });
    }

    public static void saveLastUpdateModel(VersionDataBean dataBean) {
    }

    public static VersionDataBean getLastUpdateModel() {
        return null;
    }
}
