/*
 * Shows a points record timeline made of several row kinds in one RecyclerView. Each
 * IntegralRecordBean reports its kind through getType(), which getItemViewType returns.
 * RecyclerView passes that int to onCreateViewHolder, which matches it against IntegralRecordEnum
 * values to inflate a month header, a detail row or one of three line layouts. onBindViewHolder
 * then hands the bean and its position to that holder's own convert.
 */
package com.ixtevan.zenbenix.view.adapter.integral.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.integral.viewhodler.IntegralDetailViewHolder;
import com.ixtevan.zenbenix.view.adapter.integral.viewhodler.IntegralELineViewHolder;
import com.ixtevan.zenbenix.view.adapter.integral.viewhodler.IntegralHLineViewHolder;
import com.ixtevan.zenbenix.view.adapter.integral.viewhodler.IntegralMonthViewHolder;
import com.ixtevan.zenbenix.view.adapter.integral.viewhodler.IntegralVLineViewHolder;

import java.util.List;

public class IntegralRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<IntegralRecordBean> mData;

    public IntegralRecordAdapter(Context context, @Nullable List<IntegralRecordBean> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // For example, a bean with type 2 gets an IntegralDetailViewHolder inflated from
        // item_integral_record_itemformonth. Any type outside 1 to 5 falls to the last branch and
        // gets the same holder and layout as LINE_H.
        if (viewType == IntegralRecordEnum.MONTH.value()) {
            return new IntegralMonthViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_month, viewGroup, false));
        } else if (viewType == IntegralRecordEnum.ITEM_FOR_MONTH.value()) {
            return new IntegralDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_itemformonth, viewGroup, false));
        } else if (viewType == IntegralRecordEnum.LINE_V.value()) {
            return new IntegralVLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_v_line, viewGroup, false));
        } else if (viewType == IntegralRecordEnum.LINE_E.value()) {
            return new IntegralELineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_e_line, viewGroup, false));
        } else if (viewType == IntegralRecordEnum.LINE_H.value()) {
            return new IntegralHLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_h_line, viewGroup, false));
        } else {
            return new IntegralHLineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_record_h_line, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        IntegralRecordBean bean = mData.get(i);
        // The holder class, chosen by view type in onCreateViewHolder, decides which convert runs,
        // and each one receives the whole bean and its position.
        if (viewHolder instanceof IntegralMonthViewHolder) {
            ((IntegralMonthViewHolder) viewHolder).convert(bean, i);
        }
        if (viewHolder instanceof IntegralDetailViewHolder) {
            ((IntegralDetailViewHolder) viewHolder).convert(bean, i);
        }
        if (viewHolder instanceof IntegralVLineViewHolder) {
            ((IntegralVLineViewHolder) viewHolder).convert(bean, i);
        }
        if (viewHolder instanceof IntegralHLineViewHolder) {
            ((IntegralHLineViewHolder) viewHolder).convert(bean, i);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list given to the constructor, which is kept by reference, so changes made to
        // that list show after a notify call.
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type must be one of the IntegralRecordEnum values to get its own layout; this is the
        // same int that onCreateViewHolder receives.
        return mData.get(position).getType();
    }
}
