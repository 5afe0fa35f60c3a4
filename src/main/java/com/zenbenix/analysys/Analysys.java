/*
 * Keeps analytics settings in one shared instance. Callers get it through instance(), chain the
 * setters for flavor, debug flag and startup time, and then call build to store the Android
 * Context.
 */
package com.zenbenix.analysys;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Analysys {

    private long appStartUpTime;
    private boolean mIsDebug;
    private String mFlavors;
    private static Analysys mInstance;
    private Context mContext;
    /**
     * Static, so every instance shares it, including ones made through the public constructor.
     */
    private static String distinctId = ""; //客户端唯一标识ID

    /**
     * Lazily creates the shared instance. The second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static Analysys instance() {
        if (mInstance == null) {
            synchronized (Analysys.class) {
                if (mInstance == null) {
                    mInstance = new Analysys();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns this so calls chain, e.g. instance().setFlavors(f).setIsDebug(true).build(ctx).
     */
    public Analysys setFlavors(String flavors) {
        mFlavors = flavors;
        return this;
    }

    public Analysys setIsDebug(boolean isDebug) {
        mIsDebug = isDebug;
        return this;
    }

    public Analysys() {
    }

    public long getAppStartUpTime() {
        return appStartUpTime;
    }

    public Analysys setAppStartUpTime(long appStartUpTime) {
        this.appStartUpTime = appStartUpTime;
        return this;
    }

    public void build(Context context) {
        mContext = context;
    }

    public String getDistinctId() {
        return distinctId;
    }

    /**
     * 注册(需要调用同步接口请自行添加)
     */
    public void alias(Context context, String key) {
    }

    /**
     * 重置登录用户的当前id来分离当前用户
     */
    public void reset() {
    }

    /**
     * 事件
     */
    public void track(String eventName) {
    }

    /**
     * 事件
     */
    public void track(String eventName, Map<String, Object> properties) {
    }

    /**
     * 用户属性
     */
    public void profileSet(Map<String, Object> properties) {
    }

    /**
     * Read as-is by trackBtnClick, so set these first; any that are unset go into the map as null
     * values.
     */
    public String province;
    public String country;
    public String city;

    public void trackBtnClick(String pageName, String btnName) {
        Map<String, Object> params = new HashMap<>();

        params.put("btn_name", btnName);
        params.put("country", country);
        params.put("province", province);
        params.put("city", city);
    }

}
