/*
 * Shows a paged list of project jobs from ZenbeNixApi.search_jobs, filtered by scope, sort and
 * project state. setScope, setSort, onCreateView and pull-to-refresh each start a fresh first-page
 * load, while the scroll listener asks for the next page when the user stops near the end of a
 * list holding fewer items than the server's total. Every request goes through loadData, which
 * keeps one request in flight, remembers a refresh asked for meanwhile and runs it when the
 * current request ends.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 项目列表
 */
public class TaskTypeFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata_img)
    ImageView nodataImg;
    @BindView(R.id.nodata_text)
    TextView  nodataText;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
     View     currView;
    TaskTypeAdapter adapter;
    /**
     * Number of the last page requested or loaded; a refresh resets it so the next request asks
     * for page 1, and a successful reply overwrites it with the server's value.
     */
    int  pagenum;
    /**
     * Total job count from the last successful reply; the scroll listener stops asking for pages
     * once the adapter holds this many.
     */
    int  count;
    boolean  isLoadata;
    /**
     * Set when a refresh is asked for during a request; whichever callback ends that request
     * clears it and starts the refresh.
     */
    boolean  reloadPending;
    String  scope="";
    int   sort=1;
    private String projectState="";

    /**
     * Rebuilds scope and reloads from page 1. For [3, 5] the loop gives "3,5," and the trailing
     * comma is cut to "3,5"; an empty list leaves scope empty.
     */
    public void setScope(ArrayList<Integer> scopeList) {
        this.scope="";
        for (int scope:scopeList){
            this.scope+=scope+",";
        }
        if(this.scope.endsWith(",")){
            // The loop variable is out of scope here, so these names read and write the field.
            scope=scope.substring(0,scope.length()-1);
        }
        loadData(true);
    }

    /**
     * projectState is matched against the state labels in loadData and also shown in the
     * empty-list message.
     */
    public void setSort(int sort,String projectState) {
        this.sort=sort;
        this.projectState=projectState;
        loadData(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView =getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_task_type,container,false);
        ButterKnife.bind(this,currView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter= new TaskTypeAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Loads the next page when scrolling stops within two items of the end, fewer than count
        // items are shown and no request is running. With count 25 and 20 items, stopping with
        // position 18 visible gives 18 >= 20 - 2 and requests the next page.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    if(adapter.getItemCount()<count) {
                        if (lastVisibleItemPosition >= adapter.getItemCount() - 2) {
                            if(!isLoadata) {
                                loadData(false);
                            }
                        }
                    }
                }
            }
        });
        // Must come after the adapter is created, since loadData returns early without it.
        loadData(true);
        return currView;
    }

    /**
     * While a request is in flight (isLoadata), a refresh is deferred until it ends and other calls
     * are ignored. Does nothing before onCreateView has created the adapter.
     */
    void loadData(boolean isRefresh){
        if(isLoadata&&isRefresh){
            reloadPending=true;
        }
        if(!isLoadata){
            if(adapter==null){
                return;
            }
            Map<String,String> map =new HashMap<>();
            String session_token= SharedPreferencesUtil.instance().getSession_token();
            if(!TextUtils.isEmpty(session_token)){
                map.put("session_token",session_token);
            }
            // Kept so a failed request can undo the increment below and ask for the same page
            // again later.
            final int prevPagenum=pagenum;
            // A refresh starts from 0 so the increment yields page 1; a next-page load goes from n
            // to n + 1.
            if(isRefresh){
                pagenum=0;
            }
            pagenum++;
            map.put("pagenum",""+pagenum);
            map.put("scope",scope);
            map.put("pagesize","10");
            map.put("sort",""+sort);
            // Maps the state label to work_status 1 to 3; empty sends an empty status, and a label
            // matching none of the three sends no work_status entry.
            if (projectState.equals("")){
                map.put("work_status", "");
            }else if (projectState.equals("招募中")) {
                map.put("work_status", "1");
            } else if (projectState.equals("开发中")) {
                map.put("work_status", "2");
            } else if (projectState.equals("已完成")) {
                map.put("work_status", "3");
            }
            map.put("job_type","project");
            isLoadata=true;
            ZenbeNixApi.search_jobs(map, new DefaultObserver<SearchJobsBean>(){
                @Override
                public void onFail(int error, String msg) {
                    // Restores the page counter so the same page is retried; the list shown is
                    // left untouched.
                    pagenum=prevPagenum;
                    isLoadata=false;
                    swipeRefreshLayout.setRefreshing(false);
                    if(reloadPending){
                        reloadPending=false;
                        loadData(true);
                    }
                }

                @Override
                public void onSuccess(SearchJobsBean searchJobsBean) {
                    // The server's page number and total replace the local values, so the next
                    // page builds on what was actually returned.
                    pagenum=searchJobsBean.getPagenum();
                    count=searchJobsBean.getCount();
                    // The old items are cleared only now that new data has arrived, so a failed
                    // refresh keeps them on screen.
                    if(isRefresh){
                        adapter.getJobBeanList().clear();
                    }
                    adapter.getJobBeanList().addAll(searchJobsBean.getJobs());
                    adapter.notifyDataSetChanged();
                    isLoadata=false;
                    swipeRefreshLayout.setRefreshing(false);
                    // With no items the list is hidden and the message names the selected state,
                    // or uses a generic text when none is set.
                    if(adapter.getItemCount()==0){
                        if (TextUtils.isEmpty(projectState)){
                            nodataText.setText("暂无项目");
                        }else {
                            nodataText.setText("暂无「"+projectState+"」的项目");
                        }
                        nodataImg.setImageResource(R.drawable.home_img_sort_empty);
                        recyclerView.setVisibility(View.GONE);
                    }else{
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    // A refresh asked for during this request runs now, so its new filters are
                    // applied rather than dropped.
                    if(reloadPending){
                        reloadPending=false;
                        loadData(true);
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
