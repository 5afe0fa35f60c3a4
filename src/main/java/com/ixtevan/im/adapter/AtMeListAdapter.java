/*
 * Lists messages that mention the user. Each row shows the sender's avatar and name, the time, the
 * conversation name with a type flag, and the mention text and content summary built by IMBuilder.
 * An index passed to setHistoryPosition splits the list: a "new" header goes on the first row when
 * the index is at least 1, and a "history" header goes on the row at that index. Every optional
 * view is reset before each bind because rows are recycled.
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
import com.ixtevan.tt.retrofit.base.im.AtListCommonBean;

public class AtMeListAdapter extends BaseQuickAdapter<AtListCommonBean, BaseViewHolder> {

    /**
     * Index of the first history row. The default of 0 means no split, so neither header appears.
     */
    private int historyPosition = 0;

    public AtMeListAdapter() {
        super(R.layout.layout_item_at_list);
    }

    /**
     * Redraws every row because header placement depends on this index. Example: 3 puts the new
     * header on row 0 and the history header on row 3.
     */
    public void setHistoryPosition(int position){
        this.historyPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, AtListCommonBean item) {
        TextView tv_header_new = helper.getView(R.id.tv_header_new);
        TextView tv_header_history = helper.getView(R.id.tv_header_history);
        ImageView iv_avatar = helper.getView(com.ixtevan.imsdk.R.id.iv_avatar);
        TextView tv_name = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView tv_time = helper.getView(R.id.tv_time);
        TextView tv_red_point = helper.getView(R.id.red_circle);
        TextView tv_content_text = helper.getView(R.id.tv_content_text);
        TextView tv_content_desc = helper.getView(R.id.tv_content_desc);
        TextView tv_desc = helper.getView(com.ixtevan.imsdk.R.id.tv_desc);
        ImageView iv_desc_right = helper.getView(R.id.iv_desc_right);

        // Hide and clear every optional view so a recycled row keeps no header, dot or text from
        // its previous item.
        tv_header_new.setVisibility(View.GONE);
        tv_header_history.setVisibility(View.GONE);
        tv_red_point.setVisibility(View.GONE);
        tv_content_text.setVisibility(View.GONE);
        tv_content_desc.setVisibility(View.GONE);
        iv_desc_right.setVisibility(View.GONE);
        tv_content_text.setText("");
        tv_content_desc.setText("");

        Message msg = new Message(item.getMessage());
        int position = helper.getAdapterPosition();
        // Only row 0 gets the new header, and only when historyPosition is at least 1.
        if(position<historyPosition){
            if(position==0){
                tv_header_new.setVisibility(View.VISIBLE);
            }
        }
        if(historyPosition>0&&position==historyPosition){
            tv_header_history.setVisibility(View.VISIBLE);
        }


        // The unread dot shows only when read status is 0 and the message is not a reply.
        if (msg.getReadStatus() == 0) {
            if (!msg.isReplyMsg()) {
                tv_red_point.setVisibility(View.VISIBLE);
            }else {
                tv_red_point.setVisibility(View.GONE);
            }
        } else {
            tv_red_point.setVisibility(View.GONE);
        }

        GlideUtils.loadImage(msg.getSenderAvatarFilePath(), iv_avatar);
        tv_name.setText(msg.getSenderName());
        // Multiplying by 1000L makes the product a long, so a large time value cannot overflow int
        // arithmetic before TimeUtils formats it.
        tv_time.setText(TimeUtils.getTime(6, msg.getTime()*1000L));
        setDesc(tv_desc,iv_desc_right,item.getConversation_type(), item.getConversation_name(), msg.isReplyMsg());

        // Each text view is shown only when its built string is non-empty; otherwise it stays
        // hidden from the reset above.
        String atdMsg = IMBuilder.buildAtMsgText(item.getMessage());
        if (!TextUtils.isEmpty(atdMsg)) {
            tv_content_text.setText(atdMsg);
            tv_content_text.setVisibility(View.VISIBLE);
        }
        String atd = IMBuilder.buildMsgContentDesc(item.getMessage());
        if (!TextUtils.isEmpty(atd)) {
            tv_content_desc.setText(atd);
            tv_content_desc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Every branch sets the same conversation name. Only the private and public group types also
     * get a left flag icon, and the reply arrow shows exactly when isReplay is true.
     */
    private void setDesc(TextView txtDesc, ImageView iv,int conversationType, String conversationName, boolean isReplay){
        // Clear any icon left on a recycled row so private and other types show no stale flag.
        txtDesc.setCompoundDrawables(null,null,null,null);
        if (ChatType.unsport.value()==conversationType||ChatType.privat.value()==conversationType) {
            txtDesc.setText(conversationName);
        } else if (ChatType.groupPrivate.value()==conversationType||ChatType.groupTeamPersonal.value()==conversationType) {
            txtDesc.setText(conversationName);
            TextViewUtils.setTextDrawable(mContext, R.drawable.icon_flag_desc_private,txtDesc,0);
        } else if (ChatType.groupPulic.value()==conversationType||ChatType.groupTeamOrg.value()==conversationType) {
            txtDesc.setText(conversationName);
            TextViewUtils.setTextDrawable(mContext,R.drawable.icon_flag_desc_public,txtDesc,0);
        } else {
            txtDesc.setText(conversationName);
        }

        if(isReplay){
            iv.setVisibility(View.VISIBLE);
        }else {
            iv.setVisibility(View.GONE);
        }
    }
}
