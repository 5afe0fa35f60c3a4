/*
 * Shows a paged list of recommended jobs: onCreate wires a RecyclerView to a TaskListAdapter and
 * loads page 1, and a scroll listener asks loadData for further pages. loadData sends the stored
 * session token (when present) and the page number to recommand_jobs, and its callback either
 * replaces or appends the adapter's job list. The listener and the callbacks share pageNum, count
 * and isLoadData. The listener advances pageNum before each load-more, and the callbacks clear
 * isLoadData and then either roll pageNum back or take it and the total count from the response.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.TaskListAdapter;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TaskRecommActivity extends BaseActivity{

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    TaskListAdapter adapter;
    /**
     * isLoadData marks a request in flight and is the only guard against overlapping loads.
     * isRefresh records the mode of the latest loadData call.
     */
    boolean isRefresh ,isLoadData;
    /**
     * count is the server-reported total and stays 0 until the first success, which keeps the
     * scroll listener from paging before then. pageNum is the page last requested or returned.
     */
    int count,pageNum;
    @Override
    protected int getViewId() {
        return R.layout.activity_task_recomm;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("为你推荐");
        adapter = new TaskListAdapter(this);
        adapter.setWayStr("推荐");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // The next page is requested only when scrolling stops, the last visible row is
                // within two of the end, no request is running, and fewer than count items are
                // loaded. For example, with count 20, loading stops once 20 items are present.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = ((LinearLayoutManager)rv.getLayoutManager()).findLastVisibleItemPosition();
                    if (adapter.getItemCount() < count && lastVisibleItem >= adapter.getItemCount() -2 && !isLoadData) {
                        // pageNum is advanced here, before loadData, because loadData sets it only
                        // on a refresh. A failed load undoes this increment.
                        pageNum ++;
                        loadData(false);
                    }
                }
            }
        });
        loadData(true);
    }

    /**
     * A refresh forces page 1 and replaces the list on success. Otherwise the caller's pageNum is
     * sent and the results are appended.
     */
    void loadData(final boolean isRefresh){
        this.isRefresh = isRefresh;
        isLoadData = true;
        if(isRefresh) {
            pageNum = 1;
        }
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String,String> params = new HashMap<>();
        if(!TextUtils.isEmpty(session_token)) {
            params.put("session_token", session_token);
        }
        params.put("pagenum",""+pageNum);
        ZenbeNixApi.recommand_jobs(params, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onFail() {
                isLoadData = false;
                if(!isRefresh) {
                    // Undo the listener's increment so the next idle scroll retries the same page.
                    // For example, a failed page 3 falls back to 2.
                    pageNum--;
                }
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                isLoadData = false;
                count = searchJobsBean.getCount();
                // Adopt the server's page number so the listener's next increment continues from
                // it.
                pageNum = searchJobsBean.getPagenum();
                if(isRefresh) {
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
