/*
 * Shows a paged list of recommended jobs from the recommand_jobs endpoint in a RecyclerView backed
 * by TaskListAdapter. onCreate wires the adapter and a scroll listener, then requests page 1. The
 * listener asks for later pages by raising pageNum before calling loadData(false). loadData stores
 * the mode in the isRefresh field and sets isLoadData, which the listener checks so it does not
 * send a second request while one is pending. The callback either replaces or appends the items
 * and takes count and pageNum from the response.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.task.TaskListAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.SearchJobsBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

public class TaskRecommActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    TaskListAdapter adapter;
    /**
     * Page number sent as pagenum. It is set to 1 on refresh, raised by the scroll listener and
     * overwritten by the server's pagenum on success.
     */
    int pageNum;
    /**
     * Total item count from the last response. It stays 0 until the first success, so the scroll
     * listener loads nothing more before then.
     */
    int count;
    /**
     * True while a request is outstanding. Both callbacks clear it.
     */
    boolean isLoadData;
    /**
     * Mode of the latest request. The callback reads it to choose between clearing the list and
     * appending to it.
     */
    boolean isRefresh;

    @Override
    protected int getViewId() {
        return R.layout.activity_task_recomm;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("为你推荐");
        adapter=new TaskListAdapter(this);
        adapter.setWayStr("推荐");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast holds because a LinearLayoutManager was installed on this
                    // RecyclerView above.
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // The next page loads only when scrolling stops, the last visible item is
                    // within two of the end, no load is running, and fewer than count items
                    // are held. With count 20, paging stops once 20 items are loaded.
                    if (adapter.getItemCount() < count && lastVisibleItem >= adapter.getItemCount() - 2 && !isLoadData) {
                        // loadData only resets the page on refresh, so the increment must happen
                        // here. For example, after page 1 has loaded, pageNum becomes 2 for this
                        // request.
                        pageNum++;
                        loadData(false);
                    }
                }
            }
        });

        loadData(true);
    }

    void loadData(boolean _isRefresh) {
        isRefresh = _isRefresh;
        isLoadData = true;
        if (_isRefresh) {
            pageNum = 1;
        }

        String session_token = SharedPreferencesUtil.instance().getSession_token();
        Map<String, String> map = new HashMap<>();
        // The token is sent only when it is non-empty; otherwise the request goes without it.
        if (!TextUtils.isEmpty(session_token)) {
            map.put("session_token", session_token);
        }
        map.put("pagenum", "" + pageNum);
        map.put("job_type", "me");
        map.put("sort", "6");

        ZenbeNixApi.recommand_jobs(map, new DefaultObserver<SearchJobsBean>() {
            @Override
            public void onSuccess(SearchJobsBean _searchJobsBean) {
                isLoadData = false;
                count = _searchJobsBean.getCount();
                // The page number the server returns replaces the local one, so the next increment
                // follows from what was actually loaded.
                pageNum = _searchJobsBean.getPagenum();
                if (isRefresh) {
                    // On refresh the old items are dropped first, so the list holds only the fresh
                    // first page.
                    adapter.getJobBeanList().clear();
                }
                adapter.getJobBeanList().addAll(_searchJobsBean.getJobs());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int _errCode, String _errMsg) {
                isLoadData = false;
                // A failed page load undoes the listener's increment, for example 3 back to 2, so
                // the next idle scroll asks for page 3 again. After a failed refresh, pageNum
                // stays 1.
                if (!isRefresh) {
                    pageNum--;
                }
            }
        });
    }

}
