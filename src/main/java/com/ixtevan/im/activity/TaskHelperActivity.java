/*
 * Shows a titled list in a RecyclerView inside a MYSwipeRefreshLayout. initView fills the list
 * with ten "1" strings and attaches a BaseQuickAdapter to the view. Its convert leaves each row as
 * item_recruitmentnotify inflates it. The layout and the swipe view id come from the zenbenix R
 * class, while the recycler id comes from the imported imsdk R class.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.MYSwipeRefreshLayout;
import com.ixtevan.imsdk.R;

import java.util.ArrayList;
import java.util.List;

public class TaskHelperActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Fully qualified because the imported R is the imsdk one, and this id belongs to zenbenix.
     */
    @BindView(com.ixtevan.zenbenix.R.id.swipeRefreshLayout)
    MYSwipeRefreshLayout swipeRefreshLayout;
    private List<String> TaskHelperList = new ArrayList<>();
    private TaskHelperAdapter TaskHelperAdapter;

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_outcuircinghelper;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("任务助手");
        initView();
    }

    private void initView() {
        // Ten entries, so the list shows ten rows.
        for (int i = 0; i < 10; i++) {
            TaskHelperList.add("1");
        }
        TaskHelperAdapter = new TaskHelperAdapter(TaskHelperList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Attaches the adapter to recyclerView; the layout manager is set on the line before.
        TaskHelperAdapter.bindToRecyclerView(recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


            }
        });
    }

    private class TaskHelperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public TaskHelperAdapter(@Nullable List<String> data) {
            // Each row inflates item_recruitmentnotify from the zenbenix resources.
            super(com.ixtevan.zenbenix.R.layout.item_recruitmentnotify, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
