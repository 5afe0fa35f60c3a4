/*
 * Shows a zone's message list from FindApi.get_message_zone, paged by a cursor: max_id holds the
 * id of the last message loaded and is sent to fetch the next batch. A refresh clears the list and
 * the cursor, then fetches the first batch; the scroll listener fetches more while max_id is above
 * zero. Each request takes a new sequence number and only the newest one's callbacks change state.
 * setZone_id and setSort only store values, so they take effect at the next loadData, including
 * the one onCreateView starts.
 */
package com.ixtevan.zenbenix.view.fragment.zone;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.zenbenix.view.adapter.discover.ZoneDynamicAdapter;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;
import com.ixtevan.tt.retrofit.net.api.find.FindApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * 圈子动态列表
 * */
public class ZoneDynamicFragment extends Fragment{
    private View         currView;
    @BindView(R.id.recyclerView)
    RecyclerView         recyclerView;
    private ZoneDynamicAdapter adapter;
    private String       zone_id;
    /**
     * Id of the last message loaded; 0 means start from the first batch, or, after an empty reply,
     * that there is nothing more to fetch.
     */
    private int          max_id;
    private int          sort;
    private boolean      isLoadData;
    /**
     * Counter of requests started; callbacks compare their own number with it to drop replies from
     * superseded requests.
     */
    private int          requestSeq;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        currView = getLayoutInflater(savedInstanceState).inflate(R.layout.layout_recyclerview, container, false);
        ButterKnife.bind(this, currView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removing first keeps this listener attached at most once to the RecyclerView.
        recyclerView.removeOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(onScrollListener);
        adapter=new ZoneDynamicAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        loadData(true);
        return currView;
    }

    private RecyclerView.OnScrollListener onScrollListener=new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                // The max_id > 0 check stops scroll loads after an empty batch and while a
                // refresh's first batch is still pending.
                if(lastVisibleItemPosition>=adapter.getItemCount()-2&&max_id>0&&!isLoadData){
                    loadData(false);
                }
            }
        }
    };
    public void setZone_id(String zone_id) {
        this.zone_id = zone_id;
    }

    public void setSort(int sort){
        this.sort=sort;
    }

    /**
     * Unlike the scroll path, this method does not check isLoadData itself, so direct calls can
     * overlap; only the response of the latest call is used.
     */
    public void loadData(boolean isRefresh){
        // Before onCreateView there is no adapter, so calls do nothing; onCreateView then loads
        // with the values set by that time.
        if(adapter==null){
            return;
        }
        // A refresh clears the shown items at once, before any reply, and resets the cursor so
        // max_id is left out of the request.
        if(isRefresh){
            max_id=0;
            adapter.getDataBeanList().clear();
            adapter.notifyDataSetChanged();
        }
        Map<String,String> map=new HashMap<>();
        if(max_id>0){
            map.put("max_id", "" + max_id);
        }
        map.put("session_token", SharedPreferencesUtil.instance().getSession_token());
        map.put("zone_id",zone_id);
        map.put("sort",""+sort);
        isLoadData=true;
        // Example: a scroll load takes seq 4, then a refresh takes seq 5; when the seq 4 reply
        // arrives, 4 != 5 and it is ignored, so old items are not appended to the refreshed list.
        final int seq=++requestSeq;
        FindApi.get_message_zone(map,new DefaultObserver<MessageListBean>(){
            @Override
            public void onFail(int error, String msg) {
                if(seq!=requestSeq){
                    return;
                }
                // The cursor is kept, so the next scroll near the end retries the same batch.
                isLoadData=false;
            }

            @Override
            public void onSuccess(MessageListBean messageListBean) {
                if(seq!=requestSeq){
                    return;
                }
                // A null or empty batch sets max_id to 0, which ends scroll paging until the next
                // refresh.
                if (messageListBean != null && messageListBean.getData() != null&&messageListBean.getData().size()!=0) {
                    adapter.getDataBeanList().addAll(messageListBean.getData());
                    adapter.notifyDataSetChanged();
                    max_id=messageListBean.getData().get(messageListBean.getData().size()-1).getId();
                }else{
                    max_id=0;
                }
                isLoadData=false;
            }
        });
    }

}
