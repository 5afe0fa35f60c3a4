/*
 * Shows a paged list of reply threads fetched through IMApiBase, with the unread-reply count in a
 * header above it. Pull-to-refresh and the first load request with a zero cursor and replace the
 * list. Scrolling the outer NestedScrollView to its exact bottom requests the next page, using the
 * last loaded thread's last_msg_time and last_msg_seq as the cursor. Adapter callbacks open the
 * reply screen, the chat or a person's details through IMRouter. RxBus events redraw the list when
 * audio starts or stops, and reload it after a file rename; isHasNext is shared by the scroll
 * listener, refresh and the response handler.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.orhanobut.logger.Logger;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.UserProvider;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.controller.chat.VoiceHolderController;
import com.ixtevan.im.activity.controller.reply.ReplyMsgUnreadResetUtils;
import com.ixtevan.im.adapter.ThreadAllAdapter1;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.recycleview.SimpleDividerItemDecoration;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.tt.retrofit.base.im.ThreadBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 所有回复
 */
public class AllThreadsActivity extends BaseActivity {
    @BindView(R.id.thread_swipeRefreshLayout)
    SwipeRefreshLayout thread_swipeRefreshLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(com.ixtevan.imsdk.R.id.reply_count)
    TextView reply_count;
    @BindView(com.ixtevan.imsdk.R.id.recyclerView)
    RecyclerView recyclerView;
    private ThreadAllAdapter1 threadAllAdapter;
    /**
     * Number of threads requested per page; FILE_RENAME can request more than this.
     */
    private int limit = 10;
    /**
     * Number of messages per thread, passed to the API on every request.
     */
    private int msg_limit = 20;
    /**
     * Read from the "msg" intent extra; the code here only logs it.
     */
    private Message message;

    /**
     * Loaded threads in display order. The scroll listener reads the last element for the paging
     * cursor, and the click callbacks index it by adapter position.
     */
    private List<ThreadBean.DataBeanXX.ThreadsBean> threadAllBaseBeansList = new ArrayList<>();
    private VoiceHolderController voiceHolderController;
    /**
     * Set to false when a response reports no next page, and back to true on refresh; while false,
     * reaching the bottom loads nothing.
     */
    private boolean isHasNext = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before the first fetch, because getThreadList writes to reply_count
        // and the adapter. Registering with RxBus lets the @Subscribe methods receive events until
        // onDestroy.
        super.onCreate(savedInstanceState);
        setTitle("所有回复");
        message = (Message) getIntent().getSerializableExtra("msg");
        Log.d("AllThreadsActivity", "message数据:" + GsonUtils.toJson(message));

