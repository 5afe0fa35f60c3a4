/*
 * Hosts three attendance tabs (clock-in, apply and statistics) in one frame and switches between
 * them from a bottom bar. Each fragment is created the first time its tab is selected and added
 * under a fixed tag. After that it is only hidden and shown, so its state survives tab changes.
 * currentPage is the shared state: it stops an open tab from being reselected, and it decides
 * whether back (toolbar arrow or key) closes the screen or goes to the statistics fragment's
 * onKeyDown. An RxBus subscription reloads clock-in data when the network comes back.
 */
package com.ixtevan.im.activity.attendance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.attendance.fragment.ApplyFragment;
import com.ixtevan.im.activity.attendance.fragment.ClockinFragment;
import com.ixtevan.im.activity.attendance.fragment.StatisticsFragment;

public class AttendanceActivity extends BaseActivity implements View.OnClickListener {

    private FrameLayout mFrameContent;
    private ImageView mIvTabBar01;
    private TextView mTvTabBar01;
    private LinearLayout mBtnTabBar01;
    private ImageView mIvTabBar02;
    private TextView mTvTabBar02;
    private LinearLayout mBtnTabBar02;
    private ImageView mIvTabBar03;
    private TextView mTvTabBar03;
    private LinearLayout mBtnTabBar03;
    private LinearLayout mLlBottomBar;

    /**
     * Each fragment is created by setFragmentSelection or looked up by tag after a restore. It
     * stays null until its tab is first opened, which is why the code below checks for null.
     */
    private ClockinFragment clockinFragment;    //打卡
    private ApplyFragment applyFragment;        //申请
    private StatisticsFragment statisticsFragment;  //统计


    public final static int TAB_POSITION_CLOCK_IN = 0;
    public final static int TAB_POSITION_APPLY = 1;
    public final static int TAB_POSITION_STATISTICS = 2;

    /**
     * These tags are used both when a fragment is added and when it is looked up after a restore,
     * so each pair must match exactly.
     */
    private static final String TAG_CLOCK_IN = "tab_clock_in";
    private static final String TAG_APPLY = "tab_apply";
    private static final String TAG_STATISTICS = "tab_statistics";


    /**
     * Starts at -1 so the first setFragmentSelection(0) is not skipped by its same-page guard. It
     * is not saved, so after recreation the clock-in tab is selected again.
     */
    private int currentPage = -1;

    public static void open(Context context) {
        Intent intent = new Intent(context, AttendanceActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        initTitle();
        initView();
        // On recreation the FragmentManager has already re-attached the old fragments. Picking
        // them up by tag makes setFragmentSelection hide and show them instead of adding second
        // copies on top.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            clockinFragment = (ClockinFragment) fm.findFragmentByTag(TAG_CLOCK_IN);
            applyFragment = (ApplyFragment) fm.findFragmentByTag(TAG_APPLY);
            statisticsFragment = (StatisticsFragment) fm.findFragmentByTag(TAG_STATISTICS);
        }
        setDefaultFragment(TAB_POSITION_CLOCK_IN);
    }

    private void initTitle() {
        setTitle("打卡");
        setTopLineVisible(View.GONE);
    }


