/*
 * Shows a points ranking for one organization unit over a chosen week, month or year, fetched page
 * by page through IntegralApi. When the view is created it requests the organization list and the
 * week calendar. The week response fills the year, month and week lists, points each index at its
 * latest entry and sends the first ranking request. Tab, arrow and department clicks all change
 * shared state (integralRankMode, integralRankModeValue, currentOrgUuid, page and the three
 * indices) and then call getDepartmentsRank. That method replaces ranksBeanList on page 1 and
 * appends to it on later pages.
 */
package com.ixtevan.zenbenix.view.fragment.integral;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRankAdapter;
import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRankDepartAdapter;
import com.ixtevan.zenbenix.view.adapter.integral.adapter.IntegralRankMode;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.zenbenix.DepartsmentRankBean;
import com.ixtevan.tt.retrofit.model.zenbenix.IntegralCompanyOrg;
import com.ixtevan.tt.retrofit.model.integral.IntegralWeeksBean;
import com.ixtevan.tt.retrofit.net.api.integral.IntegralApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分排名
 */

public class IntegralRankingFragment extends Fragment {


    private View view;

    /**
     * Week, month and year tabs; the selected flag marks which ranking mode is active, and exactly
     * one of the three is set at a time.
     */
    @BindView(R.id.txt_weekly)
    TextView txtWeekly;
    @BindView(R.id.txt_month)
    TextView txtMonth;
    @BindView(R.id.txt_year)
    TextView txtYear;
    /**
     * Arrows that step the selected period back (left) or forward (right) within the current
     * mode's list.
     */
    @BindView(R.id.img_left)
    ImageView imgLeft;
    //时间
    @BindView(R.id.txt_select_time)
    TextView txtSelectTime;
    @BindView(R.id.img_right)
    ImageView imgRight;
    /**
     * Shows the staff count of the selected unit. It is also the field checked for null in the
     * ranking callback to tell whether the view is already unbound.
     */
    @BindView(R.id.txt_company_num)
    TextView txtCompanyNum;
    /**
     * Receives the styled "my rank" text built in getDepartmentsRank.
     */
    @BindView(R.id.txt_rank)
    TextView txtRank;
    @BindView(R.id.rank_detail_rl)
    LinearLayout rankDetailRl;
    /**
     * Vertical list of rank rows with load-more paging; recyclerView below is the horizontal strip
     * of department items.
     */
    @BindView(R.id.recyclerView_rank)
    RecyclerView recyclerView_rank;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    /**
     * Released in onDestroyView; after that the bound views are null, which the async callbacks
     * test before touching the UI.
     */
    private Unbinder unbinder;
    //当前的排名方式
    private String integralRankMode;
    //部门
    private String currentOrgUuid = "company";
    //排名时间值：年+周、年+月 或 年
    private String integralRankModeValue;

    /**
     * Both adapters wrap orgDataList and ranksBeanList directly, so code mutates those lists and
     * then notifies the adapter.
     */
    private IntegralRankDepartAdapter integralRankDepartAdapter;
    private IntegralRankAdapter integralRankAdapter;

    //加载第几页
    private int page = 1;
    //每页加载的数量
    private int pageSize = 20;

    /**
     * Three year strings ending at the server's current year: for current year Y it holds Y-2,
     * Y-1, Y, and currentYear indexes it.
     */
    private List<String> yearList = new ArrayList<>();
    /**
     * Zero-padded months of the current year up to the current month; for current month 3 it holds
     * "01", "02", "03".
     */
    private List<String> monthList = new ArrayList<>();
    /**
     * The first current.week entries of the server's date list, so the last index is the current
     * week.
     */
    private List<IntegralWeeksBean.ResultBean.DatesBean> weeksList = new ArrayList<>();
    /**
     * Index 0 is a locally added whole-company item whose uuid "company" matches the default
     * currentOrgUuid.
     */
    private List<IntegralCompanyOrg.ResultBean.ChildrenBean> orgDataList = new ArrayList<>();
    private List<DepartsmentRankBean.ResultBean.RanksBean> ranksBeanList = new ArrayList<>();

    //下标
    private int currentYear, currentMonth, currentWeek;
    /**
     * Kept from the week response; read only while filling weeksList.
     */
    private IntegralWeeksBean mIntegralWeeksBean;

