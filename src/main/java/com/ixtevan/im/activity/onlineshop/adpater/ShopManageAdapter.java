/*
 * Binds a draggable shop list where each item's type picks its row: type 1 is a shop entry and
 * type 2 the add entry. getItemViewType stores that type in itemType, and onCreateDefViewHolder
 * then inflates the matching layout, so the two calls depend on that order. Binding is handed to
 * the holder through IShopManageViewHolder, together with a position that excludes headers.
 */
package com.ixtevan.im.activity.onlineshop.adpater;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.onlineshop.viewholder.IShopManageViewHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.ShopManageAddHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.ShopManageItemHolder;
import com.ixtevan.tt.retrofit.model.shop.ShopBean;

import java.util.List;

public class ShopManageAdapter extends BaseItemDraggableAdapter<ShopBean, BaseViewHolder> {

    private int itemType;

    public ShopManageAdapter(@Nullable List<ShopBean> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == 1) {//店铺项
            return new ShopManageItemHolder(LayoutInflater.from(mContext).inflate(R.layout
                    .item_shop_manage_adapter, parent, false));
        } else if (itemType == 2) {//添加项
            return new ShopManageAddHolder(LayoutInflater.from(mContext).inflate(R.layout
                    .item_shop_manage_add_adapter, parent, false));
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean item) {
        // Header rows are subtracted, so with two headers layout position 5 becomes index 3;
        // earlier positions fall back to 0.
        int layoutPosition = helper.getLayoutPosition() >= getHeaderLayoutCount() ? helper
                .getLayoutPosition() - getHeaderLayoutCount() : 0;
        IShopManageViewHolder holder = (IShopManageViewHolder) helper;
        holder.convert(item, layoutPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions inside the data list update itemType; all others get the library default.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            itemType = mData.get(position).getType();
            return itemType;
        }
        return super.getItemViewType(position);
    }
}
