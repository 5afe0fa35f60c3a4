/*
 * Shows paged job results for a search keyword, fetched ten per page through
 * ZenbeNixApi.search_jobs. loadData(true) restarts at page 1 and replaces the list, while
 * loadData(false) requests the next page and appends it. The scroll listener calls loadData(false)
 * when the list holds fewer items than the server's total count and the last visible row is near
 * the end. isLoadata blocks a second request while one is running, and requestId lets callbacks of
 * a superseded search drop their result.
 */
package com.ixtevan.zenbenix.view.fragment.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.adapter.task.TaskTypeAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class SearchResultTaskFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.nodata_img)
    ImageView nodataImg;
    @BindView(R.id.nodata_text)
    TextView nodataText;
    TaskTypeAdapter adapter;
    String keyword;
    /**
     * Last page number requested or reported by the server; 0 before any request.
     */
    int pagenum = 0;
    /**
     * Total number of matching jobs as reported by the last successful response, used to decide
     * whether more pages exist.
     */
    int count = 0;
    View currView;
    boolean isLoadata = false;
    /**
     * Generation counter: each new search raises it, and a callback whose captured value differs
     * ignores its result.
     */
    int requestId = 0;

    /**
     * Starts a fresh search from page 1. A request still running is superseded and its result
     * ignored.
     */
    public void setSearch_str(String search_str) {
        this.keyword = search_str;
        // Makes the callback of any running request stale, so it returns without touching the list
        // or clearing isLoadata.
        requestId++;
        // Cleared here because the stale callback will no longer clear it, and otherwise loadData
        // would return at once.
        isLoadata = false;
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
        // The refresh listener is registered but the gesture is disabled, so onRefresh is not
        // reached through a swipe.
        swipeRefreshLayout.setEnabled(false);

        adapter = new TaskTypeAdapter(getActivity());
        adapter.setisSearch(true);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                        int lastItemPosition = layoutManager
                                .findLastVisibleItemPosition();
                        // Checked only when scrolling stops. With count 25 and 20 items shown,
                        // resting on position 18 or later loads page 3.
                        if (adapter.getItemCount() < count && lastItemPosition >= adapter.getItemCount() - 2 && !isLoadata) {
                            loadData(false);
                        }
                        break;
                }
            }
        });
        loadData(true);
        return currView;

    }
    void loadData(boolean flag) {
        if (isLoadata) {
            return;
        }
        if (adapter == null) {
            return;
        }
        Map<String, String> pm = new HashMap<>();
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // The session token is sent only when one is stored.
        if (!TextUtils.isEmpty(session_token))
            pm.put("session_token", session_token);
        if (flag) {
            // Set to 0 so the increment below makes it 1 for a fresh search.
            pagenum = 0;
        }
        pagenum++;
        pm.put("pagenum", "" + pagenum);
        pm.put("keyword", keyword);
        pm.put("pagesize", "10");
        // Set just before the request. Both onFail and onSuccess of the current request clear it.
        isLoadata = true;
        // Captures the generation this request belongs to for the staleness checks in both
        // callbacks.
        final int id = requestId;
        ZenbeNixApi.search_jobs(pm, new DefaultObserver<SearchJobsBean>() {

            @Override
            public void onFail(int code, String msg) {
                if (id != requestId) {
                    return;
                }
                // Undoes the increment above so the next call retries the same page.
                pagenum--;
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onSuccess(SearchJobsBean searchJobsBean) {
                if (id != requestId) {
                    return;
                }
                // The page number is taken from the server response, replacing the locally
                // incremented value.
                pagenum = searchJobsBean.getPagenum();
                count = searchJobsBean.getCount();
                // A fresh search clears the old results before adding the new page; a next-page
                // load only appends.
                if (flag) {
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
                isLoadata = false;
                swipeRefreshLayout.setRefreshing(false);
                // Checked after appending, so the empty state appears only when the whole list is
                // empty, not when a later page is empty.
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

    /**
     * Empties only the displayed list; pagenum, count and requestId are left as they are, so a
     * request still running can repopulate it.
     */
    public void cleanData(){
        if(adapter!=null){
            adapter.getJobBeanList().clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }
}
