/*
 * Drives the daily clock-in screen: it shows the user's avatar and name, loads today's attendance
 * record from the server, and lets the user clock in directly, on a map screen, through a hint
 * dialog, or after taking a photo. Creating the view wires up the widgets, loads user info and
 * asks for location permission. Each location fix then runs time and position checks that decide
 * whether to reload the record. Each reload feeds handlerClockInRecord, which picks which panel is
 * visible, restarts the ticking ClockView and fills the list adapter. Location, the shared
 * currentTime and the values cached at the last request tie these steps together.
 */
package com.ixtevan.im.activity.attendance.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.AppManager;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.ClockView;
import com.ixtevan.im.activity.attendance.AttendanceActivity;
import com.ixtevan.im.activity.attendance.MapClockInActivity;
import com.ixtevan.im.activity.attendance.SignVerifyCodeActivity;
import com.ixtevan.im.activity.attendance.adapter.ClockInAdapter;
import com.ixtevan.im.activity.attendance.utils.SignCommonUtils;
import com.ixtevan.im.activity.attendance.view.ChooseScheduleDialog;
import com.ixtevan.im.activity.attendance.view.LeaveEarlyHintDialog;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.mode.bean.UserInfoInCompanyBean;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.rxpermission.RxPermissions;
import com.ixtevan.im.utils.AppTool;
import com.ixtevan.im.utils.FastClickUtils;
import com.ixtevan.im.utils.LocationUtils;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.im.widget.bean.LocationInfoBean;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.debug.DeveloperUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressTwoUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean;
import com.ixtevan.tt.retrofit.net.api.attendance.AttendanceApi;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.XLogUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 打卡Fragment
 */

public class ClockinFragment extends Fragment implements View.OnClickListener {
    private CircleImageView mIvAvatar;
    private TextView mTvUserName;
    private TextView mTvRule;
    private TextView mTvLookRule;
    private LinearLayout mLlRootChange,mLllMySchedule;
    private LinearLayout mLlRest;
    private LinearLayout mLlNoScheduling;
    private LinearLayout mLlClockinRecord;
    private TextView mTvCurrentSchedule;
    private LinearLayout mLlChoose;
    private LinearLayout ll_no_signinfo;
    private RelativeLayout rl_root_sign_rule;
    private RecyclerView mRecyclerView;
    private RelativeLayout mRlRootRestNoScheduling;
    private ClockInAdapter mAdapter;
    /**
     * Slots for today's sign records, replaced by every successful load; checkTime walks them on
     * each location fix to decide whether the shown button states are stale.
     */
    private List<DayClockInRecordBean.ContentEntity.OnceSignVosEntity> mDatas;
    /**
     * Starts as the server time plus one second on each load and then follows the ClockView ticks,
     * so button checks and the 60-second update gap use server-based time rather than the device
     * clock.
     */
    private long currentTime;
    /**
     * Full rule times in the same "yyyy-MM-dd HH:mm:ss" text used for parsing; the clock listener
     * reloads the record when a tick lands on one of these seconds.
     */
    private ArrayList<String> mRuleSignTimeList = new ArrayList<>();
    /**
     * Local file the camera writes to; set in openCamera before launching and read back when the
     * photo result arrives.
     */
    private String pathUrl;
    /**
     * Uploaded photo location, copied into signCache.picNetPath before the photo clock-in is sent;
     * cleared together with pathUrl when the upload fails.
     */
    private String netPathUrl;
    /**
     * Clock-in payload kept between the tap and the camera result, so a photo clock-in can finish
     * after the camera activity returns.
     */
    private SignCommonUtils.SignCache signCache;
    /**
     * Set only while the early-leave hint dialog is open (its dismiss listener clears it); while
     * set, it receives location updates, refreshed slot data and activity results.
     */
    private LeaveEarlyHintDialog leaveEarlyHintDialog;
    /**
     * Last server response; null until the first load, which checkTime uses to trigger the first
     * load with a progress dialog.
     */
    private DayClockInRecordBean.ContentEntity signContent;
    private DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity appSignInfoVo;
    /**
     * Fetched lazily on the first replace-card tap and reused afterwards for the approval page and
     * the reissue dialog.
     */
    private String replaceCardTemplateId;
    /**
     * Last known coordinates; a fix with an empty value keeps the previous one, and both stay 0
     * until the first usable fix.
     */
    private double latitude;
    private double longitude;
    private String detailAddress;
    private ClockView clockView;
    private static final String TAG = "ClockinFragment---";
    private static final String yyyymmdd_hhmm = "yyyy-MM-dd HH:mm";
    private static final String yyyymmdd_hhmmss = "yyyy-MM-dd HH:mm:ss";
    private static final String yyyymmdd = "yyyy-MM-dd";
    private RxPermissions rxPermissions;
    /**
     * Coordinates sent with the last request; checkLocationAndWifi compares them with the current
     * fix to decide whether moving warrants a reload.
     */
    private double cacheLatitude;
    private double cacheLongitude;
    /**
     * BSSID sent with the last request (seeded at creation); a different BSSID on a later fix
     * triggers a reload.
     */
    private String cacheWifiBSsid = "";
    /**
     * Ensures the device-change verification screen is launched at most once for this fragment
     * instance, even though every reload reports the same flag.
     */
    private boolean isCheckDeviceChange = false;
    /**
     * Passes an empty argument bundle; all state is loaded at runtime from the shared user data
     * and the server.
     */
    public static ClockinFragment newInstance() {
        ClockinFragment fragment = new ClockinFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private String companyId;
    private String userUUid;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initDatas runs, because the user-info and location callbacks
        // write to them.
        View view = inflater.inflate(R.layout.fragment_attendance_clockin, container, false);
        initView(view);
        initDatas();
        return view;
    }

