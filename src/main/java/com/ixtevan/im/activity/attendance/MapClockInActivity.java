/*
 * Shows a map screen where the user clocks in for one attendance slot: it reads the slot, the rule
 * and the server time from the launching Intent, tracks the device position with a repeating
 * location client, and draws circular geofences for each configured sign-in place. A ClockView
 * tick, geofence broadcasts (passed through the Handler) and network-restored events all call
 * updateClockButtonView. That method works out whether the user is in range and which clock-in
 * type, label, colour, photo rule and remark rule apply, writing them onto the update record when
 * one exists and otherwise onto the slot itself. Tapping the clock-in button checks the remark,
 * the photo and a 60 s repeat window, packs everything into a SignCache and submits it, sometimes
 * after a camera capture and upload. Success returns RESULT_OK; back, or either choice in the
 * reissue-card dialog, returns RESULT_CANCELED.
 */
package com.ixtevan.im.activity.attendance;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.ClockView;
import com.ixtevan.im.activity.FilePreviewActivity;
import com.ixtevan.im.activity.attendance.utils.SignCommonUtils;
import com.ixtevan.im.rxpermission.Permission;
import com.ixtevan.im.utils.FastClickUtils;
import com.ixtevan.im.utils.PermissionDialog;
import com.ixtevan.imui.utils.FileUtils;
import com.ixtevan.imui.utils.ThreadPoolUtil;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressTwoUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean.ContentEntity.AppSignInfoVoEntity;
import com.ixtevan.tt.retrofit.model.zenbenix.DayClockInRecordBean.ContentEntity.OnceSignVosEntity;
import com.ixtevan.tt.retrofit.model.zenbenix.OASignRuleBean;
import com.ixtevan.tt.retrofit.net.api.attendance.AttendanceApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.XLogUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 考勤打卡地图页面
 */
public class MapClockInActivity extends BaseActivity implements LocationSource, AMapLocationListener, View.OnClickListener {


    /**
     * Extra keys the caller fills before starting this screen; initIntent reads every one of them.
     * Missing numeric extras default to 0 and missing objects to null.
     */
    public static final String INTENT_KEY_SERVERTIME = "intent_key_servertime";
    public static final String INTENT_KEY_ONCESIGNVOS = "intent_key_oncesignvos";
    public static final String INTENT_KEY_APPSIGNINFOVO = "intent_key_appsigninfovo";
    public static final String INTENT_KEY_REPLACECARDID = "intent_key_replacecardid";
    public static final String INTENT_KEY_DETAILADDRESS = "intent_key_detailaddress";
    public static final String INTENT_KEY_LATITUDE = "intent_key_latitude";
    public static final String INTENT_KEY_LONGITUDE = "intent_key_longitude";
    public static final String INTENT_KEY_REMARK = "intent_key_remark";
    public static final String INTENT_KEY_PICNETPATH = "intent_key_picnetpath";

    /**
     * Prefix used in the drawFence2Map failure log.
     */
    private static final String TAG = "MapClockInActivity---";
    /**
     * The same action string is used both for the receiver's IntentFilter and for the fence
     * client's PendingIntent, so both must stay equal or fence events never reach
     * mGeoFenceReceiver.
     */
    private static final String GEOFENCE_BROADCAST_ACTION = "com.example.geofence.round";


