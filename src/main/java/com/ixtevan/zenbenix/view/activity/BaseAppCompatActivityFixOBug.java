/*
 * Base activity that shares startup and lifecycle behaviour across screens. On Android 8.0 only, a
 * translucent or floating activity has its manifest orientation reset by reflection before
 * super.onCreate, and later orientation requests are dropped. Creation runs an opening transition
 * and, unless a subclass opts out, styles the status bar with ImmersionBar. Each resume and pause
 * pairs Umeng and JPush calls and starts or stops a screenshot listener that watermarks captures
 * once the privacy flag is set.
 */
package com.ixtevan.zenbenix.view.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.process.utils.MMKVUtils;
import com.ixtevan.zenbenix.utils.ActivityOverridePendingTransitionUtils;
import com.ixtevan.zenbenix.utils.capture.ScreenShotListenManager;
import com.ixtevan.zenbenix.utils.capture.WaterMarkUtils;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class BaseAppCompatActivityFixOBug extends AppCompatActivity {

    private ScreenShotListenManager screenShotListenManager;//用于监听截屏事件
    /**
     * True between startListen and stopListen, so repeated resumes don't register twice and a
     * pause only stops a running listener.
     */
    private boolean isHasScreenShotListener=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Exact match on API 26, where the platform refuses a fixed orientation for translucent or
        // floating activities inside super.onCreate. This is why the value is cleared before that
        // call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        ActivityOverridePendingTransitionUtils.open(this);

        if (isInitStatusBar()){
            statusBar();
        }
    }

    /**
     * True only when the process name recorded by the application equals this string; the
     * screenshot handler uses it to choose where user data comes from.
     */
    public boolean isMainProcess() {
        return "com.ixtevan.tt".equals(AndroidApplication.processName);
    }

    /**
     * 是否初始化状态栏，默认为true，某些页面可能不需要初始化状态栏
     */
    protected boolean isInitStatusBar(){
        return true;
    }

    /**
     * 是否需要统计，默认为true
     */
    protected boolean isNeedStatistics(){
        return true;
    }

    /**
     * 设置状态栏颜色
     */
    public void statusBar() {
        statusBar(R.color.white);
    }

    /**
     * reset() drops settings left by an earlier call, so switching among these variants starts
     * clean; fitsSystemWindows keeps content below the status bar.
     */
    public void statusBar(@ColorRes int colorValue) {
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(colorValue)
                .autoDarkModeEnable(true,0.2f)
                .keyboardEnable(true)
                .init();
    }

    public void statusBarBlack(){
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.black)
                .autoDarkModeEnable(false)
                .keyboardEnable(true)
                .init();
    }

    public void statusBarMain(){
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.main)
                .autoDarkModeEnable(false)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subclasses returning false skip both the resume and the pause calls, which keeps the two
        // sides matched.
        if (isNeedStatistics()){
            MobclickAgent.onResume(this);
            JPushInterface.onResume(this);
        }

        // Runs on every resume and is undone in onPause, so only the foreground activity listens.
        startScreenShotListen();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isNeedStatistics()){
            MobclickAgent.onPause(this);
            JPushInterface.onPause(this);
        }
        stopScreenShotListen();
    }


    private void startScreenShotListen() {

        // Nothing is watched until the privacy agreement flag is true; a missing flag reads as
        // false.
        if(!MMKVUtils.getBoolean(MMKVUtils.mmapIdProcess,MMKVUtils.PrivacyAgreement,false)){
            return;
        }

        if(screenShotListenManager==null){
            screenShotListenManager= ScreenShotListenManager.newInstance(this);
        }
        if (!isHasScreenShotListener){
            screenShotListenManager.setListener(
                    new ScreenShotListenManager.OnScreenShotListener() {
                        @Override
                        public void onShot(String imagePath) {
                        Log.e("ScreenShotListenManager","onShot:"+imagePath);

                        // The first watermark line is a fixed label; a user line is added only
                        // when name and phone pass the check below.
                        List<String>textList= new ArrayList<>();
                        textList.add("云沃客");
                        String username;
                        String phone;
                            // The main process reads the signed-in user from IMToken; other
                            // processes read name and phone from the MMKV store.
                            if(isMainProcess()){
                                username=IMToken.init().getUserName();
                                phone=IMToken.init().getUserPhone();
                            }else{
                                phone=MMKVUtils.getString(MMKVUtils.mmapId,MMKVUtils.PHONE);
                                username=MMKVUtils.getString(MMKVUtils.mmapId,MMKVUtils.USERNAME);
                            }
                            // Requires an 11-character phone. substring(7) keeps characters 7 to
                            // 10, the last four, so the line is the name, a space and those four
                            // digits.
                            if(!TextUtils.isEmpty(username)&&!TextUtils.isEmpty(phone)&&phone.length()==11){
                                textList.add(username+" "+phone.substring(7));
                            }
                            // Draws the collected lines onto the screenshot file at imagePath.
                            WaterMarkUtils.drawTextMarkToBitmap(BaseAppCompatActivityFixOBug.this,imagePath,textList);
                      }
                  }
            );
            screenShotListenManager.startListen();
            isHasScreenShotListener=true;
        }
    }

    private void stopScreenShotListen() {
        // Stops only a listener this activity started, and clears the flag so the next resume
        // registers again.
        if (isHasScreenShotListener){
            if(screenShotListenManager!=null){
                screenShotListenManager.stopListen();
                isHasScreenShotListener=false;
            }
        }

    }
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 a translucent or floating activity ignores every orientation request, so no
        // later call brings back the orientation cleared in onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * Reads the private mActivityInfo field of Activity by reflection and sets its orientation to
     * unspecified. Returns true on success and false, after printing the stack trace, if any
     * reflective step throws.
     */
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating;
        try {
            // Fetches the platform's internal Window attribute array and reads those attributes
            // from this activity's theme. It then passes them to the hidden
            // ActivityInfo.isTranslucentOrFloating; the TypedArray is recycled in finally even if
            // that call throws.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                ta.recycle();
            }
        } catch (Exception e) {
            // Any failure counts as not translucent, so the orientation workaround is skipped.
            isTranslucentOrFloating = false;
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    public void finish() {
        super.finish();
        // Runs the closing transition after super.finish, pairing with the opening transition
        // started in onCreate.
        ActivityOverridePendingTransitionUtils.finish(this);
    }

}