    /**
     * Company and user ids are read first since every server call below uses them; the location
     * permission check then starts the location loop that triggers the first record load.
     */
    private void initDatas() {
        companyId = UserProvider.getCompanyId();
        userUUid = SharedPreferencesUtil.instance().getUUid();
        // Seeds the Wi-Fi cache with the network at start-up, so the first location fix does not
        // count as a Wi-Fi change.
        cacheWifiBSsid = Tools.getWifiBSSID(AndroidApplication.getContext());
        XLogUtils.i("WifiBSsid:" + cacheWifiBSsid);
        initUserInfo();
        checkLocationPermission();
    }


    /**
     * Builds the ClockView once and only re-initialises it with the new start time on later loads,
     * so just one tick listener is ever attached.
     */
    private void initTimer(long time) {
        if (clockView == null) {
            clockView = new ClockView(getContext());
            clockView.init(time);
            clockView.setOnTimeChangeListener(new ClockView.OnTimeChangeListener() {
                @Override
                public void onChange(long systemCurrentTimeMillis, String timeformat) {
                    // Each tick advances the shared time, which getCurrentTime and the list's
                    // update-gap check read.
                    currentTime = systemCurrentTimeMillis;
                    if (mRuleSignTimeList != null && mRuleSignTimeList.size() > 0) {
                        for (String ruleSignTime : mRuleSignTimeList) {
                            // Rule time and current tick are both reduced to whole seconds through
                            // the same pattern, so equality means the tick falls in that exact
                            // second, e.g. tick 09:00:00.400 matches rule 09:00:00.
                            long l = TimeUtils.date2TimeStamp(ruleSignTime, yyyymmdd_hhmmss);
                            String newformat = TimeUtils.format(new Date(currentTime), yyyymmdd_hhmmss);
                            long newl = TimeUtils.date2TimeStamp(newformat, yyyymmdd_hhmmss);
                            if (newl == l) {
                                XLogUtils.i("时间刚好是临界时间，刷新接口:" + ruleSignTime);
                                // Reloading exactly at a rule time lets the server switch button
                                // states (for example from late to normal) at the moment they
                                // change; the isLoadingClockData guard drops repeat calls.
                                getCurrentDayClockInData();
                            }
                        }
                    }
                }
            });
        } else {
            // Restarts the existing clock from the fresh server time instead of creating a second
            // ClockView.
            clockView.init(time);
        }
    }

    /**
     * 校验当前时间：刷新数据
     *
     * @param currentTime
     */
    private void checkTime(long currentTime) {
        // No record yet, so nothing can be compared: do the first load with a progress dialog.
        if (signContent == null) {
            getCurrentDayClockInData(true);
            return;
        }
        // The no-attendance panel has no slots to check, so position and time changes never reload
        // it here.
        if (ll_no_signinfo.getVisibility() == View.VISIBLE) {
            return;
        }
        // On the rest or no-schedule panel only a date change matters, so the server date of the
        // last load is compared with the date of the current time.
        if (mRlRootRestNoScheduling.getVisibility() == View.VISIBLE) {
            //到了第二天，需要更新数据
            String restDayState = TimeUtils.format(new Date(signContent.getCurrentServerTime()), yyyymmdd);
            // Example: last load at 23:59 and the clock now past midnight gives different
            // "yyyy-MM-dd" strings and reloads the record.
            if (!restDayState.equals(TimeUtils.format(new Date(currentTime), yyyymmdd))) {
                getCurrentDayClockInData();
            }
            return;
        }
        // Guards the loop below when the last response had no slots.
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        String todayDayState = TimeUtils.format(new Date(currentTime), yyyymmdd);
        DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVoEntity;
        for (int i = 0; i < mDatas.size(); i++) {
            onceSignVoEntity = mDatas.get(i);
            String fullRuleSignTime = onceSignVoEntity.getFullRuleSignTime();
            // Slots without a full rule time or without a shown button cannot go stale, so they
            // are skipped.
            if (TextUtils.isEmpty(fullRuleSignTime)) {
                continue;
            }
            int showSignBtn = onceSignVoEntity.getShowSignBtn();//是否展示按钮,0:不展示
            if (showSignBtn == 0) {
                continue;
            }
            int signBtnType = onceSignVoEntity.getSignBtnType();
            int signResult = onceSignVoEntity.getSignResult();
            int signRuleType = onceSignVoEntity.getSignRuleType();//规则,1:上班打卡规则,其他:下班打卡规则
            // Parsed with seconds so it can be compared with millisecond times, e.g. "09:00:00" on
            // the day gives that day's 09:00:00.000.
            long ruleCurrentTime = TimeUtils.date2TimeStamp(fullRuleSignTime, yyyymmdd_hhmmss);
            if (signRuleType == 1) {//上班
                // Button types 1 and 4 are treated as the normal states here. Example: rule
                // 09:00:00 and time 09:01:00 is beyond the 59-second grace while the button still
                // shows normal, so the state is stale and the record reloads.
                if (currentTime > (ruleCurrentTime + 1000 * 59) && (signBtnType == 1 || signBtnType == 4)) {
                    XLogUtils.i("上班时间不正常,按钮状态正常");
                    getCurrentDayClockInData();
                    return;
                } else if (currentTime <= ruleCurrentTime && (signBtnType != 1 && signBtnType != 4)) {
                    XLogUtils.i("上班时间不正常,按钮状态不正确");
                    getCurrentDayClockInData();
                    return;
                }
                //超过上班时间+补卡可时间
                if (currentTime > (ruleCurrentTime + onceSignVoEntity.getMissCardStart() * 60 * 1000) && signResult != 5) {
                    XLogUtils.i("超过上班时间,不是补卡状态");
                    getCurrentDayClockInData();
                    return;
                }
            } else {//下班
                // Off-duty slot: before the rule time a normal (1 or 4) button is stale; from the
                // rule time on a non-normal one is.
                if (currentTime < ruleCurrentTime && (signBtnType == 1 || signBtnType == 4)) {
                    XLogUtils.i("下班时间不正常,按钮状态正常");
                    getCurrentDayClockInData();
                    return;
                } else if (currentTime >= ruleCurrentTime && (signBtnType != 1 && signBtnType != 4)) {
                    XLogUtils.i("下班时间不正常,按钮状态不正确");
                    getCurrentDayClockInData();
                    return;
                }
                //超过下班时间+补卡可时间
                if (currentTime > (ruleCurrentTime + onceSignVoEntity.getMissCardEnd() * 60 * 1000 + 1000 * 59) &&
                        (signBtnType == 1 || signBtnType == 4)) {
                    XLogUtils.i("超过下班时间,按钮是正常或者外勤，需要重新刷新数据");
                    getCurrentDayClockInData();
                    return;
                }
            }
        }
        //到了第二天，需要更新数据
        long serverTime = signContent.getCurrentServerTime();
        String newDayState = TimeUtils.format(new Date(serverTime), yyyymmdd);
        if (!newDayState.equals(todayDayState)) {//已经是第二天了，需要刷新数据
            XLogUtils.i("现在时间是第二天了，需要刷新接口-----接口调用时间：" + newDayState + "，当前时间：" + todayDayState);
            getCurrentDayClockInData();
        }
    }

