/*
 * Shows a paged list of comments for the article whose id arrives as the "uuid" intent extra, and
 * lets the user post a new comment from an edit field. onCreate binds the views and fetches page
 * 1. Pull-to-refresh resets to page 1, and scrolling near the end of the list fetches the next
 * page. The response callback replaces the list for page 1, appends for later pages, and clears
 * the refresh and loading flags on both success and failure. A successful post clears the input,
 * reloads from page 1 and posts an event on RxBus.
 */
package com.ixtevan.shao.view.activity.discover;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.utils.rxbus.RxBus;
import com.ixtevan.shao.utils.rxbus.RxBusBean;
import com.ixtevan.shao.view.activity.BaseActivity;
import com.ixtevan.shao.view.adapter.BaseRecyclerAdapter;
import com.ixtevan.shao.view.holder.main.ArticleCommentHolder;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.model.zaime.ArticleMenPushBean;
import com.ixtevan.tt.retrofit.model.zaime.CommentsListBean;
import com.ixtevan.tt.retrofit.net.api.zaime.ZaiMeApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleCommentActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.eit_dynamic_comment_send)
    public EditText eitDynamicCommentSend;
    @BindView(R.id.recycler_dynamic_comment)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * One-based page number sent as "page"; onScrolled advances it, onRefresh resets it, and a
     * failed next-page request rolls it back.
     */
    private int pageNo = 1;
    /**
     * Only used to detect the last page in loadMore; it is never sent to the server.
     */
    private int pageSize = 10;
    /**
     * Gates the scroll listener; loadMore clears it on a short page and onRefresh sets it again.
     */
    private boolean canLoadMore = true;
    /**
     * Set when a next-page request starts, so further scrolling cannot fire a second request until
     * the response arrives.
     */
    private boolean isLoadingMore;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseRecyclerAdapter mAdapter;
    private String mUuid;


    public boolean isShowToolbar() {
        return true;
    }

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
        mUuid = getIntent().getStringExtra("uuid");
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        mLinearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Once the last page is seen, scroll events no longer reach onScrolled.
                if (canLoadMore) {
                    ArticleCommentActivity.this.onScrolled(recyclerView, dx, dy);
                }
            }
        });
        eitDynamicCommentSend.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Enter is consumed on key-down even when the text is empty, so the field never
                // gets a line break; key-up and other keys pass through.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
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
        Map<String, String> map = new HashMap<>();
        map.put("id", mUuid);
        map.put("page", "" + pageNo);
        map.put("type", "raw");
        // Captures the page at request time, because pageNo can change, for example by a refresh,
        // before the response arrives.
        final int requestPage = pageNo;

        ZaiMeApi.get_article_query_comment(map, new DefaultObserver<CommentsListBean>() {
            @Override
            public void onFail() {
                // Both flags are cleared on failure as well, so the spinner stops and another load
                // can start. A failed next page is requested again on the next scroll.
                if (requestPage > 1 && pageNo == requestPage) {
                    pageNo--;
                }
                onRefreshComplete();
                onLoadMoreComplete();
            }

            @Override
            public void onSuccess(CommentsListBean commentListBean) {
                onRefreshComplete();
                onLoadMoreComplete();
                // Only the bean itself is null-checked; getData() is then used without a check.
                if (commentListBean != null) {
                    // The page that was requested decides between replacing and appending.
                    if (requestPage == 1) {
                        setAdapter(commentListBean.getData().getLists());
                    } else {
                        loadMore(commentListBean.getData().getLists());
                    }
                }
            }
        });
    }

    public void onRefreshComplete() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    public void onLoadMoreComplete() {
        isLoadingMore = false;
    }

    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        // Example: with 10 items at positions 0 to 9, a downward scroll (dy > 0) that shows
        // position 8 or later requests page 2; scrolling up never triggers a load.
        if (!isLoadingMore && (lastVisibleItem >= totalItemCount - 2) && dy > 0) {
            isLoadingMore = true;
            // Request the next page
            pageNo++;
            get_comment();
        }
    }

    public void loadMore(List mData) {
        // If the adapter does not exist yet because page 1 has not loaded, the appended items are
        // dropped.
        if (mRecyclerView != null && mAdapter != null && mData != null) {
            // A page of 7 items ends paging. A page of exactly 10 leaves it on, so one more
            // request may return an empty page, which appends nothing and then ends paging.
            if (mData.size() < pageSize) {
                canLoadMore = false;
            }
            if (mData.size() > 0) {
                mAdapter.addAll(mData);

            }
        }
    }

    public void setAdapter(List<CommentsListBean.DataBean.ListsBean> mData) {
        if (mRecyclerView != null) {
            // The first page creates and attaches the adapter; later page-1 responses reuse it.
            if (mAdapter == null) {

                mAdapter = new BaseRecyclerAdapter(mData, R.layout.adapter_article_detitle_comment, ArticleCommentHolder.class);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                // Replacement is skipped only when getItem(0) returns null and the new list is
                // empty.
                if (mAdapter.getItem(0) != null || mData.size() != 0) {
                    mAdapter.setmDatas(mData);
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // Resetting before the fetch makes the response count as page 1, so it replaces the list
        // rather than appending.
        pageNo = 1;
        canLoadMore = true;
        get_comment();
    }

    public void sendComment(String content) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + mUuid);
        map.put("description", content);
        // The session token goes both in the form fields and as a separate argument to the call.
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        ZaiMeApi.post_article_push_comment(map, SharedPreferencesUtil.instance().getSession_token(), new DefaultObserver<ArticleMenPushBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ArticleMenPushBean baseBean) {
                ToastUtils.showToast("评论成功");
                eitDynamicCommentSend.setText("");
                // Reloads from page 1 so the list picks up the new comment.
                onRefresh();
                postRxBus();
            }
        });
    }

    private void postRxBus() {


        // Posts a notifyArticleEvent on the default bus so that subscribers can react to the new
        // comment.
        RxBus.getDefault().post(new RxBusBean.notifyArticleEvent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
