/*
 * Shows a received-style bubble holding the message's default content, used as the prompt for an
 * unknown message type. init sets the text, applies the receive bubble background, and pads it by
 * 12 dp horizontally and 8 dp vertically, converted with the screen density. The other lifecycle
 * methods do nothing.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

/**
 * 未知消息的提示View
 */
public class DefaultMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private TextView txt_msg;

    public DefaultMsgView(Context context) {
        this(context, null);
    }

    public DefaultMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultMsgView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_txtmsg_view, this);
        txt_msg = view.findViewById(R.id.txt);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void create() {

    }

    @Override
    public void init(IMessage message) {
        txt_msg.setText(message.getDefaultContent());
        int space = 8;
        int pad = 12;
        // Density is multiplied before the cast to int, so a fractional density keeps its scale.
        // At 1.5, 8 dp gives 12 px.
        int space_px = (int) (space * mContext.getResources().getDisplayMetrics().density);
        int pad_px = (int) (pad * mContext.getResources().getDisplayMetrics().density);
        txt_msg.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
        // Setting the padding after the background keeps these values, because assigning a
        // background drawable can replace the view's padding with the drawable's own.
        txt_msg.setPadding(pad_px, space_px, pad_px, space_px);
    }


    @Override
    public void destroy() {

    }
}
