/*
 * Shows a paged list of the user's projects in a RecyclerView, fetched with the stored session
 * token and filtered by a finished flag, and loads the next page when the user scrolls near the
 * end. onCreateView inflates the list and builds the adapter, onResume starts the first load or a
 * delayed reload, and showData requests one page and appends its feeds. setFinish must be called
 * before the view is created, because the flag is copied into the adapter there. A
 * BGARefreshLayout handed in from outside has its indicators ended after each request. pageNum,
 * count and isLoadData are shared between the scroll listener and showData.
 */
package com.ixtevan.zenbenix.view.fragment.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.adapter.main.MyProjectAdapter;
import com.ixtevan.tt.retrofit.model.zenbenix.UserProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class MyProjectFragment extends Fragment {
    /**
     * Sent as the is_finish query value on every request and passed to the adapter.
     */
    boolean isFinish;
    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        currView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recyclerview, container, false);
        ButterKnife.bind(this, currView);


        // Pages only when fewer items are loaded than the server's count, the larger of the first
        // two column positions is within two of the end, and no request is pending; e.g. 20 of 35
        // loaded with last visible 18 loads the next page. With one column the array has length 1,
        // so no paging happens.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                int[] lastVisibleItems = layoutManager.findLastVisibleItemPositions(null);
                if (lastVisibleItems.length > 1) {
                    int lastVisibleItem = Math.max(lastVisibleItems[0], lastVisibleItems[1]);
                    if (adapter.getItemCount() < count && lastVisibleItem >= adapter.getItemCount() - 2 && !isLoadData) {
                        showData(false);
                    }
                }
            }
        });

        adapter = new MyProjectAdapter(getContext());
        adapter.setFinish(isFinish);
        return currView;

    }

    @Override
    public void onResume() {
        // An empty list forces a full reload; otherwise a reload runs only after
        // setBackRefresh(true), delayed 500 ms on the main thread, and the flag is cleared so it
        // fires once.
        if (adapter != null && adapter.getmBean().size() == 0) {
            showData(true);
        } else {
            if (isBackRefresh)
                Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        showData(true);
                    }
                });
            isBackRefresh = false;
        }
        super.onResume();
    }

    private boolean isBackRefresh = false;

    public void setBackRefresh(boolean backRefresh) {
        isBackRefresh = backRefresh;
    }

    View currView;

    MyProjectAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Last page requested, replaced by the server's pagenum on success.
     */
    int pageNum;
    /**
     * Total item count reported by the server, used as the paging limit.
     */
    int count;
    /**
     * True while a request is pending, so scrolling cannot start a second one.
     */
    boolean isLoadData;

    /**
     * Returns without a request when no session token is stored. A refresh resets to page 1 (0
     * then incremented), a load-more asks for pageNum + 1.
     */
    public void showData(final boolean isRdreshLayout) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        if (TextUtils.isEmpty(session_token))
            return;
        if (isRdreshLayout)
            pageNum = 0;
        pageNum++;
        isLoadData = true;

        Map<String, String> queries = new HashMap<>();
        queries.put("session_token", session_token);
        queries.put("pagenum", pageNum + "");
        queries.put("is_finish", isFinish ? "true" : "false");

        // A refresh empties the list, switches to one column and hides the view until the response
        // arrives.
        if (isRdreshLayout) {
            adapter.getmBean().clear();
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        ZenbeNixApi.get_jobs_carray(queries, new DefaultObserver<UserProjectBean>() {
            @Override
            public void onSuccess(UserProjectBean bean) {
                pageNum = bean.getPagenum();
                count = bean.getCount();
                isLoadData = false;
                if (isRdreshLayout) {
                    // Layout choice is made here: one column for an empty result, two otherwise,
                    // which is what lets the scroll listener page.
                    adapter.getmBean().clear();
                    if(bean.getFeeds().size()==0){
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(staggeredGridLayoutManager);
                        recyclerView.setAdapter(adapter);
                    }else {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(staggeredGridLayoutManager);
                        recyclerView.setAdapter(adapter);
                    }
                }
                recyclerView.setVisibility(View.VISIBLE);
                // Feeds are appended in both modes; only a refresh cleared the list first.
                adapter.getmBean().addAll(bean.getFeeds());
                adapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Undoes the increment so the same page is requested again next time.
                pageNum--;
                isLoadData = false;
                if (refreshLayout != null) {
                    refreshLayout.endRefreshing();
                    refreshLayout.endLoadingMore();
                }
                recyclerView.setVisibility(View.VISIBLE);
            }
        });
    }

    BGARefreshLayout refreshLayout;

    public void setRefreshLayout(BGARefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void gotoTop(){
        if (recyclerView!=null){
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        // Later request callbacks see null and skip the refresh indicators.
        refreshLayout = null;
        super.onDestroy();
    }
}
