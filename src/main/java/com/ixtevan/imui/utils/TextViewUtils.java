/*
 * Styles TextViews in the messaging UI with compound drawables, emoji, @-info spans and link
 * handling. The setText overloads all funnel into the five-argument setText, which takes a
 * SpannableString built by TextSpan, passes it through EmojiUtils.setEmojiAndText, and, when a
 * link listener is given, calls interceptHyperLink on the view's current text. interceptHyperLink
 * restyles existing http and https URLSpans and installs a LinkMovementClickMethod that forwards
 * clicks with the value 1. getClickableHtml instead parses HTML and swaps every URLSpan for a
 * CustomURLSpan, which forwards clicks with the value 0.
 */
package com.ixtevan.imui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.ixtevan.imui.R;
import com.ixtevan.imui.chatinput.emoji.EmojiUtils;
import com.ixtevan.imui.messages.MsgListAdapter;
import com.ixtevan.imui.messages.SystemViewHolder;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

public class TextViewUtils {

    //设置TextView四周的图片
    public static void setTextDrawable(Context context , @DrawableRes int rID , TextView textView , int lr){
        //左上右下


        Drawable drawable = context.getResources().getDrawable(rID);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the drawable's
        // own bounds, so they are set here from its minimum size before attaching.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        // lr picks the side in left, top, right, bottom order as 0 to 3; any other value clears
        // all four drawables.
        if(lr == 0){
            textView.setCompoundDrawables(drawable , null , null , null);
        }else if(lr == 1){
            textView.setCompoundDrawables(null , drawable , null , null);

        }else if(lr == 2){
            textView.setCompoundDrawables(null , null , drawable , null);

        }else if(lr == 3){
            textView.setCompoundDrawables(null , null , null , drawable);

        }else {
            textView.setCompoundDrawables(null, null, null, null);
        }

    }



    //使用一个富Text对象进行显示
    public static SpannableString setText(Context context, TextView textView, String content) {
        // Uses the non-clickable TextSpan variant and no link listener, so links in the view are
        // not intercepted.
        return setText(context, textView, content, TextSpan.getTextWithNoClick(content), null);
    }



    public static SpannableString setTextDefault(Context context, TextView textView, String content, MsgListAdapter.OnLinkClickListener linkClickListener) {
        return setText(context, textView, content, TextSpan.getTextWithNoClick(content), linkClickListener);
    }

    public static SpannableString setTextNoAtColor(Context context, TextView textView, String content, MsgListAdapter.OnLinkClickListener linkClickListener) {
        // Passes false to getTextWithNoClick; this flag is the only difference from
        // setTextDefault.
        return setText(context, textView, content, TextSpan.getTextWithNoClick(content,false), linkClickListener);
    }

    public static SpannableString setTextOnly(Context context, TextView textView, String content) {
        return setText(context, textView, content, TextSpan.getTextWithNoClick(content), null);
    }

    //设置类文字Span中包含表情
    public static SpannableString setTextEmoji(Context context, TextView textView, String content,SpannableString ss) {
        return EmojiUtils.setEmojiAndText(context, content, ss, textView);
    }

    //使用一个富Text对象进行显示
    public static SpannableString setText(Context context, TextView textView, String content,
                                          MsgListAdapter.OnAtInfoClickListener atInfoClickListener, MsgListAdapter.OnLinkClickListener linkClickListener) {
        return setText(context, textView, content, true,atInfoClickListener, linkClickListener);
    }

    //使用一个富Text对象进行显示
    public static SpannableString setText(Context context, TextView textView, String content,boolean showClick,
                                          MsgListAdapter.OnAtInfoClickListener atInfoClickListener, MsgListAdapter.OnLinkClickListener linkClickListener) {
        // With showClick false the @-info listener is ignored and the non-clickable variant with
        // false is used instead.
        return setText(context, textView, content, showClick?TextSpan.getText(textView, content, atInfoClickListener):
                TextSpan.getTextWithNoClick(content,false), linkClickListener);
    }

    //使用一个富Text对象进行显示
    public static SpannableString setText(Context context, TextView textView, String content, MsgListAdapter.OnLinkClickListener linkClickListener) {
        return setText(context, textView, content, TextSpan.getTextWithNoClick(content), linkClickListener);
    }


    //使用一个富Text对象进行显示
    public static SpannableString setText(Context context, TextView textView, String content,
                                          SpannableString ss, MsgListAdapter.OnLinkClickListener linkClickListener) {
        // The emoji pass runs before link interception, and its result replaces ss as the value
        // returned.
        ss = setTextEmoji(context,textView,content,ss);
        // Without both a view and a listener no movement method is installed and link spans keep
        // their default styling.
        if(textView!=null && linkClickListener!=null){
            interceptHyperLink(textView,linkClickListener);
        }
        return ss;
    }

