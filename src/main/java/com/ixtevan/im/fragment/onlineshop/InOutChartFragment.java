/*
 * Shows income or expense records for the current week, month or year: a header with a line chart,
 * the date range and the period total, followed by a paged list of records. setSwitchType picks
 * the period, resets paging and calls getRecordsDatas, which fetches one page of five and appends
 * it; load-more calls it again for later pages. setTrendDatas fills the chart from trend entries
 * supplied by the caller. Touching the chart shows a popup with the value of the touched date,
 * positioned over the touch point. Comparing fee_type with InOutRecordActivity.FEE_TYPR_IN decides
 * whether income or expenditure figures and labels are used throughout.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.DecimalFormatUtils;
import com.ixtevan.zenbenix.widget.chart.MLineView;
import com.ixtevan.im.activity.onlineshop.BillDetailActivity;
import com.ixtevan.im.activity.onlineshop.InOutRecordActivity;
import com.ixtevan.im.adapter.InOutChartListAdapter;
import com.ixtevan.im.widget.OrgLoadMoreView;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.imui.utils.ScreenUtil;
import com.ixtevan.imui.utils.ViewUtils;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.shop.AccountRecordsBean;
import com.ixtevan.tt.retrofit.model.shop.AssetRecordsDetailsBean;
import com.ixtevan.tt.retrofit.model.shop.InOutTrendBean;
import com.ixtevan.tt.retrofit.net.api.shop.ShopApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 账单折线图
 */
public class InOutChartFragment extends Fragment {


    private View inflate;
    private RecyclerView mRecyclerView;
    /**
     * Read with a default of 0 when the argument is missing; any value other than FEE_TYPR_IN is
     * treated as expense.
     */
    private int fee_type;   //收支类型:1:支出,2:收入

    private TextView mTvTotalTime;
    private TextView mTvTotalMoney;
    private MLineView mLineChartView;
    private InOutChartListAdapter mAdapter;
    /**
     * Stays null until setTrendDatas runs, and the chart touch listener reads it.
     */
    private ArrayList<MLineView.LineModel> mTrendsData;
    private static final String COLOR_IN = "#FFF87C27";
    private static final String COLOR_OUT = "#FF52C41A";
    /**
     * Records requested per page; with a total of 12, pages 1, 2 and 3 bring the list to 5, 10 and
     * 12 items.
     */
    private static final int pageSize = 5;


