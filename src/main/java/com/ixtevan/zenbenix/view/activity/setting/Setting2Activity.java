/*
 * Drives a settings screen: on create it measures the save directory's size on a background thread
 * and asks the server for the user's profile to set the online icon. On every resume it shows or
 * hides the account-management row by the stored version type. Taps on the bound rows all go
 * through one click handler, which opens other screens, toggles online status through the server,
 * deletes cached files or asks to log out. The isOnlin flag is shared by the profile fetch and the
 * toggle: the fetch sets it from the server's value, and each successful toggle flips it and swaps
 * the icon.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.LoginAndRegisterPresenter;
import com.ixtevan.zenbenix.utils.AppMarketUtil;
import com.ixtevan.zenbenix.utils.CommonUtil;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.FileSizeUtil;
import com.ixtevan.zenbenix.utils.FileUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.activity.user.SubscribeActivity;
import com.ixtevan.zenbenix.view.dialog.BottomDialog;
import com.ixtevan.zenbenix.view.popupwindow.HintPopupWindown;
import com.ixtevan.zenbenix.widget.SettingItemView;
import com.ixtevan.im.activity.company.constant.AppVersionType;
import com.ixtevan.im.activity.company.utils.CpySharedPreferencesUtil;
import com.ixtevan.tt.push.PushManager;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.PersonInfoBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.utils.AutoStartIntentUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Setting2Activity extends BaseActivity {
    @BindView(R.id.btn_logout)
    TextView btnLogout;
    @BindView(R.id.item_notify)
    SettingItemView itemNotify;
    @BindView(R.id.item_offline)
    SettingItemView itemOffline;
    @BindView(R.id.img_setting_isonline)
    ImageView imgSettingIsonline;
    @BindView(R.id.item_account_manage)
    SettingItemView itemAccountManage;
    @BindView(R.id.item_subscribe_mode)
    SettingItemView itemSubscribeMode;
    @BindView(R.id.item_app_market)
    SettingItemView itemAppMarket;
    @BindView(R.id.item_cache)
    SettingItemView itemCache;
    @BindView(R.id.item_feedback)
    SettingItemView itemFeedback;
    @BindView(R.id.item_about)
    SettingItemView itemAbout;
    @BindView(R.id.item_contact_us)
    SettingItemView itemContactUs;
    @BindView(R.id.activity_setting)
    ScrollView activitySetting;
    @BindView(R.id.item_auto_start)
    SettingItemView itemAutoStart;
    /**
     * Holds the last state the server reported or confirmed. It is false until getMyInfo sees
     * workonline 1. setUserOnOff reads it to pick the status to send and flips it only once the
     * server accepts the change.
     */
    private boolean isOnlin = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        // The size is measured on a separate thread, so this call returns at once and the cache
        // label fills in later.
        getCacheSize();
        getMyInfo();
    }

    private void getCacheSize() {
        // Walking the directory tree happens off the main thread. The result is posted back with
        // runOnUiThread because views may only be changed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String catchSize = FileSizeUtil.getAutoFileOrFilesSize(CommonUtil.getSavePath().getAbsolutePath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        itemCache.setRightText(catchSize);
                    }
                });
            }
        }).start();
    }


    private void setUserOnOff() {
        // Sends the opposite of the current state. For example, isOnlin true sends 0, and isOnlin
        // false sends 1.
        int status = isOnlin ? 0 : 1;
        IMApiBase.setOnOff(mContext, status, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean investigationBean) {
                // The flag and icon change only in onSuccess. onFail does nothing, so a rejected
                // request leaves both at their old values.
                isOnlin = !isOnlin;
                // Uses the same mapping as getMyInfo: online shows msg_icon_guan and offline shows
                // msg_icon_kai.
                if (isOnlin) {
                    imgSettingIsonline.setImageResource(R.drawable.msg_icon_guan);
                } else {
                    imgSettingIsonline.setImageResource(R.drawable.msg_icon_kai);
                }
            }

            @Override
            public void onFail(int status, String msg) {

            }
        });
    }

    private void getMyInfo() {
        Map<String, String> params = new HashMap<>();
        // The profile is requested for the UUID held by the current IMToken.
        params.put("user_id", IMToken.init().getUUID());
        IMApiBase.getPersonInfo(mContext, params, new DefaultObserver<PersonInfoBean>() {
            @Override
            public void onSuccess(PersonInfoBean personInfoBean) {
                // The icon is made visible on any successful response, even one without user info.
                // In that case isOnlin and the image stay as they were.
                imgSettingIsonline.setVisibility(View.VISIBLE);
                if (personInfoBean != null && personInfoBean.getData() != null && personInfoBean.getData().getUserinfo() != null) {
                    // Only workonline equal to 1 counts as online. Any other value, such as 0 or
                    // 2, maps to offline.
                    if (personInfoBean.getData().getUserinfo().getWorkonline() == 1) {
                        isOnlin = true;
                        imgSettingIsonline.setImageResource(R.drawable.msg_icon_guan);
                    } else {
                        isOnlin = false;
                        imgSettingIsonline.setImageResource(R.drawable.msg_icon_kai);
                    }
                }
            }

            @Override
            public void onFail(int status, String msg) {
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs on each resume, not only on create, so the row is checked again every time the
        // screen comes back to the front.
        checkSession();
        super.onResume();
    }

    /**
     * 判断权限不显示付款帐号
     */
    private void checkSession() {
        // The row is shown only when the stored type equals the ordinal of AppVersionType.person.
        // Every other type sets it to GONE, so it takes no space in the layout.
        if (CpySharedPreferencesUtil.instance().getDefalutVersionType() == AppVersionType.person.ordinal()) {
            itemAccountManage.setVisibility(View.VISIBLE);
        } else {
            itemAccountManage.setVisibility(View.GONE);
        }
        btnLogout.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting2;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Looks up the platform dimension status_bar_height by name. getIdentifier returns 0 when no
     * such resource exists, and then the result stays 0. Otherwise the pixel size is returned,
     * which is used as the y offset for the cache hint popup.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @OnClick({R.id.btn_logout, R.id.item_notify, R.id.img_setting_isonline, R.id.item_account_manage,
            R.id.item_subscribe_mode, R.id.item_app_market, R.id.item_auto_start, R.id.item_cache, R.id.item_contact_us,
            R.id.item_about, R.id.item_feedback})
    public void onViewClicked(View view) {
        // Each case matches one id from the annotation. item_offline and activity_setting get no
        // click listener, so they never reach this switch.
        switch (view.getId()) {
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.img_setting_isonline:
                setUserOnOff();
                break;
            case R.id.item_about:
                startIntent(AboutUsActivity.class);
                break;
            case R.id.item_account_manage:
                startIntent(AccountManageActivity.class);
                break;
            case R.id.item_app_market:
                AppMarketUtil.gotoMarket(mContext);
                break;
            case R.id.item_auto_start:
                AutoStartIntentUtils.start2AutoStartSetting(this);
                break;
            case R.id.item_cache:
                // Deletes files under the YZJ-IM folder on external storage, passing the current
                // time in milliseconds. The label is then set to 0B directly rather than measured
                // again.
                FileUtil.deleteHistoryFiles(new File(Environment.getExternalStorageDirectory().toString() + File.separator + "YZJ-IM" + File.separator), System.currentTimeMillis());
                itemCache.setRightText("0B");
                HintPopupWindown popupWindown = new HintPopupWindown(this, R.drawable.me_icon_resume_choose_skills, "缓存清理成功");
                // Anchored at the top center and pushed down by the status bar height, so the hint
                // appears just below the status bar.
                popupWindown.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
                break;
            case R.id.item_contact_us:
                startIntent(ContactUsActivity.class);
                break;
            case R.id.item_feedback:
                startIntent(FeedbackActivity.class);
                break;
            case R.id.item_notify:
                NoticeSettingActivity.open(mContext);
                break;
            case R.id.item_subscribe_mode:
                startIntent(SubscribeActivity.class);
                break;
        }
    }

    /**
     * 显示是否退出
     */
    private void showLogoutDialog() {
        // Reuses the dialog_project_bid layout. The team text becomes the red logout action, and
        // the personage text becomes a 14sp warning in hui4.
        View dialog_bid = ContextUtils.inflate(this, R.layout.dialog_project_bid);
        BottomDialog dialog = new BottomDialog(this, dialog_bid);
        TextView tv_team = (TextView) dialog_bid.findViewById(R.id.text_bid_team);
        TextView tv_personage = (TextView) dialog_bid.findViewById(R.id.text_bid_personage);
        tv_personage.setTextColor(ContextCompat.getColor(this, R.color.hui4));
        tv_personage.setTextSize(14);
        tv_personage.setText("退出帐号可能会影响您及时接收项目相关消息");
        tv_team.setText("退出登录");
        tv_team.setTextColor(ContextCompat.getColor(this, R.color.red));
        dialog_bid.findViewById(R.id.text_bid_team).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Logout starts only inside the success callback of push unregistration. There the
                // dialog is dismissed first, then the session is logged out and a toast is shown.
                PushManager.deveiceUnRegistration(mContext, new PushManager.OnPushUnBoundCallback() {
                    @Override
                    public void onSuccess() {
                        dialog.dismiss();
                        LoginAndRegisterPresenter.loginOut(mContext);
                        ToastUtils.showToast("退出成功");
                    }
                });
            }
        });
        dialog_bid.findViewById(R.id.text_bid_cancel).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();
            }
        });
        // setCanceledOnTouchOutside(true) lets a tap outside the sheet close it, just like the
        // cancel text.
        dialog.builder().setCanceledOnTouchOutside(true).show();
    }
}
