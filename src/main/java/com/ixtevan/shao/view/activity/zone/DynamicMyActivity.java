/*
 * Shows the current user's own posted messages in a paged list with pull-to-refresh and load-more
 * on scroll. loadData builds the request from the saved session token and user id, plus max_id
 * when one is set, and appends each returned page to the adapter. The scroll listener gates the
 * refresh gesture and starts the next page. max_id, isLoadData and requestSeq are shared by these
 * paths to track paging, block overlapping loads and discard superseded responses.
 */
package com.ixtevan.shao.view.activity.zone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.discover.DynamicMyAdapter;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

//我发布的动态
public class DynamicMyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.activity_dynamic_my_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.activity_dynamic_my_swipelayout)
    SwipeRefreshLayout swipelayout;
    DynamicMyAdapter myAdapter;
    /**
     * Id of the last item in the most recent non-empty page, sent as max_id to get the next page;
     * 0 means request the first page and also stops scroll paging.
     */
    private int max_id;
    /**
     * True while a request is in flight, so the scroll listener does not start a second load-more.
     */
    private boolean isLoadData;
    /**
     * Incremented for every request; each callback compares it with its captured number to drop
     * responses that a later request has superseded.
     */
    private int requestSeq;


    @Override
    protected boolean isShowToolbar() {
        return true;
    }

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

        nodataImg.setImageResource(R.drawable.discovery_img_release);
        nodataText.setText("暂无动态");
        nodataButton.setText("来一发");
        nodataButton.setVisibility(View.VISIBLE);
        nodataButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 10 lets onActivityResult refresh the list when the composer
                // returns.
                startActivityForResult(new Intent(DynamicMyActivity.this, SendMessageActivity.class), 10);
            }
        });

        loadData(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes if either the request code or the result code is 10, whatever the composer's
        // outcome.
        if (requestCode == 10 || resultCode == 10){
            onRefresh();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_dynamic_my;
    }


    @Override
    public void onRefresh() {
        loadData(true);
    }


    private void loadData(boolean isRefersh) {
        // A refresh resets paging and empties the adapter before the request is sent, so the list
        // stays blank until the response arrives.
        if (isRefersh) {
            max_id = 0;
            myAdapter.getDataBeanList().clear();
            myAdapter.notifyDataSetChanged();
        }
        Map<String, String> map = new HashMap<>();
        if (max_id > 0) {
            map.put("max_id", max_id + "");
        }
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("user_id", SharedPreferencesUtil.instance().getUUid());
        isLoadData = true;
        // Example: a load-more captures seq 3, then a pull-to-refresh raises it to 4. The late
        // seq-3 response is ignored, so it cannot append an old page to the fresh list.
        final int seq = ++requestSeq;
        FindApi.get_message_message(map, new DefaultObserver<MessageListBean>() {
            @Override
            public void onFail() {
                if (seq != requestSeq) {
                    return;
                }
                swipelayout.setRefreshing(false);
                isLoadData = false;
            }

            @Override
            public void onSuccess(MessageListBean t) {
                if (seq != requestSeq) {
                    return;
                }
                // A missing or empty page resets max_id to 0, which stops further scroll-triggered
                // loads until the next refresh.
                if (t != null && t.getData() != null && t.getData().size() != 0) {
                    myAdapter.getDataBeanList().addAll(t.getData());
                    myAdapter.notifyDataSetChanged();
                    max_id = t.getData().get(t.getData().size() - 1).getId();
                } else {
                    max_id = 0;
                }
                swipelayout.setRefreshing(false);
                isLoadData = false;
                // The empty-state layout is shown only when nothing has been loaded at all.
                if (myAdapter.getItemCount() == 0) {
                    nodataLayout.setVisibility(View.VISIBLE);
                } else {
                    nodataLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Both checks run only once scrolling has settled.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                /**
                 * 监听swipeRefreshLayout的下拉刷新
                 * 是否可以看见第0个条目
                 */
                int firstCompleteVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // Pull-to-refresh is enabled only while the first item is fully visible, so a
                // downward swipe mid-list scrolls the list instead of refreshing it.
                if (firstCompleteVisibleItemPosition == 0){
                    swipelayout.setEnabled(true);
                }else{
                    swipelayout.setEnabled(false);
                }

                /**
                 * 监听recyclerview加载更多
                 */
                int lastCompleteVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // Loads the next page once the last visible position reaches the second-to-last
                // item. With 20 items, position 18 or 19 triggers a load. It is skipped when
                // max_id is 0 or a request is already running.
                if (max_id > 0 && lastCompleteVisibleItemPosition >= myAdapter.getItemCount() - 2 && !isLoadData) {
                    loadData(false);
                }
            }
        }
    };
}
