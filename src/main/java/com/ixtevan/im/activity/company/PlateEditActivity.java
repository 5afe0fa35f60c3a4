/*
 * Lets the user drag the visible app tabs into a new order and saves that order to the server. On
 * creation the presenter loads the full app list. The callback keeps entries whose showTab is 1,
 * sorts them by tabSeqNo and shows them in a draggable list. Two lists are kept in step: arrayList
 * backs the adapter, and sortList records each drag move. Tapping the right title button sends
 * every item's appId with its position as seqNo. On success it posts a bus event and closes the
 * screen.
 */
package com.ixtevan.im.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.activity.company.mode.HttpCompanyApi;
import com.ixtevan.im.activity.company.present.WorkLinePresent;
import com.ixtevan.im.activity.company.present.view.APPListAllView;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import com.ixtevan.tt.retrofit.model.zenbenix.AppListAllBean;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class PlateEditActivity extends BaseActivity implements APPListAllView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    private WorkLinePresent workLinePresent;
    /**
     * Same list instance the adapter was built with, so clearing or refilling it and then
     * notifying the adapter changes what is shown.
     */
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> arrayList = new ArrayList<>();
    /**
     * Working copy for drag bookkeeping; its contents are copied back into arrayList when a drag
     * ends.
     */
    private List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> sortList = new ArrayList<>();
    private PlateAdapter plateAdapter;
    private int fromPosition;
    private int fromSeq;
    /**
     * Item lifted out of sortList at drag start, held until it is reinserted at the drop position.
     */
    private AppListAllBean.ContentBean.OrgAppEntityTabVoBean moveContentBean;

    public static void open(Context context){
        Intent intent = new Intent(context,PlateEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("板块编辑");
        setRightTitle("完成", Color.parseColor("#F46A00"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // seqNo is the item's current index, so the saved order is exactly the displayed
                // order; for displayed items B, A, C the payload gives B 0, A 1, C 2.
                JsonObject[] stringObjectHashMap = new JsonObject[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    AppListAllBean.ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVoBean = arrayList.get(i);
                    JsonObject params = new JsonObject();
                    params.addProperty("appId",orgAppEntityTabVoBean.getAppId());
                    params.addProperty("seqNo",i);
                    stringObjectHashMap[i] = params;
                }
                HashMap<String, JsonObject[]> params = new HashMap<>();
                params.put("appTabSeqParamsList",stringObjectHashMap);
                seqTabs(stringObjectHashMap);
            }
        });
        // initView must run first because its bindPresenter call creates workLinePresent, which is
        // used on the next line.
        initView();
        workLinePresent.getAppListAll(mContext);
    }


    private void initView() {
        bindPresenter();
        plateAdapter = new PlateAdapter(arrayList);
        // The callback forwards touch-helper drag events to the adapter, which moves items in its
        // data list.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(plateAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recycler);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));

        // Binding ties the adapter to this RecyclerView so its drag support can find the item
        // views.
        plateAdapter.bindToRecyclerView(recycler);

        OnItemDragListener onItemDragListener = new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("PlateEdit", "拖拽开始:" + pos);
                // Removing at the start index and reinserting at the end index replays the move on
                // sortList; dragging index 0 to 2 in [A, B, C] gives [B, C] and then [B, C, A].
                moveContentBean = sortList.get(pos);
                sortList.remove(pos);
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                Log.d("PlateEdit", "拖拽结束:" + pos);
                sortList.add(pos, moveContentBean);
                // arrayList is rebuilt from sortList so the adapter and the upload in the title
                // button follow the new order.
                arrayList.clear();
                arrayList.addAll(sortList);
                plateAdapter.notifyDataSetChanged();
            }
        };
        // Drag starts from the item's lin_parent view, with long press enabled by the true flag.
        plateAdapter.enableDragItem(itemTouchHelper,R.id.lin_parent,true);
        plateAdapter.setOnItemDragListener(onItemDragListener);
    }


    private void updateAdapter() {
        // Sorts ascending by tabSeqNo. A null on either side compares as equal, so it is not moved
        // relative to that element.
        Collections.sort(arrayList, new Comparator<AppListAllBean.ContentBean.OrgAppEntityTabVoBean>() {
            @Override
            public int compare(AppListAllBean.ContentBean.OrgAppEntityTabVoBean o1,
                               AppListAllBean.ContentBean.OrgAppEntityTabVoBean o2) {
                if (o1 != null && o2 != null) {
                    if (o1.getTabSeqNo() < o2.getTabSeqNo()) {
                        return -1;
                    } else if (o1.getTabSeqNo() == o2.getTabSeqNo()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
                return 0;
            }
        });
        plateAdapter.notifyDataSetChanged();
    }

    private void seqTabs(JsonObject[] params) {
        // Success and failure come back through the observer; the screen closes only after a
        // successful response.
        HttpCompanyApi.seqTabs(mContext, "2", params, new DefaultObserver<BaseBeanTwo>() {
            @Override
            public void onSuccess(BaseBeanTwo result) {
                Log.d("YWK","排序成功");
                // Subscribers registered for the PLATE_EDIT tag get an empty payload as a signal
                // that the order changed.
                RxBus.get().post("PLATE_EDIT","");
                finish();
            }

            @Override
            public void onFail(int code, String message) {
                // On failure the server's message is shown and the screen stays open, so the user
                // can retry.
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void getAppListAllSuccess(AppListAllBean result) {
        arrayList.clear();
        for (AppListAllBean.ContentBean contentBean : result.getContent()) {
            // Only entries with showTab equal to 1 are offered for ordering; the others are
            // dropped.
            if (contentBean.getShowTab() == 1){
                arrayList.add(contentBean.getOrgAppEntityTabVo());
            }
        }
        updateAdapter();
        // Filled after sorting, so sortList starts in the same order as the displayed list.
        sortList.addAll(arrayList);
    }

    @Override
    public void bindPresenter() {
        workLinePresent = new WorkLinePresent();
        workLinePresent.setmAPPListAllView(this);
    }

    @Override
    public void unbindPresenter() {
        workLinePresent.onDestory();
    }


    @Override
    protected int getViewId() {
        return R.layout.activity_plate_edit;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calls the presenter's teardown after the activity's own destruction.
        unbindPresenter();
    }


    public class PlateAdapter extends BaseItemDraggableAdapter<AppListAllBean.ContentBean.OrgAppEntityTabVoBean, BaseViewHolder> {
        public PlateAdapter(@Nullable List<AppListAllBean.ContentBean.OrgAppEntityTabVoBean> data) {
            super(R.layout.item_plate_edit_adapter, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppListAllBean.ContentBean.OrgAppEntityTabVoBean item) {
            // The id comes from the imsdk package's R class, not the app's R.
            TextView txt = helper.getView(com.ixtevan.imsdk.R.id.txt);
            txt.setText(item.getAppTitle());
        }
    }
}
