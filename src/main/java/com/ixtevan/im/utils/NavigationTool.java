/*
 * Opens turn-by-turn routing in an installed third-party map app by building that app's URL-scheme
 * string and firing an ACTION_VIEW intent at it. Callers first discover the installed apps with
 * getMapSoftwareTypes or getValidNavigation, then call start with a Type, a Method and the
 * destination's latitude, longitude and name. start checks installation again and dispatches to
 * one builder per app, each mapping Method to that app's own mode value. didi and getMyLocation
 * stand alone: one builds a ride-hailing request, the other picks the most precise last-known fix
 * from the system LocationManager.
 */
package com.ixtevan.im.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;

import androidx.core.app.ActivityCompat;

import com.ixtevan.zenbenix.AndroidApplication;

import java.util.ArrayList;
import java.util.List;

public class NavigationTool {

    

    /**
     * COMPANY_NAME and APP_NAME are placed into the source or referrer parameters that each URL
     * scheme expects.
     */
    private static final String COMPANY_NAME = "company";
    private static final String APP_NAME = "演示应用";
    private static final String BAIDU_URL_SCHEME = "baidumap://map/direction";//百度地图的 URL Scheme 规则
    private static final String GAODE_URL_SCHEME = "amapuri://route/plan/";//高德 URL Scheme 规则
    private static final String TECENT_URL_SCHEME = "qqmap://map/routeplan";//腾讯地图的 URL Scheme 规则
    private static final String DIDI_URL_SCHEME = "OneTravel://dache/sendorder";//滴滴叫车的URL Scheme 规则
    private static final String TECENT_APP_KEY="YOUR_TENCENT_MAP_KEY";
    public static final String PACKAGE_NAME_BAIDU_MAP = "com.baidu.BaiduMap";//百度地图包名
    public static final String PACKAGE_NAME_GAODE_MAP = "com.autonavi.minimap";//高德地图包名
    public static final String PACKAGE_NAME_TECENT_MAP= "com.tencent.map";//腾讯地图包名
    public static final String PACKAGE_NAME_DIDI = "com.sdu.didi.psnger";//滴滴包名

   //支持的地图软件类型。
    public enum Type {
        BAIDU,
        GAODE,
        TECENT
    }
    //导航方式。
    public enum Method {
        WALK,
        RIDE,
        BUS,
        DRIVE
    }

    /**
     * Order is BAIDU, GAODE, TECENT; an empty array is returned when none is installed.
     */
    public static Type[] getMapSoftwareTypes(Context context){
        List<Type> types = new ArrayList<>();
        if(AppTool.hasInstalled(context,PACKAGE_NAME_BAIDU_MAP))
        {
            types.add(Type.BAIDU);
        }
        if(AppTool.hasInstalled(context,PACKAGE_NAME_GAODE_MAP))
        {
            types.add(Type.GAODE);
        }
        if(AppTool.hasInstalled(context,PACKAGE_NAME_TECENT_MAP))
        {
            types.add(Type.TECENT);
        }
        return types.toArray(new Type[0]);
    }

    /**
     * Output is parallel to the input, so index i of the names matches index i of the types,
     * letting a picker's chosen position map back to a Type.
     */
    public static String[] getMapSoftwareNames(Type[] types)
    {
        List<String> names = new ArrayList<>();
        for (Type type : types) {
            switch (type)
            {
                case BAIDU:
                    names.add("百度地图");
                    break;
                case GAODE:
                    names.add("高德地图");
                    break;
                case TECENT:
                    names.add("腾讯地图");
                    break;
            }
        }
        return names.toArray(new String[0]);
    }

    //有效的地图软件。优先级：高德=》百度=》腾讯。
    public static Type getValidNavigation(Context context) {


        // Priority differs from getMapSoftwareTypes: GAODE is tried before BAIDU. Returns null
        // when none of the three is installed.
        if(AppTool.hasInstalled(context,PACKAGE_NAME_GAODE_MAP))
        {
            return Type.GAODE;
        }
        if(AppTool.hasInstalled(context,PACKAGE_NAME_BAIDU_MAP))
        {
            return Type.BAIDU;
        }
        if(AppTool.hasInstalled(context,PACKAGE_NAME_TECENT_MAP))
        {
            return Type.TECENT;
        }
      return null;
    }

    /**
     * Resolves a Type to the package name checked for installation.
     */
    private static String getPackageName(Type type)
    {
        switch (type) {

            case BAIDU:
                return PACKAGE_NAME_BAIDU_MAP;
            case GAODE:
                return PACKAGE_NAME_GAODE_MAP;
            case TECENT:
                return PACKAGE_NAME_TECENT_MAP;
        }
        return null;
    }
    /***
     *@param   start 终点名称
     * */
    //type 地图软件类型，起点为手机当前位置
    public static boolean start(Context context, Type type, Method method,String lat,String lng,String start) {
        // Returns false without launching anything when the app is missing; true only means an
        // intent was sent.
        if(!AppTool.hasInstalled(context,getPackageName(type)))
        {
            return false;
        }

        switch (type) {

            case BAIDU:
                baidu(context,method,lat,lng,start);
                break;
            case GAODE:
                gaode(context,method,lat,lng,start);
                break;
            case TECENT:
                tecent(context,method,lat,lng,start);
                break;
        }
        return true;

    }



