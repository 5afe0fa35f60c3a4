/*
 * A view that shows message text cut to a line limit, with a toggle label below it that switches
 * between the cut and the full text. Each setText or click on the label clears flag and requests
 * layout, and the next onLayout measures the line count exactly once. Text within mMaxLines hides
 * the label. Longer text gets an InnerRunnable posted, which flips mState between SPREAD and
 * PACKUP and applies the matching line limit and label. For example, with the default 8 lines, a
 * 12-line message first appears cut to 8 lines with the "...更多" label, and a click then shows all
 * 12 lines with "收起".
 */
package com.ixtevan.im.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.TextViewUtils;

public class CollapsibleTextView extends LinearLayout
        implements View.OnClickListener {

    private static final int COLLAPSIBLE_STATE_NONE = 0;// 不需要显示
    private static final int COLLAPSIBLE_STATE_PACKUP = 1; // 收起
    private static final int COLLAPSIBLE_STATE_SPREAD = 2; // 伸开
    private static final int DEFAULT_MAX_LINES = 8;//默认显示行数
    private int mMaxLines = DEFAULT_MAX_LINES;
    /**
     * One of the three COLLAPSIBLE_STATE values. It is read by InnerRunnable to decide which way
     * to switch next.
     */
    private int mState;
    private TextView mMsg;
    private TextView mIsShow;
    /**
     * True once the current text has been measured in onLayout. It stops the re-layout caused by
     * InnerRunnable's own changes from toggling the text a second time.
     */
    private boolean flag = false;
    private String packUp = "收起";
    private String spread = "...更多";

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.view_collapsibletextview, this);
        this.mMsg = view.findViewById(R.id.collapsible_msg);
        this.mIsShow = view.findViewById(R.id.collapsible_isShow);
        this.mIsShow.setOnClickListener(this);
    }

    public TextView getmMsgTextView() {
        return mMsg;
    }

    public final void setText(CharSequence text, TextView.BufferType bufferType) {
        this.mMsg.setText(text, bufferType);
        // SPREAD is set so that the first InnerRunnable run collapses long new text, rather than
        // expanding it.
        this.mState = COLLAPSIBLE_STATE_SPREAD;
        flag = false;
        requestLayout();
    }

    public final void setText(CharSequence text) {
        setText(text, TextView.BufferType.NORMAL);
    }

    public void setWebLink(MsgListAdapter.OnLinkClickListener listener) {
        TextViewUtils.interceptHyperLink(mMsg, listener);
    }

    public void setTextClick(OnClickListener onClickListener) {
        this.mMsg.setOnClickListener(onClickListener);
    }

    /**
     * Only stores the limit. It takes effect at the next measuring layout, after a setText or a
     * click.
     */
    public final void setMaxLines(int maxLines) {
        this.mMaxLines = maxLines;
    }

    class InnerRunnable implements Runnable {
        InnerRunnable() {
        }

        /**
         * The changes are made from a posted runnable rather than inside onLayout, so that line
         * limits and visibility are not changed during a layout pass.
         */
        public void run() {
            if (mState == COLLAPSIBLE_STATE_SPREAD) {
                mMsg.setMaxLines(mMaxLines);
                mIsShow.setVisibility(View.VISIBLE);
                mIsShow.setText(spread);
                mState = COLLAPSIBLE_STATE_PACKUP;
            } else if (mState == COLLAPSIBLE_STATE_PACKUP) {
                // No line limit.
                mMsg.setMaxLines(Integer.MAX_VALUE);
                mIsShow.setVisibility(View.VISIBLE);
                mIsShow.setText(packUp);
                mState = COLLAPSIBLE_STATE_SPREAD;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Re-arms the measurement. The next onLayout then posts InnerRunnable, which switches
        // between the collapsed and expanded state.
        flag = false;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (flag) {
            return;
        }
        flag = true;
        if (this.mMsg.getLineCount() <= mMaxLines) {
            this.mState = COLLAPSIBLE_STATE_NONE;
            this.mIsShow.setVisibility(View.GONE);
            // The text fits, so the limit is set one line above mMaxLines. For example, 5 lines
            // with a limit of 8 gives a limit of 9, and nothing is cut.
            this.mMsg.setMaxLines(mMaxLines + 1);
        } else {
            post(new InnerRunnable());
        }
    }

}
