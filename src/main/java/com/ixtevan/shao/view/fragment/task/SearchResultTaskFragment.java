/*
 * Shows paged job search results for a keyword in a vertical list, fetching ten jobs per request
 * through ZenbeNixApi.search_jobs into a TaskTypeAdapter set to search mode. The first page is
 * requested when the view is created, and again whenever setSearch_str supplies a new keyword.
 * Further pages are requested by the scroll listener as the user nears the end. pagenum, count and
 * isLoadata are shared between loadData, its callbacks and the scroll listener, and isLoadata
 * keeps at most one request in flight.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 工作
 */
public class SearchResultTaskFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    View currView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    TaskTypeAdapter adapter;

    /**
     * Last page number requested or reported by the server; it is 0 before any load, so the first
     * increment asks for page 1.
     */
    int pagenum;
    /**
     * Total number of results the server reports; the scroll listener stops paging once the
     * adapter holds this many.
     */
    int count;
    /**
     * True while a search request is in flight; loadData returns without doing anything while it
     * is set.
     */
    boolean isLoadata;
    String keyword;
    @BindView(R.id.nodata_img)
    ImageView nodataImg;
    @BindView(R.id.nodata_text)
    TextView nodataText;

    /**
     * Before onCreateView has built the adapter, loadData does nothing, so the keyword is only
     * stored and then used by the initial load in onCreateView.
     */
    public void setSearch_str(String keyword) {
        this.keyword = keyword;
        loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_task_type, container, false);
        ButterKnife.bind(this, currView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(this);
        // Pull-to-refresh is disabled here, so new results come from setSearch_str rather than
        // from a swipe.
        swipeRefreshLayout.setEnabled(false);

        adapter = new TaskTypeAdapter(getActivity());
        adapter.setisSearch(true);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int bottom = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Requests the next page only when fewer items are shown than the server
                    // total, the last visible position is within the last two items and no request
                    // is running. For example, with 10 of 25 results loaded, stopping with
                    // position 8 visible gives 8 >= 8 and loads page 2.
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
        // A call made while another request is running is dropped, and that includes a refresh for
        // a new keyword.
        if (!isLoadata && adapter != null) {
            Map<String, Object> map = new HashMap<>();
            String session_token = SharedPreferencesUtil.instance().getSession_token();
            if (!TextUtils.isEmpty(session_token)) {
                map.put("session_token", session_token);
            }
            // A refresh restarts at page 1; otherwise the page after pagenum is requested.
            if (isRefresh) {
                pagenum = 0;
            }
            pagenum++;
            map.put("pagenum", pagenum + "");
            map.put("keyword", keyword);
            map.put("pagesize", "10");
            isLoadata = true;
            ZenbeNixApi.search_jobs(map, new DefaultObserver<SearchJobsBean>() {
                @Override
                public void onFail() {
                    // Takes back the increment made before the request, so the same page is asked
                    // for on the next scroll.
                    pagenum--;
                    isLoadata = false;
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(SearchJobsBean searchJobsBean) {
                    // The server's page number and total replace the local values, so later paging
                    // follows the server.
                    pagenum = searchJobsBean.getPagenum();
                    count = searchJobsBean.getCount();
                    // Only a refresh clears old results; appended pages keep them.
                    if (isRefresh) {
                        adapter.getJobBeanList().clear();
                    }
                    adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                    adapter.notifyDataSetChanged();
                    isLoadata = false;
                    swipeRefreshLayout.setRefreshing(false);
                    // An empty result hides the list and puts the keyword into the no-results
                    // text.
                    if (adapter.getItemCount() == 0) {
                        nodataText.setText("没有「" + keyword + "」的搜索结果");
                        nodataImg.setImageResource(R.drawable.home_img_search);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Empties the list without resetting pagenum or count; it does nothing before the view is
     * created.
     */
    public void cleanData() {
        if (adapter != null) {
            adapter.getJobBeanList().clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefresh() {
        loadData(true);
    }
}