    public static void baidu(Context context, Method method,String lat,String lng,String startName) {
        StringBuffer stringBuffer = new StringBuffer(BAIDU_URL_SCHEME);
        // bd09ll declares the coordinates as that app's own latitude/longitude system, so the
        // caller must supply values in it.
        stringBuffer.append("?coord_type=").append("bd09ll");
        stringBuffer.append("&src=").append("andr.").append(COMPANY_NAME).append(".").
                append(APP_NAME);
        stringBuffer.append("&destination=");
        // Only Baidu omits a null name. Gaode and Tencent append it even when null.
        if(startName != null) {
            stringBuffer.append("name:").append(Uri.encode(startName)).append("|");
        }
        stringBuffer.append("latlng:");
        stringBuffer.append(lat).append(",").append(lng);
        stringBuffer.append("&mode=");

        switch (method)
        {
            case BUS:
                stringBuffer.append("transit");
                break;
            case DRIVE:
                stringBuffer.append("driving");
                break;
            case RIDE:
                stringBuffer.append("riding");
                break;
            case WALK:
                stringBuffer.append("walking");
                break;


            default:
                break;
        }
        startActivity(context, stringBuffer.toString());
    }


    public static void gaode(Context context,Method method,String lat,String lng,String startName) {
        StringBuffer stringBuffer = new StringBuffer(GAODE_URL_SCHEME);
        // The origin is left out, so the app plans from the device's current position to
        // dlat/dlon.
        stringBuffer.append("?dev=").append("0").append("&").append("sourceApplication").append("=").append(APP_NAME);
        //终点
        stringBuffer.append("&dname=").append(Uri.encode(startName));
        stringBuffer.append("&dlat=").append(lat);
        stringBuffer.append("&dlon=").append(lng);
        stringBuffer.append("&t=");
        // Mode codes for this scheme: DRIVE 0, BUS 1, WALK 2, RIDE 3.
        switch (method)
        {
                // 公交导航
            case BUS:
                stringBuffer.append("1");
                break;

                // 驾车导航
            case DRIVE:
                stringBuffer.append("0");
                break;
                // 步行导航
            case WALK:
                stringBuffer.append("2");
                break;

                // 骑行导航
            case RIDE:
                stringBuffer.append("3");
                break;
            default:
                break;

        }
        startActivity(context, stringBuffer.toString());
    }

    public static void tecent(Context context,Method method,String lat,String lng, String startName) {
        StringBuffer stringBuffer = new StringBuffer(TECENT_URL_SCHEME);
        // The referer parameter carries the key constant, not the app name used by the other
        // builders.
        stringBuffer.append("?referer=").append(TECENT_APP_KEY);
        stringBuffer.append("&to=").append(Uri.encode(startName));
        stringBuffer.append("&tocoord=").append(lat).append(",").append(lng);
        stringBuffer.append("&type=");
        //路线规划方式
        switch (method)
        {
            case WALK:
                stringBuffer.append("walk");
                break;
            case DRIVE:
                stringBuffer.append("drive");
                break;
            case BUS:
                stringBuffer.append("bus");
                break;
            case RIDE:
                stringBuffer.append("bike");
                break;
            default:
                break;
        }
        startActivity(context,stringBuffer.toString());
    }

    /**
     * Not reachable through start; only a destination is sent, with no travel mode.
     */
    public static void didi(Context context,String lat,String lng) {
        StringBuffer stringBuffer = new StringBuffer(DIDI_URL_SCHEME);
        stringBuffer.append("?source=").append(APP_NAME);//source必要参数。
        stringBuffer.append("&dlat=").append(lat);
        stringBuffer.append("&dlon=").append(lng);
        startActivity(context,stringBuffer.toString());
    }

    /**
     * Returns the last cached fix with the smallest accuracy radius among enabled providers, or
     * null when no provider has a fix, the permission check fails, or no provider is enabled.
     */
    public static Location getMyLocation() { 
        //获取地理位置管理器 
        LocationManager mLocationManager = (LocationManager) AndroidApplication.getContext() .getSystemService(Context.LOCATION_SERVICE);
        // 获取到所有可用的位置提供器 
        List<String> providers = mLocationManager.getProviders(true); 
        Location location = null; 
        for (String provider : providers) {
            // 依次使用每一种可用定位方式，哪一种存在都没关系 
            if (ActivityCompat.checkSelfPermission(AndroidApplication.getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(AndroidApplication.getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) { 
                return null; 
            } 
            Location l = mLocationManager.getLastKnownLocation(provider); 
            
            // A smaller getAccuracy value is a tighter radius, so it replaces the current pick; a
            // null cached fix is skipped.
            if (null != l&& (location == null || l.getAccuracy() < location.getAccuracy())) { 
                // 找到精度更好的定位
                location = l; 
            } 
        } 
        return location; 
    } 
    

    /**
     * The URL's scheme selects which installed app receives the ACTION_VIEW intent.
     */
    public static void startActivity(Context context,String url)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        context.startActivity(intent);
    }

}
