package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.ReaderListAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.base.clouderwoek.ReaderListBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Who has read a message (extras conversation_id + msg_id) or a remind (extra remind_id), in two
 * tabs. For a message the unread members can be reminded (ReceiverListActivity).
 */
public class ReaderListActivity extends BaseActivity {
    private String conversationId, msgId, remindId;
    private final ArrayList<ReaderListBean.DataBean.ReadersBean> readers = new ArrayList<>();
    private final ArrayList<ReaderListBean.DataBean.ReadersBean> unReaders = new ArrayList<>();
    private final List<ReaderListBean.DataBean.ReadersBean> shown = new ArrayList<>();
    private ReaderListAdapter adapter;
    private RadioButton rbRead, rbUnread;
    private View tvRemind;

    @Override
    protected int getViewId() {
        return R.layout.activity_reader_list;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("已读详情");
        conversationId = getIntent().getStringExtra("conversation_id");
        msgId = getIntent().getStringExtra("msg_id");
        remindId = getIntent().getStringExtra("remind_id");
        rbRead = findViewById(R.id.rb_read);
        rbUnread = findViewById(R.id.rb_unread);
        tvRemind = findViewById(R.id.tv_remind_unread);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReaderListAdapter(shown);
        adapter.setOnItemClickListener(id -> IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), id));
        recyclerView.setAdapter(adapter);
        ((RadioGroup) findViewById(R.id.rg_read_status)).setOnCheckedChangeListener((group, checkedId) -> showList());
        tvRemind.setOnClickListener(v -> IMRouter.startReceiverList(mContext, conversationId, msgId, unReaders));
        RxBus.get().register(this);
        loadData();
    }

    private void loadData() {
        DefaultObserver<ReaderListBean> observer = new DefaultObserver<ReaderListBean>() {
            @Override
            public void onSuccess(ReaderListBean bean) {
                readers.clear();
                unReaders.clear();
                if (bean != null && bean.getData() != null) {
                    if (bean.getData().getReaders() != null) readers.addAll(bean.getData().getReaders());
                    if (bean.getData().getUnreaders() != null) unReaders.addAll(bean.getData().getUnreaders());
                }
                showList();
            }

            @Override
            public void onFail(int code, String msg) {
            }
        };
        if (!TextUtils.isEmpty(remindId)) {
            Map<String, Object> map = new HashMap<>();
            map.put("remind_id", remindId);
            IMApiBase.remindinfouserlist(this, map, observer);
        } else {
            // IMApiBase names the two arguments user_id/user_document_id; they go out as msg_id and conversation_id.
            IMApiBase.getReaderList(this, msgId, conversationId, observer);
        }
    }

    private void showList() {
        rbRead.setText("已读(" + readers.size() + ")");
        rbUnread.setText("未读(" + unReaders.size() + ")");
        shown.clear();
        shown.addAll(rbRead.isChecked() ? readers : unReaders);
        adapter.notifyDataSetChanged();
        boolean canRemind = TextUtils.isEmpty(remindId) && rbUnread.isChecked() && !unReaders.isEmpty();
        tvRemind.setVisibility(canRemind ? View.VISIBLE : View.GONE);
    }

    /** The unread members were reminded: this screen closes too. */
    @Subscribe(tags = {@Tag("CLOSE_READERS")})
    public void onCloseReaders(String s) {
        finish();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }
}
