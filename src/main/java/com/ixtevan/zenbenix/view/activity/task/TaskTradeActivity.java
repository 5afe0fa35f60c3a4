/*
 * Lists project jobs from search_jobs with fixed filters, with pull-to-refresh and
 * scroll-triggered paging. onCreate sets up the list, dividers, refresh listener and adapter, then
 * loads the first page. onRefresh and the scroll listener both go through loadData, which starts
 * nothing while isLoadata is set. loadData advances pagenum itself and keeps the previous value,
 * so a failure can restore it. Success replaces or appends the items, and both outcomes stop the
 * refresh indicator.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.TaskListAdapter;
import com.ixtevan.zenbenix.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：已成交项目
 */
public class TaskTradeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected int getViewId() {
        return R.layout.activity_task_trade;
    }

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    TaskListAdapter adapter;
    /**
     * Last page requested or confirmed. It is 0 before the first load, so the first call asks for
     * page 1.
     */
    int pagenum;
    /**
     * Total item count from the server. It stays 0 until the first success, which keeps the scroll
     * listener from paging.
     */
    int count;
    /**
     * Set just before each request and cleared in both callbacks. While it is true, loadData
     * returns at once.
     */
    boolean isLoadata;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已成交项目");

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        int color = getResources().getColor(R.color.white);
        // ScreenUtil.instance is called with this activity before the static dip2px below converts
        // 4 dp to pixels for the divider.
        ScreenUtil.instance(this);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                color,
                ScreenUtil.dip2px(4)));
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new TaskListAdapter(this);
        adapter.setFinish(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // The page is loaded when scrolling is idle, the last visible item is within
                    // two of the end, fewer than count items are held and no load is pending.
                    // loadData(false) advances the page itself, so the listener leaves pagenum
                    // alone.
                    if (adapter.getItemCount() < count
                            && lastVisibleItem >= adapter.getItemCount() - 2
                            && !isLoadata) {
                        loadData(false);
                    }
                }

            }
        });

        loadData(true);
    }


    void loadData(final boolean isRefresh) {
        // A call made while a request is pending, or before the adapter exists, sends nothing.
        if (isLoadata || adapter == null) return;

        Map<String, String> map = new HashMap<>();
        // Saved for onFail. If pagenum is 2 and a scroll load raises it to 3, a failure puts it
        // back to 2, so the next attempt asks for page 3 again. If a refresh fails, the earlier
        // page is restored to match the items still shown.
        final int lastPagenum = pagenum;
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        if (isRefresh) {
            // Resetting to 0 lets the shared increment below produce page 1.
            pagenum = 0;
        }
        pagenum++;
        map.put("pagenum", "" + pagenum);
        // Each page holds 10 items, so the scroll listener fetches in steps of 10 until count is
        // reached.
        map.put("pagesize", "10");
        map.put("work_status", "3");
        map.put("account_filter", "1");
        map.put("job_type", "project");
        isLoadata = true;
        ZenbeNixApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean _searchJobsBean) {
                // The server's page number replaces the local one, so the next increment continues
                // from what was actually returned.
                pagenum = _searchJobsBean.getPagenum();
                count = _searchJobsBean.getCount();
                if (isRefresh) {
                    // A refresh drops the old items so only the new first page remains.
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(_searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
                isLoadata = false;
                // The indicator is stopped after every load, whichever path started it.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(int _errCode, String _errMsg) {
                pagenum = lastPagenum;
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull-down restarts from page 1. If a load is already pending, loadData returns, and
        // that load's callback stops the indicator.
        loadData(true);
    }
}
