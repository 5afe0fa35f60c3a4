/*
 * Renders a notice message whose data string is JSON holding a list of text segments. onBind
 * parses it with GsonUtils into CommonNoticeBean, joins the segments' texts into one string, and
 * passes both to setSpanTextInfo. setSpanTextInfo colours each segment that carries a colour and
 * makes it clickable. Clicks on those spans go to the notice-link listener with the segment's URL
 * and a native flag. A long press on the main item goes to the message long-click listener, which
 * is wired together with pin text and date before parsing starts, so it stays in place even when
 * parsing yields nothing.
 */
package com.ixtevan.imui.messages;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtevan.imui.R;
import com.ixtevan.imui.view.RoundTextView;
import com.ixtevan.tt.retrofit.model.im.bean.CommonNoticeBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.List;

/**
 * Desc: 通用通知
 */
public class CommonNoticeViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE>
        implements MsgListAdapter.DefaultMessageViewHolder {

    private RoundTextView mDateTv;
    private View chatView;
    private TextView mTvContent;

    public CommonNoticeViewHolder(View itemView) {
        super(itemView);
        mItemMainView = itemView.findViewById(R.id.ll_item_main);
        mDateTv = itemView.findViewById(R.id.aurora_tv_msgitem_date);
        chatView = itemView.findViewById(R.id.rl_chat);
        mTvContent = itemView.findViewById(R.id.tv_content);
    }

    @Override
    public void onBind(final MESSAGE message) {
        setPinText(message);
        mItemMainView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mMsgLongClickListener != null) {
                    mMsgLongClickListener.onMessageLongClick(v, message, getAdapterPosition());
                }
                // Returning false leaves the long press unconsumed, so the view's normal click
                // handling can still follow on release.
                return false;
            }
        });
        setDate(message, mDateTv);
        // If the JSON yields no bean or no segment list, nothing below runs and mTvContent is not
        // updated on this bind.
        CommonNoticeBean bean = GsonUtils.fromJson(message.getDataString(), CommonNoticeBean.class);
        if (null == bean) return;
        List<CommonNoticeBean.ContentsEntity> content = bean.getContent();
        if (null == content) return;
        // Segment texts are joined in list order; e.g. ["Tap ", "here"] gives "Tap here", which
        // setSpanTextInfo then searches for each segment's text.
        StringBuilder sb = new StringBuilder();
        for (CommonNoticeBean.ContentsEntity contentsEntity : content) {
            sb.append(contentsEntity.getText());
        }

        //富文本
        setSpanTextInfo(message, mTvContent, sb.toString(), content);
    }

    /**
     * Builds a SpannableString over the joined text and, for each segment with a non-empty colour,
     * adds a clickable span and a colour span over that segment's text. Segments without a colour
     * stay plain and unclickable. Any exception, such as Color.parseColor rejecting a malformed
     * colour, drops every span and shows the joined text unstyled.
     */
    private void setSpanTextInfo(final MESSAGE message, TextView tvContent, String content, List<CommonNoticeBean.ContentsEntity> segments) {
        try {
            SpannableString sp = new SpannableString(content);
            for (final CommonNoticeBean.ContentsEntity contentsEntity : segments) {

                final String color = contentsEntity.getColor();
                final String str = contentsEntity.getText();
                final String url = contentsEntity.getUrl();

                if (!TextUtils.isEmpty(color)) {
                    // indexOf finds the first occurrence only: in "Tap here" the segment "here"
                    // spans 4 to 8, and a segment whose text also appears earlier is marked at
                    // that earlier place.
                    int keyStart = content.indexOf(str);
                    int keyEnd = keyStart + str.length();

                    String replace = TextUtils.isEmpty(color) ? "#73000000" : color;
                    int textColor = 0;
                    // A value starting with "#" is parsed as given, and a leading "0x" is
                    // rewritten to "#", so "0xFF3366" is parsed as "#FF3366". Any other form falls
                    // back to the fixed translucent black.
                    if (replace.startsWith("#")) {
                        textColor = Color.parseColor(replace);
                    } else if (replace.startsWith("0x")) {
                        textColor = Color.parseColor(replace.replaceFirst("0x", "#"));
                    } else {
                        textColor = Color.parseColor("#73000000");
                    }
                    // A segment not found in the joined text (index -1) gets no span, so setSpan
                    // is never called with a negative start.
                    if (keyStart >= 0) {
                        ClickableSpan link = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (mOnCommonNoticeLinkClickListener != null) {
                                    // url and contentsEntity are captured per segment, so each
                                    // span reports its own link; any non-zero is_native value is
                                    // passed as true.
                                    mOnCommonNoticeLinkClickListener.onCommonNoticeLinkClick(message, url, contentsEntity.getIs_native() != 0);
                                }
                            }

                            // super is not called, so ClickableSpan's default link colour and
                            // underline are both skipped and the ForegroundColorSpan alone decides
                            // the colour.
                            @Override
                            public void updateDrawState(TextPaint ds) {// 重新绘制
                                ds.setUnderlineText(false);// 去下划线
                            }
                        };

                        // Both spans cover the same range, so the clickable area matches the
                        // coloured text; SPAN_INCLUSIVE_EXCLUSIVE extends a span over text
                        // inserted at its start but not at its end.
                        sp.setSpan(link, keyStart, keyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        sp.setSpan(new ForegroundColorSpan(textColor), keyStart, keyEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            // Without LinkMovementMethod the TextView does not route touches to
            // ClickableSpan.onClick, and the spans would only be coloured.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());// 有link一定不能少
            tvContent.setText(sp);
        } catch (Exception e) {
            // Fallback: the joined text with no colours or links.
            tvContent.setText(content);
        }
    }


    public ImageView getAvatar() {
        return mAvatarIv;
    }

    /**
     * No style is applied; the notice layout keeps its own sizes.
     */
    @Override
    public void applyStyle(MessageListStyle style) {
    }

}
