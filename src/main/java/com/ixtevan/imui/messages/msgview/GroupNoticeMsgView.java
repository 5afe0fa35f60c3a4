/*
 * Shows a group notice message as a fixed title over the message text, which
 * TextSpan.getGruopNoticeText turns into a SpannableString. The constructors inflate one layout
 * and keep its two text views. init only sets their text, and create and destroy do nothing.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.TextSpan;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

public class GroupNoticeMsgView extends LinearLayout implements BaseMsgView {
    private Context mContext;
    private TextView tv_title;
    private TextView tv_sub_title;

    public GroupNoticeMsgView(Context context) {
        this(context, null);
    }

    public GroupNoticeMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupNoticeMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_group_notice_view, this);
        tv_title = contentView.findViewById(R.id.tv_title);
        tv_sub_title = contentView.findViewById(R.id.tv_sub_title);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void init(final IMessage message) {
        // The title is a fixed string and does not come from the message.
        String title = "群公告";
        String text = message.getText();
        tv_title.setText(title);
        // Which spans are applied to the notice text is decided by TextSpan.
        SpannableString gruopNoticeText = TextSpan.getGruopNoticeText(text);
        tv_sub_title.setText(gruopNoticeText);
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

}
