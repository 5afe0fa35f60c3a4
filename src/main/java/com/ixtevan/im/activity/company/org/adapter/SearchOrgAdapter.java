/*
 * Shows search results in one list where each SearchBean's type picks a layout and a holder class:
 * contact title, contact, group or group title. getItemViewType stores the type of the item at a
 * position in itemType. onCreateDefViewHolder then builds a holder from that stored value, not
 * from its viewType argument, so it relies on running right after getItemViewType for the same
 * item. The holders do the binding and report clicks to the listener set here.
 */
package com.ixtevan.im.activity.company.org.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.org.bean.SearchBean;
import com.ixtevan.im.activity.company.org.enums.SearchOrgType;
import com.ixtevan.im.activity.company.org.viewholder.ISearchViewHolder;
import com.ixtevan.im.activity.company.org.viewholder.SearchContactsHolder;
import com.ixtevan.im.activity.company.org.viewholder.SearchGroupHolder;
import com.ixtevan.im.activity.company.org.viewholder.SearchGroupTitleHolder;
import com.ixtevan.im.activity.company.org.viewholder.SearchTitleHolder;
import com.ixtevan.im.activity.company.present.view.OnOrgItemClickListener;

import java.util.List;

public class SearchOrgAdapter extends BaseQuickAdapter<SearchBean, BaseViewHolder> {

   /**
    * Passed into each holder when the holder is built, so a listener set later reaches only
    * holders created after that.
    */
   private OnOrgItemClickListener mOnItemClickListener ;
    private int itemType;

    public SearchOrgAdapter(Context mContext, @Nullable List<SearchBean> data) {
        super(data);
        this.mContext = mContext;
        this.mData = data;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (itemType == SearchOrgType.CONTACTSTITLE.value()) {
            return new SearchTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_search_title, parent, false), mOnItemClickListener);
        } else if (itemType == SearchOrgType.CONTACTS.value()) {
            return new SearchContactsHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_search_contacts, parent, false), mOnItemClickListener);
        } else if (itemType == SearchOrgType.GROUP.value()) {
            return new SearchGroupHolder(mContext,LayoutInflater.from(mContext).inflate(R.layout.adapter_search_group, parent, false), mOnItemClickListener);
        }else if (itemType == SearchOrgType.GROUPTITLE.value()) {
            return new SearchGroupTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_search_title, parent, false), mOnItemClickListener);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchBean item) {
        // Layout positions count header views. For example, with 2 headers, layout position 5 is
        // data index 3, and a position still inside the headers maps to 0.
        int position = holder.getLayoutPosition() >= getHeaderLayoutCount() ? holder.getLayoutPosition() - getHeaderLayoutCount() : 0;
        ((ISearchViewHolder) holder).convert(item, position);
    }

    @Override
    public int getItemViewType(int position) {
        // For a position past the data, or when there is no data, the base adapter decides, and
        // itemType keeps its last value.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            itemType = mData.get(position).getType();
            return itemType;
        }
        return super.getItemViewType(position);
    }
    public void setOnItemClickListener(OnOrgItemClickListener listener){
        mOnItemClickListener = listener;
    }
    public void updateList(List<SearchBean> searchList) {
        mData = searchList;
        setNewData(mData);
    }
    public void clearList() {
        // Empties the list in place, so the list object the caller gave to the constructor or to
        // updateList is emptied for that caller too.
        mData.clear();
        setNewData(mData);
    }
}
