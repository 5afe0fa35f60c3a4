package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.ReceiversListAdapter;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.ixtevan.tt.retrofit.dialog.MyProgressUtil;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks which unread members of a message to remind ("戳一下"); the unread list comes from
 * ReaderListActivity (extra unReaders). After sending, the readers screen is closed too.
 */
public class ReceiverListActivity extends BaseActivity implements ReceiversListAdapter.OnItemSelectListener {
    RecyclerView mRecyclerView;
    TextView mSelectTv;
    TextView mConfirm;

    private String conversationId, msgId;
    private ReceiversListAdapter mAdapter;
    private boolean allSelected;

    @Override
    protected int getViewId() {
        return R.layout.activity_receiver_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("选择接收人");
        conversationId = getIntent().getStringExtra("conversation_id");
        msgId = getIntent().getStringExtra("msg_id");
        List<ReaderListBean.DataBean.ReadersBean> unReaders = (List<ReaderListBean.DataBean.ReadersBean>) getIntent().getSerializableExtra("unReaders");
        mAdapter = new ReceiversListAdapter(this, unReaders);
        mAdapter.setOnItemSelectListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mSelectTv.setOnClickListener(v -> mAdapter.setAllItemChecked(!allSelected));
        mConfirm.setOnClickListener(v -> confirm());
        mAdapter.setAllItemChecked(true);
    }

    @Override
    public void onItemSelected(List<ReaderListBean.DataBean.ReadersBean> selected) {
        int size = selected == null ? 0 : selected.size();
        allSelected = size > 0 && size == mAdapter.getItemCount();
        mSelectTv.setText(allSelected ? "取消全选" : getString(R.string.select_all));
        mConfirm.setText(size > 0 ? getString(R.string.confirm_notice, size) : getString(R.string.confirm_notice2));
    }

    private void confirm() {
        ArrayList<ReaderListBean.DataBean.ReadersBean> list = mAdapter.getSelectedItem();
        if (list == null || list.isEmpty()) {
            ToastUtils.showToast("请选择接收人");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (ReaderListBean.DataBean.ReadersBean bean : list) ids.add(bean.getUser_id());
        MyProgressUtil.showProgress(this);
        IMApiBase.newPoke(this, conversationId, null, msgId, TextUtils.join(",", ids), "", 1, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean res) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast("发送成功");
                RxBus.get().post("CLOSE_READERS", "");
                finish();
            }

            @Override
            public void onFail(int code, String msg) {
                MyProgressUtil.hideProgress();
                ToastUtils.showToast(msg);
            }
        });
    }
}
