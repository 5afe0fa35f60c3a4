/*
 * Wraps each item's message in a Message to get the sender avatar, name and time, and builds the
 * content and description text with IMBuilder. setHistoryPosition stores the position, rebinds all
 * rows so convert can shade the matching one, and scrolls to it when attached.
 */
package com.ixtevan.im.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.PinListBean;

/**
 * Pinned messages of a conversation (rows like the @-me list). The row at historyPosition, the pin
 * viewed last time, is scrolled to and highlighted until it is reset to -1.
 */
public class PinListAdapter extends BaseQuickAdapter<PinListBean.DataEntity.MessagesEntity, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no row is shaded.
     */
    private int historyPosition = -1;

    public PinListAdapter() {
        super(R.layout.layout_item_at_list);
    }

    public void setHistoryPosition(int position) {
        historyPosition = position;
        notifyDataSetChanged();
        // Clamped to the last row; for example, position 12 with 5 items scrolls to 4. It needs
        // the adapter attached to a RecyclerView, and negative values only clear the shading.
        if (position >= 0 && getRecyclerView() != null && getItemCount() > 0) {
            getRecyclerView().scrollToPosition(Math.min(position, getItemCount() - 1));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PinListBean.DataEntity.MessagesEntity item) {
        // Hides the layout's header, badge and side views on every bind, so recycled rows never
        // keep them.
        helper.getView(R.id.tv_header_new).setVisibility(View.GONE);
        helper.getView(R.id.tv_header_history).setVisibility(View.GONE);
        helper.getView(R.id.red_circle).setVisibility(View.GONE);
        helper.getView(R.id.iv_desc_right).setVisibility(View.GONE);
        helper.getView(R.id.tv_desc).setVisibility(View.GONE);
        // Both branches set a color, so a recycled row loses old shading; getAdapterPosition uses
        // the same adapter positions that setHistoryPosition scrolls to.
        helper.itemView.setBackgroundColor(helper.getAdapterPosition() == historyPosition ? Color.parseColor("#FFF6E5") : Color.WHITE);

        Message message = new Message(item.getMessage());
        GlideUtils.loadImage(message.getSenderAvatarFilePath(), (ImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_name, message.getSenderName());
        // The long literal 1000L makes the multiplication happen in long arithmetic rather than
        // int.
        helper.setText(R.id.tv_time, TimeUtils.getTime(6, message.getTime() * 1000L));
        setText(helper.getView(R.id.tv_content_text), IMBuilder.buildAtMsgText(item.getMessage()));
        setText(helper.getView(R.id.tv_content_desc), IMBuilder.buildMsgContentDesc(item.getMessage()));
    }

    private void setText(TextView tv, String text) {
        tv.setText(text);
        // Null or empty text hides the view, so a message without a description leaves no blank
        // line.
        tv.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }
}
