/*
 * Shows group search results: an avatar, a tag chosen from the conversation and business types, a
 * name decorated by conversation type, and, when the group has members, a line naming the first
 * member. The name and the member line are highlighted with the keyword from the hosting
 * SearchAllActivity. Tapping a row opens the chat for that conversation.
 */
package com.ixtevan.im.adapter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.GlideUtils;
import com.ixtevan.zenbenix.utils.GroupTagUtils;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.im.utils.SpanUtils;
import com.ixtevan.im.utils.Utils;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.base.im.search.SearchBaseDataBean;

import java.util.List;

public class SearchAllGroupAdapter extends BaseQuickAdapter<SearchBaseDataBean.ConversationsEntity, BaseViewHolder> {
    public SearchAllGroupAdapter( List<SearchBaseDataBean.ConversationsEntity> data) {
        super(R.layout.fragment_search_all_adapter_group, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SearchBaseDataBean.ConversationsEntity item) {
        ImageView image = baseViewHolder.getView(com.ixtevan.imsdk.R.id.iv_avatar);
        TextView tv_name = baseViewHolder.getView(com.ixtevan.imsdk.R.id.tv_name);
        TextView tv_describe = baseViewHolder.getView(com.ixtevan.imsdk.R.id.tv_content);
        TextView tv_tag = baseViewHolder.getView(R.id.tv_tag_show);//新Tag

        // Hidden first so a recycled row whose group has no members shows no stale member line.
        tv_describe.setVisibility(View.GONE);

        GlideUtils.loadImage(item.getHead_image(),image);

        // Only the first member is shown: members [A, B] produce one line with a fixed prefix
        // around A's name, built by Utils.getName from the member's name and user name.
        if (item.getMembers()!= null && item.getMembers().size()>0){
            SearchBaseDataBean.UsersEntity member = item.getMembers().get(0);
            SpanUtils.showForegroundColorSpan(tv_describe,"包含("+ Utils.getName(member.getName(),member.getUser_name())+")", SearchAllAdapter.getKeyword(mContext));
            tv_describe.setVisibility(View.VISIBLE);
        }
        //新Tag
        GroupTagUtils.setTag(tv_tag,item.getConversation_type() ,item.getBusiness_type());

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMRouter.startChat(mContext,item.getConversation_id());
            }
        });

        // The drawable and text are cleared before the branches because a recycled row may carry
        // both from another type.
        tv_name.setCompoundDrawables(null,null,null,null);
        tv_name.setText("");
        String convName = item.getName();
        // Types 2 and 4 add a drawable after the name, types 3 and 5 prefix the name with "#", and
        // all other types show the plain name.
        if (item.getConversation_type() == 2 || item.getConversation_type() == 4){
            SpanUtils.showForegroundColorSpan(tv_name,convName, SearchAllAdapter.getKeyword(mContext));
            TextViewUtils.setTextDrawable(mContext, R.drawable.msg_icon_siyou,tv_name,0);
        }else if (item.getConversation_type() == 3 || item.getConversation_type() == 5){
            SpanUtils.showForegroundColorSpan(tv_name,"#"+convName, SearchAllAdapter.getKeyword(mContext));
        }else{
            SpanUtils.showForegroundColorSpan(tv_name,convName, SearchAllAdapter.getKeyword(mContext));
        }

    }


}
