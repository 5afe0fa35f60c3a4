/*
 * A debug screen for choosing which HTTP environment the app uses: debug, pre or release. It shows
 * three checkboxes as a single choice, pre-checking the one that matches the flag stored in
 * EnvironmentConfig. The save button stores the chosen flag and relaunches the app. Saving only
 * works when AppUtils.isApkInDebug reports a debug build.
 */
package com.ixtevan.tt.retrofit.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.example.netlibrary.R;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.utils.AppUtils;

public class DebugEnvActivity  extends Activity implements View.OnClickListener{

    private CheckBox mRbRelease;
    private CheckBox mRbPre;
    private CheckBox mRbDebug;
    private Button mBtnSave;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_env);

        initView();
    }

    private void initView() {

        mRbRelease = findViewById(R.id.rb_release);
        mRbPre = findViewById(R.id.rb_pre);
        mRbDebug = findViewById(R.id.rb_debug);
        mBtnSave = findViewById(R.id.btn_save);

        mBtnSave.setOnClickListener(this);

        // All three are cleared first, so a stored flag that matches none of the three constants
        // leaves every box unchecked.
        mRbRelease.setChecked(false);
        mRbPre.setChecked(false);
        mRbDebug.setChecked(false);

        int env = EnvironmentConfig.getConfigHttpEnv(this);

        if(env == EnvironmentConfig.ENV_FLAG_DEBUG){
            mRbDebug.setChecked(true);
        }else if(env == EnvironmentConfig.ENV_FLAG_PRE){
            mRbPre.setChecked(true);
        }else
        if(env == EnvironmentConfig.ENV_FLAG_RELEASE){
            mRbRelease.setChecked(true);
        }


        mRbRelease.setOnClickListener(this);
        mRbPre.setOnClickListener(this);
        mRbDebug.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_save) {
            // In other builds the save button does nothing: nothing is stored and no toast is
            // shown.
            if(!AppUtils.isApkInDebug(this)){
                // 只有debug 版本 才能使用
                return;
            }

            // 保存,并重启app
            if(mRbDebug.isChecked()){
                EnvironmentConfig.saveConfigHttpEnv(this,EnvironmentConfig.ENV_FLAG_DEBUG);
            }else if(mRbPre.isChecked()){
                EnvironmentConfig.saveConfigHttpEnv(this,EnvironmentConfig.ENV_FLAG_PRE);
            }else{
                // Release is also saved when no box is checked, for example after an unmatched
                // stored flag.
                EnvironmentConfig.saveConfigHttpEnv(this,EnvironmentConfig.ENV_FLAG_RELEASE);
            }
            ToastUtils.showToast("重新启动");
            AppUtils.relaunchApp(this);

        }
        else if (id == R.id.rb_release) {
            // CheckBoxes do not exclude each other, so each click clears the other two. Clicking
            // an already checked box toggles it off, but it is checked again here, so one box
            // stays selected.
            mRbRelease.setChecked(true);
            mRbPre.setChecked(false);
            mRbDebug.setChecked(false);
        } else if (id == R.id.rb_pre) {
            mRbRelease.setChecked(false);
            mRbPre.setChecked(true);
            mRbDebug.setChecked(false);

        } else if (id == R.id.rb_debug) {
            mRbRelease.setChecked(false);
            mRbPre.setChecked(false);
            mRbDebug.setChecked(true);
        }
    }
}