    /**
     * Takes no arguments; all state is loaded from the server once the view exists.
     */
    public static IntegralRankingFragment newInstance() {
        IntegralRankingFragment fragment = new IntegralRankingFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_integral_ranking, container, false);
        // Binding must happen before initView, which reads the bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        //默认按周排名
        integralRankMode = IntegralRankMode.WEEK.value();
        // Week mode is the default, matching the mode getWeeks sets when its data arrives.
        txtWeekly.setSelected(true);
        txtMonth.setSelected(false);
        txtYear.setSelected(false);
        //部门
        integralRankDepartAdapter = new IntegralRankDepartAdapter(orgDataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(integralRankDepartAdapter);
        // Department tap: clears every selection flag, marks the tapped item, and resets page to 1
        // so the ranking list is replaced rather than appended.
        integralRankDepartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (IntegralCompanyOrg.ResultBean.ChildrenBean childrenBean : orgDataList) {
                    childrenBean.setSelect(false);
                }
                orgDataList.get(position).setSelect(true);
                integralRankDepartAdapter.notifyDataSetChanged();
                // Scrolls toward the item two places after the tapped one so the next departments
                // in the strip come into view.
                recyclerView.scrollToPosition(position + 2);
                currentOrgUuid = orgDataList.get(position).getUuid();
                page = 1;
                getDepartmentsRank();
            }
        });
        //排名
        integralRankAdapter = new IntegralRankAdapter(ranksBeanList);
        recyclerView_rank.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView_rank.setAdapter(integralRankAdapter);
        // Load-more raises page before the request; onFail in getDepartmentsRank lowers it again
        // so a retry fetches the same page.
        integralRankAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDepartmentsRank();
            }
        }, recyclerView);
        // Starts the two initial requests; ranking is fetched only after the week data arrives.
        getData();
    }

    private void getData() {
        //获取公司组织结构
        getOrg();
        //获取周
        getWeeks("");
    }


    @OnClick({R.id.txt_weekly, R.id.txt_month, R.id.txt_year, R.id.img_left, R.id.img_right})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.txt_weekly://周排名
                // The lists stay empty until getWeeks succeeds, so a tab tap before then is
                // ignored.
                if (weeksList.isEmpty()) {
                    break;
                }
                page = 1;
                integralRankMode = IntegralRankMode.WEEK.value();
                txtWeekly.setSelected(true);
                txtMonth.setSelected(false);
                txtYear.setSelected(false);
                // Switching tabs always resets all three indices to the latest entries, so a new
                // mode starts at the current period.
                changeTypeInitTime();
                txtSelectTime.setText(weeksList.get(currentWeek).getStart() + "-" + weeksList.get(currentWeek).getEnd());
                // The value is the year string followed directly by the week value with no
                // separator, the same form getWeeks builds for the first request.
                integralRankModeValue = yearList.get(currentYear) + weeksList.get(currentWeek).getWeek();
                getDepartmentsRank();
                break;
            case R.id.txt_month://月排名
                if (monthList.isEmpty()) {
                    break;
                }
                page = 1;
                integralRankMode = IntegralRankMode.MONTH.value();
                txtWeekly.setSelected(false);
                txtMonth.setSelected(true);
                txtYear.setSelected(false);
                changeTypeInitTime();
                txtSelectTime.setText(yearList.get(currentYear) + "." + monthList.get(currentMonth));
                // Month value is the year string plus the two-digit month, e.g. year string then
                // "03" for March; the label puts a dot between them.
                integralRankModeValue = yearList.get(currentYear) + monthList.get(currentMonth);
                getDepartmentsRank();
                break;
            case R.id.txt_year://年排名
                if (yearList.isEmpty()) {
                    break;
                }
                page = 1;
                integralRankMode = IntegralRankMode.YEAR.value();
                txtWeekly.setSelected(false);
                txtMonth.setSelected(false);
                txtYear.setSelected(true);
                changeTypeInitTime();
                txtSelectTime.setText(yearList.get(currentYear));
                integralRankModeValue = yearList.get(currentYear);
                getDepartmentsRank();
                break;
            case R.id.img_left://左
                // Page is reset before stepping; at a list boundary no request is sent and the
                // shown rows stay as they are.
                page = 1;
                selectTimeForward();//当前选择时间减一
                break;
            case R.id.img_right://右
                page = 1;
                selectTimeBehind();
                break;
        }
    }

    /**
     * 当前选择时间减一
     */
    private void selectTimeForward() {
        // Steps the active mode's index down by one; at index 0 nothing changes and no request is
        // made. Week and month steps keep the year at currentYear.
        if (integralRankMode.equals(IntegralRankMode.WEEK.value())) {
            if (currentWeek > 0) {
                currentWeek--;
                txtSelectTime.setText(weeksList.get(currentWeek).getStart() + "-" + weeksList.get(currentWeek).getEnd());
                integralRankModeValue = yearList.get(currentYear) + weeksList.get(currentWeek).getWeek();
                getDepartmentsRank();
            }

        } else if (integralRankMode.equals(IntegralRankMode.MONTH.value())) {
            if (currentMonth > 0) {
                currentMonth--;
                txtSelectTime.setText(yearList.get(currentYear) + "." + monthList.get(currentMonth));
                integralRankModeValue = yearList.get(currentYear) + monthList.get(currentMonth);
                getDepartmentsRank();
            }
        } else if (integralRankMode.equals(IntegralRankMode.YEAR.value())) {
            if (currentYear > 0) {
                currentYear--;
                txtSelectTime.setText(yearList.get(currentYear));
                integralRankModeValue = yearList.get(currentYear);
                getDepartmentsRank();
            }
        }
    }

    /**
     * 当前选择时间加一
     */
    private void selectTimeBehind() {
        // Steps the active mode's index up, stopping at size - 1, the latest entry, so the
        // selection never goes past the current period.
        if (integralRankMode.equals(IntegralRankMode.WEEK.value())) {
            if (currentWeek < weeksList.size() - 1) {
                currentWeek++;
                txtSelectTime.setText(weeksList.get(currentWeek).getStart() + "-" + weeksList.get(currentWeek).getEnd());
                integralRankModeValue = yearList.get(currentYear) + weeksList.get(currentWeek).getWeek();
                getDepartmentsRank();
            }
        } else if (integralRankMode.equals(IntegralRankMode.MONTH.value())) {
            if (currentMonth < monthList.size() - 1) {
                currentMonth++;
                txtSelectTime.setText(yearList.get(currentYear) + "." + monthList.get(currentMonth));
                integralRankModeValue = yearList.get(currentYear) + monthList.get(currentMonth);
                getDepartmentsRank();
            }
        } else if (integralRankMode.equals(IntegralRankMode.YEAR.value())) {
            if (currentYear < yearList.size() - 1) {
                currentYear++;
                txtSelectTime.setText(yearList.get(currentYear));
                integralRankModeValue = yearList.get(currentYear);
                getDepartmentsRank();
            }
        }
    }

    /**
     * 改变年月周时的初始化时间 （当前时间）
     */
    private void changeTypeInitTime() {
        // Points each index at the last, most recent entry; an empty list would give -1, which the
        // click guards prevent for the mode being opened.
        currentYear = yearList.size() - 1;
        currentMonth = monthList.size() - 1;
        currentWeek = weeksList.size() - 1;
    }

    /**
     * 获取公司组织结构
     */
    private void getOrg() {
        // On success it puts the whole-company item first, then appends the server's children, and
        // selects index 0 so the strip matches the default currentOrgUuid.
        IntegralApi.getIntegralCompanyOrg(getContext(), new DefaultObserver<IntegralCompanyOrg>() {
            @Override
            public void onSuccess(IntegralCompanyOrg integralCompanyOrg) {
                if (integralCompanyOrg != null && integralCompanyOrg.getResult() != null) {
                    IntegralCompanyOrg.ResultBean.ChildrenBean childrenBean1 = new IntegralCompanyOrg.ResultBean.ChildrenBean();
                    childrenBean1.setGroupName("全公司");
                    childrenBean1.setUuid("company");
                    orgDataList.add(childrenBean1);
                    orgDataList.addAll(integralCompanyOrg.getResult().getChildren());
                    orgDataList.get(0).setSelect(true);
                    integralRankDepartAdapter.notifyDataSetChanged();
                } else {
                    // With no org data, the rank list's load-more footer is set to its ended
                    // state.
                    integralRankAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onFail(int code, String request) {

            }
        });
    }

    /**
     * 获取 周  下标取当前周
     */
    private void getWeeks(String time) {
        // Called once from getData with an empty time string. On success it builds every period
        // list and fires the first ranking request.
        IntegralApi.getWeeks(getContext(), time, new DefaultObserver<IntegralWeeksBean>() {
            @Override
            public void onSuccess(IntegralWeeksBean integralWeeksBean) {
                // The response may arrive after onDestroyView has unbound the views; in that case
                // nothing is touched.
                if (txtSelectTime == null) {
                    return;
                }
                if (integralWeeksBean != null && integralWeeksBean.getResult() != null && integralWeeksBean.getResult().getCurrent() != null) {
                    mIntegralWeeksBean = integralWeeksBean;
                    integralRankMode = IntegralRankMode.WEEK.value();
                    // Initial value is year and week joined as strings, e.g. year string followed
                    // by 7 for week 7.
                    integralRankModeValue = integralWeeksBean.getResult().getCurrent().getYear() + "" + integralWeeksBean.getResult().getCurrent().getWeek();
                    yearList.add(integralWeeksBean.getResult().getCurrent().getYear() - 2 + "");
                    yearList.add(integralWeeksBean.getResult().getCurrent().getYear() - 1 + "");
                    yearList.add(integralWeeksBean.getResult().getCurrent().getYear() + "");
                    currentYear = yearList.size() - 1;
                    // Pads months below 10 with a leading zero so month values have two digits.
                    for (int i = 1; i <= integralWeeksBean.getResult().getCurrent().getMonth(); i++) {
                        if (i < 10) {
                            monthList.add("0" + i);
                        } else {
                            monthList.add(i + "");
                        }
                    }
                    currentMonth = monthList.size() - 1;
                    // Copies dates[0] through dates[week - 1]; for week 7 that is seven entries
                    // and currentWeek becomes 6.
                    for (int i = 0; i < integralWeeksBean.getResult().getCurrent().getWeek(); i++) {
                        weeksList.add(mIntegralWeeksBean.getResult().getDates().get(i));
                    }
                    currentWeek = weeksList.size() - 1;
                    txtSelectTime.setText(weeksList.get(currentWeek).getStart() + "-" + weeksList.get(currentWeek).getEnd());
                    // First ranking request: page 1, whole company, current week.
                    getDepartmentsRank();
                }
            }

            @Override
            public void onFail(int code, String request) {

            }
        });
    }

    /**
     * 获取排名
     */
    private void getDepartmentsRank() {
        // The progress indicator is shown only for a fresh first-page load, not for load-more
        // pages.
        if (page == 1) {
            MyProgressUtil.showProgress(getContext());
        }
        // The request reads the shared mode, value, org uuid and page at call time, so callers set
        // those fields before calling.
        IntegralApi.getDepartmentsRank(getContext(), page, pageSize, currentOrgUuid, integralRankMode, integralRankModeValue, new DefaultObserver<DepartsmentRankBean>() {
            @Override
            public void onSuccess(DepartsmentRankBean departsmentRankBean) {
                // The callback can run after the views are unbound, so it stops when the bound
                // field is null.
                if (txtCompanyNum == null) {
                    return;
                }
                if (departsmentRankBean != null && departsmentRankBean.getResult() != null) {
                    // The label says company or department count depending on whether the
                    // whole-company uuid is selected.
                    if (currentOrgUuid.equals("company")) {
                        txtCompanyNum.setText("公司人数:" + departsmentRankBean.getResult().getStaff_count());
                    } else {
                        txtCompanyNum.setText("部门人数:" + departsmentRankBean.getResult().getStaff_count());
                    }
                    //我的排名
                    SpannableStringBuilder stringBuilder = new SpannableStringBuilder("我的排名：第 "+ departsmentRankBean.getResult().getUser_rank() + " 名");
                    // The prefix "我的排名：第 " is 7 characters and the suffix " 名" is 2, so 0 to 7 and
                    // the last two are translucent black. The rank digits between them are
                    // recoloured and bolded; for rank 12 the string length is 11 and the span 7 to
                    // 9 covers "12".
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#a6000000")), stringBuilder.length() - 2, stringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffab9266")), 7, stringBuilder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    stringBuilder.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 7, stringBuilder.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtRank.setText(stringBuilder);
                    if (departsmentRankBean.getResult().getRanks() != null && !departsmentRankBean.getResult().getRanks().isEmpty()) {
                        // Page 1 replaces the rows through setNewData; later pages append to the
                        // same list and only notify.
                        if (page == 1) {//页数为1代表新加载
                            ranksBeanList.clear();
                            ranksBeanList.addAll(departsmentRankBean.getResult().getRanks());
                            integralRankAdapter.setNewData(ranksBeanList);
                        } else {
                            ranksBeanList.addAll(departsmentRankBean.getResult().getRanks());
                            integralRankAdapter.notifyDataSetChanged();
                        }
                        //如果当前加载的数据数量等于服务器返回的总数，则结束
                        if (ranksBeanList.size() == departsmentRankBean.getCount()) {
                            // The accumulated row count is compared with the server's total; with
                            // total 45 and pageSize 20, pages bring 20, 40 and 45 rows, and only
                            // the third ends loading.
                            integralRankAdapter.loadMoreEnd(true);
                        } else {
                            integralRankAdapter.loadMoreComplete();
                        }
                        if (page == 1) {  //第一页时滑动到顶部
                            // A new first page resets the scroll so the list starts at the top
                            // rank.
                            recyclerView_rank.scrollToPosition(0);
                        }
                    } else {
                        // An empty result on page 1 clears rows from the previous period or
                        // department; on later pages the rows already loaded are kept and paging
                        // simply ends.
                        if (page == 1) {
                            ranksBeanList.clear();
                        }
                        integralRankAdapter.loadMoreEnd(true);
                        integralRankAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFail(int code, String request) {
                // Rolls back the page raised by load-more so a retry asks for the same page; page
                // 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                integralRankAdapter.loadMoreFail();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null, which the pending network callbacks check
        // before updating anything.
        unbinder.unbind();
    }

}
