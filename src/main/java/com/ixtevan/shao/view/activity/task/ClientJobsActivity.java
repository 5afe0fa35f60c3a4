/*
 * Lists the jobs posted by the user whose user_id comes in the intent, ten per page, from
 * ZenbeNixApi.get_jobs_client. onCreate loads page one. Pull-to-refresh reloads from page one and
 * replaces the list, and the scroll listener appends the next page as the user nears the end. The
 * listener and loadData share pagenum, count and isLoadata.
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
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.task.ClientJobsAdapter;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsClientBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class ClientJobsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    ClientJobsAdapter adapter;

    String user_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("发布的项目");
        user_id = getIntent().getStringExtra("user_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter = new ClientJobsAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Pages only while the adapter holds fewer than the server's total count. For
                // example, with count 25 and 10 items loaded, stopping at position 8 or later
                // loads page 2; once 25 items are loaded, paging stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (adapter.getItemCount() < count) {
                        if (lastVisibleItem >= adapter.getItemCount() - 2) {
                            //加载更多数据
                            if (!isLoadata) {
                                loadData(false);
                            }
                        }
                    }

                }
            }
        });
        loadData(true);
    }

    /**
     * isLoadata blocks overlapping requests; pagenum is the last page received; count is the total
     * reported by the server.
     */
    boolean isLoadata;
    int pagenum;
    int count;

    private void loadData(final boolean isRefresh) {
        if (isLoadata) {
            return;
        }
        if (adapter == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The token is sent only when one is stored.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        // Kept so a failed request can undo the increment below and the same page is retried next
        // time.
        final int previousPagenum = pagenum;
        if (isRefresh) {
            // Refresh resets to 0 so the increment requests page 1.
            pagenum = 0;
        }
        pagenum++;
        map.put("pagenum", pagenum + "");
        map.put("pagesize", 10 + "");
        map.put("user_id",user_id);
        isLoadata = true;
        ZenbeNixApi.get_jobs_client(map, new DefaultObserver<JobsClientBean>() {
            @Override
            public void onSuccess(JobsClientBean jobsClientBean) {
                // The page number and total are taken from the response instead of the local
                // counter.
                pagenum = jobsClientBean.getPagenum();
                count = jobsClientBean.getCount();
                if (isRefresh) {
                    // Only a refresh discards the old rows; a page load appends to them.
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(jobsClientBean.getJobs());
                adapter.notifyDataSetChanged();
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFail() {
                // Restores the page number so the next attempt asks for the same page. Clearing
                // isLoadata lets scrolling or refresh start a new request.
                pagenum = previousPagenum;
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_task_type;
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }
}
