/*
 * Fills the header row shown at the start of a conversation. It parses the message's data string
 * as JSON into a MessageHeaderbean and branches on its chat type code. Some codes show the other
 * user's avatar and name. Others show who created the group, and when another user created it, the
 * creator's name is a tappable span. The rest show fixed texts, and code 0 shows the user's own
 * name with a grey "(我)" suffix. A null parse result or an unlisted chat type leaves every view as
 * an earlier bind set it.
 */
package com.ixtevan.imui.messages;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.DateUtil;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.imui.view.CircleImageView;
import com.ixtevan.tt.retrofit.base.clouderwoek.MessageHeaderbean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

/**
 * View holder for the conversation header row. It shares mContext and the header click listener
 * with BaseMessageViewHolder.
 */
public class HeaderViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
    private CircleImageView image_header;
    private ImageView image_header_status;
    private TextView header_name;
    private TextView header_content;
    private RelativeLayout mNormalView;

    /**
     * All four views use the same ids whatever the value of isSender.
     */
    public HeaderViewHolder(View itemView, boolean isSender) {
        super(itemView);
        image_header = itemView.findViewById(R.id.image_header);
        header_name = itemView.findViewById(R.id.header_name);
        header_content = itemView.findViewById(R.id.header_content);
        mNormalView = itemView.findViewById(R.id.normal_chat_rl);
    }

    @Override
    public void onBind(final MESSAGE message) {
        // If parsing yields null, the method returns without touching any view, so a recycled
        // holder keeps its previous header.
        MessageHeaderbean messageHeaderbean = GsonUtils.fromJson(message.getDataString(), MessageHeaderbean.class);
        if (messageHeaderbean == null) {
            return;
        }
        SpannableStringBuilder spanbuilder = new SpannableStringBuilder();
        // Each case sets its own visibility and text. Because holders are recycled, a case that
        // skips a view leaves that view as the last bind left it.
        switch (messageHeaderbean.getChatType()) {
            // The normal block is hidden when the user name is empty. Otherwise Glide loads the
            // avatar URL, and the name is also used to build the intro sentence.
            case 1:
            case 302:
                if (TextUtils.isEmpty(messageHeaderbean.getUserName())){
                    mNormalView.setVisibility(View.GONE);
                }else {
                    mNormalView.setVisibility(View.VISIBLE);
                }
                Glide.with(mContext).load(messageHeaderbean.getUserAvatarUrl()).into(image_header);
                header_name.setText(messageHeaderbean.getUserName());
                header_content.setText("这是你和" + messageHeaderbean.getUserName() + "即时消息开始处");
                image_header.setVisibility(View.VISIBLE);
                break;
            // Like the case above, but header_content is never set here, so it keeps whatever text
            // the view last had.
            case 202:
                image_header.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(messageHeaderbean.getUserName())){
                    mNormalView.setVisibility(View.GONE);
                }else {
                    mNormalView.setVisibility(View.VISIBLE);
                }
                Glide.with(mContext).load(messageHeaderbean.getUserAvatarUrl()).into(image_header);
                header_name.setText(messageHeaderbean.getUserName());
                break;
            // Clears compound drawables because a recycled view may still carry the lock icon set
            // by cases 2 and 0. The name is shown with a leading "#".
            case 3:
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.GONE);
                header_name.setCompoundDrawables(null, null, null, null);
                header_name.setText("#" + messageHeaderbean.getUserName());
                // getGroupCreatorId is dereferenced directly, so it must not be null. The creator
                // shows as "你" when the id equals the current user's UUID. The content comes from
                // one of two string resources, chosen by whether a creation destination is set.
                String getctime = DateUtil.getNewSessionTime(messageHeaderbean.getGroupCreateTime());
                String getGroupCreatorIName = messageHeaderbean.getGroupCreatorId().equals(IMToken.init().getUUID()) ? "你" : messageHeaderbean.getGroupCreatorIName();
                String content = "";
                if (TextUtils.isEmpty(messageHeaderbean.getCreateDestination())) {
                    content = mContext.getString(R.string.chat_head_content_name,
                            getGroupCreatorIName, getctime);
                } else {
                    content = mContext.getString(R.string.chat_head_content_destina,
                            getGroupCreatorIName, getctime, messageHeaderbean.getCreateDestination());
                }
                // When another user is the creator, "@" is prepended, and three spans cover the
                // first name-length-plus-one characters. A two-character creator name gives spans
                // from 0 to 3, meaning "@" plus the next two characters of content.
                if (!messageHeaderbean.getGroupCreatorId().equals(IMToken.init().getUUID())) {
                    spanbuilder.append("@");
                    spanbuilder.append(content);
                    //点击
                    spanbuilder.setSpan(new ClickableSpan() {
                        public void onClick(@NonNull View view) {
                            if (mOnHeaderUserClickListener != null) {
                                mOnHeaderUserClickListener.onHeaderUserClick(message);
                            }
                        }

                        /**
                         * 更新绘制状态
                         *
                         * @param ds 用于描述文字信息
                         */
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            //设置超链接字体下划线不显示
                            ds.setUnderlineText(false);
                        }
                    }, 0, getGroupCreatorIName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanbuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#D6F1FF")), 0, getGroupCreatorIName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanbuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")), 0, getGroupCreatorIName.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // LinkMovementMethod is needed for the ClickableSpan to receive taps. Without
                    // it, the span would draw but never call onHeaderUserClick.
                    header_content.setMovementMethod(LinkMovementMethod.getInstance());
                    header_content.setText(spanbuilder);
                } else {
                    // When the user is the creator, the content is shown plain with no "@" and no
                    // spans.
                    spanbuilder.append(content);
                    header_content.setText(spanbuilder);
                }
                break;
            // Same flow as case 3, except the name gets the lock drawable through TextViewUtils
            // and has no "#" prefix.
            case 2:
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.GONE);
                TextViewUtils.setTextDrawable(mContext,R.drawable.msg_icon_qunliao_lock,header_name,
                        0);
                header_name.setText(messageHeaderbean.getUserName());
                String getctime2 = DateUtil.getNewSessionTime(messageHeaderbean.getGroupCreateTime());
                String getGroupCreatorIName2 = messageHeaderbean.getGroupCreatorId().equals(IMToken.init().getUUID()) ? "你" : messageHeaderbean.getGroupCreatorIName();
                String content2 = "";
                if (TextUtils.isEmpty(messageHeaderbean.getCreateDestination())) {
                    content2 = mContext.getString(R.string.chat_head_content_name,
                            getGroupCreatorIName2, getctime2);
                } else {
                    content2 = mContext.getString(R.string.chat_head_content_destina,
                            getGroupCreatorIName2, getctime2, messageHeaderbean.getCreateDestination());
                }
                if (!messageHeaderbean.getGroupCreatorId().equals(IMToken.init().getUUID())) {
                    spanbuilder.append("@");
                    spanbuilder.append(content2);
                    //点击
                    spanbuilder.setSpan(new ClickableSpan() {
                        public void onClick(@NonNull View view) {
                            if (mOnHeaderUserClickListener != null) {
                                mOnHeaderUserClickListener.onHeaderUserClick(message);
                            }
                        }

                        /**
                         * 更新绘制状态
                         *
                         * @param ds 用于描述文字信息
                         */
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            //设置超链接字体下划线不显示
                            ds.setUnderlineText(false);
                        }
                    }, 0, getGroupCreatorIName2.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanbuilder.setSpan(new BackgroundColorSpan(Color.parseColor("#D6F1FF")), 0, getGroupCreatorIName2.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spanbuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")), 0, getGroupCreatorIName2.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    header_content.setMovementMethod(LinkMovementMethod.getInstance());
                    header_content.setText(spanbuilder);
                } else {
                    spanbuilder.append(content2);
                    header_content.setText(spanbuilder);
                }
                break;
            // Uses a fixed avatar drawable and fixed name and intro text instead of any field from
            // the parsed bean.
            case 6:
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.VISIBLE);
                image_header.setImageResource(R.drawable.yunzhushou);
                header_name.setText("沃客信小助手");
                header_content.setText("欢迎使用沃客信，我是你的沃客信小助手，希望沃客信能和你一起开启高效愉快的工作方式！");
                break;
            // Codes 4 and 5 share one fixed welcome text and hide the avatar.
            case 4:
            case 5:
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.GONE);
                header_name.setText("欢迎");
                header_content.setText("沃客信是一款针对一群同事的沟通应用程序。你可以发送更新、共享文件和组织对话，以便所有人都在一个协作圈中。");
                break;
            // A null user name is treated as empty so that selfName.length() is a valid span
            // start. For example, "Ann" becomes "Ann(我)", and the grey span runs from 3 to 6.
            case 0:
                mNormalView.setVisibility(View.VISIBLE);
                image_header.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(messageHeaderbean.getUserAvatarUrl()).into(image_header);
                TextViewUtils.setTextDrawable(mContext,R.drawable.msg_icon_qunliao_lock,header_name,
                        4);
                String selfName = messageHeaderbean.getUserName() == null ? "" : messageHeaderbean.getUserName();
                SpannableStringBuilder nameBuilder = new SpannableStringBuilder();
                nameBuilder.append(selfName);
                nameBuilder.append("(我)");
                // grey "(我)" suffix after the user's own name
                nameBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#73000000")), selfName.length(), nameBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                header_name.setText(nameBuilder);
                header_content.setText("这是你的空间。只有你可以看到这些笔记。你可以起草消息，列出你的待办事项，保存链接和文件。 您也可以在这里与自己交谈，但请记住，您必须扮演谈话的双方。");
                break;
        }
    }
}