    /**
     * 校验位置，wifi是否改变了，刷新数据
     */
    private void checkLocationAndWifi() {
        // Only the list panel depends on place and network, so the no-attendance and rest panels
        // return early.
        if (ll_no_signinfo.getVisibility() == View.VISIBLE) {
            return;
        }
        if (mRlRootRestNoScheduling.getVisibility() == View.VISIBLE) {
            return;
        }
        /**
         * 校验wifi和位置:wifi变化或两次位置间距超过5米，就需要重新请求数据
         */
        String curWifiBSSID = Tools.getWifiBSSID(AndroidApplication.getContext());
        // A null cache becomes an empty string so the equals call below cannot throw.
        if (TextUtils.isEmpty(cacheWifiBSsid)) {
            cacheWifiBSsid = "";
        }
        // Any network switch, including losing Wi-Fi, reloads the record so the server can
        // re-evaluate Wi-Fi clock-in.
        if (!cacheWifiBSsid.equals(curWifiBSSID)) {
            XLogUtils.i("当前wifi和上次缓存wifi不一样，重新刷新数据");
            getCurrentDayClockInData();
        } else {
            // Cached coordinates of 0 or below are treated as "no fix yet", so each location fix
            // reloads until one is sent.
            if (cacheLatitude <= 0 || cacheLongitude <= 0) {
                //上次没有获取到经纬度信息，就尝试重新获取
                getCurrentDayClockInData();
            } else {
                //获取两次之间的距离
                float distance = CoordinateConverter.calculateLineDistance(new DPoint(latitude, longitude), new DPoint(cacheLatitude, cacheLongitude));
                if (distance >= 5) {
                    XLogUtils.i("两次位置间距超过5米就重新请求数据");
                    getCurrentDayClockInData();
                }
            }
        }
    }


    /**
     * Uses the cached profile when present and only queries the company member info when none is
     * cached.
     */
    private void initUserInfo() {
        UserProfileBean bean = IMToken.init().getPersonInfoBean();
        if (bean != null) {
            String userAvatar = bean.getAvatar();
            String userName = bean.getName();
            updateUserInfo(userAvatar, userName);
        } else {
            // The fallback result is written back to the shared profile cache, so later screens
            // skip this request.
            HttpCompanyApi.getUserinfoInCompany(getContext(), companyId, userUUid, new DefaultObserver<UserInfoInCompanyBean>() {
                @Override
                public void onFail(int code, String msg) {
                    ToastUtils.showToast(msg);
                }

                @Override
                public void onSuccess(UserInfoInCompanyBean bean) {
                    if (bean != null && bean.getContent() != null) {
                        UserProfileBean userProfileBean = new UserProfileBean();
                        String name = Utils.getName(bean.getContent().getMemberNickname(), bean.getContent().getMemberName());
                        String avatar = bean.getContent().getMemberHeadUrl();
                        bean.getContent().getMemberPhone();
                        userProfileBean.setName(name);
                        userProfileBean.setAvatar(avatar);
                        userProfileBean.setPhone(bean.getContent().getMemberPhone());
                        // The chosen name comes from Utils.getName over nickname and member name;
                        // avatar and phone come straight from the member record.
                        IMToken.init().setPersonInfoBean(userProfileBean);
                        updateUserInfo(avatar, name);
                    }
                }
            });
        }
    }

