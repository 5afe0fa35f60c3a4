/*
 * Shows category management in one of two forms. Without a parent category it shows two tabs, one
 * for income and one for expense. With a parent category it shows a single tab of that parent's
 * child categories. The intent decides which InOutCategoryManagerFragment instances exist, and the
 * tab setup, start tab and sort toggle all check which of them are non-null. The sort icon moves
 * every existing fragment in or out of drag mode together, and the activity stays registered on
 * RxBus for its whole lifetime.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.im.fragment.onlineshop.InOutCategoryManagerFragment;
import com.ixtevan.tt.retrofit.model.shop.CategoryItemBean;

public class InOutCategoryManagerActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private InOutCategoryManagerFragment inOutFragmentIn,inOutFragmentOut,inOutFragmentChild;
    private int fee_type;//2= 收入 1= 支出
    private ImageView mIvSort;
    /**
     * Drag-mode state shared by all fragments and pushed to them by changeDragMode; it starts off.
     */
    private boolean isDragingMode = false;
    private CategoryItemBean parentCategoryItemBean;
    /**
     * Stays 0 when no parent category is passed; it is only used to build the child fragment.
     */
    private int parent_category_id;

    public static void open(Context context, int fee_type) {
        open(context, fee_type, null);
    }
    /**
     * A null parent opens the two-tab income and expense view. A non-null parent opens the child
     * view, whose title and tab use the parent's name.
     */
    public static void open(Context context, int fee_type, CategoryItemBean parentCategoryItemBean) {
        Intent intent = new Intent(context, InOutCategoryManagerActivity.class);
        intent.putExtra("fee_type", fee_type);
        intent.putExtra("parentCategoryItemBean", parentCategoryItemBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        initIntent();
        initToolbar();
        initView();
    }

    private void initToolbar() {
        setTopLineVisible(View.GONE);
        if(parentCategoryItemBean != null){
            setTitle("子类目管理");
        }else {
            setTitle("类别管理");
        }

    }

    private void initIntent(){
        // An absent "fee_type" defaults to income.
        fee_type = getIntent().getIntExtra("fee_type", InOutRecordActivity.FEE_TYPR_IN);
        parentCategoryItemBean = (CategoryItemBean) getIntent().getSerializableExtra("parentCategoryItemBean");

        if(parentCategoryItemBean != null){
            parent_category_id = parentCategoryItemBean.getId();
        }
    }

    private void initView() {
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        mIvSort = findViewById(R.id.iv_sort);
        mIvSort.setOnClickListener(this);

        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Exactly one branch runs, so either only the child fragment or only the income and
        // expense pair is created. The null checks below depend on this.
        if(parentCategoryItemBean  != null ){
            inOutFragmentChild = inOutFragmentChild.newInstance(fee_type,parent_category_id);
        }else{
            inOutFragmentIn = inOutFragmentIn.newInstance(InOutRecordActivity.FEE_TYPR_IN);
            inOutFragmentOut = inOutFragmentOut.newInstance(InOutRecordActivity.FEE_TYPR_OUT);
        }

        if(inOutFragmentIn != null){
            mTabPagerAdapter.addTab(inOutFragmentIn, "记收入");
        }
        if(inOutFragmentOut != null){
            mTabPagerAdapter.addTab(inOutFragmentOut, "记支出");
        }
        if(inOutFragmentChild != null){
            mTabPagerAdapter.addTab(inOutFragmentChild, parentCategoryItemBean.getName());
        }
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Only the two-tab view picks a start tab: income is page 0, and any other fee_type
        // selects page 1, the expense tab.
        if(parentCategoryItemBean  == null ){
            if (fee_type == InOutRecordActivity.FEE_TYPR_IN) {
                mViewPager.setCurrentItem(0);
            } else {
                mViewPager.setCurrentItem(1);
            }
        }

    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_in_out_category_manager;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_sort:
                changeDragMode();
                break;
        }
    }

    /**
     * Each tap flips the mode and swaps the icon between its edit and done images. The same flag
     * then goes to every fragment that exists, so the tabs never disagree.
     */
    public void changeDragMode(){
        if(!isDragingMode){
            isDragingMode = true;
            mIvSort.setBackgroundResource(R.drawable.icon_shop_category_edit_ok);
        }else{
            isDragingMode = false;
            mIvSort.setBackgroundResource(R.drawable.icon_shop_category_edit);
        }
        if(inOutFragmentIn != null){
            inOutFragmentIn.setDragingMode(isDragingMode);
        }
        if(inOutFragmentOut != null){
            inOutFragmentOut.setDragingMode(isDragingMode);
        }
        if(inOutFragmentChild != null){
            inOutFragmentChild.setDragingMode(isDragingMode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
