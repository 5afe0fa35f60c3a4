/*
 * Fetches the feed list for the stored session token once, when the activity is created, and shows
 * it with an empty-state panel when there are no items. There is no refresh or paging. loadData
 * runs only from onCreate, appends any returned feeds to the adapter, then redraws the list and
 * re-evaluates the panel through initview.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.discover.FeedsAdapter;
import com.ixtevan.zenbenix.widget.recycleview.FeedRootRecyclerView;
import com.ixtevan.tt.retrofit.model.find.FeedListBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class FeedsActivity extends BaseActivity {

    private FeedsAdapter adapter;
    @BindView(R.id.recyclerView)
    FeedRootRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("回应我的");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new FeedsAdapter(this);
        recyclerView.setAdapter(adapter);
        // The empty-state image and text are set here; checkNodata decides whether the panel
        // shows.
        nodataImg.setImageResource(R.drawable.discovery_img_answer);
        nodataText.setText("暂无回应");
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        // On success the returned feeds are added to the adapter and the view is redrawn from it.
        FindApi.get_finder_feed(map, new DefaultObserver<FeedListBean>() {
            @Override
            public void onSuccess(FeedListBean bean) {
                // This check sees the count before the feeds are added; initview checks again
                // afterwards, so the panel matches the new list.
                checkNodata();
                // A null feed list adds nothing, so the list stays as it was and the panel stays
                // visible if it was empty.
                if (bean.getFeeds() != null) {
                    adapter.getFeedsBeanList().addAll(bean.getFeeds());
                }
                initview();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    private void initview() {
        adapter.notifyDataSetChanged();
        checkNodata();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_feeds;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Public; shows the panel exactly when the adapter reports no items and hides it otherwise.
     */
    public void checkNodata() {
        if (adapter.getItemCount() > 0) {
            nodataLayout.setVisibility(View.GONE);
        } else {
            nodataLayout.setVisibility(View.VISIBLE);
        }
    }
}