    public static void interceptHyperLink(TextView textView,final MsgListAdapter.OnLinkClickListener linkClickListener) {
        // hyperlink样式
        textView.setLinkTextColor(textView.getContext().getResources().getColor(R.color.web_link_color));
        //拦截超级链接
        CharSequence text = textView.getText();
        // Only Spannable text can carry URLSpans to restyle; plain text is left as is apart from
        // the link color set just above.
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // With no URL spans, or no listener, the method returns before installing the movement
            // method, so the view keeps its existing click handling.
            if (urls.length == 0) {
                return;
            }
            if(linkClickListener==null){
                return;
            }
            for (URLSpan url : urls) {
                String s = url.getURL();
                if (s.indexOf("http://") == -1 && s.indexOf("https://") == -1) {
                    continue;
                }
                int start = sp.getSpanStart(url);//超链接起始位置
                int end1 = sp.getSpanEnd(url);
                //去掉下划线
                NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();
                // NoUnderlineSpan spans the whole link and draws it in the paint's link color
                // without an underline.
                sp.setSpan(noUnderlineSpan, start, end1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                //如果其中存在中文，单独处理中文字符
                if(HtmlUtils.isContainChinese(s)){
                    // setSpan below adds spans only, so the characters read here do not change.
                    String textStr = text.toString();
                    // The bound i <= length - 1 keeps substring(i, i + 1) inside the text even if
                    // a span end reaches past it.
                    for (int i=start;i<end1 && i<=text.length()-1; i++) {
                        //链接中的中文字符设置成黑色不带下划线
                        if(HtmlUtils.isContainChinese(textStr.substring(i,i+1))) {
                            // Each matching character gets its own one-character
                            // NoUnderlineTextSpan, which draws it in a fixed color instead of the
                            // link color.
                            sp.setSpan(new NoUnderlineTextSpan(), i,i+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

            //拦截链接点击
            textView.setMovementMethod(new LinkMovementClickMethod(new LinkMovementClickMethod.LinkClickListener() {
                @Override
                public boolean onLinkClick(String s) {
                    // Empty URLs are not forwarded; returning true on every path marks the click
                    // as handled.
                    if(!TextUtils.isEmpty(s)){
                        if(linkClickListener!=null){
                            // Passes 1 here, whereas CustomURLSpan passes 0, so the listener can
                            // tell the two click paths apart.
                            linkClickListener.onLinkClick(s,1);
                        }
                    }
                    return true;
                }
            }));
        }
    }

    /**
     * 去掉下划线
     */
    public static class NoUnderlineSpan extends UnderlineSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // linkColor comes from the paint the TextView prepares, which reflects the
            // setLinkTextColor call in interceptHyperLink.
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }

    /**
     * 去掉下划线,统一颜色
     */
    public static class NoUnderlineTextSpan extends UnderlineSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            // The color is parsed again on every draw and replaces the link color set by the view.
            ds.setColor(Color.parseColor("#D9000000"));
            ds.setUnderlineText(false);
        }
    }

    /**
     * 将HTML转换为文本，并把其中的链接替换为可点击的链接
     */
    public static CharSequence getClickableHtml(final Context context, String html, final boolean isNeedClick, final MsgListAdapter.OnLinkClickListener linkClickListener) {
        Spanned spannedHtml;
        // The two-argument fromHtml with a mode flag exists only from API 24; older releases fall
        // back to the single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= 24) {
            spannedHtml = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            spannedHtml = Html.fromHtml(html);
        }
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Spans are read once into an array, so removing and adding spans inside the loop does not
        // change what is iterated.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            clickableHtmlBuilder.removeSpan(span);
            CustomURLSpan myURLSpan = new CustomURLSpan(context, span.getURL(), isNeedClick, linkClickListener);
            // Offsets come from spannedHtml because the span was just removed from the builder;
            // the builder holds the same text, so positions match. EXCLUSIVE_INCLUSIVE lets the
            // new span grow when text is inserted at its end.
            clickableHtmlBuilder.setSpan(myURLSpan, spannedHtml.getSpanStart(span), spannedHtml.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return clickableHtmlBuilder;
    }

    public static class CustomURLSpan extends ClickableSpan {
        private MsgListAdapter.OnLinkClickListener linkClickListener;
        private String mUrl;
        private Context mContext;
        private boolean isNeedClick;

        /**
         * With isNeedClick false the link is still styled but clicking it does nothing.
         */
        CustomURLSpan(Context mContext, String url, boolean isNeedClick, MsgListAdapter.OnLinkClickListener linkClickListener) {
            mUrl = url;
            this.mContext = mContext;
            this.isNeedClick = isNeedClick;
            this.linkClickListener = linkClickListener;
        }

        @Override
        public void onClick(View view) {
            // A click is forwarded only when isNeedClick is set and a listener exists, and the URL
            // first passes through HtmlUtils.regexUrl.
            if (isNeedClick && linkClickListener != null) {
                linkClickListener.onLinkClick(HtmlUtils.regexUrl(mUrl),0);
            }
        }

        @Override
        public void updateDrawState(TextPaint tp) {
            // The superclass sets the link color and an underline, and both are overridden on the
            // next two lines.
            super.updateDrawState(tp);
            tp.setColor(mContext.getResources().getColor(R.color.web_link_color));//设置链接颜色
            tp.setUnderlineText(false);
        }
    }

    public static SpannableString setSystemOpText(TextView textView, String content, boolean isMe, boolean isGroupInfo,
                                                  MsgListAdapter.OnAtInfoClickListener atInfoClickListener, SystemViewHolder.OnInviteRevokeListener inviteRevokeListener) {
        // TextSpan's result is returned even when null; the view's text is replaced only for a
        // non-null span.
        SpannableString ss = TextSpan.getSystemOpText(textView,content, isMe,isGroupInfo,atInfoClickListener,inviteRevokeListener);
        if (ss != null) {
            textView.setText(ss);
        }
        return ss;
    }
}
