/*
 * Shows a paged list of comments for the article whose id arrives in the "uuid" intent extra, with
 * pull-to-refresh, scroll-triggered paging and an input field whose Enter key posts a new comment.
 * get_comment requests the current pageNo, and its callback clears the refresh and loading flags
 * before it either replaces the list (page 1) or appends to it (later pages). onScrolled advances
 * pageNo as the end of the list comes into view. loadMore stops further paging once a page returns
 * fewer than pageSize items. A successful post clears the input, reloads from page 1 and posts an
 * event on RxBus.
 */
package com.ixtevan.zenbenix.view.activity.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.utils.rxbus.RxBus;
import com.ixtevan.zenbenix.utils.rxbus.RxBusBean;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.zenbenix.view.holder.main.ArticleCommentHolder;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zaime.ArticleMenPushBean;
import com.ixtevan.tt.retrofit.model.zaime.CommentsListBean;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章详情
 */
public class ArticleCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created by the first page-1 result. Until then it is null, so loadMore ignores any data.
     */
    private BaseRecyclerAdapter mAdapter;
    private String mUuid;

    @Override
    protected int getViewId() {
        return R.layout.activity_article_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        get_comment();
    }

    private void initView() {
        setTitle("详情");
        // Sent as the "id" value in both the comment query and the comment post.
        mUuid = getIntent().getStringExtra("uuid");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Kept in a field because onScrolled reads the last visible position and the item count
        // from it.
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once canLoadMore turns false it stays false until onRefresh resets it.
                if (canLoadMore) {
                    ArticleCommentActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        eitDynamicCommentSend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the down event of Enter sends, so one key press posts at most once. That
                // event is consumed even when the text is empty, and other keys pass through.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String content = eitDynamicCommentSend.getText().toString();
                    if (!TextUtils.isEmpty(content)) {
                        sendComment(content);

                    }
                    return true;
                }
                return false;
            }
        });

    }


    private void get_comment() {
        Map<String, String> params = new HashMap<>();
        params.put("id", mUuid);
        params.put("page", pageNo + "");
        params.put("type", "raw");
        // Captures the page at request time, because a refresh can reset pageNo to 1 before this
        // callback runs. The callback uses this value, not pageNo, to choose between replacing and
        // appending.
        final int requestPage = pageNo;
        ZaiMeApi.get_article_query_comment(params, new DefaultObserver<CommentsListBean>() {
            @Override
            public void onFail(int code, String msg) {
                // Both paths clear the refresh spinner and the loading flag; otherwise no further
                // page could ever be requested. A failed next page is requested again on the next
                // scroll.
                if (requestPage > 1 && pageNo == requestPage) {
                    // If page 3 fails while pageNo is still 3, pageNo drops back to 2. If a
                    // refresh has already set pageNo to 1, it is left alone.
                    pageNo--;
                }
                onRefreshComplete();
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(CommentsListBean data) {
                onRefreshComplete();
                onLoadMoreComplete();
                if (data != null) {
                    // The requested page decides: page 1 replaces the list; any later page is
                    // appended.
                    if (requestPage == 1)
                        setAdapter(data.getData().getLists());
                    else {
                        loadMore(data.getData().getLists());
                    }

                }


            }
        });

    }

    /**
     * Stops the spinner only when it is showing, so a scroll-triggered load does not touch it.
     */
    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    /**
     * With 10 items, the last visible position 8 meets 8 >= 10 - 2 and triggers a load, but only
     * on a downward scroll (dy > 0). isLoadingMore is set before the request so later scroll
     * events don't ask for the same page again until the callback clears it.
     */
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        if (!isLoadingMore && (lastVisibleItemPosition >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            pageNo++;
            get_comment();
        }
    }

    /**
     * With pageSize 10, a page of 7 items is appended and ends paging. An empty page ends paging
     * and adds nothing. A null list returns without changing canLoadMore.
     */
    public void loadMore(List datas) {
        if (mRecyclerView != null && mAdapter != null) {
            if (datas == null) {
                return;
            }
            if (datas.size() < pageSize) {
                canLoadMore = false;
            }
            if (datas.size() <= 0) {
                return;
            }
            mAdapter.addAll(datas);
        }
    }

    /**
     * The first call builds the adapter. Later calls swap in the new list, except when getItem(0)
     * is null and the new list is empty, in which case the adapter is left untouched.
     */
    public void setAdapter(List<CommentsListBean.DataBean.ListsBean> datas) {
        if (mRecyclerView == null) {
            return;
        }
        if (mAdapter == null) {
            mAdapter = new BaseRecyclerAdapter<>(datas, R.layout.adapter_article_detitle_comment, ArticleCommentHolder.class);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            if (mAdapter.getItem(0) == null && datas.size() == 0) {
                return;
            }
            mAdapter.setmDatas(datas);
        }
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes the callback replace the list, and re-enables scroll paging.
        pageNo = 1;
        canLoadMore = true;
        get_comment();
    }

    @Override
    public boolean isShowToolbar() {
        return true;
    }

    public void sendComment(final String content) {
        Map<String, String> bodyMap = new HashMap<>();
        bodyMap.put("id", "" + mUuid);
        bodyMap.put("description", content);
        // The session token goes both in the body and as a separate argument to the API call.
        bodyMap.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        ZaiMeApi.post_article_push_comment(bodyMap, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<ArticleMenPushBean>() {
            @Override
            public void onSuccess(ArticleMenPushBean data) {

                ToastUtils.showToast("评论成功");

                eitDynamicCommentSend.setText("");
                // Reloads from page 1, so the list is replaced rather than appended to.
                onRefresh();
                postRxBus();
            }

            // On failure the typed text stays in the field and nothing is shown.
            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void postRxBus() {
        RxBus.getDefault().post(new RxBusBean.notifyArticleEvent());

    }

    @BindView(R.id.recycler_dynamic_comment)
    RecyclerView mRecyclerView;
    @BindView(R.id.eit_dynamic_comment_send)
    public EditText eitDynamicCommentSend;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True from a scroll-triggered request until its callback runs.
     */
    private boolean isLoadingMore;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page numbers start at 1. pageSize is not sent with the request; it is only compared with the
     * size of each returned page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean canLoadMore = true;
}
