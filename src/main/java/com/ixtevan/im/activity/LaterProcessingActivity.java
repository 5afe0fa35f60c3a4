/*
 * Shows a paged list of messages set aside for later handling, fetched with
 * IMApiBase.messageHandleList and drawn through LaterProcessingAdapter. getNewDatas loads the
 * first page with cursor "0" and replaces mDatas, and pull-to-refresh calls it again. The
 * adapter's load-more callback runs getMoreDatas, which passes the last item's handle id as the
 * cursor and appends the result. Both paths store the latest response in mHandleListBean, and its
 * next flag, read by checkNext, decides whether load-more stays on. Tapping an item opens its chat
 * or thread screen; long-press removes one item and the clean-all button resets the whole list,
 * each after a confirmation dialog and a server call.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.adapter.LaterProcessingAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.widget.OrgLoadMoreView;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.HandleListBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class LaterProcessingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LaterProcessingActivity";
    /**
     * Page size sent with every list request, for the first page and for later pages alike.
     */
    private static final int pageSize = 20;
    private LinearLayout mBtnBack;
    private LinearLayout mBtnCleanAll;
    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private LinearLayoutManager linearLayoutManager;
    private LaterProcessingAdapter laterProcessingAdapter;
    /**
     * Most recent list response; checkNext reads its next flag, so each successful load stores it
     * before overRefresh or overLoadmore runs.
     */
    private HandleListBean mHandleListBean;
    /**
     * Items on screen: replaced by a first-page response, appended to by later pages, shrunk by
     * remove or reset, and handed to the adapter by initAdapter.
     */
    private List<HandleListBean.DataEntity.MessagesEntity> mDatas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and listeners must exist before the first request, because its callbacks touch the
        // adapter, the refresh layout and the clean-all button.
        initView();
        getNewDatas();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_later_processing;
    }

    private void initView() {
        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);

        mBtnCleanAll = findViewById(R.id.btn_clean_all);
        mBtnCleanAll.setOnClickListener(this);
        // Stays hidden until initAdapter finds at least one item.
        mBtnCleanAll.setVisibility(View.GONE);

        // The recycler view id comes from the imsdk R class, not this module's.
        mRecyclerView = findViewById(com.ixtevan.imsdk.R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        laterProcessingAdapter = new LaterProcessingAdapter();
        laterProcessingAdapter.bindToRecyclerView(mRecyclerView);
        // Load-more starts off; overRefresh turns it on only when the first page reports a next
        // page.
        laterProcessingAdapter.setEnableLoadMore(false);
        laterProcessingAdapter.setLoadMoreView(new OrgLoadMoreView());
        laterProcessingAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

        laterProcessingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes mDatas, which matches the adapter rows because initAdapter
                // passes this same list to setNewData.
                HandleListBean.DataEntity.MessagesEntity messagesEntity = mDatas.get(position);
                Msg message = messagesEntity.getMessage();
                Message msg = new Message(message);
                // Main messages open their chat by chat id and sid; others open the thread reply
                // screen through the conversation id, with a Message holding only thread id and
                // sid plus the message id to locate.
                if (msg.isMainMsg()) {
                    IMRouter.startChat(mContext, msg.getChatId(),msg.getSid());
                } else {
                    //跳转主题消息
                    String conversation_id = messagesEntity.getConversation_id();

                    // Without a conversation id the tap does nothing.
                    if (TextUtils.isEmpty(conversation_id)) return;
                    Message threadMsg = new Message();
                    threadMsg.setThreadId(msg.getThreadId());
                    threadMsg.setSid(msg.getSid());
                    IMRouter.startReplyMessageActivity(mContext, conversation_id, threadMsg, msg.getMsgId());
                }
            }
        });
        laterProcessingAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                new IPhoneDialog.Builder().setContext(mContext)
                        .setCenterText("确认消息已处理吗？")
                        .setCancelText("取消")
                        .setEnsureText("确认")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void ok() {
                                // The item is looked up when the user confirms, using the position
                                // captured at long-press time.
                                HandleListBean.DataEntity.MessagesEntity messagesEntity = mDatas.get(position);
                                removeHandleMsg(messagesEntity);
                            }

                            @Override
                            public void cancel() {

                            }
                        })
                        .build();
                // Returning true consumes the long press so it does not also fire the item click.
                return true;
            }
        });
        laterProcessingAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, mRecyclerView);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getNewDatas();
            }
        });
    }

    /**
     * 获取更多的数据
     */
    private void getMoreDatas() {
        // Each bail-out below still calls overLoadmore so the adapter's load-more footer finishes;
        // skipping during a pull refresh keeps a page append from running alongside a reload.
        if (mSwipeRefreshLayout.isRefreshing() || mDatas == null) {
            overLoadmore();
            return;
        }
        if (mDatas != null && mDatas.size() == 0) {
            overLoadmore();
            return;
        }
        if (!checkNext()) {
            overLoadmore();
            return;
        }
        // The cursor is the handle id of the last loaded item; for example, if it is 57, the next
        // request asks for 20 items after "57".
        String handleId = String.valueOf(mDatas.get(mDatas.size() - 1).getHandle_id());
        if (TextUtils.isEmpty(handleId)) {
            overLoadmore();
            return;
        }

        IMApiBase.messageHandleList(this, handleId, pageSize, new DefaultObserver<HandleListBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                overLoadmore();
            }

            @Override
            public void onSuccess(HandleListBean bean) {
                // Stored before overLoadmore so checkNext sees this page's next flag.
                mHandleListBean = bean;
                if (bean != null && bean.getData() != null) {
                    List<HandleListBean.DataEntity.MessagesEntity> messages = bean.getData().getMessages();
                    // Appends to the same list instance, which initAdapter then hands to the
                    // adapter again.
                    mDatas.addAll(messages);
                }
                //正常加载
                initAdapter();
                overLoadmore();
            }
        });
    }


    /**
     * 请求最新的数据
     */
    private void getNewDatas() {
        MyProgressUtil.showProgress(this);
        // Cursor "0" asks for the first page.
        IMApiBase.messageHandleList(this, "0", pageSize, new DefaultObserver<HandleListBean>() {
            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
                overRefresh();
            }

            @Override
            public void onSuccess(HandleListBean bean) {
                mHandleListBean = bean;
                if (bean != null && bean.getData() != null) {
                    List<HandleListBean.DataEntity.MessagesEntity> messages = bean.getData().getMessages();
                    // Replaces the list with the response's own list object; later appends and
                    // removals act on that object.
                    mDatas = messages;
                }
                //正常加载
                initAdapter();
                // Turns load-more off again when the fresh first page does not fill the screen.
                laterProcessingAdapter.disableLoadMoreIfNotFullPage();
                overRefresh();
                MyProgressUtil.hideProgress();
            }
        });

    }

    /**
     * 装载数据
     */
    private void initAdapter() {
        laterProcessingAdapter.setNewData(mDatas);
        // The empty view is created once and reused by later calls.
        if (laterProcessingAdapter.getEmptyView() == null) {
            laterProcessingAdapter.setEmptyView(R.layout.handle_list_no_data_layout, mRecyclerView);
        }

        if (mDatas == null || mDatas.size() == 0) {
            mBtnCleanAll.setVisibility(View.GONE);
        } else {
            mBtnCleanAll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 完成刷新
     */
    private void overRefresh() {
        // A response can arrive after the screen is destroyed; returning early keeps the views
        // from being touched.
        if (isDestroyed()) {
            return;
        }
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (checkNext()) {
            laterProcessingAdapter.setEnableLoadMore(true);
        } else {
            laterProcessingAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * 加载结束
     */
    private void overLoadmore() {
        if (isDestroyed()) {
            return;
        }
        // loadMoreComplete leaves the footer ready for another page, while loadMoreEnd shows the
        // end-of-list footer.
        if (checkNext()) {
            laterProcessingAdapter.loadMoreComplete();
            laterProcessingAdapter.setEnableLoadMore(true);
        } else {
            laterProcessingAdapter.loadMoreEnd();
            laterProcessingAdapter.setEnableLoadMore(false);
        }
    }

    /**
     * 是否检查下一页
     *
     * @return
     */
    private boolean checkNext() {
        // Defaults to true when no response is stored yet or it has no data, so load-more is tried
        // rather than blocked.
        boolean hasNext = true;
        if (mHandleListBean != null && mHandleListBean.getData() != null) {
            hasNext = mHandleListBean.getData().isNext();
        }
        return hasNext;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_clean_all:
                //提示恢复
                new IPhoneDialog.Builder().setContext(mContext)
                        .setCenterText("确认消息全部已处理吗？")
                        .setCancelText("取消")
                        .setEnsureText("确认")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void ok() {
                                resetAllHandleList();
                            }

                            @Override
                            public void cancel() {

                            }
                        })
                        .build();
                break;
        }
    }

    /**
     * 恢复到未添加待处理的状态
     */
    private void resetAllHandleList() {
        MyProgressUtil.showProgress(this);

        // On success the local list is emptied without fetching again.
        IMApiBase.messageHandleReset(this, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                ToastUtils.showToast(msg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.showToast("全部消息已处理");
                MyProgressUtil.hideProgress();
                mDatas.clear();
                // Replacing the list after clearing it leaves initAdapter with an empty list, so
                // the empty view shows and clean-all hides.
                mDatas = new ArrayList<>();
                initAdapter();
            }
        });
    }

    /**
     * 移除消息
     *
     * @param messagesEntity
     */
    private void removeHandleMsg(final HandleListBean.DataEntity.MessagesEntity messagesEntity) {
        // A null entity is ignored with no request sent.
        if (messagesEntity == null) return;
        MyProgressUtil.showProgress(this);

        // The server removal takes both the handle id and the message's msg id.
        IMApiBase.messageHandleRemove(this,
                messagesEntity.getHandle_id(),
                messagesEntity.getMessage().getMsg_id(),
                new DefaultObserver<BaseBean>() {
                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils.showToast(msg);
                        MyProgressUtil.hideProgress();
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.showToast("该消息已处理");
                        MyProgressUtil.hideProgress();
                        // Removed locally rather than reloaded; initAdapter then redraws and hides
                        // clean-all if this was the last item.
                        mDatas.remove(messagesEntity);
                        initAdapter();
                    }
                });
    }
}
