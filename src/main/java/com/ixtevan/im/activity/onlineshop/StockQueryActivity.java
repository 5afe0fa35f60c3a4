/*
 * Hosts two StockInOutFragment pages, for stock-in and stock-out documents, in a ViewPager linked
 * to a TabLayout. The intent extra type picks the starting tab: 1 opens the stock-out tab, and any
 * other value opens the stock-in tab. onCreate must read the extra before initView runs, because
 * initView uses it to set the current page.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.im.fragment.onlineshop.StockInOutFragment;

/**
 * 单据查询
 */
public class StockQueryActivity extends BaseActivity {
    //UI
    private TabLayout mTabLayout;                  //选项卡控件
    private ViewPager mViewPager;                  //页面滑动控件
    private StockInOutFragment stockInFragment;    //入库单Fragment
    private StockInOutFragment stockOutFragment;   //出库单Fragment

    private TabPagerAdapter mTabPagerAdapter;      //适配器

    private int type;                                //默认显示的选项卡(1:出库单,其他:入库单)

    public static void open(Context context) {
        // Uses type 0, which opens on the stock-in tab.
        open(context,0);
    }

    public static void open(Context context,int type) {
        Intent intent = new Intent(context, StockQueryActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_stock_query;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();           //初始值
        initTitle();            //标题
        initView();             //控件初始化
    }

    /**
     * 标题栏设置
     */
    private void initTitle() {
        statusBar(R.color.color_shop_main);
        setTitleCor(com.ixtevan.tt.R.color.white);
        setTopLineVisible(View.GONE);
        setTitle("单据查询");
        setleftButton(R.drawable.nav_white_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setTitleBg(R.color.color_shop_main);
    }

    /**
     * 初始值
     */
    private void initIntent() {
        // A missing extra reads as 0, which means the stock-in tab.
        type=getIntent().getIntExtra("type",0);
    }


    /**
     * 选项卡控件
     */
    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);

        //初始化-出入库单Fragment
        stockInFragment=StockInOutFragment.newInstance(1);
        stockOutFragment=StockInOutFragment.newInstance(2);

        //初始化-适配器
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The order of these addTab calls fixes the tab indexes: 0 is stock-in and 1 is stock-out,
        // and setCurrentItem below relies on that.
        mTabPagerAdapter.addTab(stockInFragment, "入库单");
        mTabPagerAdapter.addTab(stockOutFragment, "出库单");
        mViewPager.setAdapter(mTabPagerAdapter);

        //选项卡设置信息
        mTabLayout.setupWithViewPager(mViewPager);

       //默认选择
        if(type==1){
            // type 1 maps to page index 1, the stock-out tab.
            mViewPager.setCurrentItem(1);
        }else{
            mViewPager.setCurrentItem(0);
        }
    }
}
