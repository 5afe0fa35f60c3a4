/*
 * Shows a two-tab achievement screen: a RadioGroup of tabs, a ViewPager of two
 * AchievementFragments, and an indicator bar. Each fragment receives its page index under
 * "achievement_i". Checking a tab moves the pager, selecting a page checks the matching radio
 * button, and scroll progress shifts the indicator's left margin. This keeps tabs, pages and
 * indicator in step whichever control the user moves.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.main.FragmentPagerAdapter;
import com.ixtevan.zenbenix.view.fragment.member.AchievementFragment;

import java.util.ArrayList;
import java.util.List;

public class AchievementActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.radio_achievement_layout)
    RadioGroup radioLayout;
    @BindView(R.id.tv_indicator)
    TextView mIndicator;
    @BindView(R.id.viewpager_achievement)
    ViewPager mViewPager;
    @Override
    public int getViewId() {
        return R.layout.activity_mumber_achievement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initIndicator();
    }

    @Override
    protected boolean isShowToolbar() {
        return false;
    }

    public void initView() {
        radioLayout.setOnCheckedChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        List<Fragment> mListFragment = new ArrayList<>();
        // Makes two pages with indices 0 and 1, matching the two tab ids handled in
        // onCheckedChanged.
        for (int i = 0; i < 2; i++) {
            AchievementFragment toutiao = new AchievementFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("achievement_i",i);
            toutiao.setArguments(bundle);
            mListFragment.add(toutiao);
        }
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), mListFragment);
        mViewPager.setAdapter(fragmentAdapter);
    }
    private void initIndicator() {
        // The width is set again on every layout change because the RadioGroup's width is only
        // known after layout; a 900 px group gives a 300 px bar.
        radioLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                int width = radioLayout.getWidth();
                ViewGroup.LayoutParams lp = mIndicator.getLayoutParams();
                lp.width = width / 3; //设置指示线的宽度为RadioGroup宽度的1/3
                mIndicator.setLayoutParams(lp);
            }
        });
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio_achievement_all :
                // setCurrentItem fires onPageSelected, which checks this same button again;
                // checking a button that is already checked sends no new change event, so the two
                // listeners do not loop.
                mViewPager.setCurrentItem(0);
                break;
            case R.id.radio_achievement_not_all :
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mIndicator.getLayoutParams();
        // The cast requires the indicator's parent to be a LinearLayout. Halfway from page 0 to
        // page 1, position + offset is 0.5, so the margin is 0.5 × tab width, truncated to an int.
        params.leftMargin = (int) ((position + positionOffset) * radioLayout.getWidth() / radioLayout.getChildCount());
        //这里的position+positionOffset的意思是：当前ViewPager所在的页码+当前ViewPager页面滑动的偏移量。
        //再乘以每个标签的宽度重新设置布局所在的位置。
        mIndicator.setLayoutParams(params);
    }

    /**
     * Assumes the RadioGroup's children are RadioButtons in page order, so the child at position
     * is the page's tab.
     */
    @Override
    public void onPageSelected(int position) {
        ((RadioButton) radioLayout.getChildAt(position)).setChecked(true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The back image closes this screen.
     */
    @OnClick(R.id.image_achievement_back)
    public void onClick() {
        finish();
    }
}
