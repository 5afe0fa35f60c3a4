/*
 * Shows a paged list of users fetched for one job, whose id and name arrive in the launching
 * intent, under a fixed header with swipe-to-refresh. onCreate builds the item adapter, wraps it
 * in a header/footer adapter and loads the first page, and onRefresh repeats that first-page load.
 * initLoad sends the job id, the stored session token and a page size of 10, and its callbacks
 * store the server's page number and count and fill the adapter.
 */
package com.ixtevan.shao.view.activity.task;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.shao.view.holder.main.NotBidHolder;
import com.ixtevan.tt.retrofit.model.clouderwoek.JobsRecommandFreelancreBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BidNoUserAcitvity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Read from the "job_id" intent extra and sent with every request; it may be null if the extra
     * is absent.
     */
    public String job_id;
    String job_name;
    /**
     * Page counter, reset on a refresh and then replaced by the page number the server returns on
     * success.
     */
    int pagenum;
    int count;
    /**
     * True only while a request is pending; both callbacks clear it.
     */
    boolean isLoadData;
    @Override
    protected int getViewId() {

        return R.layout.activity_nobid;
    }

    @Override
    protected boolean isShowToolbar() {

        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        setTitle(job_name);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Starts empty; rows are appended only by initLoad's success callback.
        mAdapter = new BaseRecyclerAdapter(new ArrayList(), R.layout.adapter_notbid_itme, NotBidHolder.class);
        EasyHeaderFooterAdapter headerFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        headerFooterAdapter.removeHeader();
        // The header is inflated and made visible before it is attached above the item rows.
        View mHeader = ContextUtils.inflate(this, R.layout.layout_notbid_head);
        mHeader.setVisibility(View.VISIBLE);
        headerFooterAdapter.setHeader(mHeader);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(headerFooterAdapter);
        // The first load counts as a refresh, so pagenum starts at 1 and the list starts empty.
        initLoad(true);
    }

    @Override
    public void onRefresh() {
        initLoad(true);
    }

    void initLoad(final boolean isRefresh) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // No request is made without a session token, and the refresh indicator is reset on
        // that path.
        if (!TextUtils.isEmpty(session_token)) {
            // Example: a refresh with pagenum at 3 sets it to 0, and the increment below makes it
            // 1.
            if (isRefresh) {
                pagenum = 0;
            }
            pagenum++;
            Map<String, String> map = new HashMap<>();
            map.put("job_id", job_id);
            map.put("session_token", session_token);
            map.put("pagesize", "10");
            isLoadData = true;
            ZenbeNixApi.get_jobs_freelancers_recommand(map, new DefaultObserver<JobsRecommandFreelancreBean>() {

                @Override
                public void onFail() {
                    isLoadData = false;
                    // The spinner is stopped on failure as well, or it would keep running after
                    // the request ends.
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onSuccess(JobsRecommandFreelancreBean jobsRecommandFreelancreBean) {
                    isLoadData = false;
                    pagenum = jobsRecommandFreelancreBean.getPagenum();
                    count = jobsRecommandFreelancreBean.getCount();
                    // A refresh drops the old rows first, so page 1 replaces the list instead of
                    // being appended to it.
                    if (isRefresh) {
                        mAdapter.setmDatas(new ArrayList());
                    }
                    mAdapter.addAll(jobsRecommandFreelancreBean.getUsers());
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        } else {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
