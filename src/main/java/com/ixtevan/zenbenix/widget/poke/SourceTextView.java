/*
 * Pill-shaped text view that shows which conversation a message came from, with a trailing dimmed
 * arrow and, for some message types, a lock icon. setData builds the label text per message type,
 * styles it with spans, and installs a click handler. That handler opens either the reply thread
 * or the chat that owns the message.
 */
package com.ixtevan.zenbenix.widget.poke;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.common.IMRouter;
import com.ixtevan.imsdk.bean.db.Message;
import com.ixtevan.imui.utils.CenterImageSpan;

public class SourceTextView extends TextView {
    private Context mContext;
    public SourceTextView(Context context) {
        this(context,null);
    }

    public SourceTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SourceTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        setBackgroundResource(R.drawable.bg_pock_list_from);
        int hPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
        int vPadding = mContext.getResources().getDimensionPixelSize(R.dimen.dp_4);
        setPadding(hPadding,vPadding,hPadding,vPadding);
    }


    /**
     * Builds the label as the fixed prefix, an optional #, desc, then two spaces and >. For desc
     * "Team" and type 0, the text is the 6-character prefix plus "Team  >", 13 characters in all,
     * so hasLockIndex is 10 and the dim colour covers indices 10 to 13. Types outside the listed
     * cases leave ss empty and return early, so the previous text and click listener stay in
     * place.
     */
    public void setData(int msg_type,String desc, final Message message){
        int lockSize = (int) mContext.getResources().getDimension(R.dimen.lock_size);
        Drawable lockDrawable = mContext.getResources().getDrawable(R.drawable.msg_icon_chuo_lock);
        lockDrawable.setBounds(0, 0,lockSize, lockSize);
        // 创建一个 ImageSpan
        CenterImageSpan imageSpan = new CenterImageSpan(lockDrawable);
        int  hasLockIndex = 0;
        SpannableString ss = new SpannableString("");
        StringBuilder sb = new StringBuilder();
        sb.append("来自会话: ");

        switch (msg_type){
            case 0:
            case 1:
                sb.append(desc);
                sb.append("  >");
                // indexOf finds the first occurrence, so a desc that itself contains two spaces
                // and > moves the dimmed range into desc.
                hasLockIndex = sb.toString().indexOf("  >");
                ss = new SpannableString(sb.toString());
                break;
            case 2:
            case 4:
                sb.append(desc);
                sb.append("  >");
                hasLockIndex = sb.toString().indexOf("  >");
                ss = new SpannableString(sb.toString());
                // Indices 5 to 6 cover the space after the colon in the prefix, so the lock icon
                // replaces that space and sits just before desc.
                ss.setSpan(imageSpan, 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                break;
            case 3:
            case 5:
                sb.append("#"+desc);
                sb.append("  >");
                hasLockIndex = sb.toString().indexOf("  >");
                ss = new SpannableString(sb.toString());
                break;
            case 302:
            case 303:
                sb.append(desc);
                sb.append("  >");
                hasLockIndex = sb.toString().indexOf("  >");
                ss = new SpannableString(sb.toString());
                break;
        }
        if (ss.length() ==0)return;
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#40000000")),
                hasLockIndex,hasLockIndex+3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ss);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reply messages open the reply screen with a bare Message carrying only the
                // thread id, plus the chat and message ids. Other messages open the chat by chat
                // id and sid.
                if (message.isReplyMsg()) {
                    Message chat = new Message();
                    chat.setThreadId(message.getThreadId());
                    IMRouter.startReplyMessageActivity(mContext, message.getChatId(), chat, message.getMsgId());
                } else {
                    IMRouter.startChat(mContext, message.getChatId(), message.getSid());
                }
            }
        });
    }

}
