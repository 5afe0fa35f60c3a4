/*
 * Static helpers for the attendance clock-in flow. They match the device's Wi-Fi BSSID or GPS
 * position against the sign-in modes of a rule, show a dialog that leads to a reissue-card
 * approval page, upload a picture to OSS with temporary STS credentials, and submit the clock-in
 * itself. Each matching check comes in three overloads: two unwrap a record or rule bean,
 * returning false or an empty string when any level is null, and pass the mode list to a third
 * overload that does the work. sign2Server ties these together: it reads a SignCache, calls
 * checkWifi and getSignAddressFromRuleList to fill the request, then posts it. The network helpers
 * show a progress dialog before each request and hide it in their success and failure callbacks.
 */
package com.ixtevan.im.activity.attendance.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.AppTool;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.dialog.MyProgressTwoUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.AddSignParamBean;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean;
import com.ixtevan.tt.retrofit.model.zenbenix.OASignRuleBean;
import com.ixtevan.tt.retrofit.model.im.bean.AliToken;
import com.ixtevan.tt.retrofit.net.api.attendance.AttendanceApi;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.XLogUtils;
import com.ixtevan.tt.utils.VibartorUtils;

import java.util.List;

public class SignCommonUtils {

    /**
     * Takes the sign-in modes from the day's clock-in record rather than from a rule bean, and
     * returns false when the record or its mode list is null.
     */
    public static boolean checkWifi(DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity,
                                    String currentBssid, String currentSsid) {
        if (mAppSignInfoVoEntity == null || mAppSignInfoVoEntity.getOaSigninInfoModes() == null) {
            return false;
        }
        return checkWifi(mAppSignInfoVoEntity.getOaSigninInfoModes(), currentBssid, currentSsid);
    }

    /**
     * Takes the same mode list from a rule bean, returning false when the bean, its content or the
     * list is null.
     */
    public static boolean checkWifi(OASignRuleBean mRuleBean, String currentBssid, String currentSsid) {
        if (mRuleBean == null || mRuleBean.getContent() == null ||
                mRuleBean.getContent().getOaSigninInfoModes() == null) {
            return false;
        }

        return checkWifi(mRuleBean.getContent().getOaSigninInfoModes(), currentBssid, currentSsid);
    }

