/*
 * Notification settings screen with three checkboxes for do-not-disturb, sound and vibration,
 * stored under the "Global" key in the ConfigurationSp that IMService supplies. The view is
 * inflated and the service connected once. When the connector reports the service, configMgr is
 * set, CheckboxConfigHelper is initialised with it and initOptions loads the stored states into
 * the checkboxes. The listeners keep do-not-disturb exclusive of sound and vibration and copy
 * do-not-disturb into the "inform_open" preference; until the service connects, configMgr is null
 * and they change only the checkboxes and that preference.
 */
package com.ixtevan.shao.view.fragment.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.ixtevan.im.DB.sp.ConfigurationSp;
import com.ixtevan.im.imservice.service.IMService;
import com.ixtevan.im.imservice.support.IMServiceConnector;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;

/**
 * @描述 通知设置页面
 */

public class SettingFragment extends Fragment {


    /**
     * Null until the IM service connects; every write through it is guarded by a null check.
     */
    private ConfigurationSp configMgr;
    /**
     * Kept across onCreateView calls, so a recreated view reuses the same checkboxes and
     * listeners.
     */
    private View curView = null;
    private CheckBox notificationNoDisturbCheckBox;
    private CheckBox notificationGotSoundCheckBox;
    private CheckBox notificationGotVibrationCheckBox;
    CheckboxConfigHelper checkBoxConfiger = new CheckboxConfigHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view is first detached from its previous parent, because a view can have only
        // one parent.
        if (curView != null) {
            ViewGroup parent = (ViewGroup) curView.getParent();
            if (parent != null) {
                parent.removeView(curView);
            }
        } else {
            // Only the first call inflates, binds the checkboxes and connects the service, so the
            // connection is made once per fragment and released in onDestroy.
            curView = inflater.inflate(R.layout.tt_fragment_setting, null);
            initRes();
            // 监听服务的绑定
            imServiceConnector.connect(getActivity());
        }

        return curView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        imServiceConnector.disconnect(getActivity());
    }

    /**
     * 初始化checkbox的状态
     */
    private void initOptions() {
        checkBoxConfiger.initCheckBox(notificationNoDisturbCheckBox, "Global", ConfigurationSp.CfgDimension.NOTIFICATION);
        checkBoxConfiger.initCheckBox(notificationGotSoundCheckBox, "Global", ConfigurationSp.CfgDimension.SOUND);
        checkBoxConfiger.initCheckBox(notificationGotVibrationCheckBox, "Global", ConfigurationSp.CfgDimension.VIBRATION);
        // Only a checked state is written here; an unchecked do-not-disturb leaves "inform_open"
        // as it was.
        if(notificationNoDisturbCheckBox.isChecked()){
            SharedPreferencesUtil.instance().saveString("inform_open","true");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private IMServiceConnector imServiceConnector = new IMServiceConnector() {
        @Override
        public void onIMServiceConnected() {
            logger.d("config#onIMServiceConnected");
            // If the service is null here, initOptions does not run and configMgr stays null.
            IMService imService = imServiceConnector.getIMService();
            if (imService != null) {
                configMgr = imService.getConfigSp();
                checkBoxConfiger.init(configMgr);
                initOptions();
            }
        }

        @Override
        public void onServiceDisconnected() {

        }
    };

    private void initRes() {

        notificationNoDisturbCheckBox = (CheckBox)curView.findViewById(R.id.NotificationNoDisturbCheckbox);
        notificationGotSoundCheckBox = (CheckBox)curView.findViewById(R.id.notifyGotSoundCheckBox);
        notificationGotVibrationCheckBox = (CheckBox)curView.findViewById(R.id.notifyGotVibrationCheckBox);

        // 免打扰和声音、震动的逻辑关系
        // 监听处理
        notificationNoDisturbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning do-not-disturb on clears both other boxes and stores false for sound and
                // vibration. Each setChecked(false) that changes a box also fires that box's own
                // listener.
                if (isChecked) {
                    notificationGotSoundCheckBox.setChecked(false);
                    notificationGotVibrationCheckBox.setChecked(false);
                    if (configMgr != null) {
                        configMgr.setCfg("Global", ConfigurationSp.CfgDimension.SOUND, false);
                        configMgr.setCfg("Global", ConfigurationSp.CfgDimension.VIBRATION, false);
                    }
                } else {
                    // Turning it off re-reads sound and vibration through checkBoxConfiger instead
                    // of switching them back on.
                    checkBoxConfiger.initCheckBox(notificationGotSoundCheckBox, "Global", ConfigurationSp.CfgDimension.SOUND);
                    checkBoxConfiger.initCheckBox(notificationGotVibrationCheckBox, "Global", ConfigurationSp.CfgDimension.VIBRATION);

                }
                // Runs for both states, so "inform_open" follows every change of this box.
                SharedPreferencesUtil.instance().saveString("inform_open", isChecked ? "true" : "false");
            }
        });

        notificationGotSoundCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Sound is stored before do-not-disturb is unchecked below. That uncheck fires the
                // do-not-disturb listener, which re-reads sound, so the re-read happens after this
                // value is written.
                if (configMgr != null) {
                    configMgr.setCfg("Global", ConfigurationSp.CfgDimension.SOUND, isChecked);
                }

                // 需要关闭免打扰
                if (isChecked) {
                    notificationNoDisturbCheckBox.setChecked(false);
                    if (configMgr != null) {
                        configMgr.setCfg("Global", ConfigurationSp.CfgDimension.NOTIFICATION, false);
                    }
                }
            }
        });

        notificationGotVibrationCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (configMgr != null) {
                    configMgr.setCfg("Global", ConfigurationSp.CfgDimension.VIBRATION, isChecked);
                }
                // 需要关闭免打扰
                if (isChecked) {
                    // Same rule as for sound: switching vibration on ends do-not-disturb, both on
                    // screen and in the stored config.
                    notificationNoDisturbCheckBox.setChecked(false);
                    if (configMgr != null) {
                        configMgr.setCfg("Global", ConfigurationSp.CfgDimension.NOTIFICATION, false);
                    }
                }

            }
        });
    }

}
