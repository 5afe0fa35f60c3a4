/*
 * Builds the header line that shows which conversation a collected item came from, for use by the
 * row holders that extend this class. A subclass passes the bound CollectAllBean and its
 * reply_info TextView to showReplyInfo, which uses the thread and message ids to pick one of two
 * formatters. setMainMsgInfo writes the conversation name, optionally with a reply count.
 * setReplyMsgInfo always ends the line with a reply icon. Private conversations get a lock icon
 * over their first character, and both icons are sized from lockSize.
 */
package com.ixtevan.zenbenix.view.adapter.holder;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ixtevan.zenbenix.AndroidApplication;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.adapter.user.OnCollectItemClickListener;
import com.ixtevan.imui.utils.CenterImageSpan;
import com.ixtevan.tt.retrofit.base.im.CollectAllBean;

public class CollectBaseViewHolder extends BaseViewHolder {
    /**
     * Pixel size for both the width and the height of the lock and reply icons; the cast in the
     * constructor truncates the dimension to an int.
     */
    private int lockSize = 0;
    protected OnCollectItemClickListener mOnItemClickListener;

    public CollectBaseViewHolder(View view, OnCollectItemClickListener mOnItemClickListener) {
        super(view);
        this.mOnItemClickListener = mOnItemClickListener;
        lockSize = (int) AndroidApplication.getContext().getResources().getDimension(R.dimen.lock_size);

    }

    public void showReplyInfo(CollectAllBean item, TextView reply_info) {

        Drawable lockIcon = AndroidApplication.getContext().getResources().getDrawable(R.drawable.collect_private_icon);
        lockIcon.setBounds(0, 0, lockSize, lockSize);
        CenterImageSpan imageSpan = new CenterImageSpan(lockIcon);
        Drawable replyIcon = AndroidApplication.getContext().getResources().getDrawable(R.drawable.collect_reply_icon);
        replyIcon.setBounds(0, 0, lockSize, lockSize);
        CenterImageSpan replyImageSpan = new CenterImageSpan(replyIcon);
        // A non-empty thread_id equal to msg_id marks the thread's main message, which gets the
        // count layout only when reply_info is present. A differing thread_id, or a main message
        // without reply_info, gets the reply-icon layout. An empty or null thread_id gets the
        // plain name layout. The equals call is reached only after the emptiness check.
        if (!TextUtils.isEmpty(item.getThread_id())) {
            //有thread的消息流程
            //判断 thread_id和msg_id 是否相等
            if (item.getThread_id().equals(item.getMsg_id())) {
                //主消息
                if (item.getReply_info() == null) {
                    //消息流 回复描述
                    setReplyMsgInfo(item, reply_info, imageSpan, replyImageSpan);
                } else {
                    //群内 会话流
                    setMainMsgInfo(item, reply_info, imageSpan, true);
                }
            } else {
                //消息流流程 回复消息
                setReplyMsgInfo(item, reply_info, imageSpan, replyImageSpan);
            }
        } else {
            //无thread的消息流程
            setMainMsgInfo(item, reply_info, imageSpan, false);
        }
    }

    /**
     * 设置有thread回复的 主消息样式 隐私群/群内会话流 标题加锁/空格或者#号 +会话名字+回复数量
     *
     * @param item
     * @param reply_info
     * @param imageSpan
     * @param isReplyMsg
     */
    private void setMainMsgInfo(CollectAllBean item, TextView reply_info, CenterImageSpan imageSpan, boolean isReplyMsg) {
        //用以计算缩进距离
        String conversationName;
        if (item.isPublicChat()) {
            //公开协作群
            conversationName = "# " + item.getConversation_name();
        } else if (item.isPrivateChat()) {
            conversationName = "  " + item.getConversation_name();
        } else {
            conversationName = item.getConversation_name();
        }
        // String concatenation never yields null, so this fallback only applies to the unprefixed
        // branch when the conversation name itself is null.
        if (conversationName == null) {
            conversationName = "";
        }
        SpannableStringBuilder spannableString;
        if (isReplyMsg) {
            //有回复
            if (item.getReply_info().getReply_count() > 0) {
                // Example: a public chat named Dev with 3 replies gives "# Dev   |   3条回复  "; a
                // count of 0 gives "# Dev  ".
                spannableString = new SpannableStringBuilder(conversationName + "   |   " + item.getReply_info().getReply_count() + "条回复  ");
            } else {
                spannableString = new SpannableStringBuilder(conversationName + "  ");
            }
        } else {
            spannableString = new SpannableStringBuilder(conversationName);
        }
        if (item.isPrivateChat()) {//私密群
            // The private prefix starts with two spaces, so index 0 always exists and the lock
            // icon covers the first space, leaving one space before the name.
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            reply_info.setText(spannableString);
            reply_info.setVisibility(View.VISIBLE);
        } else {
            setTextVal(reply_info, spannableString.toString());
        }

    }


    /**
     * 设置回复消息样式 隐私群/群内会话流/群内回复 标题加锁/空格+会话名字+空格+回复图标
     *
     * @param item
     * @param reply_info
     * @param imageSpan
     * @param replyImageSpan
     */
    private void setReplyMsgInfo(CollectAllBean item, TextView reply_info, CenterImageSpan imageSpan, CenterImageSpan replyImageSpan) {
        String conversationName;
        if (item.isPrivateChat()) {
            conversationName = "  " + item.getConversation_name() + "  ";
        } else if (item.isPublicChat()) {
            conversationName = "# " + item.getConversation_name() + "  ";
        } else {
            conversationName = item.getConversation_name() + "  ";
        }
        if (conversationName == null) {
            conversationName = "";
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(conversationName);
        if (item.isPrivateChat()) {
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The reply icon covers the last trailing space; for example, private chat Dev gives "
        // Dev  " (length 7), with the lock on [0,1) and the reply icon on [6,7).
        spannableString.setSpan(replyImageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        reply_info.setText(spannableString);
        reply_info.setVisibility(View.VISIBLE);
    }

    /**
     * Null or empty text clears the view and sets it to GONE; otherwise the view is made visible
     * again, undoing a hide from an earlier bind of the recycled holder.
     */
    protected void setTextVal(TextView tv, String value) {
        if (TextUtils.isEmpty(value)) {
            tv.setText("");
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(value);
            tv.setVisibility(View.VISIBLE);
        }

    }
}
