/*
 * Lists shop permissions with two kinds of row taken from each bean's type: 1 is a permission
 * entry and 2 the add entry. getItemViewType saves the type in itemType just before RecyclerView
 * creates a holder, and onCreateDefViewHolder inflates the matching layout from it; any other type
 * falls to the library default. convert then casts the holder to IPermissionViewHolder and passes
 * it the bean with an index that excludes headers.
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
import com.ixtevan.im.activity.onlineshop.viewholder.IPermissionViewHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.PermissionAddHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.PermissionItemHolder;
import com.ixtevan.tt.retrofit.model.shop.PermissionBean;

import java.util.List;

public class ShopPermissiionAdapter extends BaseQuickAdapter<PermissionBean, BaseViewHolder> {

    private int itemType;

    public ShopPermissiionAdapter(Context context, @Nullable List<PermissionBean> data) {
        super(data);
        // The context is stored in mContext because onCreateDefViewHolder inflates rows from it.
        mContext = context;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == 1) {//权限项
            return new PermissionItemHolder(LayoutInflater.from(mContext).inflate(R.layout
                    .item_shop_permission_adapter, parent, false));
        } else if (itemType == 2) {//添加项
            return new PermissionAddHolder(LayoutInflater.from(mContext).inflate(R.layout
                    .item_shop_permission_add_adapter, parent, false));
        } else {
            return super.onCreateDefViewHolder(parent, viewType);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PermissionBean item) {
        // With one header, layout position 1 gives index 0; positions still inside the headers
        // also give 0.
        int layoutPosition = helper.getLayoutPosition() >= getHeaderLayoutCount() ? helper
                .getLayoutPosition() - getHeaderLayoutCount() : 0;
        IPermissionViewHolder holder = (IPermissionViewHolder) helper;
        holder.convert(item, layoutPosition);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            itemType = mData.get(position).getType();
            return itemType;
        }
        return super.getItemViewType(position);
    }
}