    private void updateUserInfo(String userAvatar, String userName) {
        //更新用户信息
        GlideUtils.loadImage(userAvatar, mIvAvatar);
        mTvUserName.setText(userName);
    }

    /***
     * 初始化View
     * @param view
     */
    private void initView(View view) {
        // The avatar and list ids come from the SDK resource class, the others from the app's own
        // resources.
        mIvAvatar = view.findViewById(com.ixtevan.imsdk.R.id.iv_avatar);
        mTvUserName = view.findViewById(R.id.tv_user_name);
        mTvRule = view.findViewById(R.id.tv_rule);
        mTvLookRule = view.findViewById(R.id.tv_look_rule);
        mLlClockinRecord = view.findViewById(R.id.ll_clockin_record);
        mLllMySchedule = view.findViewById(R.id.ll_my_schedule);
        mTvLookRule.setOnClickListener(this);
        mLlClockinRecord.setOnClickListener(this);
        mLllMySchedule.setOnClickListener(this);

        mRecyclerView = view.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mRlRootRestNoScheduling = view.findViewById(R.id.rl_root_rest_no_scheduling);
        mLlRest = view.findViewById(R.id.ll_rest);
        mLlNoScheduling = view.findViewById(R.id.ll_no_scheduling);
        mLlRootChange = view.findViewById(R.id.ll_root_change);
        mTvCurrentSchedule = view.findViewById(R.id.tv_current_schedule);
        mLlChoose = view.findViewById(R.id.ll_choose);
        mLlChoose.setOnClickListener(this);
        mLlRootChange.setOnClickListener(this);

        ll_no_signinfo = view.findViewById(R.id.ll_no_signinfo);
        rl_root_sign_rule = view.findViewById(R.id.rl_root_sign_rule);
        // All four content panels start hidden; handlerClockInRecord shows the one matching the
        // first response.
        mRecyclerView.setVisibility(View.GONE);
        mRlRootRestNoScheduling.setVisibility(View.GONE);
        ll_no_signinfo.setVisibility(View.GONE);
        rl_root_sign_rule.setVisibility(View.GONE);
    }