    public static InOutChartFragment newInstance(int fee_type) {
        InOutChartFragment fragment = new InOutChartFragment();
        Bundle args = new Bundle();
        args.putInt("fee_type", fee_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fee_type = getArguments().getInt("fee_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_account_inout_chart, container, false);
        initView(inflate);
        // Starts on period type 1, the current week, and loads its first page.
        setSwitchType(1);
        return inflate;
    }

    private void initView(View inflate) {
        mRecyclerView = inflate.findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new InOutChartListAdapter(getContext(), mDatas, fee_type);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BillDetailActivity.open(getContext(),mDatas.get(position));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        View headView = initHeadView();
        mAdapter.addHeaderView(headView);
        // Load-more stays off until a response shows that more records exist than are loaded.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Fetches the page at pageIndex, which each successful response advances.
                getRecordsDatas();
            }
        }, mRecyclerView);
    }

    private View initHeadView() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_account_inout_chart_head, null);
        mLineChartView = headView.findViewById(R.id.lineChartView);
        mTvTotalTime = headView.findViewById(com.ixtevan.imsdk.R.id.tv_total_time);
        mTvTotalMoney = headView.findViewById(R.id.tv_total_num);
        LinearLayout pop_root = headView.findViewById(R.id.pop_root);
        CardView pop_content = headView.findViewById(R.id.pop_content);
        ImageView iv_pop_arrow = headView.findViewById(R.id.iv_pop_arrow);
        TextView tv_pop_touch_time = headView.findViewById(R.id.tv_pop_touch_time);
        TextView tv_pop_touch_value = headView.findViewById(R.id.tv_pop_touch_value);

        // An empty xValue hides the popup; otherwise the first trend entry whose date contains
        // xValue fills it. When no entry matches, the popup is left as it was.
        mLineChartView.setOnTouchResultListener(new MLineView.OnTouchResultListener() {
            Paint textPaint = new Paint();

            @Override
            public void onResult(String xValue, int x) {
                Log.e("======", "setOnTouchResultListener-xValue：" + xValue + "，x：" + x);
                if (!TextUtils.isEmpty(xValue)) {
                    // The paint is sized to 12sp only to measure the two texts for the popup
                    // width.
                    textPaint.setTextSize(MLineView.Utils.sp2px(getContext(), 12));
                    for (int i = 0; i < mTrendsData.size(); i++) {
                        MLineView.LineModel lineModel = mTrendsData.get(i);
                        if (lineModel.getDate().contains(xValue)) {
                            HashMap<String, MLineView.LineValueModel> values = lineModel.getValues();
                            tv_pop_touch_time.setText(lineModel.getDate());
                            String keyType;
                            if (fee_type == InOutRecordActivity.FEE_TYPR_IN) {
                                keyType = "收入";
                            } else {
                                keyType = "支出";
                            }
                            // The key matches the one setTrendDatas used for this fee type, so the
                            // lookup finds the entry's single series.
                            String amountYuan = DecimalFormatUtils.changeF2Y(String.valueOf(values.get(keyType).value), true);
                            tv_pop_touch_value.setText(keyType + "：" + amountYuan + "元");
                            pop_root.setVisibility(View.VISIBLE);

                            //设置弹框位置
                            int timeWidth = MLineView.Utils.getTextWidth(tv_pop_touch_time.getText().toString(), textPaint);
                            int valueWidth = MLineView.Utils.getTextWidth(tv_pop_touch_value.getText().toString(), textPaint);

                            int pop_root_width;
                            // The popup is as wide as the longer text plus 20dp on each side.
                            if (timeWidth > valueWidth) {
                                pop_root_width = timeWidth + MLineView.Utils.dip2px(getContext(), 20) * 2;
                            } else {
                                pop_root_width = valueWidth + MLineView.Utils.dip2px(getContext(), 20) * 2;
                            }

                            // Centres the popup on the touch x, then clamps it to the left edge
                            // and to 36dp short of the right screen edge. Example: with a 1080px
                            // screen, width 300 and 36dp = 108px, maxLeft is 780 and the limit
                            // 672; x = 1000 gives 850, clamped to 672, while x = 100 gives -50,
                            // clamped to 0.
                            int left = x - pop_root_width / 2;
                            left = left < 0 ? 0 : left;

                            int maxLeft = ScreenUtil.getScreenWidth(getActivity()) - pop_root_width;
                            if (left > maxLeft - MLineView.Utils.dip2px(getContext(), 36)) {
                                left = maxLeft - MLineView.Utils.dip2px(getContext(), 36);
                            }
                            ViewUtils.setMargins(pop_root, left, 0, 0, 0);
                            // The arrow is offset by x - left inside the popup so it still points
                            // at the touch after clamping, e.g. 1000 - 672 = 328, and it is raised
                            // by 6dp.
                            ViewUtils.setMargins(iv_pop_arrow, x - left, -MLineView.Utils.dip2px(getContext(), 6), 0, 0);
                            return;
                        }
                    }
                } else {
                    pop_root.setVisibility(View.GONE);
                }
            }
        });
        return headView;
    }


    private int chart_switch_type = 1; //类型
    private int pageIndex = 1;

    /**
     * Replaces mDatas with a new list rather than clearing it, so a response still in flight for
     * the old period sees a different list and is dropped in onSuccess. Must be called after
     * onCreateView, since mAdapter is created in initView.
     */
    public void setSwitchType(int chart_switch_type) {
        this.chart_switch_type = chart_switch_type;
        this.pageIndex = 1;
        mDatas = new ArrayList<>();
        mAdapter.setEnableLoadMore(false);
        getRecordsDatas();
    }


    /**
     * 设置折线图数据
     */
    public void setTrendDatas(ArrayList<InOutTrendBean.ResultEntity> mTrendBeans) {
        // Builds one chart point per entry with a single series named 收入 or 支出, taking getIncome
        // or getExpenditure by fee type. Must run after the header exists, since mLineChartView is
        // set in initHeadView.
        mTrendsData = new ArrayList<>();
        for (int i = 0; i < mTrendBeans.size(); i++) {
            InOutTrendBean.ResultEntity resultEntity = mTrendBeans.get(i);
            HashMap<String, MLineView.LineValueModel> values = new HashMap<>();
            if (fee_type == InOutRecordActivity.FEE_TYPR_IN) {
                long totalValue = resultEntity.getIncome();
                values.put("收入", new MLineView.LineValueModel(totalValue, COLOR_IN));
            } else {
                long totalValue = resultEntity.getExpenditure();
                values.put("支出", new MLineView.LineValueModel(totalValue, COLOR_OUT));
            }
            mTrendsData.add(new MLineView.LineModel(resultEntity.getDate(), values));
        }
        mLineChartView.setVisibility(View.VISIBLE);
        mLineChartView.setDatas(mTrendsData);
    }


    private ArrayList<AssetRecordsDetailsBean> mDatas = new ArrayList<>();


    public void getRecordsDatas() {
        String startDate;
        String endDate;
        // Type 1 uses the current week, 2 the current month, and any other value the current year.
        if (chart_switch_type == 1) {
            //周
            startDate = DateUtil.getWeekStart();
            endDate = DateUtil.getWeekEnd();
        } else if (chart_switch_type == 2) {
            //月
            startDate = DateUtil.getMonthStart();
            endDate = DateUtil.getMonthEnd();
        } else {
            //年
            startDate = DateUtil.getYearStart();
            endDate = DateUtil.getYearEnd();
        }

        // The dates arrive as yyyy-MM-dd; the header shows them reformatted as MM月dd日, joined by a
        // dash.
        String startDateText = DateUtil.formateStringDate(startDate, "yyyy-MM-dd", "MM月dd日");
        String endDateText = DateUtil.formateStringDate(endDate, "yyyy-MM-dd", "MM月dd日");

        mTvTotalTime.setText(startDateText + "-" + endDateText);
        // The server takes the range as one value, with start and end joined by a comma.
        String date = startDate + "," + endDate;
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("fee_type", fee_type);
        params.put("page", pageIndex);
        params.put("size", pageSize);
        // Captures the list this request belongs to; onSuccess compares it by identity with mDatas
        // and drops results for a period that has since been replaced. onFail does no such check.
        final ArrayList<AssetRecordsDetailsBean> requestDatas = mDatas;
        ShopApi.asset_records(params, new DefaultObserver<AccountRecordsBean>() {
            @Override
            public void onFail(int code, String message) {
                ToastUtils.showToast(message);
                mAdapter.loadMoreFail();
            }

            @Override
            public void onSuccess(AccountRecordsBean accountRecordsBean) {
                if (requestDatas != mDatas) {
                    return;
                }
                String moneyText = "";
                if (fee_type == InOutRecordActivity.FEE_TYPR_IN) {
                    // The total is read from every page response and overwrites the header text
                    // each time.
                    moneyText = "收入 ￥" + DecimalFormatUtils.changeF2Y(String.valueOf(accountRecordsBean.getResult().getIncome()), true);
                } else {
                    moneyText = "支出 ￥" + DecimalFormatUtils.changeF2Y(String.valueOf(accountRecordsBean.getResult().getExpenditure()), true);
                }
                mTvTotalMoney.setText(moneyText);

                ArrayList<AssetRecordsDetailsBean> data = (ArrayList<AssetRecordsDetailsBean>) accountRecordsBean.getResult().getData();
                // Appends the page, then advances pageIndex so the next load-more asks for the
                // following page.
                mDatas.addAll(data);
                mAdapter.replaceData(mDatas);
                pageIndex++;
                mAdapter.loadMoreComplete();
                // Load-more ends once the loaded count reaches the reported total: with a total of
                // 12 and pages of 5, it stays enabled after 5 and 10 items and ends at 12. An
                // empty page with a larger total leaves it enabled.
                if (mDatas.size() >= accountRecordsBean.getResult().getTotal()) {
                    mAdapter.loadMoreEnd();
                    mAdapter.setEnableLoadMore(false);
                } else {
                    mAdapter.setEnableLoadMore(true);
                }
            }
        });
    }


}
