/*
 * Shows income and expense trend charts in two tabs that share one trend request. The activity
 * owns the period setting, which the switch icon cycles through three values. It fetches trend
 * data for that period through ShopApi.asset_trend and hands the same result list to both
 * InOutChartFragment instances. It also listens on RxBus for bill update and delete events, then
 * refetches the trend and refreshes the affected tab, so the charts follow edits made elsewhere.
 */
package com.ixtevan.im.activity.onlineshop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.TabLayout;
import com.ixtevan.im.adapter.TabPagerAdapter;
import com.ixtevan.im.fragment.onlineshop.InOutChartFragment;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.ixtevan.tt.retrofit.model.shop.InOutTrendBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class InOutChartActivity extends BaseActivity implements View.OnClickListener {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TabPagerAdapter mTabPagerAdapter;
    private InOutChartFragment inOutChartFragmentIn,inOutChartFragmentOut;
    private ImageView mIvSwitchChart;
    private int fee_type;//2= 收入 1= 支出
    /**
     * Sent as the period to asset_trend and passed to both fragments; it starts at 1.
     */
    private int chart_switch_type = 1;//1=week,2=month,3=year

    public static void open(Context context){
        open(context,InOutRecordActivity.FEE_TYPR_IN);
    }

    public static void open(Context context,int fee_type){
        Intent intent = new Intent(context,InOutChartActivity.class);
        intent.putExtra("fee_type",fee_type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
        initIntent();
        setTitle("收支图表");
        setTopLineVisible(View.GONE);
        initView();
        // initView must run first, because the trend callback writes into the fragments it
        // creates.
        initDatas();
    }

    private void initIntent(){
        // An absent "fee_type" defaults to income. Any other value than income opens the expense
        // tab.
        fee_type = getIntent().getIntExtra("fee_type",InOutRecordActivity.FEE_TYPR_IN);
    }

    private void initDatas(){
        getTrentDatas();
    }

    private void initView(){
        mTabLayout = findViewById(R.id.tab_layout);
        mViewPager = findViewById(R.id.view_pager);
        inOutChartFragmentIn = InOutChartFragment.newInstance(InOutRecordActivity.FEE_TYPR_IN);
        inOutChartFragmentOut = InOutChartFragment.newInstance(InOutRecordActivity.FEE_TYPR_OUT);

        mTabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        mTabPagerAdapter.addTab(inOutChartFragmentIn,"收入");
        mTabPagerAdapter.addTab(inOutChartFragmentOut,"支出");
        mViewPager.setAdapter(mTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mIvSwitchChart = findViewById(R.id.iv_switch_chart);
        mIvSwitchChart.setOnClickListener(this);

        // Has to come after setAdapter, otherwise the pager has no pages to select.
        if(fee_type == InOutRecordActivity.FEE_TYPR_IN){
            mViewPager.setCurrentItem(0);
        }else{
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_in_out_chart;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_switch_chart:
                // Cycles 1 → 2 → 3 → 1 and swaps the icon to match; for example, a tap at 3 goes
                // back to 1 with the week icon. Each tap refetches the trend and tells both
                // fragments the new period.
                if (chart_switch_type == 1) {
                    chart_switch_type = 2;
                    mIvSwitchChart.setBackgroundResource(R.drawable.icon_account_inout_chart_switch_month);
                } else if (chart_switch_type == 2) {
                    chart_switch_type = 3;
                    mIvSwitchChart.setBackgroundResource(R.drawable.icon_account_inout_chart_switch_year);
                } else {
                    chart_switch_type = 1;
                    mIvSwitchChart.setBackgroundResource(R.drawable.icon_account_inout_chart_switch_week);
                }
                getTrentDatas();
                inOutChartFragmentIn.setSwitchType(chart_switch_type);
                inOutChartFragmentOut.setSwitchType(chart_switch_type);
                break;
        }
    }

    /**
     * Shows the progress dialog and requests trends for the current period. On success both
     * fragments receive the same list; a failed request leaves the charts unchanged.
     */
    private void getTrentDatas(){
        MyProgressUtil.showProgress(mContext);
        ShopApi.asset_trend(chart_switch_type, new DefaultObserver<InOutTrendBean>() {

            @Override
            public void onSuccess(InOutTrendBean data) {
                List<InOutTrendBean.ResultEntity> trends = data.getResult();
                inOutChartFragmentIn.setTrendDatas((ArrayList<InOutTrendBean.ResultEntity>) trends);
                inOutChartFragmentOut.setTrendDatas((ArrayList<InOutTrendBean.ResultEntity>) trends);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Bill edits and deletions published on RxBus under these tags both lead to the same refresh.
     */
    @Subscribe(tags = {@Tag("BILL_UPDATE_DONE")})
    public void billUpdateDone(AssetRecordsDetailsBean billDetail){
        updateSomeDatas(billDetail);
    }

    @Subscribe(tags = {@Tag("BILL_DELETE_DONE")})
    public void billDeleteDone(AssetRecordsDetailsBean billDetail){
        updateSomeDatas(billDetail);
    }

    /**
     * Null events are ignored. Otherwise the trend is refetched for both tabs, and only the
     * fragment whose fee type matches the bill also gets setSwitchType again. A bill whose fee
     * type matches neither constant only triggers the refetch.
     */
    private void updateSomeDatas(AssetRecordsDetailsBean billDetail){
        if(billDetail == null){
            return;
        }
        getTrentDatas();
        if(billDetail.getFee_type() == InOutRecordActivity.FEE_TYPR_IN){
            if(inOutChartFragmentIn != null){
                inOutChartFragmentIn.setSwitchType(chart_switch_type);
            }
        }else if(billDetail.getFee_type() == InOutRecordActivity.FEE_TYPR_OUT){
            if(inOutChartFragmentOut != null){
                inOutChartFragmentOut.setSwitchType(chart_switch_type);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
