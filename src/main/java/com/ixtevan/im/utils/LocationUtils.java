/*
 * Gets the device location through the AMap location client on a private background thread and
 * hands the result to one stored callback, either once or repeatedly at a given interval. A call
 * to startLocation saves the callback, creates the "location" HandlerThread on first use, and
 * posts a message whose handler rebuilds the client and its options. onLocationChanged then fills
 * a LocationInfoBean from a live fix or, on error, from a stored "lat-lng" string converted from
 * GPS to AMap coordinates. Country, province and city are kept in static fields and copied into
 * Analysys. destroy tears down the thread and client; getDistance is a separate great-circle
 * calculation.
 */
package com.ixtevan.im.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.zenbenix.analysys.Analysys;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.im.widget.bean.LocationInfoBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The class is both the client's location listener and the Callback of its own Handler, so one
 * shared instance drives the whole flow.
 */
public class LocationUtils implements AMapLocationListener, Handler.Callback {

    /**
     * Replaced on every start request; the previous client is destroyed first so two clients never
     * report to this listener at once.
     */
    AMapLocationClient mlocationClient;

    private Handler handler;
    private HandlerThread handlerThread;
    /**
     * Static and shared by every caller; updated only on a successful live fix, so they keep the
     * last known values after a failure.
     */
    public static String province;
    public static String city;
    public static String country;
    private static LocationUtils mInstance;
    private static double desLat = 30.489433;
    private static double desLon = 114.409294;

    /**
     * Lazily creates the single shared instance; the check is repeated inside the lock so two
     * threads racing past the first null test still build only one object.
     */
    public static LocationUtils instance() {
        if(mInstance == null) {
            synchronized (LocationUtils.class) {
                if(mInstance == null) mInstance = new LocationUtils();
            }
        }
        return mInstance;
    }

    /**
     * Zero interval selects the single-shot branch in handleMessage.
     */
    public void startLocation(OnLocationSuccess onLocationSuccess) {
        startLocation(0, onLocationSuccess);
    }

    /**
     * The callback is overwritten on each call, so only the most recent caller receives results.
     * Work is posted rather than run directly so the client is created on the "location" thread;
     * the thread is created lazily and reused until destroy clears it.
     */
    public void startLocation(int time, OnLocationSuccess onLocationSuccess){
        mOnLocationSuccess = onLocationSuccess;
        if(null == handlerThread) {
            handlerThread = new HandlerThread("location");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper(), this);
        }

