/*
 * Renders one text message in a single TextView whose look is driven by a MsgParentViewAttr. init
 * dereferences that object at once, so setLayoutAttr must be called before init. init picks the
 * bubble background and padding, reshapes the text for pin and file-collect styles, and hands it
 * to TextViewUtils with callbacks for @-mentions and links. It then wires click and long-click,
 * optionally caps the line count, and finally sizes the width. Every user action goes to an
 * optional TxtMsgListener, which is read when the event fires, so a listener set after init still
 * receives events.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.StringUtils;
import com.ixtevan.imui.utils.TextViewUtils;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;

public class TxtMsgView extends LinearLayout implements BaseMsgView {


    private TextView txt_msg;
    private Context mContext;
    /**
     * Together with height, this holds an UNSPECIFIED measure spec of size 0, built once in the
     * constructor, so that updateLayout can measure the text at its natural, unconstrained size.
     */
    private int width;
    private int height;

    private TxtMsgListener txtMsgListener;
    private MsgParentViewAttr msgParentViewAttr;

    public TxtMsgView(Context context) {
        this(context, null);
    }

    public TxtMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TxtMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Inflating with this view as the root attaches the layout's children to this
        // LinearLayout, so the returned rootView is this view.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_txtmsg_view, this);
        txt_msg = rootView.findViewById(R.id.txt);
        width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    @Override
    public void init(final IMessage message) {
        // The cast applies after the multiply, so a density of 2.75 gives a padding of 22 px.
        int verticalPadding = (int) (mContext.getResources().getDisplayMetrics().density * 8);
        // Like the vertical padding, the cast applies after the multiply, so a density of 2.75
        // gives 33 px.
        int horizontalPadding = (int) (mContext.getResources().getDisplayMetrics().density * 12);
        // The bubble and its padding appear only when a stroke is wanted outside pin style. Pin
        // style always gets no background and zero padding, so text lines up with the pinned
        // container.
        if (msgParentViewAttr.isShowStroke() && !msgParentViewAttr.isPinStyle()) {
            txt_msg.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
            txt_msg.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else {
            txt_msg.setBackground(null);
            txt_msg.setPadding(0, 0, 0, 0);
        }
        String txt = message.getText();
        if (msgParentViewAttr.isPinStyle()) {
            // Removes any width cap so the pinned preview is limited only by its parent, at most
            // two lines ending in an ellipsis.
            txt_msg.setMaxWidth(Integer.MAX_VALUE);
            txt_msg.setMaxLines(2);
            txt_msg.setEllipsize(TextUtils.TruncateAt.END);

            txt = StringUtils.replaceLineBreak(txt,true);
        }
        else if (msgParentViewAttr.isFileCollectStyle()){
            // File-collect style transforms the text the same way as pin style but keeps the
            // normal line and width limits.
            txt = StringUtils.replaceLineBreak(txt,true);
        }

        boolean isShowAtColor = msgParentViewAttr.isShowAtColor();
        // The two anonymous listeners only forward to txtMsgListener, so mention and link taps do
        // nothing while no listener is set.
        TextViewUtils.setText(mContext, txt_msg, txt, isShowAtColor, new MsgListAdapter.OnAtInfoClickListener() {
            @Override
            public void onAtInfoClick(String atInfo) {
                if (null != txtMsgListener){
                    txtMsgListener.txtMsgAtClick(atInfo);
                }
            }
        }, new MsgListAdapter.OnLinkClickListener() {
            @Override
            public void onLinkClick(String url, int pos) {
                if (null != txtMsgListener){
                    txtMsgListener.onLinkClick(url, pos);
                }
            }
        });


        // Listeners are reassigned on every init, so a recycled view reports the message it
        // currently shows rather than an earlier one.
        txt_msg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != txtMsgListener){
                    txtMsgListener.txtMsgSingleClick(message);
                }
            }
        });

        txt_msg.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (null != txtMsgListener){
                    txtMsgListener.txtMsgLongClick(message);
                }
                // Always true, even without a listener, so the long press is consumed and no
                // single click follows it.
                return true;
            }
        });

        // A positive value overrides the two-line limit set for pin style, because it runs later.
        // Zero or a negative value leaves the earlier setting in place.
        if (msgParentViewAttr.getTextMaxLines() > 0) {
            txt_msg.setMaxLines(msgParentViewAttr.getTextMaxLines());
            txt_msg.setEllipsize(TextUtils.TruncateAt.END);
            // The touch listener is installed only in this branch, and nothing in this class
            // removes it, so it stays on the view for later init calls.
            handlerTextViewLinesSpannableBug(txt_msg);
        }
        // Runs last so the measurement sees the final text, padding, background and line limit.
        updateLayout();
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    /**
     * Caps the natural width at 256 dp, or 210 dp for the share-view scale. For example, text
     * measuring 300 dp is set to 256 dp. Narrower text is set back to wrap content.
     */
    private void updateLayout() {
        if (!msgParentViewAttr.isWidthMatch()){
            // The measured width includes the padding set in init, so the bubble's padding counts
            // toward the cap.
            txt_msg.measure(width, height);

            int measuredWidth = txt_msg.getMeasuredWidth();

            int w = 256;
            if (msgParentViewAttr.isShareViewScale()){
                w = 210;
            }


            int maxWidth = DisplayUtil.dp2px(mContext, w);
            ViewGroup.LayoutParams layoutParams = txt_msg.getLayoutParams();
            layoutParams.width = measuredWidth > maxWidth ? maxWidth : ViewGroup.LayoutParams.WRAP_CONTENT;
            txt_msg.setLayoutParams(layoutParams);
        }else {
            // The cast requires the TextView's parent in item_txtmsg_view to be a LinearLayout;
            // any other parent would throw ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LayoutParams) txt_msg.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            txt_msg.setLayoutParams(layoutParams);
        }
    }

    public TxtMsgListener getTxtMsgListener() {
        return txtMsgListener;
    }

    public void setTxtMsgListener(TxtMsgListener txtMsgListener) {
        this.txtMsgListener = txtMsgListener;
    }

    /**
     * On ACTION_UP, maps the touch point to a character offset by removing padding and adding
     * scroll, then fires the first ClickableSpan there. Returning true consumes the event, so the
     * TextView's own touch handling, and with it the click listeners, runs only when false is
     * returned. That is, on every event except an UP that hits a span.
     */
    private void handlerTextViewLinesSpannableBug(TextView view) {
        view.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean flag = false;
                int action = event.getAction();
                TextView widget = (TextView) v;
                CharSequence text = widget.getText();
                // Only a SpannableString is hit-tested. Any other CharSequence type returns false
                // and falls through to the TextView's own handling.
                if (text instanceof SpannableString) {
                    if (action == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        x -= widget.getTotalPaddingLeft();
                        y -= widget.getTotalPaddingTop();
                        x += widget.getScrollX();
                        y += widget.getScrollY();
                        Layout layout = widget.getLayout();
                        // For example, with a top padding of 10 px and no scroll, a touch at y =
                        // 50 resolves to the line covering y = 40, and x is converted the same way
                        // to a character offset on that line.
                        int line = layout.getLineForVertical(y);
                        int off = layout.getOffsetForHorizontal(line, x);
                        // A zero-length range at off returns every ClickableSpan that covers that
                        // character.
                        ClickableSpan[] links = ((SpannableString) text).getSpans(off, off, ClickableSpan.class);
                        if (links.length > 0) {
                            flag = true;
                            // The TextView never sees this UP, so the pending long press is
                            // cancelled and the pressed state cleared here, otherwise the
                            // long-click could still fire and the view could stay highlighted.
                            widget.cancelLongPress();
                            widget.setPressed(false);
                            // When spans overlap, only the first one returned is clicked.
                            links[0].onClick(widget);
                        }
                    }
                }
                return flag;
            }
        });
    }

    /**
     * Callbacks for the text bubble. userSid receives the @-mention string passed through from
     * TextViewUtils.
     */
    public interface TxtMsgListener{
         void txtMsgSingleClick(IMessage message);
         void txtMsgLongClick(IMessage message);
         void txtMsgAtClick(String userSid);
         void onLinkClick(String url, int position);

    }

}
