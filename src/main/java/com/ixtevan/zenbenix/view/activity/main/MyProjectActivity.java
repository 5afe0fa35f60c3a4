/*
 * Shows one MyFragment inside this screen's frame layout and reads an "over" flag from the
 * launching intent, adding the fragment only when the activity is created fresh.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.fragment.main.MyFragment;

public class MyProjectActivity extends BaseActivity {
    @BindView(R.id.activity_myproject_framelayout)
    FrameLayout framelayout;
    public boolean mOver;

    @Override
    protected int getViewId() {
        return R.layout.activity_my_project;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before the restore check, so mOver is set on both fresh and restored creation;
        // it is false when the intent carries no "over" extra.
        mOver = getIntent().getBooleanExtra("over",false);

        // After a restore the system has already put the saved fragment back.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction beginTransaction =
                getSupportFragmentManager().beginTransaction();
        MyFragment myFragment = new MyFragment();
        // Unlike commit(), commitAllowingStateLoss does not throw if state was already saved.
        beginTransaction
                .add(R.id.activity_myproject_framelayout, myFragment)
                .show(myFragment)
                .commitAllowingStateLoss();
    }


}
