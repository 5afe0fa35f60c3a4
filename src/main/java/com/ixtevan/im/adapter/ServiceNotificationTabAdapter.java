/*
 * Renders service-notification conversations as tabs, each with a name, an avatar loaded through
 * GlideUtils and a red dot for unread notices.
 */
package com.ixtevan.im.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.imsdk.bean.db.Conversation;
import com.ixtevan.imui.utils.IMSPUtil;

import java.util.List;

public class ServiceNotificationTabAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public ServiceNotificationTabAdapter(@Nullable List<Conversation> data) {
        super(R.layout.adapter_service_notify_tab_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {
        ImageView iv_icon = helper.getView(com.ixtevan.imsdk.R.id.iv_icon);
        ImageView iv_circle_red = helper.getView(R.id.iv_circle_red);
        TextView tv_name = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
        iv_circle_red.setVisibility(View.GONE);

        tv_name.setText(item.getName());
        GlideUtils.loadImage(item.getHeadImg(), iv_icon);

        item.getUnreadCount();
        // The dot comes from the unread-notice count that IMSPUtil keeps per chat id, not from the
        // conversation's own unread count. Both branches set visibility, so a recycled row never
        // keeps the previous item's dot.
        if (IMSPUtil.instance().getUnreadNotice(item.getChatId()) > 0) {
            iv_circle_red.setVisibility(View.VISIBLE);
        } else {
            iv_circle_red.setVisibility(View.GONE);
        }
    }
}
