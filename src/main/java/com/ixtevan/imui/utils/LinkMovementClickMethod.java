/*
 * Takes over LinkMovementMethod's link handling. A touch over a ClickableSpan is consumed:
 * ACTION_DOWN selects the span and records the time, and ACTION_UP clicks it only when it comes
 * within CLICK_DELAY of that down. For a URLSpan, the URL is first reduced by HtmlUtils and
 * offered to the optional LinkClickListener, which can claim the click by returning true;
 * otherwise the span's own onClick runs. When the URL contains Chinese characters, it is first
 * rebuilt from the text token under the tap. The recorded down time is the only state carried
 * between events.
 */
package com.ixtevan.imui.utils;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixtevan.tt.retrofit.utils.HtmlUtils;

/**
 * 处理 TextView 中链接的点击，按下到抬起超过 CLICK_DELAY 时不触发点击
 *
 */
public class LinkMovementClickMethod extends LinkMovementMethod {

    /**
     * Milliseconds; an up that comes 500 ms or more after the down is consumed without any click.
     */
    private static final long CLICK_DELAY = 500;

    private LinkClickListener listener;

    /**
     * Starts at 0, so an ACTION_UP with no earlier ACTION_DOWN on a link finds a huge gap and does
     * not click.
     */
    private long lastClickTime;

    public LinkMovementClickMethod(){}

    public LinkMovementClickMethod(LinkClickListener listener){
        this.listener = listener;
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();
        // Only down and up are examined; move, cancel and all other actions go straight to
        // LinkMovementMethod.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {

            int x = (int) event.getX();
            int y = (int) event.getY();

            //去除TextView上下左右的间距
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            // Adding the scroll turns view coordinates into layout coordinates: a tap at x=50 with
            // 10 px of left padding and scrollX 0 maps to layout x=40.
            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);

            // Spans covering the single character offset; only the first one is used.
            ClickableSpan[] link = buffer.getSpans(offset, offset, ClickableSpan.class);

            if (link.length != 0) {

                if (action == MotionEvent.ACTION_UP) {
                    if(System.currentTimeMillis() - lastClickTime < CLICK_DELAY){
                        if(link[0] instanceof URLSpan){
                            String url = ((URLSpan) link[0]).getURL();
                            //链接中含有中文时，按点击位置从文本中取出对应的链接
                            if(HtmlUtils.isContainChinese(url)){
                                // The URL becomes the token whose occurrence, searched in order
                                // through the text, spans the tap offset, with the end included.
                                String content = buffer.toString();
                                String[] regexArray  = HtmlUtils.regexChinese(content," ").split(" ");
                                boolean matched = false;
                                if(regexArray != null && regexArray.length > 0){
                                    int searchFrom = 0;
                                    // With tokens ["a", "bb"] in content "a bb" and offset 3, "a"
                                    // spans 0..1 and misses, the search resumes at 1, and "bb" is
                                    // found at 2..4 and matches.
                                    for(int i=0; i<regexArray.length;i++){
                                        url = regexArray[i];
                                        int posChileStart = content.indexOf(url, searchFrom);
                                        // A token absent from the rest of the text is skipped
                                        // without moving searchFrom.
                                        if(posChileStart < 0){
                                            continue;
                                        }
                                        int posChileEnd = posChileStart + url.length();
                                        if(offset >= posChileStart && offset <= posChileEnd){
                                            matched = true;
                                            break;
                                        }
                                        searchFrom = posChileEnd;
                                    }
                                }
                                if(!matched){
                                    url = "";
                                }
                                // No token covers the tap, so the touch is consumed and neither
                                // the listener nor the span's onClick runs.
                                if(TextUtils.isEmpty(url)){
                                    return true;
                                }
                            }
                            // URLs without Chinese characters reach here exactly as the span holds
                            // them.
                            String regexUrl = HtmlUtils.regexUrl(url);
                            //交给监听者去处理
                            if(listener != null && listener.onLinkClick(regexUrl)){
                                return true;
                            }
                        }
                        // Also reached by ClickableSpans that are not URLSpans, and by URLs the
                        // listener declines.
                        link[0].onClick(widget);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    //选中被按下的链接并记录按下时间
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));

                    lastClickTime = System.currentTimeMillis();
                }
                return true;
            } else {
                // Touching outside any link clears an earlier selection before the default
                // handling runs.
                Selection.removeSelection(buffer);
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }


    /**
     * Returning true consumes the link; returning false lets the span's own onClick run.
     */
    public interface LinkClickListener{
        boolean onLinkClick(String code);
    }

}