    private void initView() {
        mFrameContent = findViewById(R.id.frame_content);

        mIvTabBar01 = findViewById(R.id.iv_tab_bar_01);
        mTvTabBar01 = findViewById(R.id.tv_tab_bar_01);
        mBtnTabBar01 = findViewById(R.id.btn_tab_bar_01);
        mBtnTabBar01.setOnClickListener(this);
        mIvTabBar02 = findViewById(R.id.iv_tab_bar_02);
        mTvTabBar02 = findViewById(R.id.tv_tab_bar_02);
        mBtnTabBar02 = findViewById(R.id.btn_tab_bar_02);
        mBtnTabBar02.setOnClickListener(this);
        mIvTabBar03 = findViewById(R.id.iv_tab_bar_03);
        mTvTabBar03 = findViewById(R.id.tv_tab_bar_03);
        mBtnTabBar03 = findViewById(R.id.btn_tab_bar_03);
        mBtnTabBar03.setOnClickListener(this);

        mLlBottomBar = findViewById(R.id.ll_bottom_bar);
        // The toolbar arrow acts like the back key. It closes the activity except on the
        // statistics tab (2 is TAB_POSITION_STATISTICS), where the fragment handles it.
        topBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentPage != 2) {
                    finish();
                } else {
                    statisticsFragment.onKeyDown();
                }

            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_tab_bar_01:
                // The toolbar is shown for the first two tabs and hidden for statistics.
                // Visibility is set even when the tab is already open, though setFragmentSelection
                // then returns early.
                topBarLayout.setVisibility(View.VISIBLE);
                setFragmentSelection(0);
                break;
            case R.id.btn_tab_bar_02:
                topBarLayout.setVisibility(View.VISIBLE);
                setFragmentSelection(1);
                break;
            case R.id.btn_tab_bar_03:
                topBarLayout.setVisibility(View.GONE);
                setFragmentSelection(2);
                break;
        }
    }

    private void setDefaultFragment(int currentPage) {
        setFragmentSelection(currentPage);
    }

    /**
     * Example, going from clock-in (0) to apply (1) for the first time: all existing fragments are
     * hidden, the bar highlights tab 1 and sets the title, and a new ApplyFragment is added. Going
     * back to 0 later only shows clockinFragment. A position outside 0–2 still updates currentPage
     * and hides everything, but shows nothing.
     */
    private void setFragmentSelection(int currentPage) {
        if (this.currentPage == currentPage) return;
        this.currentPage = currentPage;
        // hideFragments commits with commitNow, so the hides are applied before this second
        // transaction shows or adds the chosen fragment.
        hideFragments();
        changeBottomBarState(currentPage);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        switch (currentPage) {
            case TAB_POSITION_CLOCK_IN:
                if (clockinFragment == null) {
                    clockinFragment = ClockinFragment.newInstance();
                    transaction.add(R.id.frame_content, clockinFragment, TAG_CLOCK_IN);
                } else {
                    transaction.show(clockinFragment);
                }
                break;
            case TAB_POSITION_APPLY:
                if (applyFragment == null) {
                    applyFragment = ApplyFragment.newInstance();
                    transaction.add(R.id.frame_content, applyFragment, TAG_APPLY);
                } else {
                    transaction.show(applyFragment);
                }
                break;
            case TAB_POSITION_STATISTICS:
                if (statisticsFragment == null) {
                    statisticsFragment = StatisticsFragment.newInstance();
                    transaction.add(R.id.frame_content, statisticsFragment, TAG_STATISTICS);
                } else {
                    transaction.show(statisticsFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch happen even after the activity state has been
        // saved. The cost is that this change may be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }


    /**
     * 更改底部bartabs选中状态
     */
    private void changeBottomBarState(int currentPage) {
        // Every tab is first reset to the unselected colour and icon, so only the tab matched
        // below ends up highlighted. The title also follows the selected tab here.
        mTvTabBar01.setTextColor(Color.parseColor("#FFD0CDCD"));
        mTvTabBar02.setTextColor(Color.parseColor("#FFD0CDCD"));
        mTvTabBar03.setTextColor(Color.parseColor("#FFD0CDCD"));
        mIvTabBar01.setBackgroundResource(R.drawable.icon_attendance_tab_01);
        mIvTabBar02.setBackgroundResource(R.drawable.icon_attendance_tab_02);
        mIvTabBar03.setBackgroundResource(R.drawable.icon_attendance_tab_03);
        switch (currentPage) {
            case TAB_POSITION_CLOCK_IN:
                mTvTabBar01.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                mIvTabBar01.setBackgroundResource(R.drawable.icon_attendance_tab_01_selected);
                setTitle("打卡");
                break;
            case TAB_POSITION_APPLY:
                mTvTabBar02.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                mIvTabBar02.setBackgroundResource(R.drawable.icon_attendance_tab_02_selected);
                setTitle("申请");
                break;
            case TAB_POSITION_STATISTICS:
                mTvTabBar03.setTextColor(ContextCompat.getColor(mContext, R.color.main));
                mIvTabBar03.setBackgroundResource(R.drawable.icon_attendance_tab_03_selected);
                setTitle("统计");
                break;
        }
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     */
    private void hideFragments() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // The null checks skip tabs that were never opened. If none exist, an empty transaction is
        // committed.
        if (clockinFragment != null) {
            transaction.hide(clockinFragment);
        }
        if (applyFragment != null) {
            transaction.hide(applyFragment);
        }
        if (statisticsFragment != null) {
            transaction.hide(statisticsFragment);
        }
        transaction.commitNow();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_attendance;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes back on the statistics tab, so the activity is not finished
            // and the fragment's onKeyDown decides what back does.
            if (currentPage == TAB_POSITION_STATISTICS) {
                statisticsFragment.onKeyDown();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    public long getCurrentTime() {
        // Delegates to the clock-in fragment. A result of 0 means that fragment has not been
        // created yet.
        return clockinFragment != null ? clockinFragment.getCurrentTime() : 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so onNetworkChange gets no events after
        // destruction.
        RxBus.get().unregister(this);
    }


    @Subscribe(tags = {@Tag("NETWORK_CHANGE_NOTICE")})
    public void onNetworkChange(String status) {
        // Only the "on" status reloads today's clock-in data, and only if the clock-in tab has
        // already been opened. Any other string is ignored.
        if ("on".equals(status)) {
            if (clockinFragment != null) {
                clockinFragment.getCurrentDayClockInData(true);
            }
        }
    }

}
