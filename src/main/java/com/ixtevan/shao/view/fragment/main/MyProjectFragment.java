/*
 * Shows the user's projects as a paged list in a RecyclerView, loaded from
 * ZenbeNixApi.get_jobs_carray with the session token stored in preferences. showData(true) starts
 * again at page 1 and replaces the list. showData(false) appends the next page and is triggered by
 * the scroll listener near the bottom. The fields pageNum, count and isLoadData carry the paging
 * state between the listener, showData and its callbacks. setFinish should be called before
 * onCreateView, because the adapter copies the flag only there, and an outside refresh layout
 * given through setRefreshLayout is stopped after each request.
 */
package com.ixtevan.shao.view.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.adapter.main.MyProjectAdapter;
import com.ixtevan.tt.retrofit.model.clouderwoek.UserProjectBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MyProjectFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Supplied from outside by setRefreshLayout and may be null, so every use checks it; onDestroy
     * clears it.
     */
    BGARefreshLayout refreshLayout;
    View currView;
    MyProjectAdapter adapter;
    boolean isFinish;//是否在我完成的页面
    /**
     * One-shot request to reload on the next onResume, set through setBackRefresh.
     */
    private boolean isBackRefresh = false;

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    /**
     * pageNum is the last page requested or reported by the server; count is the server's total,
     * compared with the adapter's item count to decide whether more pages remain.
     */
    int pageNum, count;
    /**
     * True while a request is in flight, so scrolling does not start a second one.
     */
    boolean isLoadData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_recyclerview, container, false);
        ButterKnife.bind(this, currView);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager)recyclerView.getLayoutManager();
                // One position is returned per span, so with the single-column layout the length
                // is 1 and no further page is loaded; only the two-column layout pages on scroll.
                int []postition = manager.findLastVisibleItemPositions(null);
                if(postition.length > 1) {
                    int bottom = Math.max(postition[0], postition[1]);
                    // Example: count 30 with 20 items shown and bottom 18 gives 18 >= 18, so with
                    // no request pending page 3 is loaded.
                    if (adapter.getItemCount() < count && bottom >= adapter.getItemCount() - 2 && !isLoadData) {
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
        // An empty list means a first load. Otherwise the list is reloaded after 500 ms on the
        // main thread only if a back refresh was requested; the flag is cleared only in this
        // branch.
        if (adapter != null && adapter.getmBean().size() == 0) {
            showData(true);
        }else{
            if (isBackRefresh){
                Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        showData(true);
                    }
                });
            }
            isBackRefresh = false;
        }
        super.onResume();
    }

    public void setBackRefresh(boolean backRefresh){
        isBackRefresh = backRefresh;
    }

    public void showData(final boolean isRefresh) {
        String session_token = SharedPreferencesUtil.instance().getSession_token();
        // Without a session token nothing is requested and the refresh layout is left as it is.
        if (!TextUtils.isEmpty(session_token)) {
            // Resetting to 0 makes the increment below request page 1.
            if (isRefresh) {
                pageNum = 0;
            }
            pageNum++;
            isLoadData = true;
            Map<String, String> map = new HashMap<>();
            map.put("session_token", session_token);
            map.put("pagenum", "" + pageNum);
            map.put("is_finish", isFinish ? "true" : "false");

            // On refresh the old items are dropped and the list is hidden behind a one-column
            // layout until the response arrives.
            if(isRefresh) {
                adapter.getmBean().clear();
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1,
                        StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.INVISIBLE);
            }
            ZenbeNixApi.get_jobs_carray(map, new DefaultObserver<UserProjectBean>() {
                @Override
                public void onFail() {
                    // Undoes the increment so the same page is requested again next time.
                    pageNum--;
                    isLoadData = false;
                    if (refreshLayout != null) {
                        refreshLayout.endRefreshing();
                        refreshLayout.endLoadingMore();
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(UserProjectBean mBean) {
                    // The server's page number and total replace the local values and control
                    // further scroll loads.
                    pageNum = mBean.getPagenum();
                    count = mBean.getCount();
                    isLoadData = false;
                    if (isRefresh) {

                        // Cleared again before appending, so a refresh response replaces the list
                        // rather than adding to it.
                        adapter.getmBean().clear();
                        // An empty result keeps one column; any items switch to two columns, which
                        // also lets the scroll listener load more.
                        if(mBean.getFeeds().size() == 0) {
                            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1,
                                    StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(adapter);

                        }else {
                            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2,
                                    StaggeredGridLayoutManager.VERTICAL);
                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.getmBean().addAll(mBean.getFeeds());
                    adapter.notifyDataSetChanged();
                    if (refreshLayout != null) {
                        refreshLayout.endRefreshing();
                        refreshLayout.endLoadingMore();
                    }
                }
            });
        }
    }

    public void setRefreshLayout(BGARefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    /**
     * Does nothing before the view has been created.
     */
    public void gotoTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onDestroy() {
        refreshLayout = null;
        super.onDestroy();
    }
}
