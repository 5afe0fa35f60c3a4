/*
 * Shows shop statistics rows in one of two layouts chosen by item type: type 1 is a sales card and
 * type 2 a finance card, and the chosen holder fills itself in. getItemViewType records the
 * current item's type in itemType, and onCreateDefViewHolder reads it back. This relies on
 * RecyclerView asking for a position's view type just before it creates a holder for that
 * position.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.viewholder.FinanceHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.IDataViewHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.SellHolder;
import com.ixtevan.tt.retrofit.model.shop.ShopDataStatisticBean;

import java.util.List;

public class ShopDataStatisticsAdapter extends BaseQuickAdapter<ShopDataStatisticBean, BaseViewHolder> {

    private int itemType;

    public ShopDataStatisticsAdapter(Context context, @Nullable List<ShopDataStatisticBean> data) {
        super(data);
        mContext = context;
        mData = data;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == 1) {//销售
            return new SellHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_sell_data
                    , parent, false));
        } else if (itemType == 2) {//财务
            return new FinanceHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_finance_data
                    , parent, false));
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShopDataStatisticBean item) {

        // Converts the layout position to a data index by removing header rows. With one header,
        // layout position 3 maps to index 2; any position inside the header range falls back to 0.
        int layoutPosition = helper.getLayoutPosition() >= getHeaderLayoutCount() ? helper
                .getLayoutPosition() - getHeaderLayoutCount() : 0;
        // Every holder that reaches here must implement IDataViewHolder, including one made by the
        // default branch, or the cast throws ClassCastException.
        IDataViewHolder holder = (IDataViewHolder) helper;
        holder.convert(item, layoutPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data list keep the library's own view type and leave itemType
        // unchanged.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            itemType = mData.get(position).getType();
            return itemType;
        }
        return super.getItemViewType(position);
    }
}
