/*
 * Lists the current user's own posts with pull-to-refresh and paging by last post id, and offers
 * an empty-state panel with a button to write a post. Every load goes through loadData. A first
 * load resets max_id and replaces the list only when its reply arrives, while a later load appends
 * older posts. requestSeq numbers each request so that only the reply to the newest one is
 * applied, and isLoadData stops the scroll listener from starting a page while one is pending.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.discover.DynamicMyAdapter;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class DynamicMyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.activity_dynamic_my_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.activity_dynamic_my_swipelayout)
    SwipeRefreshLayout swipelayout;

    DynamicMyAdapter myAdapter;
    //获取该页最后的id，此id为下一页的起始id
    private int max_id;
    private boolean isLoadData;
    /**
     * Incremented for each request. A reply whose captured number differs is ignored, so a refresh
     * started during a page load takes over.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("我发布的");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        swipelayout.setOnRefreshListener(this);
        myAdapter = new DynamicMyAdapter(this);
        recyclerview.setAdapter(myAdapter);
        recyclerview.removeOnScrollListener(onScrollListener);
        recyclerview.addOnScrollListener(onScrollListener);
        // These empty-state views are shown or hidden by onSuccess according to the adapter's item
        // count.
        nodataImg.setImageResource(R.drawable.discovery_img_release);
        nodataText.setText("暂无动态");
        nodataButton.setText("来一发");
        nodataButton.setVisibility(View.VISIBLE);
        nodataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 returns through onActivityResult, which refreshes the list.
                startActivityForResult(new Intent(DynamicMyActivity.this, SendMessageActivity.class), 10);
            }
        });
        loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refresh runs when either the request code or the result code is 10, whatever the other
        // one is.
        if (requestCode == 10 || resultCode == 10) {
            onRefresh();
        }
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }

    private void loadData(final boolean isFirst) {
        if (isFirst) {
            // A first load resets paging before the request; the list is cleared when the
            // response arrives, so a failed refresh keeps the items shown.
            max_id = 0;
        }
        Map<String, String> map = new HashMap<>();
        // A first load has max_id 0, so max_id is left out; after a page ending at id 88, the next
        // request sends max_id=88.
        if (max_id > 0) {
            map.put("max_id", max_id + "");
        }
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("user_id", SharedPreferencesUtil.instance().getUUid());
        isLoadData = true;
        // Pre-increment, so this request's number is the newest one until another load starts.
        final int seq = ++requestSeq;
        FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean bean) {
                if (seq != requestSeq) {
                    return;
                }
                if (isFirst) {
                    // The clear is announced at once; the added page is announced again below.
                    myAdapter.getDataBeanList().clear();
                    myAdapter.notifyDataSetChanged();
                }
                if (bean != null && bean.getData() != null && bean.getData().size() != 0) {
                    myAdapter.getDataBeanList().addAll(bean.getData());
                    myAdapter.notifyDataSetChanged();
                    max_id = bean.getData().get(bean.getData().size() - 1).getId();
                } else {
                    max_id = 0;
                }
                swipelayout.setRefreshing(false);
                isLoadData = false;
                // After each applied reply the panel follows the item count, so a refresh that
                // returns nothing shows it.
                if (myAdapter.getItemCount() == 0) {
                    nodataLayout.setVisibility(View.VISIBLE);
                } else {
                    nodataLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A stale failure is ignored so it cannot stop the spinner or clear the flag of
                // the newer request.
                if (seq != requestSeq) {
                    return;
                }
                swipelayout.setRefreshing(false);
                isLoadData = false;
            }
        });
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                //判断滚动到顶部
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                    swipelayout.setEnabled(true);
                } else {
                    swipelayout.setEnabled(false);
                }
                //判断滚动到底部
                if (max_id > 0 && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() >= (myAdapter.getItemCount() - 2)) {
                    if (!isLoadData) {
                        loadData(false);
                    }
                }
            }
        }
    };

    @Override
    protected int getViewId() {
        return R.layout.activity_dynamic_my;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