    /**
     * 权限判断和申请
     */
    public void checkLocationPermission() {
        // Created once and reused, including for the camera request in the list click handler.
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        if (rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            initLocation();
        } else {
            // Location is started whatever the user answers; the record request then carries
            // whatever coordinates are held, 0 before any fix.
            rxPermissions.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            initLocation();
                        }
                    });

        }
    }


    /**
     * 定位
     */
    private void initLocation() {
        // Every delivered fix runs the staleness checks, so the screen refreshes both on time and
        // on movement.
        LocationUtils.instance().startLocation(2000, new LocationUtils.OnLocationSuccess() {
            @Override
            public void onSuccess(final LocationInfoBean amapLocation) {
                // Empty coordinate strings keep the previous value instead of failing to parse.
                latitude = TextUtils.isEmpty(amapLocation.getLat()) ? latitude : Double.parseDouble(amapLocation.getLat());
                longitude = TextUtils.isEmpty(amapLocation.getLongt()) ? longitude : Double.parseDouble(amapLocation.getLongt());
                // The stored address changes only when the joined city and detail text is
                // non-empty.
                String add = amapLocation.getCity() + amapLocation.getDetailAddress();
                if (!TextUtils.isEmpty(add)) {
                    detailAddress = add;
                }
                XLogUtils.i("定位结果返回-latitude：" + latitude + "，longitude：" + longitude + "，address：" + add);
                // Work is moved to the UI thread because the checks read view visibility and can
                // start requests that update views.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The open hint dialog gets the fresh fix first; the time check and then
                        // the location/Wi-Fi check follow, and at most one request runs thanks to
                        // the loading guard.
                        if (leaveEarlyHintDialog != null) {
                            leaveEarlyHintDialog.initLocationInfo(latitude, longitude, detailAddress);
                        }
                        //当前时间的校验
                        checkTime(currentTime);
                        //当前location和wifi的校验
                        checkLocationAndWifi();
                        // Debug-only: when the developer location logger is on, a dialog shows raw
                        // coordinates, labelled by whether they came from native or library
                        // location.
                        if (DeveloperUtils.isOpenLocationLogger()) {
                            if (amapLocation.isNative()) {
                                String nativeDebugInfo = "原生定位结果-Latitude:" + amapLocation.getLat()
                                        + ", Longitude:" + amapLocation.getLongt();
                                PermissionDialog.showDebugInfoDialog(getActivity(), nativeDebugInfo);
                            } else {
                                String amapDebugInfo = "高德定位结果-Latitude:" + amapLocation.getLat()
                                        + ", Longitude:" + amapLocation.getLongt() + "，" + amapLocation.getDetailAddress();
                                PermissionDialog.showDebugInfoDialog(getActivity(), amapDebugInfo);
                            }
                        }
                    }
                });
            }
        });
    }

    /***
     * 获取当前数据
     */
    public void getCurrentDayClockInData() {
        // Reload without a progress dialog, as used by the background checks.
        getCurrentDayClockInData(false);
    }

    /**
     * True while a record request is in flight; cleared in both onFail and onSuccess.
     */
    private boolean isLoadingClockData = false;

    /***
     * 获取当前数据
     * @param showLoading boolean
     */
    public void getCurrentDayClockInData(final boolean showLoading) {
        // Overlapping triggers (tick, fix, checks) are dropped instead of queued, so a check that
        // fires mid-request is lost until the next trigger.
        if (isLoadingClockData) {
            XLogUtils.i("---正在请求数据中---" + isLoadingClockData);
            return;
        }
        isLoadingClockData = true;
        // Only user-driven reloads show progress; background refreshes stay silent.
        if (showLoading) MyProgressTwoUtil.showProgress(getActivity());
        Map<String, Object> map = new HashMap<>();
        // The device id and current coordinates are always sent; SSID and BSSID are added only
        // when non-empty.
        map.put("signDeviceId", AppTool.getid(AndroidApplication.getContext()));
        map.put("userLat", latitude);
        map.put("userLon", longitude);
        String wifiSSID = Tools.getWifiSSID(AndroidApplication.getContext());//SSID
        if (!TextUtils.isEmpty(wifiSSID)) {
            map.put("wifiSsid", wifiSSID);
        }
        String wifiBSSID = Tools.getWifiBSSID(AndroidApplication.getContext());//BSSID
        if (!TextUtils.isEmpty(wifiBSSID)) {
            map.put("wifiBssid", wifiBSSID);
        }
        XLogUtils.i("getCurrentDayClockInData-" + showLoading + "，map：" + map.toString());
        // Cache values are captured at send time, not on success, so a failed request still counts
        // as the baseline for the next location/Wi-Fi comparison.
        cacheWifiBSsid = wifiBSSID;
        cacheLatitude = latitude;
        cacheLongitude = longitude;
        // Failure shows the server message and leaves the screen as it was; success with content
        // hands the record to handlerClockInRecord.
        AttendanceApi.getCurrentDayData(getActivity(), companyId, userUUid, map, new DefaultObserver<DayClockInRecordBean>() {
            @Override
            public void onFail(int code, String msg) {
                if (showLoading) MyProgressTwoUtil.hideProgress();
                ToastUtils.showToast(msg);
                // Cleared after the toast so new requests are accepted again.
                isLoadingClockData = false;
            }

            @Override
            public void onSuccess(DayClockInRecordBean dayClockInRecordBean) {
                if (showLoading) MyProgressTwoUtil.hideProgress();
                if (dayClockInRecordBean != null && dayClockInRecordBean.getContent() != null) {
                    XLogUtils.i("getCurrentDayClockInData-onSuccess:" + dayClockInRecordBean.toString());
                    DayClockInRecordBean.ContentEntity content = dayClockInRecordBean.getContent();
                    handlerClockInRecord(content);
                }
                // Cleared even when the body is empty, otherwise no further reload would ever run.
                isLoadingClockData = false;
            }
        });
    }

    /***
     * 处理打卡返回的数据
     * @param content ContentEntity
     */
    private void handlerClockInRecord(DayClockInRecordBean.ContentEntity content) {
        // Stored before any branch so checkTime and the schedule dialog see the latest response,
        // even when nothing is shown.
        signContent = content;
        appSignInfoVo = signContent.getAppSignInfoVo();
        // No attendance group: only the no-attendance panel and the record entry are shown, and
        // the clock is not started.
        if (appSignInfoVo == null) { //没有考勤
            ll_no_signinfo.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            rl_root_sign_rule.setVisibility(View.GONE);
            mLlClockinRecord.setVisibility(View.VISIBLE);
            mLllMySchedule.setVisibility(View.GONE);
            return;
        }
        // One second is added to the server time before the clock starts from it.
        currentTime = signContent.getCurrentServerTime();
        currentTime = currentTime + 1000;
        initTimer(currentTime);

        // Replaced before the device-change check, so checkTime uses the new slots even if the
        // list is not redrawn.
        mDatas = content.getOnceSignVos();

        int isDeviceChange = signContent.getIsDeviceChange();
        // A changed device with the attendance screen on top opens code verification (request
        // 10087) and skips rendering; the result either finishes the screen or reloads.
        if(isDeviceChange==1 && !isCheckDeviceChange
                && AppManager.getAppManager().getLastActivity() instanceof AttendanceActivity){//换了设备
            isCheckDeviceChange = true;
            startActivityForResult(new Intent(getActivity(), SignVerifyCodeActivity.class),10087);
            return;
        }
        // From here on a rule exists, so the rule header is shown.
        rl_root_sign_rule.setVisibility(View.VISIBLE);

        if (appSignInfoVo != null) {
            String ruleName = appSignInfoVo.getRuleName();
            mTvRule.setText(ruleName);
        }
        // Rule type 2 replaces the record entry with the schedule entry; both open the same record
        // page in onClick.
        int ruleType = appSignInfoVo.getRuleType();
        if(ruleType == 2){
            mLlClockinRecord.setVisibility(View.GONE);
            mLllMySchedule.setVisibility(View.VISIBLE);
        }else{
            mLlClockinRecord.setVisibility(View.VISIBLE);
            mLllMySchedule.setVisibility(View.GONE);
        }
        //排班结果：1:已排班，2:休息，3:未排班
        int scheduleResult = signContent.getScheduleResult();
        //判断是否有排班结果
        if (ruleType == 2&&scheduleResult != 1) {
            // Only type-2 rules use the schedule result (1 scheduled, 2 rest, 3 not scheduled);
            // any result other than 1 shows the rest/no-schedule panel instead of the list.
            mLlChoose.setVisibility(View.GONE);
            mLlRootChange.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            mRlRootRestNoScheduling.setVisibility(View.VISIBLE);
            //是否允许员工自己选择 scheduleResult：2:休息，3:未排班
            int isAllowSelfChoose = appSignInfoVo.getIsAllowSelfChoose();
            // Rest offers the change-schedule row and not-scheduled offers the choose row, each
            // only when self choice is allowed (1).
            if (scheduleResult == 2) {
                mLlRest.setVisibility(View.VISIBLE);
                mLlNoScheduling.setVisibility(View.GONE);
                if (isAllowSelfChoose == 1) {
                    mLlRootChange.setVisibility(View.VISIBLE);
                    mTvCurrentSchedule.setText("当前排班：休息");
                }
            } else if (scheduleResult == 3) {
                mLlRest.setVisibility(View.GONE);
                mLlNoScheduling.setVisibility(View.VISIBLE);
                if (isAllowSelfChoose == 1) {
                    mLlChoose.setVisibility(View.VISIBLE);
                }
            }
            return;
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mRlRootRestNoScheduling.setVisibility(View.GONE);
        }

        // An empty slot list keeps the previous adapter contents and rule times.
        if (mDatas != null && mDatas.size() > 0) {
            // A new list replaces the old one, so the clock listener only matches today's rule
            // times.
            mRuleSignTimeList = new ArrayList<>();
            for (DayClockInRecordBean.ContentEntity.OnceSignVosEntity vosEntity : mDatas) {
                String fullRuleSignTime = vosEntity.getFullRuleSignTime();
                mRuleSignTimeList.add(fullRuleSignTime);
            }
            // The open hint dialog is refreshed with the new data of the slot it was opened for,
            // matched by id.
            if(leaveEarlyHintDialog!=null){
                String onceSignId = leaveEarlyHintDialog.getOnceSignId();
                if(!TextUtils.isEmpty(onceSignId)){
                    for(DayClockInRecordBean.ContentEntity.OnceSignVosEntity vosEntity :mDatas){
                        if(onceSignId.equals(vosEntity.getId())){
                            leaveEarlyHintDialog.updateOnceSignData(vosEntity);
                            break;
                        }
                    }
                }
            }
            // The adapter and its click listener are made on the first load only; later loads just
            // update time and data.
            if (mAdapter == null) {
                mAdapter = new ClockInAdapter(mDatas, currentTime);
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnClockInClickListener(new ClockInAdapter.OnClockInClickListener() {
                    @Override
                    public void onClick(int position, final DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVos) {
                        // Double taps are ignored.
                        if (FastClickUtils.isFastClick()) return;
                        //判断是否有更新记录updateOnceSignVo：修改打卡记录时间
                        boolean isUpdateStatus = (onceSignVos.getUpdateOnceSignVo() != null);
                        // A slot with an update record carries its own sign time; a second update
                        // must wait 60 seconds after it.
                        if (isUpdateStatus && !TextUtils.isEmpty(onceSignVos.getUpdateOnceSignVo().getFullSignTime())) {
                            long curTime = getCurrentTime();
                            //有更新时间
                            long updateTime = TimeUtils.date2TimeStamp(onceSignVos.getUpdateOnceSignVo().getFullSignTime(), yyyymmdd_hhmmss);
                            // Example: update signed at 10:00:00 and server clock 10:00:45 gives
                            // 45 s, so the tap is refused; at 10:01:01 it goes through.
                            if (curTime > updateTime && (curTime - updateTime) <= 60 * 1000) {
                                ToastUtils.showToast("更新打卡需要间隔60s，请稍后再试");
                                return;
                            }
                        }
                        // The update record, when present, supplies the button type and the cached
                        // slot; the map screen still receives the original slot.
                        final DayClockInRecordBean.ContentEntity.OnceSignVosEntity realOnceSignVos = isUpdateStatus ? onceSignVos.getUpdateOnceSignVo() : onceSignVos;
                        int signBtnType = realOnceSignVos.getSignBtnType();//按钮状态
                        //跳转地图打卡
                        if (signBtnType == 4 || signBtnType == 5 || signBtnType == 6) {
                            // Button types 4, 5 and 6 go to the map clock-in screen with the rule,
                            // slot, server time and current location; its result is request 10086.
                            Intent intent = new Intent(getActivity(), MapClockInActivity.class);
                            intent.putExtra("intent_key_appsigninfovo", appSignInfoVo);
                            intent.putExtra("intent_key_oncesignvos", onceSignVos);
                            intent.putExtra("intent_key_servertime", currentTime);
                            intent.putExtra("intent_key_replacecardid", replaceCardTemplateId);
                            intent.putExtra("intent_key_detailaddress", detailAddress);
                            intent.putExtra("intent_key_longitude", longitude);
                            intent.putExtra("intent_key_latitude", latitude);
                            startActivityForResult(intent, 10086);
                            return;
                        }

                        //按钮类型2、3：弹出提示框打卡
                        if (signBtnType == 2 || signBtnType == 3) {
                            // Types 2 and 3 open the hint dialog, which can sign directly, go to
                            // the map with remark and photo, or offer a reissue request.
                            leaveEarlyHintDialog = LeaveEarlyHintDialog.newInstance(appSignInfoVo, realOnceSignVos,companyId,userUUid);
                            leaveEarlyHintDialog.setOnSignClickListener(new LeaveEarlyHintDialog.OnSignClickListener() {
                                @Override
                                public void onMapSign(DayClockInRecordBean.ContentEntity.OnceSignVosEntity onceSignVos, String remark,String picNetPath) {
                                    Intent intent = new Intent(getActivity(), MapClockInActivity.class);
                                    intent.putExtra("intent_key_appsigninfovo", appSignInfoVo);
                                    intent.putExtra("intent_key_oncesignvos", onceSignVos);
                                    intent.putExtra("intent_key_servertime", currentTime);
                                    intent.putExtra("intent_key_replacecardid", replaceCardTemplateId);
                                    intent.putExtra("intent_key_detailaddress", detailAddress);
                                    intent.putExtra("intent_key_longitude", longitude);
                                    intent.putExtra("intent_key_latitude", latitude);
                                    intent.putExtra("intent_key_remark", remark);
                                    intent.putExtra("intent_key_picnetpath", picNetPath);
                                    startActivityForResult(intent, 10086);
                                }

                                @Override
                                public void onSignSuccess() {
                                    getCurrentDayClockInData(true);
                                }

                                @Override
                                public void onShowApplyReissueCardDialog() {
                                    showApplyReissueCardDialog();
                                }
                            });
                            // Clearing the field on dismiss stops later location fixes and results
                            // from going to a closed dialog.
                            leaveEarlyHintDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    leaveEarlyHintDialog = null;
                                }
                            });
                            leaveEarlyHintDialog.showDialog(getActivity());
                            return;
                        }

                        // Remaining button types sign here, with the current network and location
                        // captured into signCache.
                        final String wifiBSSID = Tools.getWifiBSSID(AndroidApplication.getContext());
                        final String wifiSSID = Tools.getWifiSSID(AndroidApplication.getContext());
                        //回显的数据：appSignInfoVo,onceSignVos
                        signCache = new SignCommonUtils.SignCache(appSignInfoVo, realOnceSignVos,latitude, longitude, detailAddress,
                                wifiBSSID, wifiSSID, "", "");
                        // When the rule requires a photo (1), the signing waits for the camera
                        // result 10088; otherwise it is sent at once.
                        if (appSignInfoVo.getIsPhoto() == 1) {//需要上传照片
                            if (rxPermissions == null) {
                                rxPermissions = new RxPermissions(ClockinFragment.this);
                            }
                            rxPermissions.requestEachCombined(Manifest.permission.CAMERA)
                                    .subscribe(new Consumer<Permission>() {
                                        @Override
                                        public void accept(Permission permission) {
                                            // Only a granted camera permission opens the camera; a
                                            // denial explains how to enable it.
                                            if (permission.granted) {
                                                openCamera(10088);
                                            } else {
                                                PermissionDialog.showPermissionDialog(getActivity(), "拍照权限被拒绝,请前往应用设置中开启");
                                            }
                                        }
                                    });
                        } else {//普通
                            // Plain clock-in with no photo, using the cache just built.
                            sign2Server(signCache);
                        }
                    }

                    @Override
                    public void onReplaceCardDetails(String replaceCardId) {
                        // An empty replace-card id opens nothing.
                        if(TextUtils.isEmpty(replaceCardId)){
                            return;
                        }
                        IMRouter.startWorkLineWebActivity(getContext(),"https://approval.worksite.example/oa/app/h5/myapproval/3/"+replaceCardId+"/h5/wkx");
                    }

                    @Override
                    public void onReplaceCard() {
                        // The cached template id opens the approval page directly; the current
                        // time is appended to the page address on each open.
                        if (!TextUtils.isEmpty(replaceCardTemplateId)) {
                            IMRouter.startWorkLineWebActivity(getContext(), "https://approval.worksite.example/oa/app/h5/InitiateApproval/" + replaceCardTemplateId + "/wkx?time=" + System.currentTimeMillis());
                        } else {
                            // The first tap fetches the template id under a progress dialog and
                            // opens the page only if the id is non-empty.
                            MyProgressTwoUtil.showProgress(getContext());
                            AttendanceApi.getReplaceCardId(getContext(), companyId, new DefaultObserver<BaseBean<String>>() {
                                @Override
                                public void onFail(int code, String msg) {
                                    ToastUtils.showToast(msg);
                                    MyProgressTwoUtil.hideProgress();
                                }

                                @Override
                                public void onSuccess(BaseBean<String> baseBean) {
                                    MyProgressTwoUtil.hideProgress();
                                    if (baseBean != null && !TextUtils.isEmpty(baseBean.getContent())) {
                                        replaceCardTemplateId = baseBean.getContent();
                                        IMRouter.startWorkLineWebActivity(getContext(), "https://approval.worksite.example/oa/app/h5/InitiateApproval/" + replaceCardTemplateId + "/wkx?time=" + System.currentTimeMillis());
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // The time is set before the data is replaced so the adapter draws the new rows
                // against the fresh server time.
                mAdapter.setCurrentTime(currentTime);
                mAdapter.replaceData(mDatas);
            }
        }
    }

    /**
     * Sends the clock-in through the shared helper and reloads with progress on success.
     */
    private void sign2Server(SignCommonUtils.SignCache signCache) {
        SignCommonUtils.sign2Server(getActivity(), signCache,companyId,userUUid, new SignCommonUtils.OnSignCallback() {
            @Override
            public void onSuccess() {
                getCurrentDayClockInData(true);
            }

            @Override
            public void onFail(int code, String msg) {
                // Only failure code 1 with that exact server message opens the reissue dialog;
                // other failures get no handling here.
                if (code == 1 && "已超过打卡时间，请申请补卡".equals(msg)) {
                    showApplyReissueCardDialog();
                }
            }
        });
    }

    private void showApplyReissueCardDialog() {
        // Either choice in the reissue dialog reloads the record with progress.
        SignCommonUtils.showApplyReissueCardDialog(getActivity(), replaceCardTemplateId, companyId, new SignCommonUtils.OnApplyReissueCardCallback() {
            @Override
            public void onApply() {
                getCurrentDayClockInData(true);
            }

            @Override
            public void onCancle() {
                getCurrentDayClockInData(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Rule view, record entry and schedule rows are the only clicks handled here.
        switch (v.getId()) {
            case R.id.tv_look_rule://查看规则
                if (appSignInfoVo != null) {
                    String ruleName = appSignInfoVo.getRuleName();
                    // The rule name is URL-encoded as UTF-8 for the page query; an empty name is
                    // passed as it is.
                    if (appSignInfoVo != null && !TextUtils.isEmpty(appSignInfoVo.getRuleName())) {
                        try {
                            ruleName = URLEncoder.encode(appSignInfoVo.getRuleName(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                    String appSignInfoId = appSignInfoVo.getId();
                    IMRouter.startWorkLineWebActivity(getActivity(), "https://approval.worksite.example/oa/app/h5/punch-clock/rule/wkx?id=" + appSignInfoId + "&ruleName=" + ruleName);
                }
                break;
            // Record and schedule entries open the same record page.
            case R.id.ll_clockin_record:
            case R.id.ll_my_schedule:
                IMRouter.startWorkLineWebActivity(getActivity(), "https://approval.worksite.example/oa/app/h5/punch-clock/record/wkx");
                break;
            case R.id.ll_root_change:
            case R.id.ll_choose://选班
                // The schedule dialog is built from the latest response; choosing a shift reloads
                // the record.
                ChooseScheduleDialog chooseScheduleDialog = ChooseScheduleDialog.newInstance(signContent, companyId,userUUid);
                chooseScheduleDialog.setOnChooseScheduleCallback(new ChooseScheduleDialog.OnChooseScheduleCallback() {
                    @Override
                    public void onChoose(DayClockInRecordBean.ContentEntity.ScheduleParamsEntity scheduleParamsEntity) {
                        getCurrentDayClockInData(true);
                    }
                });
                chooseScheduleDialog.showDialog(getActivity());
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // Location updates and the header clock are stopped here so no callbacks touch the
        // destroyed views.
        super.onDestroyView();
        LocationUtils.instance().destroy();
        if (clockView != null) {
            clockView.destroyView();
            clockView = null;
        }
        // Each list row may hold its own ClockView under tv_clockin_time; each one found among the
        // current children is stopped.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View childAt = mRecyclerView.getChildAt(i);
            if (childAt != null) {
                ClockView clockView = childAt.findViewById(R.id.tv_clockin_time);
                if (clockView != null) {
                    clockView.destroyView();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The open hint dialog sees every result first, before the request code is checked here.
        if (leaveEarlyHintDialog != null) {
            leaveEarlyHintDialog.onActivityResult(requestCode, resultCode, data);
        }
        // Cancelling the verification screen (10087) closes the whole activity, so clock-in is not
        // possible without it.
        if (resultCode == Activity.RESULT_CANCELED){
            if (requestCode == 10087) {
                getActivity().finish();
            }
        }else if (resultCode == Activity.RESULT_OK) {
            // A map clock-in (10086) or a passed verification (10087) reloads with progress.
            if (requestCode == 10086) {//刷卡
                getCurrentDayClockInData(true);
            }else if(requestCode == 10087){//验证通过
                getCurrentDayClockInData(true);
            }
            else if (requestCode == 10088) {//拍照
                // The photo result depends on the path set in openCamera and on the file having
                // been written.
                if (TextUtils.isEmpty(pathUrl)) {
                    return;
                }
                File file = new File(pathUrl);
                if (!file.exists()) {
                    return;
                }
                // The photo is decoded and compressed into the same file before upload, so the
                // uploaded file is the compressed one.
                Bitmap bitmap = BitmapFactory.decodeFile(pathUrl);
                FileUtils.compressImage(bitmap, file);//压缩图片
                // Upload success stores the remote path in signCache and completes the clock-in;
                // failure clears both paths.
                SignCommonUtils.uploadFile(getActivity(), pathUrl, new SignCommonUtils.OnUploadCallback() {
                    @Override
                    public void onSuccess(String netPathUrl) {
                        ClockinFragment.this.netPathUrl = netPathUrl;
                        // With no cached payload the photo is uploaded but no clock-in is sent.
                        if (signCache != null) {
                            signCache.picNetPath = ClockinFragment.this.netPathUrl;
                            sign2Server(signCache);
                        }
                    }

                    @Override
                    public void onFail() {
                        // Both paths are reset so a stale photo is not reused.
                        pathUrl = "";
                        netPathUrl = "";
                    }
                });
            }
        }
    }

    /**
     * Server-based time kept by the header clock, used by the list's update-gap check.
     */
    public long getCurrentTime() {

        return currentTime;
    }

    public void openCamera(int requestCode) {
        // Without mounted external storage the camera is not opened and no path is set.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        // 开启相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Asks the camera app for high quality through the extra value 1.
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        //图片存储路径
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        XLogUtils.i("拍照图片的存储路径:" + pathUrl);
        File imagePath = new File(pathUrl);
        // The provider authority string must match the app's declared FileProvider or
        // getUriForFile fails.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.ixtevan.im.utils.MyFileProvider", imagePath);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // 对目标应用临时授权该Uri所代表的文件
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // The flags above give the camera app read and write access to the shared file for this
        // request.
        startActivityForResult(intent, requestCode);
    }


}
