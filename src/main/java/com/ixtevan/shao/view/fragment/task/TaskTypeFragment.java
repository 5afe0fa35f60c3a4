/*
 * Lists jobs in pages of ten, filtered by a comma-separated scope, a sort code and a project
 * status, and loads them through ZenbeNixApi.search_jobs into a TaskTypeAdapter. setScope,
 * setSort, a pull-to-refresh and view creation all restart from page 1 through loadData(true),
 * while the scroll listener appends later pages. pagenum, count and isLoadata are shared by
 * loadData, its callbacks and the scroll listener, and isLoadata allows only one request at a
 * time. Filters set before onCreateView are stored and used by the load that onCreateView starts.
 */
package com.ixtevan.shao.view.fragment.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.adapter.task.TaskTypeAdapter;
import com.ixtevan.tt.retrofit.model.clouderwoek.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 工作
 */
public class TaskTypeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    View currView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    TaskTypeAdapter adapter;


    /**
     * Last page number requested or reported by the server; it is 0 at first, so the first
     * increment asks for page 1.
     */
    int pagenum;
    /**
     * Server-reported total; the scroll listener stops paging once the adapter holds this many
     * items.
     */
    int count;
    /**
     * Set while a request is in flight; loadData ignores calls while it is true.
     */
    boolean isLoadata;
    @BindView(R.id.nodata_img)
    ImageView nodataImg;
    @BindView(R.id.nodata_text)
    TextView nodataText;
    /**
     * Scope ids joined by commas and sent as they are; an empty string means no ids were given.
     */
    String scope = "";
    /**
     * Sort code, sent as a string; it stays 1 until setSort changes it.
     */
    int sort = 1;

    /**
     * Rebuilds scope from the list, so [3, 7] gives "3,7" once the trailing comma is cut; an empty
     * list leaves "".
     */
    public void setScope(ArrayList<Integer> mScope) {
        scope = "";
        for (int s : mScope) {
            scope += s + ",";
        }
        if (scope.endsWith(",")) {
            scope = scope.substring(0, scope.length() - 1);
        }
        loadData(true);
    }

    /**
     * Status label chosen through setSort; loadData turns it into the work_status code.
     */
    private String projectState = "";

    /**
     * Both values are stored before reloading. If the load is dropped because another request is
     * running, the next load still uses them.
     */
    public void setSort(int sort, String state) {
        this.sort = sort;
        this.projectState = state;
        loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_task_type, container, false);
        ButterKnife.bind(this, currView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A swipe calls onRefresh, which reloads from page 1.
        swipeRefreshLayout.setOnRefreshListener(this);

        adapter = new TaskTypeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int bottom = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Pages forward only when fewer items are shown than the server total, the
                    // last visible position is within two of the end and nothing is loading. For
                    // example, with 20 of 30 loaded and position 18 visible, 18 >= 18 loads page
                    // 3.
                    if (adapter.getItemCount() < count && bottom >= adapter.getItemCount() - 2 && !isLoadata) {
                        loadData(false);
                    }
                }
            }
        });
        loadData(true);
        return currView;
    }


    void loadData(final boolean isRefresh) {
        if (!isLoadata && adapter != null) {
            Map<String, Object> map = new HashMap<>();
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            if (!TextUtils.isEmpty(session_token)) {
                map.put("session_token", session_token);
            }
            // Saved so that a failed request puts pagenum back exactly, whether it was a refresh
            // or a next page.
            final int prevPagenum = pagenum;
            if (isRefresh) {
                pagenum = 0;
            }
            pagenum++;
            map.put("pagenum", pagenum + "");
            map.put("scope", scope);
            map.put("pagesize", "10");
            map.put("sort", sort + "");
            // An empty label sends an empty work_status, and the three known labels send "1", "2"
            // and "3". Any other label sends no work_status key at all.
            if (projectState.equals("")) {
                map.put("work_status", "");
            } else if (projectState.equals("招募中")) {
                map.put("work_status", "1");
            } else if (projectState.equals("开发中")) {
                map.put("work_status", "2");
            } else if (projectState.equals("已完成")) {
                map.put("work_status", "3");
            }

            isLoadata = true;
            ZenbeNixApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {
                @Override
                public void onFail() {
                    // For example, with page 3 loaded, a failed refresh sets pagenum back from 1
                    // to 3, so paging carries on from where it was.
                    pagenum = prevPagenum;
                    isLoadata = false;
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(SearchJobsBean searchJobsBean) {
                    // The server's page and total replace the local values, which the scroll
                    // listener then compares against.
                    pagenum = searchJobsBean.getPagenum();
                    count = searchJobsBean.getCount();
                    // Only a refresh drops old results; later pages are appended.
                    if (isRefresh) {
                        adapter.getJobBeanList().clear();
                    }
                    adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                    adapter.notifyDataSetChanged();
                    isLoadata = false;
                    swipeRefreshLayout.setRefreshing(false);
                    // The empty text names the chosen status, or shows a general message when no
                    // status is set.
                    if (adapter.getItemCount() == 0) {
                        if (TextUtils.isEmpty(projectState))
                            nodataText.setText("暂无项目");
                        else
                            nodataText.setText("暂无「" + projectState + "」的项目");
                        nodataImg.setImageResource(R.drawable.home_img_sort_empty);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }
}
