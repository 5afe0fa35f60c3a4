/*
 * Screen for picking one zone as a send target. It requests hot zones (count 100) with the stored
 * session token, lists them in a RecyclerView and allows a single selection. The OK text is active
 * only while the adapter holds a selected zone. Pressing it posts a new ZoneBean with that zone's
 * id and name on EventBus, sends a follow request if the zone is not yet followed, and closes the
 * screen.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.presenter.impl.ILoadingView;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.activity.BaseAppCompatActivityFixOBug;
import com.ixtevan.zenbenix.view.adapter.zone.ZoneListAdapter;
import com.ixtevan.zenbenix.widget.LoadingDialog;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.model.find.ZoneFollowBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneActivity extends BaseAppCompatActivityFixOBug implements ILoadingView{
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.zone_recycler_view)
    RecyclerView zoneRecyclerView;

    private ZoneListAdapter adapter;
    /**
     * The adapter is built on this list object, so setData refills it in place instead of
     * replacing it.
     */
    List<ZoneBean> dataBeanList = new ArrayList<>();

    /**
     * Mirrors whether the adapter holds a selected zone. Only checkFinish sets it, and the OK
     * listener reads it as its gate.
     */
    private boolean isFinish;
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zone_list_layout);
        ButterKnife.bind(this);
        initTopBar();
        initView();
        getZoneData();
        checkFinish();
    }

    private void initTopBar() {
        cancelTv.setText("取消");
        titleTv.setText("发送至");
        // Does nothing until a zone has been selected.
        okTv.setOnClickListener(view -> {
            if (isFinish) {
                ZoneBean zoneBean = new ZoneBean();
                zoneBean.setId(adapter.getSelectZone().getId());
                zoneBean.setName(adapter.getSelectZone().getName());
                EventBus.getDefault().post(zoneBean);

                // The follow request is not awaited: finish runs right after, and both result
                // callbacks are empty.
                if (adapter.getSelectZone().getIs_followed() == 0) {
                    postfollowZone(adapter.getSelectZone().getId());
                }
                finish();
            }
        });
    }

    private void postfollowZone(final long zoneId) {
        Map<String, String> params = new HashMap<>();
        params.put("zone_id", "" + zoneId);
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.post_zone_follow(params, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    private void initView() {
        adapter = new ZoneListAdapter(this , dataBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        zoneRecyclerView.setLayoutManager(layoutManager);
        zoneRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: every flag is cleared, then only the tapped row is set and
                // recorded as the adapter's selected zone, before the redraw and the OK re-check.
                for (ZoneBean dataBean : dataBeanList) {
                    if (dataBean.isSelect()) {
                        dataBean.setSelect(false);
                    }
                }
                dataBeanList.get(position).setSelect(true);
                ZoneActivity.this.adapter.setSelectZone(dataBeanList.get(position));
                ZoneActivity.this.adapter.notifyDataSetChanged();
                checkFinish();
            }
        });
    }

    /**
     * Runs once at creation, before the zone request has returned, and again after every row tap.
     */
    private void checkFinish() {
        if (adapter.getSelectZone() != null) {
            isFinish = true;
            okTv.setTextColor(getResources().getColor(R.color.lan_main));
        } else {
            isFinish = false;
            okTv.setTextColor(getResources().getColor(R.color.hui4));
        }
    }

    private void getZoneData() {
        Map<String, String> params = new HashMap<>();
        params.put("count", "100");
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.getZoneHotNew(params, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBean) {
                setData(zoneHotsBean);
            }

            // On failure the list is left as it was, which is empty on the first load.
            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    /**
     * Replaces the whole list with the response data, keeping the same list instance the adapter
     * holds.
     */
    private void setData(ZoneHotsBean zoneHotsBean) {
        dataBeanList.clear();
        dataBeanList.addAll(zoneHotsBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        // The dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @OnClick({R.id.cancel_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
        }
    }
}
