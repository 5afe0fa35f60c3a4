/*
 * Hosts two tabbed pages of IntegralObtainListFragment, type 0 and type 1, in a ViewPager whose
 * tab titles come from the integral_obtain_tab string array; initView builds the pager when
 * bindView runs.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.fragment.BaseFragment;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.im.adapter.TabPagerAdapter;

public class IntegralObtainFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabView;


    public static IntegralObtainFragment newInstance() {
        return new IntegralObtainFragment();
    }



    @Override
    protected void bindView(Bundle savedInstanceState) {
        initView();

    }

    private IntegralObtainListFragment mDayObtainFragment;
    private IntegralObtainListFragment mWeekObtainFragment;

    private TabPagerAdapter mTabPagerAdapter;

    private void initView() {

        // The array needs at least two entries, one title per tab, in the same order as the
        // fragments added below.
        String[] stringArray = getResources().getStringArray(R.array.integral_obtain_tab);

        mDayObtainFragment = IntegralObtainListFragment.newInstance(0);
        mWeekObtainFragment = IntegralObtainListFragment.newInstance(1);

        mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        mTabPagerAdapter.addTab(mDayObtainFragment, stringArray[0]);
        mTabPagerAdapter.addTab(mWeekObtainFragment, stringArray[1]);

        mViewPager.setAdapter(mTabPagerAdapter);
        // A limit of 2 keeps both pages in memory when switching tabs.
        mViewPager.setOffscreenPageLimit(2);

        // Links the tab strip to the pager so tab taps and swipes stay in step and the titles come
        // from the adapter.
        mTabView.setupWithViewPager(mViewPager);
    }



    @Override
    protected int getContentLayout() {
        return R.layout.fragment_integral_obtain;
    }
}
