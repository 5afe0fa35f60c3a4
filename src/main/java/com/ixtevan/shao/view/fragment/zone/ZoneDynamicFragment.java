/*
 * Shows one zone's message list in a RecyclerView and pages through it by message id. The owner
 * sets the zone id and sort through the setters before the view is created, because onCreateView
 * builds the adapter and at once calls loadData(true). The scroll listener and loadData share
 * max_id, the id of the last loaded message, and isLoadData, which is true while a request is out.
 * When scrolling stops near the end and max_id is above zero, the next page is requested with that
 * id, and an empty reply sets max_id to 0, which ends paging.
 */
package com.ixtevan.shao.view.fragment.zone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.shao.view.adapter.discover.ZoneDynamicAdapter;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子动态列表
 */
public class ZoneDynamicFragment extends Fragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private View currView;
    private ZoneDynamicAdapter adapter;
    private String zone_id;
    private int sort;
    /**
     * Zero means either the first page is wanted or the last reply was empty; both leave max_id
     * out of the request and block scroll paging.
     */
    private int max_id;
    /**
     * Set before each request and cleared in both callbacks, so the scroll listener starts at most
     * one page load at a time.
     */
    private boolean isLoadData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_recyclerview, container, false);
        ButterKnife.bind(this, currView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置item增加、移除动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removing first keeps the same listener object from being registered twice if the view is
        // created again for this fragment.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        adapter = new ZoneDynamicAdapter(getActivity());
        //绑定adapter
        recyclerView.setAdapter(adapter);
        loadData(true);
        return currView;
    }

    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:  // The RecyclerView is not currently scrolling.
                    //获取最后一个可见的ItemPosition
                    int lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (max_id > 0) {
                        // 接近列表末尾时加载下一页
                        if (lastVisibleItem >= adapter.getItemCount() - 2 && !isLoadData) {
                            loadData(false);
                        }
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING: // dragging  // The RecyclerView is currently being dragged by outside input such as user touch input
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING: // The RecyclerView is currently animating to a final position while not under outside control.
                    break;
            }
        }
    };

    public void loadData(boolean isRefresh) {
        // Does nothing until onCreateView has built the adapter, so earlier calls are dropped.
        if (adapter != null) {
            // A refresh restarts from the first page, and resetting max_id keeps it out of the
            // request map.
            if (isRefresh) {
                max_id = 0;
                adapter.getDataBeanList().clear();
                adapter.notifyDataSetChanged();
            }
            Map<String, String> map = new HashMap<>();
            if (max_id > 0) {
                map.put("max_id", "" + max_id);
            }
            map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
            map.put("zone_id", zone_id);//小组ID
            map.put("sort", "" + sort);
            isLoadData = true;
            FindApi.get_message_zone(map, new DefaultObserver<MessageListBean>() {
                @Override
                public void onFail() {
                    // max_id keeps its value on failure, so a later idle scroll near the end
                    // retries the same page.
                    isLoadData = false;
                }

                @Override
                public void onSuccess(MessageListBean messageListBean) {
                    if (messageListBean == null || messageListBean.getData() == null || messageListBean.getData().size() == 0) {
                        max_id = 0;
                    } else {
                        adapter.getDataBeanList().addAll(messageListBean.getData());
                        adapter.notifyDataSetChanged();
                        // The last item's id becomes the cursor for the next request.
                        max_id = messageListBean.getData().get(messageListBean.getData().size() - 1).getId();
                    }
                    isLoadData = false;
                }
            });
        }
    }

}
