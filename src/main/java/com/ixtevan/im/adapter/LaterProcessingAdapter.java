/*
 * Turns each entry into a message row. The raw message is wrapped in a Message to get the sender's
 * avatar and name, the handle time is formatted, and setDesc labels the conversation. Two optional
 * text lines come from IMBuilder, and each is shown only when the builder returns non-empty text.
 * The constructor passes no data, so items are supplied later through the base adapter.
 */
package com.ixtevan.im.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.imsdk.utils.IMBuilder;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.utils.TimeUtils;
import com.ixtevan.tt.retrofit.base.im.HandleListBean;

/**
 * 稍后处理adapter
 */
public class LaterProcessingAdapter extends BaseQuickAdapter<HandleListBean.DataEntity.MessagesEntity, BaseViewHolder> {

    public LaterProcessingAdapter() {
        super(R.layout.layout_item_at_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HandleListBean.DataEntity.MessagesEntity item) {

        ImageView iv_avatar = helper.getView(com.ixtevan.imsdk.R.id.iv_avatar);
        TextView tv_name = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView red_circle = helper.getView(R.id.red_circle);
        TextView tv_content_text = helper.getView(R.id.tv_content_text);
        TextView tv_content_desc = helper.getView(R.id.tv_content_desc);
        TextView tv_desc = helper.getView(com.ixtevan.imsdk.R.id.tv_desc);
        ImageView iv_desc_right = helper.getView(R.id.iv_desc_right);

        // Reset first because rows are recycled; otherwise a row whose message yields no @ text or
        // content description would keep the previous item's text.
        tv_content_text.setVisibility(View.GONE);
        tv_content_desc.setVisibility(View.GONE);
        iv_desc_right.setVisibility(View.GONE);
        tv_content_text.setText("");
        tv_content_desc.setText("");

        Message message = new Message(item.getMessage());

        GlideUtils.loadImage(message.getSenderAvatarFilePath(), iv_avatar);
        tv_name.setText(message.getSenderName());
        // handle_time is in seconds and is cast to long before multiplying by 1000 to get
        // milliseconds, so the product is computed in long arithmetic; for example, 1,700,000,000
        // becomes 1,700,000,000,000.
        tv_time.setText(TimeUtils.getTime(6, ((long) item.getHandle_time()) * 1000));
        setDesc(tv_desc, iv_desc_right, item.getConversation_type(), item.getConversation_name(), message.isReplyMsg());
        String atText = IMBuilder.buildAtMsgText(item.getMessage());
        if (!TextUtils.isEmpty(atText)) {
            tv_content_text.setText(atText);
            tv_content_text.setVisibility(View.VISIBLE);
        }
        String contentDesc = IMBuilder.buildMsgContentDesc(item.getMessage());
        if (!TextUtils.isEmpty(contentDesc)) {
            tv_content_desc.setText(contentDesc);
            tv_content_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears any compound drawable first so recycled rows lose old flags. Every branch sets the
     * conversation name; only groupPrivate or groupTeamPersonal and groupPulic or groupTeamOrg add
     * a flag icon, one for each pair. The right-side indicator follows isReplyMsg.
     */
    private void setDesc(TextView tv_desc, ImageView iv_desc_right, int chatType, String conversation_name, boolean isReplyMsg) {
        tv_desc.setCompoundDrawables(null, null, null, null);
        if (ChatType.unsport.value() == chatType || ChatType.privat.value() == chatType) {
            tv_desc.setText(conversation_name);
        } else if (ChatType.groupPrivate.value() == chatType || ChatType.groupTeamPersonal.value() == chatType) {
            tv_desc.setText(conversation_name);
            TextViewUtils.setTextDrawable(mContext, R.drawable.icon_flag_desc_private, tv_desc, 0);
        } else if (ChatType.groupPulic.value() == chatType || ChatType.groupTeamOrg.value() == chatType) {
            tv_desc.setText(conversation_name);
            TextViewUtils.setTextDrawable(mContext, R.drawable.icon_flag_desc_public, tv_desc, 0);
        } else {
            tv_desc.setText(conversation_name);
        }

        if (isReplyMsg) {
            iv_desc_right.setVisibility(View.VISIBLE);
        } else {
            iv_desc_right.setVisibility(View.GONE);
        }
    }

}