    /**
     * Matching uses the BSSID alone. A mode counts when its trimmed BSSID equals the trimmed
     * current one, ignoring case. Modes with an empty BSSID are skipped, so a mode that lists only
     * an SSID never matches here.
     */
    public static boolean checkWifi(List<OASignRuleBean.Content.OaSigninInfoModesEntity> list,
                                    String currentBssid, String currentSsid) {
        // With no current BSSID (for example, when the device is not on Wi-Fi) nothing can match,
        // so the method returns before scanning.
        if (TextUtils.isEmpty(currentBssid)) return false;
        if (list == null || list.size() <= 0) return false;

        for (OASignRuleBean.Content.OaSigninInfoModesEntity bean : list) {
            if (bean == null) continue;

            String tempBssid = bean.getBssid();
            if (TextUtils.isEmpty(tempBssid)) continue;
            // Trimming and case folding let " AA:BB:CC " match "aa:bb:cc". The first matching mode
            // ends the scan.
            if (tempBssid.trim().equalsIgnoreCase(currentBssid.trim())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Record-based entry: returns an empty string when the record or its modes are missing. The
     * callee takes longitude before latitude.
     */
    public static String getSignAddressFromRuleList(
            DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity,
            double longitude, double latitude) {
        if (mAppSignInfoVoEntity == null || mAppSignInfoVoEntity.getOaSigninInfoModes() == null) {
            return "";
        }
        return getSignAddressFromRuleList(mAppSignInfoVoEntity.getOaSigninInfoModes(), longitude, latitude);
    }

    public static String getSignAddressFromRuleList(OASignRuleBean mRuleBean, double longitude, double latitude) {
        if (mRuleBean == null || mRuleBean.getContent() == null
                || mRuleBean.getContent().getOaSigninInfoModes() == null) {
            return "";
        }
        return getSignAddressFromRuleList(mRuleBean.getContent().getOaSigninInfoModes(), longitude, latitude);
    }

    /**
     * Returns the place name of the first location-type mode whose range contains the point, so
     * list order decides which name wins when ranges overlap. Parameters here are longitude then
     * latitude, the reverse of isInLocationList.
     */
    public static String getSignAddressFromRuleList(List<OASignRuleBean.Content.OaSigninInfoModesEntity> list,
                                                    double longitude, double latitude) {
        if (list == null || list.size() <= 0) return "";

        for (OASignRuleBean.Content.OaSigninInfoModesEntity mModesEntity : list) {
            if (mModesEntity == null) continue;
            // Modes of any other sign-in type are ignored by this distance test.
            if (mModesEntity.getSigninType() == 1) {// 1-定位
                double lon = mModesEntity.getLongitude();
                double lat = mModesEntity.getLatitude();
                int range = mModesEntity.getSigninRange();
                // DPoint takes latitude first, so the order here is swapped relative to this
                // method's own parameters.
                DPoint d1 = new DPoint(latitude, longitude);
                DPoint d2 = new DPoint(lat, lon);
                // The distance from AMap's CoordinateConverter is compared directly with
                // signinRange. With a range of 300, a distance of 250.5 matches, and 300.0 also
                // matches because the test below is inclusive.
                float distance = CoordinateConverter.calculateLineDistance(d1, d2);
                if (distance <= range) {
                    return mModesEntity.getSigninPlace();
                }
            }
        }
        // The method returns an empty string rather than null when no mode contains the point.
        // sign2Server tests the result with TextUtils.isEmpty and then falls back to the device
        // address.
        return "";
    }

    /**
     * Record-based entry; note that this family takes latitude before longitude.
     */
    public static boolean isInLocationList(DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity,
                                           double latitude, double longitude) {
        if (mAppSignInfoVoEntity == null || mAppSignInfoVoEntity.getOaSigninInfoModes() == null) {
            return false;
        }
        return isInLocationList(mAppSignInfoVoEntity.getOaSigninInfoModes(), latitude, longitude);
    }

    public static boolean isInLocationList(OASignRuleBean mRuleBean, double latitude, double longitude) {
        if (mRuleBean == null || mRuleBean.getContent() == null ||
                mRuleBean.getContent().getOaSigninInfoModes() == null) {
            return false;
        }
        return isInLocationList(mRuleBean.getContent().getOaSigninInfoModes(), latitude, longitude);
    }

    /**
     * Runs the same inclusive distance test as getSignAddressFromRuleList, but only reports
     * whether any location mode contains the point.
     */
    public static boolean isInLocationList(List<OASignRuleBean.Content.OaSigninInfoModesEntity> list,
                                           double latitude, double longitude) {
        if (list == null || list.size() <= 0) return false;

        for (OASignRuleBean.Content.OaSigninInfoModesEntity mModesEntity : list) {
            if (mModesEntity == null) continue;
            if (mModesEntity.getSigninType() == 1) {// 1-定位
                double lon = mModesEntity.getLongitude();
                double lat = mModesEntity.getLatitude();
                int range = mModesEntity.getSigninRange();
                DPoint d1 = new DPoint(latitude, longitude);
                DPoint d2 = new DPoint(lat, lon);
                float distance = CoordinateConverter.calculateLineDistance(d1, d2);
                if (distance <= range) {
                    Logger.i("在定位范围内");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Record-based entry to the strict Wi-Fi check; returns false when the record or its modes are
     * null.
     */
    public static boolean isInWifiList(Context mContext,
                                       DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity) {
        if (mAppSignInfoVoEntity == null || mAppSignInfoVoEntity.getOaSigninInfoModes() == null) {
            return false;
        }
        return isInWifiList(mContext, mAppSignInfoVoEntity.getOaSigninInfoModes());
    }

    public static boolean isInWifiList(Context mContext, OASignRuleBean mRuleBean) {
        if (mRuleBean == null || mRuleBean.getContent() == null ||
                mRuleBean.getContent().getOaSigninInfoModes() == null) {
            return false;
        }
        return isInWifiList(mContext, mRuleBean.getContent().getOaSigninInfoModes());
    }

    /**
     * This check is stricter than checkWifi. It reads the live SSID and BSSID from the device and
     * requires both to equal a mode's values exactly, with case and whitespace significant. Modes
     * missing either value are skipped.
     */
    public static boolean isInWifiList(Context mContext, List<OASignRuleBean.Content.OaSigninInfoModesEntity> list) {
        if (list == null || list.size() <= 0) return false;

        // The values are read once before the loop, so every mode is compared against the same
        // snapshot.
        String currentBssid = Tools.getWifiBSSID(mContext);
        String currentSsid = Tools.getWifiSSID(mContext);
        for (OASignRuleBean.Content.OaSigninInfoModesEntity mModesEntity : list) {
            if (mModesEntity == null) continue;
            String ssid = mModesEntity.getSsid();
            String bssid = mModesEntity.getBssid();
            if (TextUtils.isEmpty(ssid) || TextUtils.isEmpty(bssid)) continue;
            if (ssid.equals(currentSsid) && bssid.equals(currentBssid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds an iOS-style two-button dialog. Confirming opens the approval web page for the
     * reissue template, and cancelling only reports onCancle. When replaceCardId is already known,
     * the page opens at once; otherwise the template id is first fetched for companyId.
     */
    public static void showApplyReissueCardDialog(Context mContext, String replaceCardId,
                                                  String companyId,
                                                  OnApplyReissueCardCallback callback) {
        new IPhoneDialog.Builder().setContext(mContext).setTitleText("打卡提示")
                .setCenterText("您已超出规定打卡时间，已为缺卡，请前往申请补卡")
                .setCancelText("暂不处理").setIosStyle(true).setEnsureText("申请补卡")
                .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                    @Override
                    public void ok() {
                        // A known template id skips the network lookup and the progress dialog.
                        if (!TextUtils.isEmpty(replaceCardId)) {
                            // The millisecond time query parameter makes each launched URL
                            // distinct, for example ending in ?time=12345.
                            IMRouter.startWorkLineWebActivity(mContext, "https://oa.example/oa/app/h5/InitiateApproval/" + replaceCardId + "/wkx?time=" + System.currentTimeMillis());
                            if (callback != null) callback.onApply();
                        } else {
                            MyProgressTwoUtil.showProgress(mContext);
                            // Progress is shown before this lookup and hidden in both outcomes. On
                            // failure the server message is shown as a toast and onCancle is
                            // reported.
                            AttendanceApi.getReplaceCardId(mContext, companyId, new DefaultObserver<BaseBean<String>>() {
                                @Override
                                public void onFail(int code, String msg) {
                                    MyProgressTwoUtil.hideProgress();
                                    ToastUtils.showToast(msg);
                                    if (callback != null) {
                                        callback.onCancle();
                                    }
                                }

                                @Override
                                public void onSuccess(BaseBean<String> result) {
                                    MyProgressTwoUtil.hideProgress();
                                    if (result != null) {
                                        String content = result.getContent();
                                        // An empty template id counts as a failure: the user gets
                                        // a toast, onCancle is called, and no page opens.
                                        if (TextUtils.isEmpty(content)) {
                                            ToastUtils.showToast("补卡申请模板id获取失败");
                                            if (callback != null)
                                                callback.onCancle();
                                            return;
                                        }
                                        IMRouter.startWorkLineWebActivity(mContext, "https://oa.example/oa/app/h5/InitiateApproval/" + content + "/wkx?time=" + System.currentTimeMillis());

                                        if (callback != null)
                                            callback.onApply();
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void cancel() {
                        // Dismissing with the cancel button reports onCancle without any network
                        // call.
                        if (callback != null)
                            callback.onCancle();
                    }
                }).build();
    }


    /**
     * Reports how the reissue dialog ended: onApply after the approval page is launched, or
     * onCancle when the user declines or the template lookup fails.
     */
    public interface OnApplyReissueCardCallback {
        void onApply();

        void onCancle();
    }


    /**
     * Uploads a local file in two stages. It first fetches temporary OSS credentials from the
     * server, then puts the file into the bucket they name on a pool thread. The callback gets the
     * public URL on success, or onFail if the token request fails, its payload is rejected, or the
     * upload fails.
     */
    public static void uploadFile(Activity mActivity, String filePath, OnUploadCallback callback) {
        MyProgressTwoUtil.showProgress(mActivity);
        IMApiBase.getAliToken(mActivity, new DefaultObserver<AliToken>() {
            @Override
            public void onSuccess(AliToken aliToken) {
                MyProgressTwoUtil.hideProgress();
                // A token is accepted only when error code is 0 and data is present. Anything else
                // reports failure without uploading.
                if (aliToken.getError_code() == 0 && aliToken.getData() != null) {
                    String AccessKeyId = aliToken.getData().getAccess_key_id();
                    String AccessKeySecret = aliToken.getData().getAccess_key_secret();
                    String SecurityToken = aliToken.getData().getSecurity_token();
                    String endPoint = aliToken.getData().getEnd_point();
                    String bucket = aliToken.getData().getBucket();

                    // The STS provider combines the key pair and security token returned by the
                    // server. A new client is built with them for each upload.
                    OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId,
                            AccessKeySecret, SecurityToken);
                    // The client uses 15-second connect and socket timeouts, at most 5 concurrent
                    // requests and 2 retries on error.
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);
                    String suffix = FileUtils.getFileSuffix(filePath);
                    // The object key is the current millisecond time plus the file's suffix; for
                    // example, time 12345 and photo.jpg give 12345.jpg.
                    String fileName = System.currentTimeMillis() + "." + suffix;
                    PutObjectRequest put = new PutObjectRequest(bucket, fileName, filePath);
                    // Asks the SDK to check the upload with a CRC64 checksum.
                    put.setCRC64(OSSRequest.CRC64Config.YES);
                    // The progress dialog hidden above is shown again for the upload itself and
                    // hidden in each OSS callback.
                    MyProgressTwoUtil.showProgress(mActivity);
                    ThreadPoolUtil.execute(new Runnable() {
                        @Override
                        public void run() {
                            OSSClient oss = new OSSClient(mActivity.getApplicationContext(), endPoint, credentialProvider, conf);
                            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                                @Override
                                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                    // The public URL is the token's host joined to the object key
                                    // with a slash; for example, host H and key 12345.jpg give
                                    // H/12345.jpg.
                                    final String netPathUrl = aliToken.getData().getHost() + "/" + fileName;
                                    // OSS completion callbacks may arrive off the main thread, so
                                    // the dialog and the caller's callback are posted to the
                                    // Activity's UI thread.
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyProgressTwoUtil.hideProgress();

                                            if (callback != null) callback.onSuccess(netPathUrl);
                                        }
                                    });
                                }

                                @Override
                                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                    mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MyProgressTwoUtil.hideProgress();
                                            ToastUtils.showToast("图片上传失败");
                                            if (callback != null) callback.onFail();
                                        }
                                    });

                                }
                            });
                        }
                    });
                } else {
                    // Progress was already hidden at the top of onSuccess, so this path only shows
                    // a toast and reports failure.
                    ToastUtils.showToast("图片上传失败");
                    if (callback != null) callback.onFail();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // When the token request fails, the method logs the message, hides progress and
                // reports onFail, without showing a toast.
                Logger.e("文件上传getAliToken失败:" + msg);
                MyProgressTwoUtil.hideProgress();
                if (callback != null) callback.onFail();
            }
        });
    }

    /**
     * Receives the uploaded file's public URL built from the token host, or a bare failure signal.
     */
    public interface OnUploadCallback {
        void onSuccess(String netPath);

        void onFail();
    }


    /**
     * 考勤打卡
     */
    public static void sign2Server(Context mContext, SignCache mSignCache,
                                   String mSigninId, String mSigninRuleId,
                                   OnSignCallback callback) {
        // Builds an AddSignParamBean from the cached position, Wi-Fi, remark and picture data and
        // posts it as JSON with the sign-in and rule ids. When no address is available yet it
        // returns early with a toast, and in that case neither the progress dialog nor the
        // callback fires.
        String address = mSignCache.detailAddress;
        double latitude = mSignCache.latitude;
        double longitude = mSignCache.longitude;
        String bssid = mSignCache.wifiBSSID;
        String ssid = mSignCache.wifiSSID;
        String signRemark = mSignCache.remark;
        String picUrl = mSignCache.picNetPath;
        DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity
                = mSignCache.mAppSignInfoVoEntity;
        DayClockInRecordBean.ContentEntity.OnceSignVosEntity mOnceSignVosBean = mSignCache.mOnceSignVosBean;
        // When the slot carries an updated entry, the request is built from that entry instead of
        // the original. The success toast later picks its wording by the same test.
        final DayClockInRecordBean.ContentEntity.OnceSignVosEntity mEntity = mOnceSignVosBean.getUpdateOnceSignVo() != null
                ? mOnceSignVosBean.getUpdateOnceSignVo() :
                mOnceSignVosBean;

        // Wi-Fi details are sent only when the cached BSSID matches a mode of the rule; otherwise
        // signBssid and signSsid stay unset.
        boolean isMatchWifi = checkWifi(mAppSignInfoVoEntity, bssid, ssid);

        AddSignParamBean addSignParamBean = new AddSignParamBean();
        addSignParamBean.setId(mEntity.getId());
        addSignParamBean.setIsLeave(mEntity.getIsLeave());
        addSignParamBean.setLocationResult(mEntity.getSignLocationResult());
        if (isMatchWifi) {
            addSignParamBean.setSignBssid(bssid);
            addSignParamBean.setSignSsid(ssid);
        }
        // The device name is the brand and model joined by two spaces, for example "Brand  Model".
        addSignParamBean.setSignDeviceId(AppTool.getid(mContext));
        addSignParamBean.setSignDeviceName(Build.BRAND + "  " + Build.MODEL);
        addSignParamBean.setSignLat(latitude);
        addSignParamBean.setSignLon(longitude);
        // A location result of 2 uses the cached address directly. Any other value first tries the
        // name of the rule place whose range contains the point, and falls back to the cached
        // address.
        if (mEntity.getSignLocationResult() == 2) {
            // An empty address means it is not ready, so the user is asked to wait and nothing is
            // sent.
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showToast("地址获取中, 请稍候");
                return;
            }
            addSignParamBean.setSignPlaceDesc(address);
        } else {
            // This overload takes longitude before latitude, unlike the fields read above.
            String signAddress = getSignAddressFromRuleList(mAppSignInfoVoEntity, longitude, latitude);
            if (!TextUtils.isEmpty(signAddress)) {
                addSignParamBean.setSignPlaceDesc(signAddress);
            } else {
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showToast("地址获取中, 请稍候");
                    return;
                }
                addSignParamBean.setSignPlaceDesc(address);
            }
        }

        addSignParamBean.setSignRemark(signRemark);
        addSignParamBean.setSignRemarkImg(picUrl);
        // Source type 1 is sent for every clock-in made through this method.
        addSignParamBean.setSignSourceType(1);

        XLogUtils.i("开始打卡--addSignParamBean：" + addSignParamBean.toString());
        MyProgressTwoUtil.showProgress(mContext);
        // The bean is serialized with Gson, so the JSON field names follow AddSignParamBean's
        // fields.
        AttendanceApi.signClockIn(mContext, mSigninId, mSigninRuleId, new
                Gson().toJson(addSignParamBean), new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onSuccess(BaseBeanTwo result) {
                XLogUtils.i("打卡成功");
                MyProgressTwoUtil.hideProgress();
                //打卡震动提示
                VibartorUtils.vibrate(mContext);
                // The wording depends on whether an updated entry was submitted.
                ToastUtils.showToast(mOnceSignVosBean.getUpdateOnceSignVo() != null
                        ? "更新打卡成功" : "打卡成功");
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the server message is logged and shown, and both code and message are
                // passed on.
                XLogUtils.i("打卡失败：" + msg);
                MyProgressTwoUtil.hideProgress();
                ToastUtils.showToast(msg);
                if (callback != null)
                    callback.onFail(code, msg);
            }
        });
    }

    /**
     * Holds everything sign2Server reads, captured by the caller. The fields are public and
     * mutable, so whatever they hold when sign2Server runs is what gets sent.
     */
    public static class SignCache {

        public DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity;
        /**
         * Must not be null: sign2Server dereferences it to choose which entry to submit.
         */
        public DayClockInRecordBean.ContentEntity.OnceSignVosEntity mOnceSignVosBean;
        public double latitude;
        public double longitude;
        public String wifiBSSID;
        public String wifiSSID;
        public String detailAddress;
        public String remark;
        public String picNetPath;

        public SignCache(DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity mAppSignInfoVoEntity,
                         DayClockInRecordBean.ContentEntity.OnceSignVosEntity mOnceSignVosBean,
                         double latitude, double longitude, String detailAddress,
                         String wifiBSSID, String wifiSSID, String remark, String picNetPath) {
            this.mAppSignInfoVoEntity = mAppSignInfoVoEntity;
            this.mOnceSignVosBean = mOnceSignVosBean;
            this.latitude = latitude;
            this.longitude = longitude;
            this.detailAddress = detailAddress;
            this.wifiBSSID = wifiBSSID;
            this.wifiSSID = wifiSSID;
            this.remark = remark;
            this.picNetPath = picNetPath;
        }
    }

    /**
     * Receives the result of sign2Server's network request. It is not called when sign2Server
     * returns early for a missing address.
     */
    public interface OnSignCallback {
        void onSuccess();

        void onFail(int code, String error);
    }

}
