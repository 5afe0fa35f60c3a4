/*
 * Shows a paged list of jobs, fetched with sort value 4, in a RecyclerView. onCreate sets up the
 * adapter and a scroll listener, then calls loadData(true) to fetch page 1. Scrolling near the end
 * increments pageNum and calls loadData(false). The response callback either replaces or appends
 * the adapter's rows and stores the server's total count and page number. isLoadData stops
 * overlapping page requests from the scroll listener while one is pending.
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

public class TaskHotActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TaskListAdapter adapter;
    /**
     * Page requested last. It is reset to 1 on refresh, incremented before a scroll load,
     * overwritten by the server's value on success, and decremented when an append fails.
     */
    int pageNum;
    /**
     * Stays zero until the first success, so the scroll listener's check getItemCount() < count is
     * false and no extra page loads before then.
     */
    int count;//总条
    /**
     * True from the start of a request until onFail or onSuccess runs.
     */
    boolean isLoadData;
    /**
     * Only written here; the callbacks read loadData's final parameter, which shadows this field.
     */
    boolean isRefresh;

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
                if (newState== RecyclerView.SCROLL_STATE_IDLE){
                    //滑到底部附近时加载下一页
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int bottom = layoutManager.findLastVisibleItemPosition();
                    // Loads the next page only when fewer items are shown than count,
                    // the last visible row is within two of the end, and no request is in flight.
                    // Example: count 25, 10 items shown, last visible 8 gives 10 < 25 and 8 >= 8,
                    // so page 2 is requested.
                    if (adapter.getItemCount() < count && bottom >= adapter.getItemCount()-2 &&!isLoadData){
                        pageNum ++;
                        loadData(false);
                    }
                }
            }
        });
        loadData(true);
    }
    void loadData(final boolean isRefresh){
        this.isRefresh = isRefresh;
        isLoadData = true;
        if (isRefresh){
            pageNum = 1;
        }

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String,Object> map = new HashMap<>();
        // The token is sent only when it is non-empty, so the request also works without one.
        if (!TextUtils.isEmpty(session_token))
            map.put("session_token",session_token);
        map.put("pagenum",""+pageNum);
        map.put("pagesize","10");
        map.put("sort", 4);
        ZenbeNixApi.search_jobs(map,new DefaultObserver<SearchJobsBean>(){
            @Override
            public void onFail() {
                isLoadData = false;
                if (!isRefresh) {
                    // Rolling back lets the next scroll retry the same page. A failed refresh
                    // leaves pageNum at 1.
                    pageNum--;
                }
            }
            @Override
            public void onSuccess(SearchJobsBean recommandJobs) {
                isLoadData = false;
                count = recommandJobs.getCount();
                // The server's page number replaces the local one, keeping later increments in
                // step with what was actually returned.
                pageNum = recommandJobs.getPagenum();
                if (isRefresh){
                    // Clearing happens only after a successful refresh, so a failed refresh keeps
                    // the rows already shown.
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(recommandJobs.getJobs());
                adapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_task_recomm;
    }
}
