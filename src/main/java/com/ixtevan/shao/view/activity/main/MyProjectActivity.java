/*
 * Shows one MyFragment inside a frame layout and copies the launching intent's "over" flag into a
 * public field. The fragment is added only on first creation, not when saved state exists.
 */
package com.ixtevan.shao.view.activity.main;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.fragment.main.MyFragment;

public class MyProjectActivity extends BaseActivity {
    @BindView(R.id.activity_myproject_framelayout)
    FrameLayout framelayout;
    public boolean mOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to false when the intent has no "over" extra.
        mOver = getIntent().getBooleanExtra("over", false);

        // The fragment manager restores its fragments on recreation, so adding here would stack a
        // second MyFragment.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction listTransaction = getSupportFragmentManager().beginTransaction();

        Fragment listFragment = new MyFragment();
        // commitAllowingStateLoss does not throw if state was already saved, but then this add may
        // be lost on restore.
        listTransaction.add(R.id.activity_myproject_framelayout, listFragment).show(listFragment).commitAllowingStateLoss();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_my_project;
    }
}
