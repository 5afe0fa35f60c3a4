/*
 * Lists finished jobs with swipe-to-refresh and scroll paging. The first call from onCreate and
 * each pull-down (onRefresh) load page 1 afresh, while the scroll listener appends the next page.
 * loadData builds the search_jobs request from the session token, the page number, a fixed page
 * size of 10 and a fixed work_status, and it is the only place that advances pagenum. isLoadata
 * blocks overlapping requests. Both callbacks clear it and stop the refresh spinner, and a failure
 * restores the previous page number.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.TaskListAdapter;
import com.ixtevan.shao.widget.recycleview.DividerItemDecoration;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TaskTradeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Total matching jobs from the last response. It is 0 until then, so the scroll listener does
     * not page before the first success.
     */
    int count;
    boolean isLoadata;
    TaskListAdapter adapter;
    int pagenum;

    @Override
    protected int getViewId() {
        return R.layout.activity_task_trade;
    }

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
        recyclerView.addItemDecoration(new DividerItemDecoration(this, getResources().getColor(R.color.white), ScreenUtil.instance(this).dip2px(4)));
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new TaskListAdapter(this);
        adapter.setFinish(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                    // Paging runs only when scrolling stops within two rows of the end, fewer than
                    // count jobs are shown, and no request is running. loadData rechecks isLoadata
                    // itself.
                    if (adapter.getItemCount() < count && lastVisibleItem >= adapter.getItemCount() - 2 && !isLoadata) {
                        loadData(false);
                    }
                }
            }
        });
        loadData(true);
    }

    void loadData(final boolean isRefresh) {
        // A call made while a request is running is dropped here, for example pulling to refresh
        // during a load-more.
        if (isLoadata || adapter == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Saved so onFail can restore it. With pagenum 2, a load-more sends 3, and a failure sets
        // it back to 2.
        final int lastPagenum = pagenum;
        String sessionToken = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(sessionToken)) {
            params.put("session_token", sessionToken);
        }
        if (isRefresh) {
            // Reset to 0 so that the increment below requests page 1.
            pagenum = 0;
        }
        pagenum++;
        params.put("pagenum", "" + pagenum);
        params.put("pagesize", "10");
        params.put("work_status", "3");
        // Set just before the call so the guard above rejects new calls until a callback clears
        // it.
        isLoadata = true;
        ZenbeNixApi.search_jobs(params, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {
                pagenum = lastPagenum;
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                // The server's page number replaces the local one, so the next load asks for that
                // page plus one.
                pagenum = searchJobsBean.getPagenum();
                count = searchJobsBean.getCount();
                // A refresh drops the old rows before adding page 1; a load-more appends to them.
                if (isRefresh) {
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reloads from page 1. If a load is already running, loadData returns at once, and the
        // spinner stops when that running request's callback fires.
        loadData(true);
    }
}