        Message message = Message.obtain();
        message.what = 1001;
        // Boxed int; handleMessage reads it back through String.valueOf and Long.parseLong, so
        // 5000 becomes a 5000 ms interval.
        message.obj = time;
        handler.sendMessage(message);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false below lets the Handler's own handleMessage also run, as Handler.Callback
        // defines for an unhandled result.
        if(msg.what == 1001) {
            AMapLocationClientOption aMapLocationClientOption = null;
            aMapLocationClientOption = new AMapLocationClientOption();
            if (null != mlocationClient) mlocationClient.onDestroy();
            mlocationClient = new AMapLocationClient(AndroidApplication.getContext());
            //设置定位回调监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            aMapLocationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            // A positive value, such as 5000, starts continuous updates every 5000 ms; zero or a
            // negative value falls to the single-shot setup.
            if(msg.obj != null && Long.parseLong(String.valueOf(msg.obj)) > 0) {
                //设置定位间隔,单位毫秒
                aMapLocationClientOption.setInterval(Long.parseLong(String.valueOf(msg.obj)));
                mlocationClient.setLocationOption(aMapLocationClientOption);
                //启动定位
                mlocationClient.startLocation();
            } else {
                // Single-shot mode: no cached result, wait for the freshest fix, reject mock
                // locations, and use the sign-in purpose preset.
                aMapLocationClientOption.setOnceLocation(true); //设置为单次定位
                aMapLocationClientOption.setLocationCacheEnable(false);
                aMapLocationClientOption.setOnceLocationLatest(true);
                aMapLocationClientOption.setMockEnable(false);//防止被位置模拟软件模拟
                aMapLocationClientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
                mlocationClient.setLocationOption(aMapLocationClientOption);

                if (null != mlocationClient) {
                    mlocationClient.stopLocation();
                    //启动定位
                    mlocationClient.startLocation();
                }

            }
        }
        return false;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 is success; any other code takes the fallback that reads a stored position
        // instead.
        if (aMapLocation.getErrorCode() == 0) {
            //返回的定位信息在amapLocation对象内，可以根据相应字段获取需要的定位信息

            aMapLocation.getLocationType();//获取当前定位结果来源
            aMapLocation.getLatitude();//获取纬度
            aMapLocation.getLongitude();//获取经度
            aMapLocation.getAccuracy();//获取精度信息
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = new Date(aMapLocation.getTime());
            df.format(date);//定位时间
            aMapLocation.getAddress();//地址
            aMapLocation.getCountry();//国家信息
            // The three region fields are both stored statically and pushed into Analysys so other
            // code can read the latest region.
            country= aMapLocation.getCountry();
            aMapLocation.getProvince();//省信息
            province = aMapLocation.getProvince();
            aMapLocation.getCity();//城市信息
            city = aMapLocation.getCity();
            aMapLocation.getDistrict();//城区信息
            aMapLocation.getStreet();//街道信息
            aMapLocation.getStreetNum();//街道门牌号信息
            aMapLocation.getCityCode();//城市编码
            aMapLocation.getAdCode();//地区编码

            Analysys.instance().country = country;
            Analysys.instance().province = province;
            Analysys.instance().city = city;

            LocationInfoBean locationInfoBean = new LocationInfoBean();
            locationInfoBean.setCountry(country);
            locationInfoBean.setProvince(province);
            locationInfoBean.setCity(city);
            locationInfoBean.setLat(aMapLocation.getLatitude()+"");
            locationInfoBean.setLongt(aMapLocation.getLongitude()+"");
            // false marks a live fix; the fallback branch sets true, letting the receiver tell the
            // two apart.
            locationInfoBean.setNative(false);
            // Pieces are joined with no separator, for example district "A", street "B", number
            // "3" gives "AB3".
            locationInfoBean.setDetailAddress(aMapLocation.getDistrict()+aMapLocation.getStreet()+aMapLocation.getStreetNum());
            mOnLocationSuccess.onSuccess(locationInfoBean);
        } else {//定位失败，使用系统记录的位置

            // The stored value is expected as "latitude-longitude"; an empty value reports a bean
            // with empty coordinates.
            String location = ContextUtils.getLocationForLat(AndroidApplication.getContext());
            LocationInfoBean locationInfoBean = new LocationInfoBean();
            locationInfoBean.setNative(true);
            if(TextUtils.isEmpty(location)) {
                locationInfoBean.setLongt("");
                locationInfoBean.setLat("");
                mOnLocationSuccess.onSuccess(locationInfoBean);
            } else {
                String locations[] = location.split("-");
                // Only a split into exactly two parts is converted, such as "30.5-114.4"; any
                // other count reports empty coordinates.
                if(null != locations && locations.length == 2) {
                    try {
                        //将GPS坐标转换为高德坐标
                        CoordinateConverter converter  = new CoordinateConverter(AndroidApplication.getContext());
// CoordType.GPS 待转换坐标类型
                        converter.from(CoordinateConverter.CoordType.GPS);
// source为待转换的坐标点 DPoint类型
                        DPoint desLocation = new DPoint();
                        desLocation.setLatitude(Double.valueOf(locations[0]));
                        desLocation.setLongitude(Double.valueOf(locations[1]));
                        // The stored point is treated as raw GPS coordinates and converted so it
                        // matches the AMap coordinate system of live fixes.
                        converter.coord(desLocation);
// 执行转换操作
                        DPoint desPoint = converter.convert();
                        locationInfoBean.setLat(desPoint.getLatitude() + "");
                        locationInfoBean.setLongt(desPoint.getLongitude() + "");
                        mOnLocationSuccess.onSuccess(locationInfoBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    locationInfoBean.setLongt("");
                    locationInfoBean.setLat("");
                    mOnLocationSuccess.onSuccess(locationInfoBean);
                }

            }
        }
    }

    OnLocationSuccess mOnLocationSuccess;

    /**
     * Quitting the looper ends the "location" thread; clearing handler and handlerThread makes the
     * next startLocation build a new thread.
     */
    public void destroy() {
        if(null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }
        if(null != handlerThread){
            handlerThread = null;
        }
        if(null != mOnLocationSuccess) mOnLocationSuccess = null;
        if(null != mlocationClient) {
            mlocationClient.onDestroy();
        }


    }

    /**
     * Stops updates on the current client without destroying it, so a later start request still
     * replaces it.
     */
    public void stopLocation() {
        mlocationClient.stopLocation();
    }

    public interface OnLocationSuccess {
        void onSuccess(LocationInfoBean locationInfoBean);
    }



    /**
     * 地球半径，单位是千米。
     */
    public static final double EARTH_MEAN_RADIUS_KM = 6371.009;
    /**
     * 地球直径，单位是千米。
     */
    private static final double EARTH_MEAN_DIAMETER = 12742.018;
    /**
     * 角度到弧度的乘数常量。
     */
    public static final double DEGREES_TO_RADIANS = (Math.PI / 180.0);
    /**
     * 弧度到角度的乘数常量。
     */
    public static final double RADIANS_TO_DEGREES = (180.0 / Math.PI);


    /**
     * 通过两个经纬度计算距离，单位是米
     * @param startLat
     * @param startLon
     * @param endLat
     * @param endLon
     * @return
     */
    public double getDistance(double startLat, double startLon, double endLat, double endLon) {
        // Haversine formula: latitudes are converted to radians, then half-angle sines of the
        // latitude and longitude differences are combined.
        double endLatRadians = endLat * DEGREES_TO_RADIANS;
        double startLatRadians = startLat * DEGREES_TO_RADIANS;

        double latitudeH = Math.sin((startLatRadians - endLatRadians) * 0.5);

        double lontitudeH = Math.sin(((startLon * DEGREES_TO_RADIANS) - (endLon * DEGREES_TO_RADIANS)) * 0.5);

        double tmp = latitudeH * latitudeH
                + Math.cos(startLatRadians) * Math.cos(endLatRadians) * lontitudeH * lontitudeH;

        // atan2(sqrt(a), sqrt(1 - a)) is half the central angle, so multiplying by the diameter
        // equals radius times the full angle; times 1000 gives metres. Example: 0°,0° to 1°,0°
        // gives about 0.0087266 × 12742018 ≈ 111195 m.
        return Math.atan2(Math.sqrt(tmp), Math.sqrt(1.0 - tmp)) * EARTH_MEAN_DIAMETER * 1000.0;
    }
}