    /**
     * Starts the screen with no extras, so initIntent sees server time 0, null slot and rule
     * beans, and zero coordinates; with a null slot, updateClockButtonView leaves the button
     * untouched.
     */
    @Deprecated
    public static void open(Activity activity, int requestCode) {
        // The result comes back through the caller's onActivityResult with the given requestCode:
        // RESULT_OK after a successful submit, RESULT_CANCELED otherwise.
        Intent intent = new Intent(activity, MapClockInActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private RelativeLayout rl_map_root;
    private RelativeLayout rl_root;
    private MapView mMapView;
    private TextView mTvLocationInfo;//定位信息
    private TextView mTvClockin;//打卡
    private ImageView mIvCamera;//拍照
    private ImageView mIvCameraPicShow;//拍照的图片
    private ImageView mIvCameraPicDelete;//拍照的图片删除按钮
    private RelativeLayout mRlCameraPicShow;//拍照的图片按钮
    private RelativeLayout mRlCameraRoot;//拍照按钮
    private RelativeLayout mRlCameraRemarkRoot;//拍照备注
    private Button mBtnRequestLocation;//重新定位
    private TextView mTvRemarkMustFlag;//必填备注
    private EditText mEtRemark;//备注输入框

    /**
     * Set by activate when the map turns on its location layer; onLocationChanged ignores every
     * fix while this is null, and onDestroy clears it.
     */
    private OnLocationChangedListener mListener;
    /**
     * Created once by initLocationClient and destroyed in onDestroy; the re-locate button reuses
     * it.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    //SDK定位蓝点
    private AMap mAMap;
    //自定义点标记
    private Marker markerLocation;

    //经纬度和详细地址
    private double latitude;
    private double longitude;
    private String detailAddress;
    private String remark;
    /**
     * Milliseconds since the epoch, seeded from the server time and then replaced on each
     * ClockView change, so all late, early-leave and repeat-window checks use the server-based
     * clock rather than the device clock.
     */
    private long currentTime;

    /**
     * The slot being clocked; when its getUpdateOnceSignVo() record is non-null,
     * updateClockButtonView reads and writes button state on that record instead of on the slot.
     */
    private OnceSignVosEntity mOnceSignVosBean;
    private AppSignInfoVoEntity mAppSignInfoVoBean;
    /**
     * Template used by the reissue-card dialog; taken from the Intent or fetched by initData when
     * the Intent gives none.
     */
    private String replaceCardTemplateId;


    /**
     * Built on each accepted clock-in tap and kept as a field so it survives the camera round-trip
     * used for request code 10088.
     */
    private SignCommonUtils.SignCache signCache;

    private String companyId;


    /**
     * Created in initIntent, before the views exist, and destroyed in onDestroy.
     */
    private ClockView clockView;
    /**
     * Runs geofence results on the main thread: what 2 marks the slot (and its update record) as
     * in range (1), what 3 marks it out of range (2), then the button is refreshed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    isInLocation = true;
                    if (mOnceSignVosBean != null) {
                        mOnceSignVosBean.setSignLocationResult(1);
                        if (mOnceSignVosBean != null && mOnceSignVosBean.getUpdateOnceSignVo() != null) {
                            mOnceSignVosBean.getUpdateOnceSignVo().setSignLocationResult(1);
                        }

                        // updateClockButtonView recomputes the location result from the Wi-Fi list
                        // and the stored coordinates, so the value set just above is replaced by
                        // that check.
                        updateClockButtonView();
                    }

                    break;
                case 3:
                    isInLocation = false;
                    if (mOnceSignVosBean != null) {
                        mOnceSignVosBean.setSignLocationResult(2);
                        if (mOnceSignVosBean != null && mOnceSignVosBean.getUpdateOnceSignVo() != null) {
                            mOnceSignVosBean.getUpdateOnceSignVo().setSignLocationResult(2);
                        }

                        updateClockButtonView();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 地理围栏广播接收者
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        // Maps fence events from the "event" extra: 1 (enter) posts what 2 and 2 (leave) posts
        // what 3 to the handler. Events 3 and 4 only append text to a local buffer, so they leave
        // the button state as it is.
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                //获取围栏行为：
                int status = bundle.getInt("event");
                StringBuffer sb = new StringBuffer();
                switch (status) {
                    case 1:
                        sb.append("进入围栏 ");
                        Message insideMsg = Message.obtain();
                        insideMsg.what = 2;
                        handler.sendMessage(insideMsg);
                        break;
                    case 2:
                        sb.append("离开围栏 ");

                        Message outMsg = Message.obtain();
                        outMsg.what = 3;
                        handler.sendMessage(outMsg);
                        break;
                    case 3:
                        sb.append("停留在围栏内");
                        break;
                    case 4:
                        sb.append("定位失败");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering with RxBus lets onNetworkChange receive network events; onDestroy
        // unregisters.
        RxBus.get().register(this);

        // Must run before initView and initMap, because they read the address, remark, photo URL
        // and rule bean loaded here.
        initIntent();
        setTitle("打卡");

        initView(savedInstanceState);
        // Needs mMapView from initView; it also registers the fence receiver and adds the fences.
        initMap();

        initData();


    }

    /**
     * Fetches the reissue-card template id only when the Intent gave none. A null response or
     * empty content leaves the field empty, and a failure shows the server message as a toast.
     */
    private void initData() {
        if (TextUtils.isEmpty(replaceCardTemplateId)) {
            MyProgressTwoUtil.showProgress(mContext);
            AttendanceApi.getReplaceCardId(mContext, companyId, new DefaultObserver<BaseBean<String>>() {
                @Override
                public void onFail(int code, String message) {
                    ToastUtils.showToast(message);
                    MyProgressTwoUtil.hideProgress();
                }

                @Override
                public void onSuccess(BaseBean<String> data) {
                    MyProgressTwoUtil.hideProgress();
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getContent())) {
                            replaceCardTemplateId = data.getContent();
                        }
                    }
                }
            });
        }
    }

    /**
     * Passed with the company id to the sign submit call.
     */
    private String userUUid;

    /**
     * Copies every extra into fields; the numeric defaults are 0, so an absent location leaves
     * latitude and longitude at 0,0 until the first fix arrives.
     */
    private void initIntent() {
        currentTime = getIntent().getLongExtra(INTENT_KEY_SERVERTIME, 0);
        mOnceSignVosBean = (OnceSignVosEntity) getIntent().getSerializableExtra(INTENT_KEY_ONCESIGNVOS);
        mAppSignInfoVoBean = (AppSignInfoVoEntity) getIntent().getSerializableExtra(INTENT_KEY_APPSIGNINFOVO);
        replaceCardTemplateId = getIntent().getStringExtra(INTENT_KEY_REPLACECARDID);
        detailAddress = getIntent().getStringExtra(INTENT_KEY_DETAILADDRESS);
        latitude = getIntent().getDoubleExtra(INTENT_KEY_LATITUDE, 0);
        longitude = getIntent().getDoubleExtra(INTENT_KEY_LONGITUDE, 0);
        remark = getIntent().getStringExtra(INTENT_KEY_REMARK);
        netPathUrl = getIntent().getStringExtra(INTENT_KEY_PICNETPATH);

        // Moves the passed server time forward by 1000 ms before it seeds the clock; for example
        // 1,700,000,000,000 becomes 1,700,000,001,000.
        currentTime += 1000;

        initTimer(currentTime);

        companyId = UserProvider.getCompanyId();
        userUUid = SharedPreferencesUtil.instance().getUUid();
    }

    /**
     * Each change reported by the ClockView replaces currentTime and refreshes the button, so a
     * slot can switch from normal to late while the screen is open without any new location.
     */
    private void initTimer(long currentTime) {
        clockView = new ClockView(MapClockInActivity.this);
        clockView.init(currentTime);
        clockView.setOnTimeChangeListener(new ClockView.OnTimeChangeListener() {
            @Override
            public void onChange(long timeStamp, String currentTimeString) {
                MapClockInActivity.this.currentTime = timeStamp;

                updateClockButtonView();
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_map_clock_in;
    }


    /**
     * 初始化View
     */
    private void initView(Bundle savedInstanceState) {
        rl_map_root = findViewById(R.id.rl_map_root);
        rl_root = findViewById(com.ixtevan.imui.R.id.rl_root);
        mMapView = findViewById(R.id.map);
        // Forwards the saved state to the MapView; this must happen before initMap calls getMap.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        mTvLocationInfo = findViewById(R.id.tv_location_info);
        mTvClockin = findViewById(R.id.tv_clockin);
        mTvClockin.setOnClickListener(this);
        mIvCamera = findViewById(R.id.iv_camera);
        mIvCamera.setOnClickListener(this);

        mIvCameraPicShow = findViewById(R.id.iv_camera_pic_show);
        mIvCameraPicShow.setOnClickListener(this);
        mIvCameraPicDelete = findViewById(R.id.iv_camera_pic_delete);
        mIvCameraPicDelete.setOnClickListener(this);
        mRlCameraPicShow = findViewById(R.id.rl_camera_pic_show);

        mRlCameraRoot = findViewById(R.id.rl_camera_root);
        mRlCameraRemarkRoot = findViewById(R.id.rl_camera_remark_root);
        mBtnRequestLocation = findViewById(R.id.btn_request_location);
        mBtnRequestLocation.setOnClickListener(this);
        mTvRemarkMustFlag = findViewById(R.id.tv_remark_must_flag);
        mEtRemark = findViewById(R.id.et_remark);


        // Fills the address, remark and photo thumbnail from the Intent so that reopening a
        // pending clock-in shows what was already entered.
        if (!TextUtils.isEmpty(detailAddress)) {
            mTvLocationInfo.setText(detailAddress);
        }
        if (!TextUtils.isEmpty(remark)) {
            mEtRemark.setText(remark);
        }
        // A photo URL from the Intent counts as an uploaded photo: it is shown and the camera
        // button is hidden, so the clock-in photo check passes without a new capture.
        if (!TextUtils.isEmpty(netPathUrl)) {

            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.drawable.bg_placeholder_gray)
                    .error(R.drawable.bg_placeholder_gray);
            Glide.with(mAppActivity).load(netPathUrl).apply(requestOptions).into(mIvCameraPicShow);
            mRlCameraPicShow.setVisibility(View.VISIBLE);
            mIvCamera.setVisibility(View.GONE);

        }

    }

    /**
     * 初始化地图
     */
    private void initMap() {

        if (mAMap == null) {
            mAMap = mMapView.getMap();

            //设置地图变量
            setUpMap();


        }


        //初始化围栏
        initFence();

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {

        // Turns off rotation, zoom buttons and the built-in locate button, zooms in by 6 levels,
        // and makes this activity the location source so that activate is called.
        mAMap.getUiSettings().setRotateGesturesEnabled(false);//禁止手势旋转手势

        mAMap.getUiSettings().setZoomControlsEnabled(false);//不显示放大和缩小按钮
        //隐藏地图上的定位按钮
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.moveCamera(CameraUpdateFactory.zoomBy(6));

        mAMap.setLocationSource(this);// 设置定位监听

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0); // 设置圆形的边框粗细
        // The accuracy circle is fully transparent and has no border, so only the custom marker
        // added in onLocationChanged marks the position.
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)); // 设置圆形的填充颜色

        myLocationStyle.myLocationType(3);
        // 不显示定位蓝点
        myLocationStyle.showMyLocation(false);
        mAMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style

        mAMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.setMyLocationType(2);
        // This listener only logs positions; lat/lng and the address are taken from
        // onLocationChanged.
        mAMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {

            @Override
            public void onMyLocationChange(Location location) {
                if (location != null) {
                    XLogUtils.i("onMyLocationChange 定位成功， lat: " + location.getLatitude() + " lon: " + location.getLongitude());
                }
            }
        });

        // Every marker's info window is the map_custom_info_window layout; updateClockButtonView
        // shows it on the position marker when the user is out of range and hides it when in
        // range.
        mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // 返回完整的自定义InfoWindow布局
            @Override
            public View getInfoWindow(Marker marker) {
                View rootView = MapClockInActivity.this.getLayoutInflater()
                        .inflate(R.layout.map_custom_info_window, null);
                return rootView;
            }

            // getInfoWindow已返回完整布局，这里不替换内容
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    /*************************************************** 地理围栏*****************************************************************/
    private GeoFenceClient fenceClient = null;
    /**
     * Set by the handler from fence events.
     */
    private boolean isInLocation;
    /**
     * Gathers every fence the fence client reports as created; guarded by lock because it is read
     * on a pool thread in drawFence2Map.
     */
    List<GeoFence> fenceList = new ArrayList<GeoFence>();//存放添加的围栏list
    /**
     * Keyed by fence id so that each fence is drawn once even though fenceList grows with each
     * creation callback and is scanned again each time.
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();//根据fenceID存放围栏，用于避免重复绘制


    /**
     * 初始化创建地里围栏
     */
    private void initFence() {
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver; the fence
        // client's PendingIntent comes from this app.
        IntentFilter filter = new IntentFilter();
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        registerReceiver(mGeoFenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        //初始化围栏对象，声明为全局变量
        fenceClient = new GeoFenceClient(getApplicationContext());
        //创建围栏触发时发送的广播
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);

        fenceClient.setGeoFenceListener(new GeoFenceListener() {
            /**
             * 创建围栏
             * @param geoFenceList 围栏的信息
             * @param errorCode 创建围栏结果状态码，为0时说明创建成功
             * @param customId 添加围栏时传入的自定义标识符
             */
            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
                // On success the new fences are added under lock before drawing, so the pool
                // thread sees a complete list; on failure only a log line is written.
                if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
                    synchronized (lock) {
                        fenceList.addAll(geoFenceList);
                    }
                    XLogUtils.i("onGeoFenceCreateFinished---添加围栏成功-customId:" + customId + ",geoFenceList:" + geoFenceList.toString());
                    drawFence2Map();
                } else {
                    XLogUtils.i("onGeoFenceCreateFinished---添加围栏失败-customId:" + customId);
                }

            }
        });

        //侦测进入和离开围栏的行为
        fenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT);


        //添加围栏
        if (mAppSignInfoVoBean != null) {
            // Each sign-in place becomes one fence only when longitude, latitude and range are all
            // positive. For example a place at latitude 0, or with range 0, gets no fence or
            // marker, and neither does any place with a negative coordinate.
            List<OASignRuleBean.Content.OaSigninInfoModesEntity> oaSigninInfoModes = mAppSignInfoVoBean.getOaSigninInfoModes();
            if (oaSigninInfoModes != null && oaSigninInfoModes.size() > 0) {
                for (OASignRuleBean.Content.OaSigninInfoModesEntity oaSigninInfoModesEntity : oaSigninInfoModes) {
                    double longitude = oaSigninInfoModesEntity.getLongitude();
                    double latitude = oaSigninInfoModesEntity.getLatitude();
                    int signinRange = oaSigninInfoModesEntity.getSigninRange();
                    if (longitude > 0 && latitude > 0 && signinRange > 0) {
                        // The place id becomes the fence customId, which shows up in the creation
                        // log.
                        addRoundFence(latitude, longitude, signinRange, oaSigninInfoModesEntity.getId());
                    }
                }
            }
        }
    }


    /**
     * 添加圆形地理围栏，并在地图上标记中心点
     *
     * @param latitude
     * @param longitude
     * @param fenceRadius
     * @param customId
     */
    private void addRoundFence(double latitude, double longitude, float fenceRadius, String customId) {

        // Adds a default marker at the centre at once; the circle itself is drawn later, after the
        // fence client confirms creation.
        XLogUtils.i("addRoundFence---添加围栏-latitude:" + latitude + ",longitude:" + longitude + ",fenceRadius:" + fenceRadius);

        LatLng centerLatLng = new LatLng(latitude, longitude);
        //自定义标志
        MarkerOptions ooElipse = new MarkerOptions();
        ooElipse.position(centerLatLng);
        //默认标志
        ooElipse.icon(BitmapDescriptorFactory.defaultMarker(30));
        mAMap.addMarker(ooElipse);

        DPoint centerPoint = new DPoint(latitude, longitude);
        // The int range from the rule is widened to a float radius in metres.
        fenceClient.addGeoFence(centerPoint, fenceRadius, customId);

    }

    /**
     * Collects the centre of each drawn fence.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Shared by the creation callback and drawFence2Map so that fenceList and fenceMap are never
     * scanned while being appended to.
     */
    private Object lock = new Object();

    /**
     * 在地图上画地理围栏的圆形
     */
    private void drawFence2Map() {
        // Runs on a pool thread. Any Throwable, for example from map calls, is logged and the loop
        // stops; fences already stored in fenceMap are not drawn again on a later run.
        ThreadPoolUtil.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        if (fenceList == null || fenceList.isEmpty()) {
                            return;
                        }
                        // Ids already in fenceMap are skipped, so after two callbacks that add
                        // fence A and then fence B, A is drawn on the first run and only B on the
                        // second.
                        for (GeoFence geoFence : fenceList) {
                            if (fenceMap.containsKey(geoFence.getFenceId())) {
                                continue;
                            }
                            drawCircle(geoFence);
                            fenceMap.put(geoFence.getFenceId(), geoFence);
                        }
                    }


                } catch (Throwable e) {
                    XLogUtils.i(TAG + "drawFence2Map failed: " + e);
                }
            }
        });

    }

    /**
     * 根据geoFence绘制圆形围栏，并把中心点加入boundsBuilder
     */
    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());
        // The circle uses the radius the fence client reports, not the raw rule value, and has no
        // outline.
        mAMap.addCircle(new CircleOptions().center(center)
                .radius(fence.getRadius()).fillColor(Color.parseColor("#33F46A00"))
                .strokeWidth(0));

        boundsBuilder.include(center);//加入到一个矩形背景中
    }


    /**
     * 定位结果回调
     *
     * @param amapLocation 位置信息类
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive before activate has set mListener, or after onDestroy has cleared it,
        // are dropped; a non-zero error code keeps the last good coordinates and address.
        if (mListener != null && amapLocation != null) {
            XLogUtils.i("onLocationChanged:" + amapLocation.toString());
            if (amapLocation.getErrorCode() == 0) {

                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();

                // An empty address keeps the previous text, so the label can show an older address
                // next to new coordinates.
                if (!TextUtils.isEmpty(amapLocation.getAddress())) {
                    detailAddress = amapLocation.getAddress();
                    mTvLocationInfo.setText(detailAddress);
                }


                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                //首次定位时移动地图到定位点
                if (isForceRequestLocation) {
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    isForceRequestLocation = false;
                }

                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                boolean openInfWindow = false;
                // The old marker is removed and a new one added on each fix, and the new one
                // reopens the info window if the old one had it open, so the out-of-range hint
                // stays visible while the user moves.
                if (markerLocation != null) {
                    openInfWindow = markerLocation.isInfoWindowShown();
                    markerLocation.remove();//点重复去除掉
                }

                MarkerOptions markerOption = new MarkerOptions();//实例化一个 MarkerOptions 对象
                markerOption.position(latLng); //设置 marker 坐标位置
                markerOption.setInfoWindowOffset(6, 20);// 设置 marker 弹出式 infowindow 的偏移量。
                markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_amap_gps_point)));//设置 marker 显示的图标
                markerLocation = mAMap.addMarker(markerOption);//调用地图对象的addMarker 方法，添加 marker
                if (openInfWindow) {
                    markerLocation.showInfoWindow();//显示点弹出窗
                }

            }
        }

    }

    /**
     * 激活定位 设置定位监听器
     *
     * @param onLocationChangedListener
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map after setLocationSource and setMyLocationEnabled(true); the client is
        // created only on the first call.
        mListener = onLocationChangedListener;
        initLocationClient();
    }


    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
    }

    /**
     * Request code for a photo that is only attached; 10088 is the other camera code, where a
     * successful upload goes straight on to submitting the clock-in.
     */
    private final int REQUESTPUNCHPHOTO = 202;
    /**
     * Server URL of the uploaded photo; non-empty means the photo requirement is met, and it is
     * the value placed in the SignCache.
     */
    private String netPathUrl;
    /**
     * 拍照的打卡凭证路径
     */
    private String pathUrl;
    /**
     * Set by updateClockButtonView for button types 1 to 6; other types leave the previous value.
     */
    private boolean isNeedPhoto = false;
    private boolean isForceRequestLocation = true;

    @Override
    public void onBackPressed() {
        // Leaving by back always reports a cancel, and the reissue-card dialog reuses this path
        // for both of its outcomes.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mMapView.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mMapView.onPause();

        deactivate();

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    protected void onDestroy() {
        // Teardown order: stop bus events, detach map callbacks and destroy the map, stop the
        // clock, unregister the receiver, remove the fences, stop and destroy the location client,
        // then clear the layouts and pending handler messages.
        super.onDestroy();
        RxBus.get().unregister(this);

        mAMap.setOnMyLocationChangeListener(null);
        mAMap.setLocationSource(null);
        mAMap = null;
        mMapView.onDestroy();
        mMapView = null;

        clockView.destroyView();
        clockView = null;

        // unregisterReceiver throws if the receiver is not registered; the catch keeps that from
        // breaking the rest of the teardown.
        try {
            if (mGeoFenceReceiver != null) {
                unregisterReceiver(mGeoFenceReceiver);
                mGeoFenceReceiver = null;
            }
        } catch (Throwable e) {

        }

        if (fenceClient != null) {
            fenceClient.removeGeoFence();
            fenceClient = null;
        }

        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mlocationClient = null;
        }
        mLocationOption = null;


        rl_map_root.removeAllViews();
        rl_root.removeAllViews();

        // Drops any what 2 or what 3 messages still queued, so the handler does not refresh views
        // after teardown.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_request_location:
                //重新定位
                if (mlocationClient != null) {
                    // Asks for a new fix, but the camera moves at once to the coordinates already
                    // stored, that is the last good fix or the Intent values; the new fix only
                    // updates the marker.
                    mlocationClient.startLocation();

                    LatLng latLng = new LatLng(latitude, longitude);
                    mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));//移动经纬度定位点，当然还有旋转角度、表面倾角、缩放级别都可以传入，可见CameraUpdateFactory的方法
                }

                break;
            case R.id.iv_camera:
                // requestEachCombined reports one combined result, so the camera opens only if
                // camera, read and write storage are all granted; otherwise a dialog points the
                // user to the app settings.
                rxPermissions
                        .requestEachCombined(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) {
                                if (permission.granted) { // 拍照图片权限成功
                                    openCamera(REQUESTPUNCHPHOTO);
                                } else {//拍照图片权限失败
                                    PermissionDialog.showPermissionDialog(mAppActivity, "拍照权限被拒绝,请前往应用设置中开启");

                                }
                            }
                        });

                break;
            case R.id.tv_clockin:
                //去打卡
                if (FastClickUtils.isFastClick()) {
                    return;
                }

                String remark = mEtRemark.getText().toString();

                //判断备注流程
                if (mTvRemarkMustFlag.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(remark)) {
                        ToastUtils.showToast("请输入备注信息");
                        return;
                    } else if (remark.length() < 2 || remark.length() > 50) {
                        ToastUtils.showToast("备注信息必须2-50个字");
                        return;
                    }
                }

                //判断是否需要拍照判断流程
                if (isNeedPhoto) {
                    if (TextUtils.isEmpty(netPathUrl)) {
                        //提示打卡拍图片
                        ToastUtils.showToast("请拍照打卡");
                        return;
                    }
                }

                //连续打卡故增加一个延时打卡的判断，时间间隔不能太短
                if (mOnceSignVosBean != null
                        && mOnceSignVosBean.getUpdateOnceSignVo() != null
                        && !TextUtils.isEmpty(mOnceSignVosBean.getUpdateOnceSignVo().getFullSignTime())) {
                    // Blocks a second submit within 60 s of the previous one. For example, last
                    // sign 10:00:00 and currentTime 10:00:45 gives 45,000 ms, which is at most
                    // 60,000, so a toast is shown; at 10:01:01 the submit goes ahead. A last sign
                    // time later than currentTime is not blocked.
                    long timeStamp = TimeUtils.date2TimeStamp(mOnceSignVosBean.getUpdateOnceSignVo().getFullSignTime(), "yyyy-MM-dd HH:mm:ss");
                    //大于60s才请求
                    if (currentTime > timeStamp && currentTime - timeStamp <= 60 * 1000) {
                        //不请求打卡了，
                        ToastUtils.showToast("更新打卡需要间隔60s，请稍后再试");
                        return;
                    }
                }
                // Wi-Fi BSSID and SSID are read at tap time and sent along with the location,
                // address, remark and photo URL.
                String wifiBSSID = Tools.getWifiBSSID(AndroidApplication.getContext());
                String wifiSSID = Tools.getWifiSSID(AndroidApplication.getContext());


                signCache = new SignCommonUtils.SignCache(mAppSignInfoVoBean, mOnceSignVosBean, latitude, longitude, detailAddress, wifiBSSID, wifiSSID, remark, netPathUrl);

                // Only the in-range normal label together with isPhoto 1 goes through the camera
                // first (request 10088); the upload result then completes this same signCache. All
                // other cases submit at once.
                if (mTvClockin.getText().toString().equals("正常打卡") && mAppSignInfoVoBean.getIsPhoto() == 1) {
                    //先拍照上传，上传成功后再提交打卡
                    openCamera(10088);
                    return;
                }
                sign2Server(signCache);

                break;

            case R.id.iv_camera_pic_show:
                // Opens the local capture, not the server URL, so a photo that only came from the
                // Intent has no local path to show.
                FilePreviewActivity.open(mContext, pathUrl);
                break;

            case R.id.iv_camera_pic_delete:
                // Clearing both paths makes the photo requirement fail again until a new capture
                // is uploaded.
                pathUrl = "";
                netPathUrl = "";
                mRlCameraPicShow.setVisibility(View.GONE);
                mIvCamera.setVisibility(View.VISIBLE);
                break;
            default:
                break;

        }
    }

    private void showApplyReissueCardDialog() {
        // Both outcomes close the screen with RESULT_CANCELED.
        SignCommonUtils.showApplyReissueCardDialog(mContext, replaceCardTemplateId, companyId, new SignCommonUtils.OnApplyReissueCardCallback() {
            @Override
            public void onApply() {
                MapClockInActivity.this.onBackPressed();
            }

            @Override
            public void onCancle() {
                MapClockInActivity.this.onBackPressed();
            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocationClient() {
        // The client repeats high-accuracy fixes every 3000 ms and reports each one to
        // onLocationChanged.
        if (mlocationClient == null) {
            //初始化定位
            mlocationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔（毫秒）
            mLocationOption.setInterval(3000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求，在onDestroy中停止并销毁
            mlocationClient.startLocation();
        }
    }


    /**
     * 网络变化监听
     *
     * @param msg
     */
    @Subscribe(tags = {@Tag("NETWORK_CHANGE_NOTICE")})
    public void onNetworkChange(String msg) {
        //网络恢复时更新打卡按钮状态
        if ("on".equals(msg)) {
            // Other bus messages are ignored; "on" re-evaluates the button, which also re-reads
            // the Wi-Fi list.
            updateClockButtonView();
        }
    }


    private void updateClockButtonView() {
        // The ClockView is created in initIntent before initView, so a tick can arrive before the
        // button exists; this guard returns in that case. A null slot also leaves the view
        // unchanged.
        if (mTvClockin == null) {
            return;
        }
        if (mOnceSignVosBean != null) {
            OnceSignVosEntity updateOnceSignVo = mOnceSignVosBean.getUpdateOnceSignVo();
            String fullRuleSignTime = mOnceSignVosBean.getFullRuleSignTime();
            boolean isInWifiList = SignCommonUtils.isInWifiList(mAppActivity, mAppSignInfoVoBean);
            // The user counts as in range when either the Wi-Fi check or the coordinate check
            // passes; the result is 1 for in range and 2 for field, stored on the slot and its
            // update record.
            boolean isInLocationList = SignCommonUtils.isInLocationList(mAppSignInfoVoBean, latitude, longitude);
            //地理位置内外
            if (isInWifiList || isInLocationList) {

                if (updateOnceSignVo != null) {
                    updateOnceSignVo.setSignLocationResult(1);
                }
                mOnceSignVosBean.setSignLocationResult(1);

                if (mOnceSignVosBean != null && mOnceSignVosBean.getUpdateOnceSignVo() != null) {
                    mOnceSignVosBean.getUpdateOnceSignVo().setSignLocationResult(1);
                }

            } else {

                if (updateOnceSignVo != null) {
                    updateOnceSignVo.setSignLocationResult(2);
                }
                mOnceSignVosBean.setSignLocationResult(2);

                if (mOnceSignVosBean != null && mOnceSignVosBean.getUpdateOnceSignVo() != null) {
                    mOnceSignVosBean.getUpdateOnceSignVo().setSignLocationResult(2);
                }

            }

            //更改状态后检测更新按钮
            int signLocationResult = 0;
            if (updateOnceSignVo != null) {
                signLocationResult = updateOnceSignVo.getSignLocationResult();
            } else {
                signLocationResult = mOnceSignVosBean.getSignLocationResult();
            }

            // The info window over the position marker is hidden in range and shown out of range.
            if (signLocationResult == 1) {
                if (markerLocation != null) {
                    markerLocation.hideInfoWindow();//隐藏点弹出窗
                }
            } else {
                if (markerLocation != null) {
                    markerLocation.showInfoWindow();//显示点弹出窗
                }
            }


            // Type 1 is the on-duty rule; every other value uses the off-duty branch. If the rule
            // time is empty, neither branch changes the button type, and the type already on the
            // bean is used.
            int signRuleType = mOnceSignVosBean.getSignRuleType();
            if (signRuleType == 1) {//上班打卡
                //添加服务器时间小于等于打卡时间和补卡时间范围内逻辑
                if (!TextUtils.isEmpty(fullRuleSignTime)) {
                    // On duty, at or before the rule time gives normal (1) or field (4), and after
                    // it gives late (2) or field late (5). For example, rule time 09:00:00 with
                    // missCardStart 30: at 09:31:00 the time is past 09:30:59, so the sign result
                    // becomes 5 and showSignBtn 0, yet the late label is still set.
                    long millis = TimeUtils.date2TimeStamp(fullRuleSignTime, "yyyy-MM-dd HH:mm:ss");
                    if (currentTime > millis) {
                        //超过补卡范围
                        if (currentTime > millis + (mOnceSignVosBean.getMissCardStart() * 60 * 1000) + 59 * 1000) {

                            if (updateOnceSignVo != null) {
                                updateOnceSignVo.setSignResult(5);//超过补卡时间
                                updateOnceSignVo.setShowSignBtn(0);
                            } else {
                                mOnceSignVosBean.setSignResult(5);//超过补卡时间
                                mOnceSignVosBean.setShowSignBtn(0);
                            }
                        }
                        //未签到
                        if (updateOnceSignVo != null) {
                            if (signLocationResult == 1) {
                                updateOnceSignVo.setSignBtnType(2);
                                updateOnceSignVo.setSignBtnTypeText("迟到打卡");
                            } else {
                                updateOnceSignVo.setSignBtnType(5);
                                updateOnceSignVo.setSignBtnTypeText("外勤迟到打卡");
                            }
                        } else {
                            if (signLocationResult == 1) {
                                mOnceSignVosBean.setSignBtnType(2);
                                mOnceSignVosBean.setSignBtnTypeText("迟到打卡");
                            } else {
                                mOnceSignVosBean.setSignBtnType(5);
                                mOnceSignVosBean.setSignBtnTypeText("外勤迟到打卡");
                            }
                        }
                    } else {
                        //未签到
                        if (updateOnceSignVo != null) {
                            if (signLocationResult == 1) {
                                updateOnceSignVo.setSignBtnType(1);
                                updateOnceSignVo.setSignBtnTypeText("正常打卡");
                            } else {
                                updateOnceSignVo.setSignBtnType(4);
                                updateOnceSignVo.setSignBtnTypeText("外勤打卡");
                            }
                        } else {
                            if (signLocationResult == 1) {
                                mOnceSignVosBean.setSignBtnType(1);
                                mOnceSignVosBean.setSignBtnTypeText("正常打卡");
                            } else {
                                mOnceSignVosBean.setSignBtnType(4);
                                mOnceSignVosBean.setSignBtnTypeText("外勤打卡");
                            }
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(fullRuleSignTime)) {
                    // Off duty, after the rule time gives normal (1) or field (4), and at or
                    // before it gives early leave (3) or field early leave (6). The past-window
                    // mark uses missCardEnd the same way: rule time 18:00:00 with missCardEnd 60
                    // means after 19:00:59.
                    long millis = TimeUtils.date2TimeStamp(fullRuleSignTime, "yyyy-MM-dd HH:mm:ss");
                    if (currentTime > millis) {
                        //超过补卡范围
                        if (currentTime > millis + (mOnceSignVosBean.getMissCardEnd() * 60 * 1000) + 59 * 1000) {

                            if (updateOnceSignVo != null) {
                                updateOnceSignVo.setSignResult(5);//超过补卡时间
                                updateOnceSignVo.setShowSignBtn(0);
                            } else {
                                mOnceSignVosBean.setSignResult(5);//超过补卡时间
                                mOnceSignVosBean.setShowSignBtn(0);
                            }
                        }
                        //已到下班时间
                        if (updateOnceSignVo != null) {
                            if (signLocationResult == 1) {
                                updateOnceSignVo.setSignBtnType(1);
                                updateOnceSignVo.setSignBtnTypeText("正常打卡");
                            } else {
                                updateOnceSignVo.setSignBtnType(4);
                                updateOnceSignVo.setSignBtnTypeText("外勤打卡");
                            }
                        } else {
                            if (signLocationResult == 1) {
                                mOnceSignVosBean.setSignBtnType(1);
                                mOnceSignVosBean.setSignBtnTypeText("正常打卡");
                            } else {
                                mOnceSignVosBean.setSignBtnType(4);
                                mOnceSignVosBean.setSignBtnTypeText("外勤打卡");
                            }
                        }
                    } else {
                        //未到下班时间，早退打卡
                        if (updateOnceSignVo != null) {
                            if (signLocationResult == 1) {
                                updateOnceSignVo.setSignBtnType(3);
                                updateOnceSignVo.setSignBtnTypeText("早退打卡");
                            } else {
                                updateOnceSignVo.setSignBtnType(6);
                                updateOnceSignVo.setSignBtnTypeText("外勤早退打卡");
                            }
                        } else {
                            if (signLocationResult == 1) {
                                mOnceSignVosBean.setSignBtnType(3);
                                mOnceSignVosBean.setSignBtnTypeText("早退打卡");
                            } else {
                                mOnceSignVosBean.setSignBtnType(6);
                                mOnceSignVosBean.setSignBtnTypeText("外勤早退打卡");
                            }
                        }
                    }
                }
            }

            // The remark area, button and camera area are made visible on each refresh, and the
            // button text comes from the update record when one exists.
            mRlCameraRemarkRoot.setVisibility(View.VISIBLE);
            mTvClockin.setVisibility(View.VISIBLE);
            mRlCameraRoot.setVisibility(View.VISIBLE);
            mTvClockin.setText(updateOnceSignVo != null ? updateOnceSignVo.getSignBtnTypeText() : mOnceSignVosBean.getSignBtnTypeText());


            //考勤模式即内勤外勤都可以打卡
            int signBtnType = 0;
            if (updateOnceSignVo != null) {
                signBtnType = updateOnceSignVo.getSignBtnType();
            } else {
                signBtnType = mOnceSignVosBean.getSignBtnType();
            }

            // Types 1 to 3 are in range: the photo rule is isPhoto, the remark is required only
            // for late or early leave when isLateRemarks is 1, and normal uses a different colour
            // from late or early leave.
            if (signBtnType == 1//正常打卡
                    || signBtnType == 2//迟到打卡
                    || signBtnType == 3) {//早退打卡
                if (mAppSignInfoVoBean.getIsPhoto() == 1) {
                    isNeedPhoto = true;
                } else {
                    isNeedPhoto = false;
                }

                if (signBtnType == 2 || signBtnType == 3) {
                    if (mAppSignInfoVoBean.getIsLateRemarks() == 1) {
                        mTvRemarkMustFlag.setVisibility(View.VISIBLE);
                    } else {
                        mTvRemarkMustFlag.setVisibility(View.GONE);
                    }
                } else {
                    mTvRemarkMustFlag.setVisibility(View.GONE);
                }

                if (signBtnType == 1) {
                    mTvClockin.setBackgroundColor(Color.parseColor("#52C41A"));
                } else {
                    mTvClockin.setBackgroundColor(Color.parseColor("#FF3B4D"));
                }
            } else if (signBtnType == 4//外勤打卡
                    || signBtnType == 5//外勤迟到打卡
                    || signBtnType == 6) {//外勤早退打卡
                if (mAppSignInfoVoBean.getIsLocationPhoto() == 1) {
                    isNeedPhoto = true;
                } else {
                    isNeedPhoto = false;
                }

                if (mAppSignInfoVoBean.getIsLocationRemarks() == 1) {
                    mTvRemarkMustFlag.setVisibility(View.VISIBLE);
                } else {
                    mTvRemarkMustFlag.setVisibility(View.GONE);

                    if (signBtnType == 5 || signBtnType == 6) {
                        if (mAppSignInfoVoBean.getIsLateRemarks() == 1) {
                            mTvRemarkMustFlag.setVisibility(View.VISIBLE);
                        } else {
                            mTvRemarkMustFlag.setVisibility(View.GONE);
                        }
                    }


                }

                if (signBtnType == 4) {
                    mTvClockin.setBackgroundColor(Color.parseColor("#FF6710"));
                } else {
                    mTvClockin.setBackgroundColor(Color.parseColor("#FF3B4D"));
                }
            }


            // The hint is the only on-screen sign that a photo is needed; the check itself happens
            // when the button is tapped.
            if (isNeedPhoto) {
                mEtRemark.setHint("请输入备注信息并上传照片");
            } else {
                mEtRemark.setHint("请输入备注信息");
            }
        }


    }


    private void sign2Server(SignCommonUtils.SignCache signCache) {

        //最后请求打卡接口提交所有信息
        SignCommonUtils.sign2Server(mAppActivity, signCache, companyId, userUUid, new SignCommonUtils.OnSignCallback() {
            @Override
            public void onSuccess() {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                if (code == 1) {
                    if ("已超过打卡时间，请申请补卡".equals(msg)) {
                        showApplyReissueCardDialog();
                    }
                }
            }


        });


    }

    /**
     * Does nothing unless external storage is mounted. Each call sets a new timestamped file path
     * and passes it through the FileProvider authority with read and write grants, so the camera
     * app can write the full image to it.
     */
    public void openCamera(int requestCode) {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        pathUrl = CommonUtil.getImageSavePath().getAbsolutePath() + "/" + System.currentTimeMillis() + ".png";
        XLogUtils.i("拍照图片的存储路径:" + pathUrl);
        File file = new File(pathUrl);
        Uri uri = FileProvider.getUriForFile(mContext, "com.ixtevan.im.utils.MyFileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Only RESULT_OK with an existing file at pathUrl goes on. The file is compressed in place and
     * then uploaded, and the two request codes differ only in what happens after the upload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture is ignored. A capture is treated as done only if the file at
        // pathUrl exists.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUESTPUNCHPHOTO) {
            if (!TextUtils.isEmpty(pathUrl)) {
                File file = new File(pathUrl);
                if (!file.exists()) {
                    return;
                }
                Bitmap bm = BitmapFactory.decodeFile(pathUrl);
                FileUtils.compressImage(bm, file);
                //上传图片
                SignCommonUtils.uploadFile(mAppActivity, pathUrl, new SignCommonUtils.OnUploadCallback() {
                    @Override
                    public void onSuccess(String netPath) {
                        // The uploaded URL becomes the attached photo and replaces the camera
                        // button with the thumbnail.
                        netPathUrl = netPath;
                        RequestOptions requestOptions = new RequestOptions()
                                .centerCrop()
                                .placeholder(R.drawable.bg_placeholder_gray)
                                .error(R.drawable.bg_placeholder_gray);
                        Glide.with(mAppActivity).load(netPathUrl).apply(requestOptions).into(mIvCameraPicShow);
                        mRlCameraPicShow.setVisibility(View.VISIBLE);
                        mIvCamera.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFail() {
                        // A failed upload clears both paths and restores the camera button, so the
                        // photo check fails until a new capture succeeds.
                        pathUrl = "";
                        netPathUrl = "";
                        mRlCameraPicShow.setVisibility(View.GONE);
                        mIvCamera.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else if (requestCode == 10088) {
            if (!TextUtils.isEmpty(pathUrl)) {
                File file = new File(pathUrl);
                if (!file.exists()) {
                    return;
                }
                Bitmap bm = BitmapFactory.decodeFile(pathUrl);
                FileUtils.compressImage(bm, file);
                //上传图片
                SignCommonUtils.uploadFile(mAppActivity, pathUrl, new SignCommonUtils.OnUploadCallback() {
                    @Override
                    public void onSuccess(String netPath) {
                        // The URL is written into the signCache built at tap time, so the submit
                        // uses the location, address, Wi-Fi and remark from the moment of the tap
                        // together with the new photo.
                        netPathUrl = netPath;
                        //最后请求打卡接口提交所有信息

                        if (signCache != null) {
                            signCache.picNetPath = netPathUrl;

                            sign2Server(signCache);
                        }
                    }

                    @Override
                    public void onFail() {
                        // The paths are cleared but the views are not changed, and no submit
                        // happens; the user has to tap clock-in again.
                        pathUrl = "";
                        netPathUrl = "";
                    }
                });
            }
        }
    }


}
