/*
 * Lists freelancers recommended for one job, with pull-to-refresh. onCreate reads the title and
 * job id from the intent, wraps a row adapter in a header adapter with a fixed header, and starts
 * the first load. initLoad keeps its page state in fields that its callback also writes: on
 * refresh it resets the page counter and replaces the rows, otherwise it appends them. When a load
 * returns no users, the list is swapped for an empty-state view.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.adapter.main.EasyHeaderFooterAdapter;
import com.ixtevan.zenbenix.view.holder.main.NotBidHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.JobsRecommandFreelancreBean;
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

    @BindView(R.id.empty_parent)
    RelativeLayout empty_parent;

    private BaseRecyclerAdapter mAdapter;

    /**
     * Sent as job_id on every load.
     */
    public String job_id;

    String job_name, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getIntent().getStringExtra("title");
        job_id = getIntent().getStringExtra("job_id");
        job_name = getIntent().getStringExtra("job_name");
        setTitle(title);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Starts with an empty list; rows come only from initLoad.
        mAdapter = new BaseRecyclerAdapter(new ArrayList<>(), R.layout.adapter_notbid_itme, NotBidHolder.class);
        EasyHeaderFooterAdapter easyHeaderFooterAdapter = new EasyHeaderFooterAdapter(mAdapter);
        // Any existing header is removed before the custom one is set, so the list shows only this
        // header.
        easyHeaderFooterAdapter.removeHeader();
        View view = ContextUtils.inflate(this, R.layout.layout_notbid_head);

        view.setVisibility(View.VISIBLE);

        easyHeaderFooterAdapter.setHeader(view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(easyHeaderFooterAdapter);
        // The first load counts as a refresh, so the spinner shows and the page counter starts
        // from one.
        initLoad(true);

    }


    @Override
    protected int getViewId() {
        return R.layout.activity_nobid;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * True while a request is in flight; both callbacks clear it.
     */
    boolean isLoadData;
    /**
     * Local page counter, replaced by the server's pagenum on each success.
     */
    int pagenum;
    int count;

    void initLoad(final boolean isRefresh) {
        String sesion_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token nothing loads, and a pulled refresh spinner is stopped.
        if (TextUtils.isEmpty(sesion_token)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        if (isRefresh) {
            mSwipeRefreshLayout.setRefreshing(true);
            // Reset to 0 so the increment below makes a refresh count as page 1.
            pagenum = 0;
        }
        pagenum++;
        Map<String, String> map = new HashMap<>();
        map.put("job_id", job_id);
        map.put("session_token", sesion_token);
        // Ten users per page.
        map.put("pagesize", "10");
        isLoadData = true;
        ZenbeNixApi.get_jobs_freelancers_recommand(map,new DefaultObserver<JobsRecommandFreelancreBean>() {

            @Override
            public void onSuccess(JobsRecommandFreelancreBean bean) {
                isLoadData = false;
                if (mSwipeRefreshLayout == null) return;
                // pagenum and count come from the response and override the local values.
                pagenum = bean.getPagenum();
                count = bean.getCount();
                // A refresh swaps in a fresh empty list before adding, so rows are replaced; a
                // non-refresh load would append to the existing ones.
                if (isRefresh) mAdapter.setmDatas(new ArrayList<>());
                mAdapter.addAll(bean.getUsers());
                mSwipeRefreshLayout.setRefreshing(false);
                if (bean.getUsers() == null || bean.getUsers().size() == 0) {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    empty_parent.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(int code, String message) {
                isLoadData = false;
                if (mSwipeRefreshLayout != null)
                    mSwipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void onRefresh() {
        initLoad(true);
    }

}
