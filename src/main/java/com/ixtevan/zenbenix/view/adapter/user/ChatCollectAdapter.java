/*
 * Shows saved items in a RecyclerView, choosing a layout and holder for each message type.
 * getItemViewType reads the type of the item at a position and also stores it in itemType.
 * onCreateViewHolder then branches on that field instead of its type argument, so it depends on
 * getItemViewType having just run for the row being created. Each typed holder gets the registered
 * click listener and fills itself through ICollectViewHolder.convert. The list is kept both here
 * as mData and in the base class through setNewData.
 */
package com.ixtevan.zenbenix.view.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.holder.CollectFileMsgViewHolder;
import com.ixtevan.zenbenix.view.adapter.holder.CollectFileViewHolder;
import com.ixtevan.zenbenix.view.adapter.holder.CollectFilesViewHolder;
import com.ixtevan.zenbenix.view.adapter.holder.CollectGroupNoticeViewHolder;
import com.ixtevan.zenbenix.view.adapter.holder.CollectImagViewHolder;
import com.ixtevan.zenbenix.view.adapter.holder.CollectShareViewHolder;
import com.ixtevan.zenbenix.view.adapter.holder.CollectTextViewHolder;
import com.ixtevan.zenbenix.view.adapter.holder.CollectTopViewHolder;
import com.ixtevan.zenbenix.view.adapter.holder.CollectVoiceViewHolder;
import com.ixtevan.zenbenix.view.adapter.user.holder.ICollectViewHolder;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;
import com.ixtevan.tt.retrofit.enummodel.CollectMsgType;

import java.util.Collections;
import java.util.List;

public class ChatCollectAdapter extends BaseQuickAdapter<CollectAllBean, BaseViewHolder> {
    private Context context;
    private List<CollectAllBean> mData;
    /**
     * Holds the last type read by getItemViewType; onCreateViewHolder picks the holder from this
     * value.
     */
    private int itemType;
    /**
     * Handed to each typed holder when it is created, so a listener set later reaches only holders
     * created after that.
     */
    private OnCollectItemClickListener mOnItemClickListener;

    public ChatCollectAdapter(Context context, @Nullable List<CollectAllBean> listAll) {
        super(listAll);
        this.context = context;
        this.mData = listAll;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
       // Branches on itemType, not on type; the two match when the view asks for a holder right
       // after asking for that row's type.
       if (itemType == CollectMsgType.TOP.value()) {
            CollectTopViewHolder holder = new CollectTopViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_title, parent, false), mOnItemClickListener);
            return holder;
        } else if (itemType == CollectMsgType.TXTMSG.value()) {
            CollectTextViewHolder holder = new CollectTextViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_text, parent, false), mOnItemClickListener);
            return holder;
        } else if (itemType == CollectMsgType.IMAGEMSG.value()) {
            CollectImagViewHolder holder = new CollectImagViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_imag, parent, false), mOnItemClickListener);
            return holder;
        } else if (itemType == CollectMsgType.FILE.value()) {
            CollectFileViewHolder holder = new CollectFileViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_file, parent, false), mOnItemClickListener);
            return holder;
        } else if (itemType == CollectMsgType.SHAREMSG.value()) {
            CollectShareViewHolder holder = new CollectShareViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_share, parent, false), mOnItemClickListener);
            return holder;
        } else if (itemType == CollectMsgType.VOICE.value()) {
            CollectVoiceViewHolder holder = new CollectVoiceViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_voice, parent, false), mOnItemClickListener);
            return holder;
        } else if (itemType == CollectMsgType.FILEMSG.value()) {
            CollectFileMsgViewHolder holder = new CollectFileMsgViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_file_msg, parent, false), mOnItemClickListener);
            return holder;
        } else if (itemType == CollectMsgType.FILES.value() || itemType == CollectMsgType.HREF.value()) {
            CollectFilesViewHolder holder = new CollectFilesViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_files, parent, false), mOnItemClickListener);
            return holder;
        }else if ( itemType == CollectMsgType.GROUPNOTICE.value()) {
           CollectGroupNoticeViewHolder holder = new CollectGroupNoticeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_collect_group_notice, parent, false), mOnItemClickListener);
           return holder;
       } else {
            // Any type not listed above falls back to the base adapter's own holder.
            return super.onCreateViewHolder(parent, type);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, CollectAllBean item) {
        // Turns the layout position into a data index by subtracting header rows. With one header,
        // layout position 3 gives index 2; a position inside the header range gives 0.
        int position = helper.getLayoutPosition() >= getHeaderLayoutCount() ?
                helper.getLayoutPosition() - getHeaderLayoutCount() : 0;
        ((ICollectViewHolder) helper).convert(item,position);
    }

    @Override
    public int getItemViewType(int position) {
        // For a position inside a non-empty list it returns the item's msg_type. A null or empty
        // list, or a position past the end, records UNDEFINEDMSG and returns the base class type.
        if (mData != null && !mData.isEmpty() && position < mData.size()) {
            itemType = mData.get(position).getMsg_type();
            return itemType;
        } else {
            itemType = CollectMsgType.UNDEFINEDMSG.value();
            return super.getItemViewType(position);
        }
    }

    public void setOnItemClickListener(OnCollectItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Replaces mData and passes the same list to setNewData, which redraws the rows.
     */
    public void updateList(List<CollectAllBean> value) {
        mData = value;
        this.setNewData(mData);
    }

    /**
     * Does the same as updateList: stores the given list and passes it to setNewData.
     */
    public void clearList(List<CollectAllBean> value) {
        mData = value;
        this.setNewData(mData);
    }

    /**
     * Swaps the two entries of mData in place and reports a move from one index to the other; both
     * indexes must lie within the list.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Removes the entry at this index from mData and reports that row as removed; an index outside
     * the list makes remove throw.
     */
    public void onItemDissmiss(int position) {

        mData.remove(position);
        notifyItemRemoved(position);

    }

}
