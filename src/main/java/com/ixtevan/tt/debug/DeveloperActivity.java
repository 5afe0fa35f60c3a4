/*
 * Developer options screen that shows three on/off switches and the push registration details. On
 * create it binds the views, paints each switch icon from the flag stored by DeveloperUtils, and
 * fills a text view with the user id, JPush registration id and vendor token. A tap on a switch
 * flips the stored flag through DeveloperUtils and then repaints that icon, so the icons always
 * follow storage rather than local state. A tap on the push info copies its text to the clipboard.
 */
package com.ixtevan.tt.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ClipUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.SettingItemView;
import com.ixtevan.tt.jpush.JPushUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;

/**
 *
 *      开发者模式页面
 *
 */
public class DeveloperActivity extends BaseActivity implements View.OnClickListener {


    private SettingItemView mItemLog;
    private ImageView mIvLogSwitch;
    private ImageView mIvSwitchDeveloper;
    private SettingItemView mItemDeveloper;
    private SettingItemView mItemLocation;
    private ImageView mIvSwitchLocation;
    private TextView mTvPushInfo;

    /**
     * Starts the screen with a bare intent carrying no extras, since everything it shows is read
     * from storage and the push SDK in onCreate.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, DeveloperActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_developer;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("开发者选项");
        setTopLineVisible(View.GONE);

        // initView must run first, because checkSwitch and initPushInfo write into the view fields
        // it assigns and would throw a NullPointerException before then.
        initView();
        checkSwitch();
        initPushInfo();
    }

    /**
     * Builds three lines, for example userId：u1, registrationId：r1 and osToken：, where the token
     * part stays empty until PushMessageReceiver stores a vendor token in JPushUtils.OSToken.
     */
    private void initPushInfo() {
        String uuid = IMToken.init().getUUID();
        String registrationID = JPushUtils.getRegistrationID(mContext);
        String token = "osToken："+JPushUtils.getOSToken();

        String info = "userId："+uuid+"\n"+"registrationId："+registrationID+"\n"+token;

        mTvPushInfo.setText(info);
    }




    /**
     * Each check picks msg_icon_kai when its flag reads open and msg_icon_guan otherwise, the same
     * icons onClick sets after a toggle.
     */
    private void checkSwitch() {
        checkDeveloper();
        checkLogger();
        checkLocation();
    }

    private void checkLogger() {
        if(DeveloperUtils.isOpenLogger()){
            mIvLogSwitch.setImageResource(R.drawable.msg_icon_kai);
        }else {
            mIvLogSwitch.setImageResource(R.drawable.msg_icon_guan);
        }
    }

    private void checkDeveloper() {
        if(DeveloperUtils.isOpenDeveloper()){
            mIvSwitchDeveloper.setImageResource(R.drawable.msg_icon_kai);
        }else {
            mIvSwitchDeveloper.setImageResource(R.drawable.msg_icon_guan);
        }
    }

    private void checkLocation() {
        if(DeveloperUtils.isOpenLocationLogger()){
            mIvSwitchLocation.setImageResource(R.drawable.msg_icon_kai);
        }else {
            mIvSwitchLocation.setImageResource(R.drawable.msg_icon_guan);
        }
    }

    /**
     * Registers this activity as the click listener: the log switch reacts to taps anywhere on its
     * row, while the developer and location switches react only to taps on their icons, matching
     * the ids handled in onClick.
     */
    private void initView() {
        // 日志开启关闭
        mItemLog = findViewById(R.id.item_log);
        mItemLog.setOnClickListener(this);
        mIvLogSwitch = findViewById(R.id.iv_log_switch);

        // 开着者模式开启关闭
        mItemDeveloper = findViewById(R.id.item_developer);
        mIvSwitchDeveloper = findViewById(R.id.iv_switch_developer);


        // 地图定位记录开始关闭
        mItemLocation = findViewById(R.id.item_location);
        mIvSwitchLocation = findViewById(R.id.iv_location_switch);



        mIvSwitchDeveloper.setOnClickListener(this);
        mIvSwitchLocation.setOnClickListener(this);


        mTvPushInfo = findViewById(R.id.tv_push_info);

        mTvPushInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each switch case reads the current flag, saves its opposite and sets the matching icon,
        // so tapping a switch that reads on stores off and shows msg_icon_guan; any other id
        // reaches default and does nothing.
        switch (v.getId()){
            case R.id.item_log:
                if(DeveloperUtils.isOpenLogger()){ // 之前是开始状态
                    // 关闭
                    DeveloperUtils.saveLoggerOpen(false);
                    mIvLogSwitch.setImageResource(R.drawable.msg_icon_guan);
                }else {
                    DeveloperUtils.saveLoggerOpen(true);
                    mIvLogSwitch.setImageResource(R.drawable.msg_icon_kai);
                }
                break;
            case R.id.iv_location_switch:
                if(DeveloperUtils.isOpenLocationLogger()){ // 之前是开始状态
                    // 关闭
                    DeveloperUtils.saveLocationOpen(false);
                    mIvSwitchLocation.setImageResource(R.drawable.msg_icon_guan);
                }else {
                    DeveloperUtils.saveLocationOpen(true);
                    mIvSwitchLocation.setImageResource(R.drawable.msg_icon_kai);
                }
                break;
            case R.id.iv_switch_developer:
                if(DeveloperUtils.isOpenDeveloper()){ // 之前是开始状态
                    // 关闭
                    DeveloperUtils.saveDeveloperMode(false);
                    mIvSwitchDeveloper.setImageResource(R.drawable.msg_icon_guan);
                }else {
                    DeveloperUtils.saveDeveloperMode(true);
                    mIvSwitchDeveloper.setImageResource(R.drawable.msg_icon_kai);
                }
                break;
            case R.id.tv_push_info:
                // Copies the text as built at creation, so a token that arrives later is missing
                // until the screen is reopened.
                ClipUtils.copy(this,mTvPushInfo.getText().toString());
                ToastUtils.showToast("信息已保存到剪切板");
                break;
            default:break;
        }
    }
}
