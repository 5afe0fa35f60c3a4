/*
 * Feeds shop team members into a list where each member's own type picks the row layout.
 * getItemViewType reads the type of the member at a position and keeps it in itemType.
 * onCreateDefViewHolder then uses that kept value to choose the member-row or add-row holder, and
 * convert hands each bound member and its data index to the holder.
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
import com.ixtevan.im.activity.onlineshop.viewholder.ITeamManageViewHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.TeamManageAddHolder;
import com.ixtevan.im.activity.onlineshop.viewholder.TeamManageItemHolder;
import com.ixtevan.tt.retrofit.model.shop.ShopMemberBean;

import java.util.List;

public class ShopTeamManageAdapter extends BaseQuickAdapter<ShopMemberBean, BaseViewHolder> {

    /**
     * Last type read by getItemViewType: 1 means a member row, 2 means an add row, and any other
     * value falls back to the base holder.
     */
    private int itemType;


    public ShopTeamManageAdapter(Context mContext , @Nullable List<ShopMemberBean> data) {
        super(data);
        // The holders inflate their layouts from mContext, so the caller's context is stored here.
        this.mContext = mContext;

    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // Decides from itemType, not viewType, so it relies on getItemViewType having just been
        // called for the row being created.
        if(itemType ==1)
            return new TeamManageItemHolder(LayoutInflater.from(mContext).inflate(R.layout.item_team_manage_adapter, parent, false));
        else if(itemType ==2)
            return new TeamManageAddHolder(LayoutInflater.from(mContext).inflate(R.layout.item_team_manage_add_adapter, parent, false));
        else
            return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopMemberBean stockBean) {
        int index = 0;
        // Turns the layout position into a data index by skipping headers; e.g. one header and
        // layout position 3 give index 2. Positions inside the header count keep 0.
        if(holder.getLayoutPosition() >= getHeaderLayoutCount()) {
            index = holder.getLayoutPosition() - getHeaderLayoutCount();
        }
        ((ITeamManageViewHolder)holder).convert(stockBean, index);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the data, such as footer, loading or empty rows, get the base type and
        // leave itemType unchanged.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            itemType = mData.get(position).getType();
            return itemType;
        } else {
            return super.getItemViewType(position);
        }
    }
}
