/*
 * Shows stock warnings in three StockWarningFragment pages (all, too high and too low) inside a
 * ViewPager linked to a TabLayout. The position extra goes straight to setCurrentItem, so it is a
 * tab index from 0 to 2. Resources come from two modules, so the layout and view ids are written
 * with full names while the bare R refers to the tt module. onDestroy drops the pager views and
 * fragment references after the base class cleanup.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.im.fragment.onlineshop.StockWarningFragment;
import com.ixtevan.tt.R;

/**
 * 库存预警Activity
 */
public class StockWarningActivity extends BaseActivity{

    //UI
    private TabLayout mTabLayout;                  //选项卡控件
    private ViewPager mViewPager;                  //页面滑动控件
    private StockWarningFragment warningFragment01;  //全部预警
    private StockWarningFragment warningFragment02;  //过高预警
    private StockWarningFragment warningFragment03;  //过低预警

    private TabPagerAdapter mTabPagerAdapter;      //适配器

    /**
     * Tab index read from the intent; it is 0 when the extra is absent.
     */
    private int position;                          //默认选中的选项卡

    public static void open(Context context) {
        // Opens on tab 0, all warnings.
        open(context,0);
    }

    public static void open(Context context,int position) {
        Intent intent = new Intent(context, StockWarningActivity.class);
        intent.putExtra("position",position);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        // This file imports com.ixtevan.tt.R, so the layout and view ids from the zenbenix
        // module need full names.
        return com.ixtevan.zenbenix.R.layout.activity_stock_warning;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();           //初始值
        initTitle();            //标题栏
        initView();             //控件初始化
    }

    /**
     * 初始值
     */
    private void initIntent() {
        position=getIntent().getIntExtra("position",0);
    }

    /**
     * 标题栏
     */
    private void initTitle(){
        // R here refers to the tt module, so this white colour comes from that module's resources.
        statusBar(R.color.white);
        setTopLineVisible(View.GONE);
        setTitle("库存预警");
    }

    /**
     * 控件初始化
     */
    private void initView() {
        mTabLayout = findViewById(com.ixtevan.zenbenix.R.id.tab_layout);
        mViewPager = findViewById(com.ixtevan.zenbenix.R.id.view_pager);

        //初始化-预警Fragment
        warningFragment01 =StockWarningFragment.newInstance(0);  //全部预警
        // The fragment argument differs from the tab index: tab 1, too high, passes 2, and tab 2,
        // too low, passes 1.
        warningFragment02 =StockWarningFragment.newInstance(2);  //过高预警
        warningFragment03 =StockWarningFragment.newInstance(1);  //过低预警

        //初始化-适配器
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(warningFragment01, "全部预警");
        mTabPagerAdapter.addTab(warningFragment02, "过高预警");
        mTabPagerAdapter.addTab(warningFragment03, "过低预警");
        mViewPager.setAdapter(mTabPagerAdapter);

        //选项卡设置信息
        mTabLayout.setupWithViewPager(mViewPager);

        // ViewPager clamps a position outside 0 to 2 to the nearest tab.
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the pager's child views and the fragment fields once the base class has finished
        // its own teardown.
        mViewPager.removeAllViews();
        warningFragment01=null;
        warningFragment02=null;
        warningFragment03=null;
    }
}
