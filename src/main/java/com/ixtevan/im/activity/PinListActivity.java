package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.zenbenix.widget.IPhoneDialog;
import com.ixtevan.im.adapter.PinListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.R;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.PinListBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

public class PinListActivity extends BaseActivity {

    private boolean isLoading = false;
    private static final int pageSize = 20;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    private PinListAdapter mAdapter;
    private List<PinListBean.DataEntity.MessagesEntity> mDatas = new ArrayList<>();
    private PinListBean mPinListBean;
    private String conversationId = "";


    public static void start(Context context, String conversationId) {
        Intent intent = new Intent(context, PinListActivity.class);
        intent.putExtra("conversationId", conversationId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initIntent();
        initView();
        getNewDatas();
    }

    private void initIntent() {
        conversationId = getIntent().getStringExtra("conversationId");
    }


    private void initView() {
        setTitle("Pin");
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwipeRefreshLayout = findViewById(com.ixtevan.zenbenix.R.id.swipeRefreshLayout);
        linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new PinListAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PinListBean.DataEntity.MessagesEntity entity = mDatas.get(position);
                Msg msg = entity.getMessage();
                Message message = new Message(msg);
                if (message.isMainMsg()) {
                    IMRouter.startChat(mContext,message.getChatId(),message.getSid());
                } else {
                    String messageConversationId = entity.getConversation_id();
                    if (TextUtils.isEmpty(messageConversationId)) {
                        return;
                    }
                    Message m = new Message();
                    m.setThreadId(message.getThreadId());
                    m.setSid(message.getSid());
                    IMRouter.startReplyMessageActivity(mContext,messageConversationId,m,message.getMsgId());
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                IPhoneDialog.Builder builder = new IPhoneDialog.Builder();
                builder.setContext(mContext)
                        .setCenterText("确认要Un-pin此消息吗？")
                        .setCancelText("取消")
                        .setEnsureText("确认")
                        .setOnIPhoneDialogListener(new IPhoneDialog.OnIPhoneDialogListener() {
                            @Override
                            public void ok() {
                                PinListBean.DataEntity.MessagesEntity entity = mDatas.get(position);
                                unPinMesage(entity);
                            }

                            @Override
                            public void cancel() {

                            }
                        })
                        .build();
                return true;
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getMoreDatas();
            }
        }, mRecyclerView);


        mSwipeRefreshLayout.setColorSchemeResources(com.ixtevan.zenbenix.R.color.main);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getNewDatas();
                    }
                }
        );
    }

    private void unPinMesage(PinListBean.DataEntity.MessagesEntity entity) {
        if (entity == null) return;
        MyProgressUtil.showProgress(this);
        IMApiBase.messagePinRemove(this, entity.getPin_id(), entity.getMessage().getMsg_id(), new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                MyProgressUtil.hideProgress();
            }

            @Override
            public void onSuccess(BaseBean data) {
                ToastUtils.showToast("已Un-pin该消息");
                MyProgressUtil.hideProgress();
                RxBus.get().post("UPDATE_MESSAGE_INFO", entity.getMessage());
                mDatas.remove(entity);
                initAdapter();
            }
        });
    }

    private void getMoreDatas() {
        if (isLoading) return;
        isLoading = true;
        IMApiBase.messagePinList(this,
                String.valueOf(mDatas.get(mDatas.size() - 1).getPin_id()),
                String.valueOf(pageSize), conversationId,
                new DefaultObserver<PinListBean>() {
                    @Override
                    public void onFail(int errorNo, String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        overLoadmore();
                    }

                    @Override
                    public void onSuccess(PinListBean data) {
                        mPinListBean = data;
                        if (data != null && data.getData() != null) {
                            List<PinListBean.DataEntity.MessagesEntity> datas = data.getData().getMessages();
                            if (datas != null) {
                                mDatas.addAll(datas);
                            }
                        }
                        initAdapter();
                        overLoadmore();
                    }
                }
        );
    }

    private void getNewDatas() {
        MyProgressUtil.showProgress(this);
        IMApiBase.messagePinList(this, "", String.valueOf(pageSize), conversationId, new DefaultObserver<PinListBean>() {
            @Override
            public void onFail(int errorNo, String errorMsg) {
                ToastUtils.showToast(errorMsg);
                MyProgressUtil.hideProgress();
                overRefresh();
            }

            @Override
            public void onSuccess(PinListBean data) {
                mPinListBean = data;
                MyProgressUtil.hideProgress();
                int position = -1;
                if (data != null && data.getData() != null) {
                    List<PinListBean.DataEntity.MessagesEntity> datas = data.getData().getMessages();
                    mDatas = datas != null ? datas : new ArrayList<>();
                    if (datas != null) {
                        // 定位到上次查看的pin，找不到时定位到列表末尾
                        String pinId = data.getData().getLast_pin_id();
                        position = mDatas.size();
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).getPin_id().equals(pinId) && !TextUtils.isEmpty(pinId)) {
                                position = i;
                                break;
                            }
                        }
                    }
                }
                initAdapter();

                overRefresh();
                mAdapter.setHistoryPosition(position);

                UIHandler.removeCallbacksAndMessages(null);
                UIHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.setHistoryPosition(-1);
                    }
                }, 3000);
            }
        });
    }

    private Handler UIHandler = new Handler(Looper.getMainLooper());


    private void initAdapter() {
        mAdapter.replaceData(mDatas);
        if (mAdapter.getEmptyView() == null) {
            mAdapter.setEmptyView(com.ixtevan.zenbenix.R.layout.pin_list_no_data_layout, mRecyclerView);
        }
    }

    private void overRefresh() {
        if (isDestroyed())
            return;
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        overLoadmore();
    }

    private void overLoadmore() {
        if (isDestroyed())
            return;
        if (checkNext()) {
            mAdapter.loadMoreComplete();
        } else {
            mAdapter.loadMoreEnd();
        }
        isLoading = false;
    }

    private boolean checkNext() {
        if (mPinListBean != null && mPinListBean.getData() != null) {
            return mPinListBean.getData().isNext();
        } else {
            return true;
        }
    }

    @Override
    protected int getViewId() {
        return com.ixtevan.zenbenix.R.layout.activity_pin_list;
    }


    @Override
    protected boolean isShowToolbar() {
        return true;
    }
}
