/*
 * Shows message search results in which each item reports its own SearchItemType, and each type
 * gets its own view holder and layout. getItemViewType stores the queried item's type in itemType,
 * and onCreateViewHolder reads that field right after, so holder creation depends on the two being
 * called in that order for the same position. convert then hands each item and its header-free
 * index to the holder through ISearchViewHolder. Every holder built here receives the one click
 * listener at creation time, so setOnItemClickListener should run before rows are created.
 */
package com.ixtevan.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.im.adapter.hold.ISearchViewHolder;
import com.ixtevan.im.adapter.hold.SearchCmdViewHolder;
import com.ixtevan.im.adapter.hold.SearchFileViewHolder;
import com.ixtevan.im.adapter.hold.SearchHisViewHolder;
import com.ixtevan.im.adapter.hold.SearchMessageViewHolder;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;
import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage.SearchItemType;

import java.util.List;

public class SearchMessageAdapter extends BaseQuickAdapter<ISearchMessage, BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private Context context;
    /**
     * This list is used for type lookups; updateList points both it and the base adapter's data at
     * the same list.
     */
    private List<ISearchMessage> mData;
    // type of the item last queried in getItemViewType, used to pick the holder
    private SearchItemType itemType;

    public SearchMessageAdapter(Context mContext, @Nullable List<ISearchMessage> data) {
        super(data);
        this.context = mContext;
        this.mData = data;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Command messages and command files share one holder and layout.
        if (itemType == SearchItemType.cmdMessage || itemType == SearchItemType.cmdFile) {
            return new SearchCmdViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_search_cmd, parent, false), mOnItemClickListener);
        } else if (itemType == SearchItemType.hisContent) {
            return new SearchHisViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_search_his, parent, false), mOnItemClickListener);
        } else if (itemType == SearchItemType.messageContent) {
            return new SearchMessageViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_search_message, parent, false), mOnItemClickListener);
        } else if (itemType == SearchItemType.fileContent) {
            return new SearchFileViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.adapter_search_file, parent, false), mOnItemClickListener);
        }

        // Unmatched types, including unsport from an out-of-range position, fall back to the base
        // adapter's holder.
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ISearchMessage item) {
        // Layout position counts header rows, so subtracting them gives the data index: layout
        // position 3 with one header gives 2, and positions inside the header range stay 0.
        int pos = 0;
        if (helper.getLayoutPosition() >= getHeaderLayoutCount()) {
            pos = helper.getLayoutPosition() - getHeaderLayoutCount();
        }
        ((ISearchViewHolder) helper).convert(item, pos);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the enum ordinal, so adding or reordering SearchItemType values changes
        // the numbers handed to the recycler's view pool.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            itemType = mData.get(position).getDataType();
            return itemType.ordinal();
        } else {
            itemType = SearchItemType.unsport;
            return super.getItemViewType(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onDeleteClicked(ISearchMessage message, int cmdType);

        void onItemClicked(ISearchMessage message, SearchItemType cmdType);

        void onAvatarClicked(ISearchMessage message);

        void onAtClicked(String name);
    }

    public void updateList(List<ISearchMessage> list) {
        this.mData = list;
        setNewData(list);
    }

    public boolean isInitStatus() {
        // An empty or missing list returns false; otherwise only the first item decides, and the
        // result is true when it is a cmdMessage or cmdFile item.
        if (mData == null || mData.isEmpty()) {
            return false;
        }

        return mData.get(0).getDataType() == SearchItemType.cmdMessage
                || mData.get(0).getDataType() == SearchItemType.cmdFile;
    }
}
