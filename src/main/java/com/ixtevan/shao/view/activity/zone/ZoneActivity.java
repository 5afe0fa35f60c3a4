/*
 * Shows a list of zones fetched from FindApi so the user can pick one as the destination;
 * confirming posts a new ZoneBean with only its id and name on EventBus, follows the zone on the
 * server if it was not yet followed, and closes the screen. The adapter's selected zone is the
 * shared state: item clicks set it, checkFinish reads it to set isFinish and the confirm text
 * color, and the confirm listener acts only while isFinish is true. onCreate must bind views
 * before initTopBar and initView use them, and initView must create the adapter before getZoneData
 * and checkFinish call into it.
 */
package com.ixtevan.shao.view.activity.zone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.presenter.impl.ILoadingView;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.adapter.zone.ZoneListAdapter;
import com.ixtevan.shao.widget.LoadingDialog;
import com.ixtevan.tt.retrofit.base.find.ZoneBean;
import com.ixtevan.tt.retrofit.model.find.ZoneFollowBean;
import com.ixtevan.tt.retrofit.model.find.ZoneHotsBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZoneActivity extends AppCompatActivity implements ILoadingView {
    @BindView(R.id.zone_recycler_view)
    RecyclerView zoneRecyclerView;
    @BindView(R.id.ok_tv)
    TextView okTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    private ZoneListAdapter adapter;
    /**
     * Backing list handed to the adapter; setData refills this same list in place and then
     * notifies the adapter.
     */
    List<ZoneBean> dataBeanList = new ArrayList<>();
    /**
     * True only while the adapter holds a selected zone; written only by checkFinish and read by
     * the confirm listener.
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
        // The request is asynchronous, so checkFinish below runs before any zones arrive and sets
        // the confirm text's starting color from whatever selection the adapter holds then.
        getZoneData();
        checkFinish();
    }


    private void initTopBar() {
        cancelTv.setText("取消");
        titleTv.setText("发送至");
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until checkFinish has seen a selection, so getSelectZone is
                // expected to be non-null in this branch.
                if (isFinish) {
                    // A fresh bean is posted rather than the list item, so subscribers receive
                    // only the id and name.
                    ZoneBean dataBean_post = new ZoneBean();
                    dataBean_post.setId(adapter.getSelectZone().getId());
                    dataBean_post.setName(adapter.getSelectZone().getName());
                    EventBus.getDefault().post(dataBean_post);
                    // Follow the selected zone if not followed yet
                    if (adapter.getSelectZone().getIs_followed() == 0) {
                        // finish does not wait for this request, and both of its callbacks are
                        // empty, so the result of the follow is never shown.
                        postfollowZone(adapter.getSelectZone().getId());
                    }
                    finish();
                }
            }
        });
    }


    private void postfollowZone(long id) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as a decimal string, e.g. 42 becomes "42".
        map.put("zone_id", "" + id);
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());

        FindApi.post_zone_follow(map, new DefaultObserver<ZoneFollowBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ZoneFollowBean zoneFollowBean) {

            }
        });
    }


    private void initView() {
        adapter = new ZoneListAdapter(this, dataBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(ZoneActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        zoneRecyclerView.setLayoutManager(layoutManager);
        zoneRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Clears every earlier selection so at most one list item is marked selected at a
                // time.
                for (ZoneBean dataBean : dataBeanList) {
                    if (dataBean.isSelect()) {
                        dataBean.setSelect(false);
                    }
                }
                dataBeanList.get(position).setSelect(true);
                adapter.setSelectZone(dataBeanList.get(position));
                // A full refresh so both the previously selected row and the new one redraw.
                adapter.notifyDataSetChanged();
                // Now that a zone is selected, this turns isFinish on and recolors the confirm
                // text.
                checkFinish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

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
        // Asks for up to 100 hot zones in one request.
        params.put("count", "100");
        params.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        FindApi.getZoneHotNew(params, new DefaultObserver<ZoneHotsBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(ZoneHotsBean zoneHotsBean) {
                setData(zoneHotsBean);
            }

        });

    }


    private void setData(ZoneHotsBean zoneHotsBean) {
        // onFail is empty, so a failed request leaves the list as it was; a success replaces its
        // whole contents.
        dataBeanList.clear();
        dataBeanList.addAll(zoneHotsBean.getData());
        adapter.notifyDataSetChanged();
    }


    @Override
    public void showLoading() {
        // The dialog is created on first use and reused on later calls.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if showLoading has never run.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @OnClick({R.id.cancel_tv})
    public void onClick(View view) {
        // Only the cancel view is routed here, through the generated binding.
        switch (view.getId()) {
            case R.id.cancel_tv:
                finish();
                break;
        }
    }
}
