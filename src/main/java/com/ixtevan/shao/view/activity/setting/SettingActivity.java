/*
 * Settings screen that shows the size of the app's save directory and hides account-only entries
 * when no session token is stored. Taps lead to logout, sub-screens or cache clearing. The size is
 * computed on a background thread started in onCreate and posted back to the UI thread. Account
 * management is started for result with request code 10, and a result code of 10 from it also
 * closes this screen.
 */
package com.ixtevan.shao.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.im.imservice.manager.IMLoginManager;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.CommonUtil;
import com.ixtevan.shao.utils.FileSizeUtil;
import com.ixtevan.shao.utils.FileUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.activity.user.SubscribeActivity;
import com.ixtevan.shao.view.popupwindow.HintPopupWindown;

import java.io.File;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.setting_catchText)
    TextView catchText;
    @BindView(R.id.setting_dingyueLayout)
    RelativeLayout settingDingyueLayout;
    /**
     * Runs the directory-size scan once per onCreate; its result reaches the view only through
     * runOnUiThread.
     */
    Thread thread;
    @BindView(R.id.setting_account_mag)
    TextView account_magText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("设置");
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The directory is measured off the main thread, and the TextView may only be
                // touched on the UI thread, hence the nested Runnable.
                final String catchSize = FileSizeUtil.getAutoFileOrFilesSize(CommonUtil.getSavePath().getAbsolutePath());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        catchText.setText(catchSize);
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    protected void onResume() {
        // Checked on every resume, not only at creation, so the entries follow any change to the
        // stored token made while this screen was in the background.
        String session = SharedPreferencesUtil.instance().getSession_token();
        if (session == null) {
            account_magText.setVisibility(View.GONE);
            settingDingyueLayout.setVisibility(View.GONE);
        } else {
            account_magText.setVisibility(View.VISIBLE);
            settingDingyueLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_setting;
    }

    @OnClick({R.id.logout, R.id.setting_notice_layout, R.id.setting_account_mag,
            R.id.setting_dingyueLayout, R.id.setting_catchLayout, R.id.setting_feekback, R.id.text_about_us})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.logout:
                // Local data is cleared first, then the IM session is logged out, then an event
                // tagged "logout" is posted for other subscribers before this screen closes.
                SharedPreferencesUtil.instance().cleanData();
                IMLoginManager.instance().logOut();
                RxBus.get().post("logout", "");
                finish();
                break;
            case R.id.setting_notice_layout:
                startIntent(SettingSysNotifyActivity.class);
                break;
            case R.id.setting_account_mag:  // 账号管理
                Intent intent = new Intent(SettingActivity.this, AccountManageActivity.class);
                // Request code 10 is the one onActivityResult matches.
                startActivityForResult(intent, 10);
                break;
            case R.id.setting_dingyueLayout:

                startIntent(SubscribeActivity.class);
                break;
            case R.id.setting_catchLayout:
                // 清理缓存文件
                FileUtil.deleteHistoryFiles(new File(Environment.getExternalStorageDirectory().toString()
                        + File.separator + "YZJ-IM" + File.separator), System.currentTimeMillis());
                // The label is reset to "0MB" without a new scan, and a hint popup confirms the
                // clear.
                catchText.setText("0MB");
                HintPopupWindown hintPopupWindown = new HintPopupWindown(SettingActivity.this, R.drawable.me_icon_resume_choose_skills, "缓存清理成功");
                // Anchored at the top centre of the window and pushed down by the status-bar
                // height so the popup sits just below the status bar.
                hintPopupWindown.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, getStatusBarHeight());
                break;

            case R.id.setting_feekback:
                startIntent(FeedbackActivity.class);
                break;
            case R.id.text_about_us:
                startIntent(AboutUsActivity.class);
                break;
        }
    }

    public int getStatusBarHeight() {
        int result = 0;
        // getIdentifier returns 0 when the platform has no such dimension, and the method then
        // returns 0. For example, a 24dp dimension at density 3 gives 72 pixels.
        int resourceId = getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 10; any other result from account management, such as a cancel,
        // leaves this screen open.
        if (requestCode == 10 && resultCode == 10) {
            finish();
        }
    }

}
