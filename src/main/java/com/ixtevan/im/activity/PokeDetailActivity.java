/*
 * Loads one remind by id from the server and shows it in a single-row list that reuses the list
 * adapter. open() packs the id and origin flag into the intent. onCreate reads them, wires the row
 * and read-info clicks, and starts loadData(). confirm() runs only from a successful load, and
 * only when the remind was not opened from the list, the user is not its creator, and it is still
 * unconfirmed.
 */
package com.ixtevan.im.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.adapter.PokeAdapter;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.tt.retrofit.base.clouderwoek.AllPokeBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.PokeDetailBean;
import com.ixtevan.tt.retrofit.net.api.im.api.IMApiBase;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * One remind ("戳一下") shown like its row in the list, plus, for the creator, the link to who has
 * read it. Opened from the list (already marked read there) or from a push, where it is marked
 * read here.
 */
public class PokeDetailActivity extends BaseActivity {
    /**
     * Origin flag: false means the remind was opened outside the list, which makes a successful
     * load mark it read.
     */
    private String remindId;
    private boolean fromList;
    /**
     * Holds at most one remind, the one just loaded; the adapter shows this list directly.
     */
    private final List<AllPokeBean.DataBean.RemindsBean> data = new ArrayList<>();
    private DetailAdapter adapter;

    public static void open(Context context, String remindId) {
        // The short form assumes the list as origin and plain intent flags.
        open(context, remindId, true, false);
    }

    public static void open(Context context, String remindId, boolean fromList, boolean isNotify) {
        Intent intent = new Intent(context, PokeDetailActivity.class);
        intent.putExtra("remind_id", remindId);
        intent.putExtra("fromList", fromList);
        // For a push, the intent starts in a new task and clears activities above an existing
        // instance. setFlags replaces any flags set before.
        if (isNotify) intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_poke_detail;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("详情");
        remindId = getIntent().getStringExtra("remind_id");
        // A missing extra counts as opened from the list, so nothing is marked read.
        fromList = getIntent().getBooleanExtra("fromList", true);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DetailAdapter(data);
        adapter.setClickListener(userId -> IMRouter.staPersonDetail(mContext, getSupportFragmentManager(), userId));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_read_info).setOnClickListener(v -> IMRouter.startReaderList(mContext, remindId));
        loadData();
    }

    private void loadData() {
        IMApiBase.getPokeDetail(this, remindId, new DefaultObserver<PokeDetailBean>() {
            @Override
            public void onSuccess(PokeDetailBean bean) {
                // A null response or payload leaves the screen as it was.
                if (bean == null || bean.getData() == null) return;
                AllPokeBean.DataBean.RemindsBean remind = bean.getData();
                data.clear();
                data.add(remind);
                adapter.notifyDataSetChanged();
                // Compares the logged-in user's UUID with the creator id; only the creator gets
                // the read-info link.
                boolean mine = IMToken.init().getUUID().equals(remind.getCreator_id());
                findViewById(R.id.tv_read_info).setVisibility(mine ? View.VISIBLE : View.GONE);
                // Example: opened from a push (fromList false) by someone other than the creator,
                // while still unconfirmed, confirm() is sent. Opening from the list never sends
                // it.
                if (!fromList && !mine && !remind.isConfimed()) confirm();
            }

            // Load failures are ignored, and the list stays empty.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void confirm() {
        IMApiBase.postPokeReaded(this, remindId, new DefaultObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean res) {
                // Posts the READ_CHUO_FORONE tag on RxBus with an empty payload for any subscriber
                // of that tag.
                RxBus.get().post("READ_CHUO_FORONE", "");
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /** The list row without its own open-detail and delete actions. */
    static class DetailAdapter extends PokeAdapter {
        DetailAdapter(List<AllPokeBean.DataBean.RemindsBean> data) {
            super(data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AllPokeBean.DataBean.RemindsBean item) {
            // Runs the list binding first so that its row click and delete button can be undone
            // afterwards.
            super.convert(helper, item);
            helper.getView(R.id.lin_parent).setOnClickListener(null);
            helper.getView(R.id.poke_del).setVisibility(View.GONE);
        }
    }
}
