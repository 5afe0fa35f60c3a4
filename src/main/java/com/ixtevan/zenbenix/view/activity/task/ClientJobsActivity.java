/*
 * Shows a paged list of jobs for the user id passed in the launching intent, fetched through
 * ZenbeNixApi.get_jobs_client ten at a time. The first load and pull-to-refresh request page 1 and
 * replace the list; stopping a scroll near the end appends the next page while fewer items than
 * the server's count are shown. The isLoadata flag keeps only one request running, and each
 * successful response overwrites pagenum and count.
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
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.ClientJobsAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsClientBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 招聘任务
 */

public class ClientJobsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ClientJobsAdapter adapter;
    String user_id;

    /**
     * True while a request is in flight; both refresh and scroll loading are refused until a
     * callback clears it.
     */
    boolean isLoadata;
    /**
     * Last page number loaded, as the server reports it after success.
     */
    int pagenum;
    /**
     * Total job count from the last response; paging stops once the adapter holds this many.
     */
    int count;

    @Override
    protected int getViewId() {
        return R.layout.fragment_task_type;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布的项目");
        user_id = getIntent().getStringExtra("user_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(ClientJobsActivity.this,LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new ClientJobsAdapter(this);
        recyclerView.setAdapter(adapter);
        //监听滚动，到底
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 0 is the idle scroll state, so the check runs once per stopped scroll. Example:
                // 10 items shown, count 25, last visible position 8 or 9 loads the next page.
                if(newState == 0){
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = lm.findLastVisibleItemPosition();
                    if(adapter.getItemCount() < count){
                        if(lastVisibleItemPosition >= adapter.getItemCount() - 2 && !isLoadata) {
                            loadData(false);
                        }
                    }
                }
            }
        });

        loadData(true);
    }

    private void loadData(final boolean isRefresh){
        if(isLoadata)
            return;
        if(adapter == null)
            return;

        Map<String, String> maps = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (!TextUtils.isEmpty(session_token))
            maps.put("session_token", session_token);
        // Kept so a failed request restores the page counter and the next scroll retries the same
        // page.
        final int previousPagenum = pagenum;
        // Refresh: 0 then the increment gives page 1; otherwise page 2 becomes 3.
        if(isRefresh)
            pagenum = 0;
        pagenum ++;
        maps.put("pagenum",pagenum+"");
        maps.put("pagesize","10");
        maps.put("user_id",user_id);
        isLoadata = true;
        ZenbeNixApi.get_jobs_client(maps, new DefaultObserver<JobsClientBean>() {
            @Override
            public void onSuccess(JobsClientBean allTaskBean) {
                pagenum = allTaskBean.getPagenum();
                count = allTaskBean.getCount();
                // Only a refresh clears the list, so a loaded page is appended rather than
                // replacing earlier ones.
                if(isRefresh){
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(allTaskBean.getJobs());
                adapter.notifyDataSetChanged();
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail(int code, String msg) {
                pagenum = previousPagenum;
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // If a load is already running this call returns at once, and the spinner stops when that
        // load's callback runs.
        loadData(true);
    }
}
