/*
 * Shows a paged list of users for one scope id, loaded through ZenbeNixApi.getScope. onCreateView
 * binds the views, reads the scope id in initView and then requests page 1. A first-page result
 * creates or refills the adapter, and later pages are appended. A scroll listener asks for the
 * next page when the user scrolls down near the end, while isLoadingMore allows one request at a
 * time and canLoadMore stops paging after a short page.
 */
package com.ixtevan.zenbenix.view.fragment.person;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.DiscoverTypeHolder;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverBean;
import com.ixtevan.tt.retrofit.model.zenbenix.DiscoverTypeBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;

public class DiscoverTypeFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private BaseRecyclerAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private boolean isLoadingMore;
    /**
     * pageNum is the 1-based page sent as "pagenum"; it only moves forward on scroll and back on a
     * failed page.
     */
    int mScrollThreshold, pageNum = 1;
    /**
     * Not sent to the server; it is only compared with the returned list size to detect the last
     * page.
     */
    private int pageSize = 10;
    private boolean canLoadMore = true;
    private DiscoverBean adapter;
    private HashMap<String, String> mParams;
    private int mId;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater(savedInstanceState).inflate(R.layout.recyclerview_layout, null);
        ButterKnife.bind(this, view);
        // initView must run before loadData because it sets mId, which is sent as the "scope"
        // parameter.
        initView();
        loadData();
        return view;
    }


    private void loadData() {
        mParams = new HashMap<>();
        mParams.put("pagenum", String.valueOf(pageNum));
        mParams.put("scope", String.valueOf(mId));

        ZenbeNixApi.getScope(mParams, new DefaultObserver<DiscoverTypeBean>() {
            @Override
            public void onSuccess(DiscoverTypeBean bean) {
                // Clears the loading flag first, so the next scroll can request another page
                // whatever this result holds.
                onLoadMoreComplete();
                // An empty or null first page returns without creating an adapter, and loadMore
                // does nothing while no adapter exists.
                if (pageNum == 1) {
                    if ((bean == null )|| bean.getUsers().size() == 0) {
                        return;
                    }
                    setAdapter(bean.getUsers());
                } else {
                    loadMore(bean.getUsers());
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Only a paging request raised pageNum, so it is lowered again to retry the same
                // page: if page 3 fails, pageNum goes back to 2 and the next qualifying scroll
                // asks for 3 again.
                if (isLoadingMore) {
                    pageNum--;
                }
                onLoadMoreComplete();
            }
        });
    }

    private void initView() {
        // A missing "scopesId" argument falls back to scope 0.
        mId = getArguments().getInt("scopesId", 0);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canLoadMore is never set back to true, so once the last page is seen, scrolling
                // no longer loads.
                if (canLoadMore) {
                    DiscoverTypeFragment.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    public void setAdapter(List<DiscoverTypeBean.UsersBean> users) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(users, R.layout.adapter_discover_type, DiscoverTypeHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mRecyclerView.getAdapter() != mAdapter) {
                mRecyclerView.setAdapter(mAdapter);
            }
            if (mAdapter.getItem(0) == null&&users.size()==0) {
                return;
            }
            mAdapter.setmDatas(users);
        }
    }

    public void loadMore(List<?> mList) {
        if (mRecyclerView == null || mAdapter == null||mList==null) {
            return;
        }
        // A page with fewer than 10 items is taken as the last page. For example, 7 items stop
        // further paging but are still appended, while an empty page stops paging and adds
        // nothing.
        if (mList.size() < pageSize) {
            canLoadMore = false;
        }
        if (mList.size() <= 0) {
            return;
        }
        //设置列表数据添加到RecycleView。
        mAdapter.addAll(mList);
    }

    public void onScrolled(RecyclerView rv, int dx, int dy) {
        //获取最后一个显示的position
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();

        int totalItemCount = mLinearLayoutManager.getItemCount();
        // 判断是否移动到了最后一个item,判断布尔loading的状态, 判断屏幕是否是向下滑动
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            // Set before the request so that further scroll events do not start duplicate loads
            // until onLoadMoreComplete runs.
            isLoadingMore = true;
            //请求下一页数据。
            ++pageNum;
            loadData();
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }
}
