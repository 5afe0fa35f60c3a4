/*
 * Shows the feeds that responded to the user, backed by the local ClouderChatDB store. loadData
 * fetches feeds with the session token, writes them to the store, then initview rebuilds the list
 * from everything the store holds. The list therefore shows stored content, not just the latest
 * response. checkNodata toggles the empty-state layout from the adapter's item count.
 */
package com.ixtevan.shao.view.activity.zone;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.ixtevan.im.DB.clouderChatDB.ClouderChatDBUtil;
import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.discover.FeedsAdapter;
import com.ixtevan.shao.widget.recycleview.FeedRootRecyclerView;
import com.ixtevan.tt.retrofit.model.find.FeedListBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc:回应我的Activity
 */
public class FeedsActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    FeedRootRecyclerView recyclerView;
    private FeedsAdapter adapter;

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("回应我的");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter = new FeedsAdapter(this);
        recyclerView.setAdapter(adapter);
        nodataImg.setImageResource(R.drawable.discovery_img_answer);
        nodataText.setText("暂无回应");
        loadData();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feeds;
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // Only the session token is sent, so each call requests one unpaged feed list.
        FindApi.get_finder_feed(map, new DefaultObserver<FeedListBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(FeedListBean feedListBean) {
                // This check uses the adapter's count before the reload; initview checks again
                // once the list is rebuilt.
                checkNodata();
                ClouderChatDBUtil.instance().insertOrUpdateFeed(feedListBean.getFeeds());
                initview();
            }
        });
    }


    private void initview() {
        // Clearing before addAll makes the list an exact copy of loadFeedAll, with no duplicates
        // of earlier rows.
        adapter.getFeedsBeanList().clear();
        List<FeedListBean.FeedsBean> list = ClouderChatDBUtil.instance().loadFeedAll();
        adapter.getFeedsBeanList().addAll(list);
        adapter.notifyDataSetChanged();
        checkNodata();
    }

    public void checkNodata() {
        if (adapter.getItemCount() > 0) {
            nodataLayout.setVisibility(View.GONE);
        } else {
            nodataLayout.setVisibility(View.VISIBLE);
        }
    }
}