        initView();
        RxBus.get().register(this);
        voiceHolderController = new VoiceHolderController(this);
        getThreadList(0, 0);
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The RecyclerView scrolls as part of the NestedScrollView, so paging is detected from the
        // outer view's scroll position rather than from the list.
        recyclerView.setNestedScrollingEnabled(false);
        threadAllAdapter = new ThreadAllAdapter1(mContext, threadAllBaseBeansList);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(mContext, DisplayUtil.dp2px(mContext, 4)));
        threadAllAdapter.bindToRecyclerView(recyclerView);
        if (nestedScrollView != null) {
            nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    View contentView = v.getChildAt(0);
                    // offset is the largest scrollY possible. With content 2000px high and a
                    // viewport of 800px it is 1200, so scrollY 1200 gives a delta of 0 and
                    // triggers the next page.
                    int offset = contentView.getMeasuredHeight() - v.getMeasuredHeight();
                    int scrollDelta = offset - scrollY;
                    if (scrollDelta == 0) {
                        if (!isHasNext) {
                            return;
                        }
                        getThreadList(threadAllBaseBeansList.get(threadAllBaseBeansList.size() - 1).getLast_msg_time(),
                                threadAllBaseBeansList.get(threadAllBaseBeansList.size() - 1).getLast_msg_seq());
                    }
                }
            });
        }
        thread_swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables bottom paging, which a previous last page may have turned off.
                isHasNext = true;
                getThreadList(0, 0);
            }
        });
        threadAllAdapter.setEmptyView(R.layout.view_entity_threadlist);
        threadAllAdapter.setThreadAllListener(new ThreadAllAdapter1.ThreadAllListener() {
            @Override
            public void moreReply(int position, ThreadBean.DataBeanXX.ThreadsBean threadsBean) {
                // The reply screen is given a Message holding only thread id and sid. The
                // conversation id comes from the list entry at the clicked position.
                Message message = new Message();
                message.setThreadId(threadsBean.getThread_id());
                message.setSid(threadsBean.getSid());
                IMRouter.startReplyMessageActivity(mContext, threadAllBaseBeansList.get(position).getConversation_id(), message);
            }

            @Override
            public void reply(int position, ThreadBean.DataBeanXX.ThreadsBean threadsBean) {
                Message message = new Message();
                message.setThreadId(threadsBean.getThread_id());
                message.setSid(threadsBean.getSid());
                // Same target as moreReply, but uses the overload that takes an extra true
                // argument.
                IMRouter.startReplyMessageActivity(mContext, threadAllBaseBeansList.get(position).getConversation_id(), message, true);

            }

            @Override
            public void threadChildClick(int position, int childPosition, Msg msg) {
                ThreadBean.DataBeanXX.ThreadsBean threadsBean = threadAllBaseBeansList.get(position);
                Message message = new Message();
                message.setThreadId(threadsBean.getThread_id());
                message.setSid(threadsBean.getSid());
                // Also passes the clicked child message's id to the reply screen.
                IMRouter.startReplyMessageActivity(mContext, threadAllBaseBeansList.get(position).getConversation_id(),
                        message, msg.getMsg_id());
            }

            @Override
            public void topMsgClick(int position, ThreadBean.DataBeanXX.ThreadsBean threadsBean) {
                Message message = new Message();
                message.setThreadId(threadsBean.getThread_id());
                message.setSid(threadsBean.getSid());

                IMRouter.startReplyMessageActivity(mContext, threadAllBaseBeansList.get(position).getConversation_id(), message);
            }

            @Override
            public void threadChildAvatarClick(String fromId) {
                IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), fromId);
            }

            @Override
            public void topAvatarClick(String fromId) {
                IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), fromId);
            }

            @Override
            public void topMsgShareViewCilick(int position, IMessage msg) {
                // A shared message without a thread id opens its chat at its sid. Otherwise it
                // opens the reply screen for the shared message's thread and chat, taking the sid
                // from the containing list entry.
                if (TextUtils.isEmpty(msg.getMsgThreadId())) {
                    IMRouter.startChat(mContext, msg.getChatId(), msg.getMsgSid());

                } else {
                    ThreadBean.DataBeanXX.ThreadsBean threadsBean = threadAllBaseBeansList.get(position);
                    Message message = new Message();
                    message.setThreadId(msg.getMsgThreadId());
                    message.setSid(threadsBean.getSid());
                    IMRouter.startReplyMessageActivity(mContext, msg.getChatId(), message, msg.getMsgId());
                }
            }
        });
    }


    private void getThreadList(int lastReplyTime, int msg_seq) {
        getThreadList(lastReplyTime, msg_seq, limit);
    }

    /**
     * A lastReplyTime of 0 means the first page: the results replace the list, the refresh spinner
     * stops and unread counts are reset. Any other value appends to the list. The header is set
     * before the request; a stored unread count of 3 shows "3条新回复".
     */
    private void getThreadList(int lastReplyTime, int msg_seq, int limit) {

        if (SharedPreferencesUtil.instance().getUnReadThreadNum() > 0) {
            reply_count.setText(SharedPreferencesUtil.instance().getUnReadThreadNum() + "条新回复");
        } else {
            reply_count.setText("没有新的回复");
        }
        MyProgressUtil.showProgress(mContext);
        IMApiBase.getThreadList(mContext, lastReplyTime, limit, msg_limit, msg_seq, UserProvider.getCompanyId(), new DefaultObserver<ThreadBean>() {
            @Override
            public void onFail(int code, String message) {
                Log.e("AllThreadsActivity", message);
                // A first-page failure only stops the spinner; a later page marks load-more as
                // failed.
                if (lastReplyTime == 0) {
                    thread_swipeRefreshLayout.setRefreshing(false);

                } else {
                    threadAllAdapter.loadMoreFail();
                }
            }

            @Override
            public void onSuccess(ThreadBean threadBean) {
                Log.e("AllThreadsActivity", "获取回复列表消息成功");

                Logger.e(GsonUtils.toJson(threadBean));
                if (lastReplyTime == 0) {
                    // Unread counts are reset only when the first page loads, not when more pages
                    // are loaded.
                    ReplyMsgUnreadResetUtils.messageAllThreadUnreadReset(mContext);
                }
                if (lastReplyTime == 0) {
                    thread_swipeRefreshLayout.setRefreshing(false);
                }
                // A null or empty result ends load-more and returns before the clear below, so a
                // refresh that returns nothing keeps the old rows. isHasNext is not changed here.
                if (threadBean == null || threadBean.getData() == null || threadBean.getData().getThreads().isEmpty()) {
                    threadAllAdapter.loadMoreEnd();
                    return;
                }

                if (lastReplyTime == 0) {
                    threadAllBaseBeansList.clear();

                }
                // When the server reports no further page, isHasNext stops bottom scrolling from
                // issuing more requests.
                if (threadBean.getData().isNext()) {
                    threadAllAdapter.loadMoreComplete();
                } else {
                    isHasNext = false;
                    threadAllAdapter.loadMoreEnd();
                }
                threadAllBaseBeansList.addAll(threadBean.getData().getThreads());

                if (lastReplyTime == 0) {
                    threadAllAdapter.notifyDataSetChanged();
                } else {
                    // The insert starts at the new size minus the added count. With 10 rows and 10
                    // added, the range starts at 10 with a count of 10.
                    threadAllAdapter.notifyItemRangeInserted(threadAllBaseBeansList.size() - threadBean.getData().getThreads().size(), threadBean.getData().getThreads().size());
                }
            }
        });
    }


    /**
     * Both audio events ignore their payload and redraw every row, so voice items show the current
     * playback state.
     */
    @Subscribe(tags = {@Tag("AUDIO_START")})
    public void audioStart(HashMap<String, Object> speedHashMap) {
        threadAllAdapter.notifyDataSetChanged();

    }

    @Subscribe(tags = {@Tag("AUDIO_FINISH")})
    public void audioFinish(HashMap<String, Object> speedHashMap) {
        threadAllAdapter.notifyDataSetChanged();

    }

    @Subscribe(tags = {@Tag("FILE_RENAME")})
    public void FILE_RENAME(Message message) {
        if (threadAllAdapter == null) {
            return;
        }
        // Reloads the first page with at least as many threads as are shown, so loaded rows stay
        // after a rename. With 25 items it requests 25; with 4 it requests limit, which is 10.
        int count = threadAllAdapter.getItemCount() >= limit ? threadAllAdapter.getItemCount() : limit;
        getThreadList(0, 0, count);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops RxBus from calling this activity after it is destroyed; the voice
        // controller is released as well.
        super.onDestroy();
        RxBus.get().unregister(this);
        voiceHolderController.onDestroy();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_allthreads;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
