/*
 * Lists MessageListBean.DataBean posts in a RecyclerView, with one DynamicMyViewHolder per item
 * inflated from adapter_find_dynamic_my. Callers fill the list from getDataBeanList and then
 * notify the adapter. Binding passes the context, the item and this adapter to the holder's
 * setData.
 */
package com.ixtevan.zenbenix.view.adapter.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.holder.zone.DynamicMyViewHolder;
import com.ixtevan.tt.retrofit.model.find.MessageListBean;

import java.util.ArrayList;
import java.util.List;

public class DynamicMyAdapter extends RecyclerView.Adapter<DynamicMyViewHolder> {
    private Context context;
    private List<MessageListBean.DataBean> dataBeanList = new ArrayList<>();

    public DynamicMyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the backing list itself, so any change made through it must be followed by a notify
     * call.
     */
    public List<MessageListBean.DataBean> getDataBeanList() {
        return dataBeanList;
    }

    @Override
    public DynamicMyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicMyViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_find_dynamic_my, parent, false));
    }

    @Override
    public void onBindViewHolder(DynamicMyViewHolder holder, int position) {
        holder.setData(context, dataBeanList.get(position),this);
    }

    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }
}
