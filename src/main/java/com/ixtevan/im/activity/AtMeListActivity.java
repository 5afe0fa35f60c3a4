/*
 * Shows the messages in which the user was mentioned, in a list with pull-to-refresh and paging,
 * and opens a message when its row is tapped. getNewDatas replaces mDatas with the server's recent
 * list and works out the history position. getMoreDatas appends pages whose cursor is the last
 * item's at_id. Both paths then call initAdapter to push mDatas into the adapter, and overRefresh
 * or overLoadmore uses the server's next flags to decide whether load-more stays on. isLoading
 * allows only one paging request at a time, and comparing list references lets a page that arrives
 * after a refresh be dropped.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.AtMeListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.widget.OrgLoadMoreView;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.im.AtListBean;
import com.ixtevan.tt.retrofit.base.im.AtListCommonBean;
import com.ixtevan.tt.retrofit.base.im.AtListPagingBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class AtMeListActivity extends BaseActivity {

    private RecyclerView mRecyclerView;
    private AtMeListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Refresh swaps this list for a new one instead of clearing it, so a paging callback can tell
     * from the reference whether a refresh happened.
     */
    private List<AtListCommonBean> mDatas = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * Sent as a string as the page size of every paging request.
     */
    private static final int pageSize = 20;
    /**
     * Last refresh response; checkNextFirst reads its history_next flag.
     */
    private AtListBean mAtListBean;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Last paging response; checkNext reads its next flag.
     */
    private AtListPagingBean mAtListPagingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("@我的");
        initView();
        getNewDatas();
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(com.ixtevan.zenbenix.R.id.swipeRefreshLayout);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AtMeListAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more starts off, and overRefresh turns it on only once the first response reports
        // more history.
        mAdapter.setEnableLoadMore(false);
        mAdapter.setLoadMoreView(new OrgLoadMoreView());
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mDatas because initAdapter, the only place that feeds the
                // adapter, passes mDatas to replaceData.
                AtListCommonBean atListCommonBean = mDatas.get(position);
                Msg msg = atListCommonBean.getMessage();
                Message message = new Message(msg);
                // A main message opens its chat directly. Any other message opens a reply thread,
                // which needs the conversation id and a Message that carries only the thread id
                // and sid.
                boolean isChannel = message.isMainMsg();
                if (isChannel) {
                    IMRouter.startChat(mContext, message.getChatId(), message.getSid());
                } else {
                    String conversationId = atListCommonBean.getConversation_id();
                    // With no conversation id, nothing opens and the read marking below is also
                    // skipped.
                    if (TextUtils.isEmpty(conversationId)) return;
                    Message msgIM = new Message();
                    msgIM.setThreadId(message.getThreadId());
                    msgIM.setSid(message.getSid());
                    IMRouter.startReplyMessageActivity(mContext, conversationId, msgIM, message.getMsgId());
                }
                //已读
                if (message.getReadStatus() == 0) {
                    // The flag is written into the stored bean, and the whole list is pushed to
                    // the adapter again so the row redraws as read.
                    msg.setRead(1);
                    mDatas.get(position).setMessage(msg);
                    initAdapter();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, mRecyclerView);

        mSwipeRefreshLayout.setColorSchemeResources(com.ixtevan.zenbenix.R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNewDatas();
            }
        });
    }

    private void getMoreDatas() {
        // Only one paging request at a time; the flag is cleared on both success and failure.
        if (isLoading) return;
        isLoading = true;
        // The cursor is the at_id of the last loaded item. For example, with 20 rows the request
        // asks for the page after mDatas.get(19).
        int lastPosition = mDatas.size() - 1;
        AtListCommonBean atListCommonBean = mDatas.get(lastPosition);
        String id = String.valueOf(atListCommonBean.getAt_id());
        // Captures the list this page belongs to so the callback can spot a refresh that happened
        // in between.
        final List<AtListCommonBean> requestDatas = mDatas;
        IMApiBase.messageAtListPaging(mContext, id, String.valueOf(pageSize), new DefaultObserver<AtListPagingBean>() {
            @Override
            public void onFail(int code, String errorMsg) {
                MyProgressUtil.hideProgress();
                isLoading = false;
                // After the activity is destroyed the adapter is no longer touched; only the flag
                // and the toast remain.
                if (!isDestroyed()) mAdapter.loadMoreFail();
                ToastUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccess(AtListPagingBean atListPagingBean) {
                // A refresh replaced mDatas while this request was in flight, so the page belongs
                // to the old list and is discarded.
                if (requestDatas != mDatas) {
                    isLoading = false;
                    return;
                }
                // Stored before the null checks so that overLoadmore's checkNext reads this
                // response even when its data is null.
                mAtListPagingBean = atListPagingBean;
                MyProgressUtil.hideProgress();
                if (atListPagingBean != null && atListPagingBean.getData() != null) {
                    List<AtListCommonBean> messages = atListPagingBean.getData().getMessages();
                    if (messages != null) mDatas.addAll(messages);
                }
                initAdapter();
                overLoadmore();
            }
        });
    }

    private void getNewDatas() {
        MyProgressUtil.showProgress(this);
        IMApiBase.messageAtList(this, new DefaultObserver<AtListBean>() {
            @Override
            public void onFail(int code, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                MyProgressUtil.hideProgress();
                overRefresh();
            }

            @Override
            public void onSuccess(AtListBean atListBean) {
                mAtListBean = atListBean;
                // Starts empty so that a response with no recent items clears the list.
                mDatas = new ArrayList<>();
                // position of the history marker in the list, 0 if not found
                int historyPositon = 0;
                if (mAtListBean != null && mAtListBean.getData() != null) {
                    List<AtListCommonBean> recent = mAtListBean.getData().getRecent();
                    // A non-empty recent list becomes mDatas itself, so later pages are appended
                    // to the server's list object.
                    if (recent != null && recent.size() > 0)
                        mDatas = recent;
                    if (mDatas != null) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            // Finds the first row whose at_id equals history_id. With ids A, B, C
                            // and history_id B, historyPositon is 1. Both a match on the first row
                            // and no match at all leave 0.
                            if (mDatas.get(i).getAt_id().equals(mAtListBean.getData().getHistory_id())) {
                                historyPositon = i;
                                break;
                            }
                        }
                    }
                }
                MyProgressUtil.hideProgress();
                initAdapter();
                overRefresh();
                mAdapter.setHistoryPosition(historyPositon);
            }
        });
    }

    /**
     * Replaces the adapter's rows with mDatas. The no-data view is attached only on the first
     * call, while getEmptyView is still null.
     */
    private void initAdapter() {
        mAdapter.replaceData(mDatas);
        if (mAdapter.getEmptyView() == null)
            mAdapter.setEmptyView(com.ixtevan.zenbenix.R.layout.at_list_no_data_layout, mRecyclerView);
    }

    /**
     * Ends a refresh by stopping the spinner, then keeps load-more on only when the refresh
     * response has history_next.
     */
    private void overRefresh() {
        if (isDestroyed()) return;
        if (mSwipeRefreshLayout.isRefreshing())
            mSwipeRefreshLayout.setRefreshing(false);
        if (checkNextFirst()) {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * Same decision as overRefresh but driven by the page's next flag. isLoading is cleared last,
     * after the adapter state is settled.
     */
    private void overLoadmore() {
        if (isDestroyed()) return;
        if (checkNext()) {
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.loadMoreEnd();
            mAdapter.setEnableLoadMore(false);
        }
        isLoading = false;
    }

    private boolean checkNext() {
        if (mAtListPagingBean != null && mAtListPagingBean.getData() != null) {
            return mAtListPagingBean.getData().isNext();
        }
        // With no paging data, load more stays enabled so the user can retry.
        return true;
    }

    /**
     * Like checkNext, this defaults to true when the refresh response or its data is missing.
     */
    private boolean checkNextFirst() {
        if (mAtListBean != null && mAtListBean.getData() != null) {
            return mAtListBean.getData().isHistory_next();
        }
        return true;
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_at_me_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
