/*
 * Binds followed teams and contacts to rows with an avatar, a name and a tag from GroupTagUtils.
 * Depending on the conversation type, a row also gets an online status icon or a flag drawn beside
 * the name. Tapping the avatar opens team info for groups or the first user's detail page
 * otherwise. Tapping the row opens a chat, by conversation id when one exists and otherwise by
 * user id as a private chat. All per-row views are reset first because rows are recycled.
 */
package com.ixtevan.im.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.GroupTagUtils;
import com.ixtevan.zenbenix.utils.Tools;
import com.ixtevan.im.activity.TeamInfoActivity;
import com.ixtevan.im.activity.company.PersonDetailActivity;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.enumdef.ChatType;
import com.ixtevan.tt.retrofit.model.dao.bean.TeamAndFriendBean;

import java.util.List;

public class CompanyAttentionListAdapter extends BaseQuickAdapter<TeamAndFriendBean, BaseViewHolder> {


    public CompanyAttentionListAdapter(@Nullable List<TeamAndFriendBean> data) {
        super(R.layout.layout_item_company_attention_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final TeamAndFriendBean item) {
        RelativeLayout rl_main = helper.getView(R.id.rl_main);
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_status = helper.getView(R.id.iv_status);
        TextView tv_name = helper.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView line_view = helper.getView(R.id.line_view);
        TextView tv_tag_show = helper.getView(R.id.tv_tag_show);

        // Reset the name icon, status icon and tag so a recycled row does not keep them from
        // another conversation type.
        tv_name.setCompoundDrawables(null,null,null,null);
        iv_status.setVisibility(View.GONE);
        tv_tag_show.setVisibility(View.GONE);

        line_view.setVisibility(View.VISIBLE);


        // The divider is hidden only on the row at getItemCount() - 1, so a 5-item list hides it
        // on row 4.
        int count = getItemCount();
        int position = helper.getAdapterPosition();
        if(position==count-1){
            line_view.setVisibility(View.GONE);
        }

        //标签显示
        GroupTagUtils.setTag(tv_tag_show,item.getConversation_type(),item.getBusiness_type());

        // Groups open TeamInfoActivity with the conversation_id extra. Other items use the first
        // entry of getUsers() and do nothing when that list is null or empty, or the id is empty.
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isGroup()) {
                    Intent intent = new Intent(mContext,TeamInfoActivity.class);
                    intent.putExtra("conversation_id",item.getConversation_id());
                    mContext.startActivity(intent);
                } else {
                    List<TeamAndFriendBean.CreatorBean> users = item.getUsers();
                    if (users != null && users.size()>0) {
                        String user_id = users.get(0).getUser_id();
                        if (!TextUtils.isEmpty(user_id)) {
                            PersonDetailActivity.startPersonDetailActivity(mContext,user_id);
                        }
                    }
                }
            }
        });


        // The conversation id takes priority; user id is tried only when it is empty, and nothing
        // happens when both are empty.
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getConversation_id())) {
                    IMRouter.startChat(mContext,item.getConversation_id());
                    return;
                }
                if (!TextUtils.isEmpty(item.getUser_id())) {
                    IMRouter.startChatByUserId(mContext,item.getUser_id(),IMRouter.WOKEXIN_FROM, ChatType.privat.value());
                }
            }
        });

        switch (item.getConversation_type()) {
            case 0:
            case 1:
                // Cases 0 and 1 prefer nickname over name and avatar over headimage, and show the
                // status icon. Only workonline == 1 gets the online icon.
                tv_name.setText(!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getName());
                GlideUtils.loadImage(!TextUtils.isEmpty(item.getAvatar())?item.getAvatar():item.getHeadimage(),iv_head);
                iv_status.setVisibility(View.VISIBLE);
                if(item.getWorkonline()==1){
                    iv_status.setBackgroundResource(R.drawable.user_online_icon);
                }else{
                    iv_status.setBackgroundResource(R.drawable.user_offline_icon);
                }

                break;
            case 2:
            case 4:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                // Status 2 gets one icon beside the name and every other status gets the other.
                if (item.getStatus() == 2) {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_xiangqing_guidang,tv_name,0);
                } else {
                    Tools.setTextDrawable(mContext, R.drawable.msg_icon_siyou,tv_name,0);
                }
                tv_name.setText(!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getName());
                break;
            case 3:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                // Cases 3 and 5 prefix the name with "#", using the same nickname-then-name
                // fallback.
                tv_name.setText("#"+(!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getName()));

                break;
            case 5:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                tv_name.setText("#"+(!TextUtils.isEmpty(item.getNickname())?item.getNickname():item.getName()));
                break;
            case 6:
                // Case 6 and all unlisted types show the raw name with no fallback or icon.
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                tv_name.setText(item.getName());
                break;
            default:
                GlideUtils.loadImage(item.getHeadimage(),iv_head);
                tv_name.setText(item.getName());

                break;
        }
    }
}
