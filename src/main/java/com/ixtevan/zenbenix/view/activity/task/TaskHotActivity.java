/*
 * Shows a paged list of jobs requested with job_type "hot" and sort 6 in a vertical RecyclerView,
 * and appends further pages as the user scrolls near the end. onCreate wires the adapter and
 * scroll listener, then requests page 1. loadData builds the request map, and its callback either
 * replaces or extends the adapter's list. pageNum, count and isLoadData are shared by the
 * listener, loadData and the callbacks, and isLoadData blocks a second load-more while one is
 * pending.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.TaskListAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TaskHotActivity extends BaseActivity {
    TaskListAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * count is the server's total, zero until the first success, so no paging can start before
     * page 1 arrives.
     */
    int pageNum, count;
    boolean isLoadData, isRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("热门项目");
        adapter = new TaskListAdapter(this);
        adapter.setWayStr("热门");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == recyclerView.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到底部
                    int visibleItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Pages only while fewer than count items are shown. For example, with
                    // count 25 and 20 items, loading triggers once position 18 or later is
                    // visible.
                    if (adapter.getItemCount() < count) {
                        if (visibleItemCount >= adapter.getItemCount() - 2) {
                            //加载更多功能的代码
                            if (!isLoadData) {
                                // The page is advanced before the request, and onFail undoes it.
                                pageNum++;
                                loadData(false);
                            }
                        }
                    }
                }
            }
        });
        loadData(true);
    }

    void loadData(boolean isRefresh) {
        this.isRefresh = isRefresh;
        isLoadData = true;
        // A refresh always restarts at page 1, whatever page was loaded last.
        if (isRefresh) pageNum = 1;
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map map = new HashMap<>();
        // The token key is omitted entirely when no token is stored.
        if (!TextUtils.isEmpty(session_token))
            map.put("session_token", session_token);
        map.put("pagenum", pageNum + "");
        map.put("pagesize", "10");
        // The raw Map lets sort go as an Integer while the other values are strings.
        map.put("sort", 6);
        map.put("job_type", "hot");
        ZenbeNixApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {

            @Override
            public void onFail(int code, String msg) {
                // Failure releases the busy flag and steps a load-more page back, so a later
                // scroll can request the same page again.
                isLoadData = false;
                if (!isRefresh) pageNum--;
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                isLoadData = false;
                count = searchJobsBean.getCount();
                // Taking the page from the response means the next load-more increments the page
                // the server actually returned.
                pageNum = searchJobsBean.getPagenum();
                // Clearing only on refresh makes page 1 replace the old rows, while later pages
                // append.
                if (isRefresh) adapter.getJobBeanList().clear();
                adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getViewId() {
        // This layout must contain a view with id recyclerView for the BindView field.
        return R.layout.activity_task_recomm;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
