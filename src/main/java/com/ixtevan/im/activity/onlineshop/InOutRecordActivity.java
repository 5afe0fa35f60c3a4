/*
 * Shows two InOutRecordFragment pages, one built for FEE_TYPR_IN and one for FEE_TYPR_OUT, in a
 * ViewPager joined to a TabLayout. open stores a fee type in the Intent, and onCreate reads it
 * back before it builds the pager. That value then chooses which tab is shown first.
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
import com.ixtevan.im.fragment.onlineshop.InOutRecordFragment;


public class InOutRecordActivity extends BaseActivity {


    /**
     * Fee-type codes passed through open and to InOutRecordFragment.newInstance; initView treats
     * every value other than FEE_TYPR_IN as the second tab.
     */
    public static final int FEE_TYPR_OUT = 1;
    public static final int FEE_TYPR_IN = 2;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private InOutRecordFragment inOutRecordFragmentIn,inOutRecordFragmentOut;

    /**
     * The int goes in under the "fee_type" key, the same key initIntent reads back.
     */
    public static void open(Context context,int FEE_TYPR) {
        Intent intent = new Intent(context, InOutRecordActivity.class);
        intent.putExtra("fee_type",FEE_TYPR);
        context.startActivity(intent);
    }

    /**
     * Written by initIntent and read by initView, so initIntent must run before initView in
     * onCreate.
     */
    private int fee_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initToolBar();
        initView();
    }

    private void initIntent() {
        // An Intent without the extra yields FEE_TYPR_IN, so the first tab is selected.
        fee_type = getIntent().getIntExtra("fee_type",FEE_TYPR_IN);
    }

    private void initToolBar() {
        setTopLineVisible(View.GONE);
        setTitle("收支记录");
    }


    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        inOutRecordFragmentIn = InOutRecordFragment.newInstance(FEE_TYPR_IN);
        inOutRecordFragmentOut = InOutRecordFragment.newInstance(FEE_TYPR_OUT);
        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // The in fragment is added first, at page 0, and the out fragment at page 1; the
        // setCurrentItem choice below depends on this order.
        mTabPagerAdapter.addTab(inOutRecordFragmentIn, "记收入");
        mTabPagerAdapter.addTab(inOutRecordFragmentOut, "记支出");
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        // Example: open(ctx, FEE_TYPR_OUT) gives fee_type 1, which is not 2, so page 1 is shown;
        // an unknown value such as 0 also lands on page 1.
        if(fee_type==FEE_TYPR_IN){
            mViewPager.setCurrentItem(0);
        }else{
            mViewPager.setCurrentItem(1);
        }

    }


    @Override
    protected int getViewId() {
        return R.layout.activity_in_out_record;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
