/*
 * Displays the text notice for a deleted message, using the item_deletemsg_view layout. init
 * either draws a received-style bubble with 10 dp padding or removes the background and padding,
 * depending on the parent attributes that setLayoutAttr supplies. Those attributes must be set
 * before init runs. A click listener can be stored and read back.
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
 * 删除的文本提示消息
 */
public class DeleteMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;
    private TextView txt_msg;
    /**
     * Read by init without a null check, so setLayoutAttr has to be called before each init.
     */
    private MsgParentViewAttr msgParentViewAttr;
    /**
     * Only stored and returned through its getter and setter here.
     */
    private TxtMsgListener txtMsgListener;

    public DeleteMsgView(Context context) {
        this(context, null);
    }

    public DeleteMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteMsgView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_deletemsg_view, this);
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
        // Density is multiplied before the cast to int. 10 dp gives 30 px at density 3 and 26 px
        // at 2.625.
        int pad = 10;
        int pad_px = (int) (pad * mContext.getResources().getDisplayMetrics().density);
        if (msgParentViewAttr.isShowStroke()) {//气泡显示
            txt_msg.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
            txt_msg.setPadding(pad_px, pad_px, pad_px, pad_px);
        } else {//气泡不显示
            // Background and padding are both cleared, so a view reused after showing a bubble
            // keeps neither.
            txt_msg.setBackground(null);
            txt_msg.setPadding(0, 0, 0, 0);
        }


    }


    @Override
    public void destroy() {

    }

    public void setLayoutAttr(MsgParentViewAttr attr) {
        this.msgParentViewAttr = attr;
    }


    public TxtMsgListener getTxtMsgListener() {
        return txtMsgListener;
    }

    public void setTxtMsgListener(TxtMsgListener txtMsgListener) {
        this.txtMsgListener = txtMsgListener;
    }




    /**
     * Callbacks for a long press and a single tap on the message text, each given the message.
     */
    public interface TxtMsgListener {
        void txtMsgLongClick(IMessage message);

        void txtMsgSingleClick(IMessage message);
    }

}
