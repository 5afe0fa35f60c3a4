/*
 * Renders a link-preview chat message. The view inflates its layout into itself. init(IMessage)
 * then parses the message's JSON data into a Msg.DataBean and restyles the children for the style
 * code in the MsgParentViewAttr. It fills in the title, description, content text and icon, wires
 * the copy, click and long-click handlers, and finally caps or stretches the bubble width.
 * setLayoutAttr must run before init(IMessage), because initStyle and updateLayout read
 * msgParentViewAttr without a null check. Click events go out through the OnHrefClick listener,
 * which each handler reads when it fires.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.imui.utils.ClipboardUtil;
import com.ixtevan.imui.utils.DisplayUtil;
import com.ixtevan.imui.utils.GlideHelper;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import com.ixtevan.tt.retrofit.utils.GsonUtils;
import com.ixtevan.tt.retrofit.utils.HtmlUtils;

public class HrefMsgView extends LinearLayout implements BaseMsgView{

    private TextView titleView, descView, contentView;
    private ImageView linkIconView, copyView;
    private View lineView;
    /**
     * contentll's visibility, together with copyView and lineView, switches the preview block and
     * the copy button on and off between styles.
     */
    private RelativeLayout contentll, rootView;

    private Context mContext;
    private OnHrefClick mOnHrefClick;
    /**
     * width and height hold MeasureSpec values, not pixel sizes: both are UNSPECIFIED with size 0,
     * so measuring rootView with them in updateLayout yields its natural, unconstrained width.
     */
    private int width;
    private int height;

    public HrefMsgView(Context context) {
        this(context, null);
    }

    public HrefMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so the layout is inflated and the child views are
     * looked up once per instance.
     */
    public HrefMsgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        // Inflating with this as root attaches the layout's views under this LinearLayout, so the
        // lookups below search that attached tree; updateLayout's cast to
        // LinearLayout.LayoutParams relies on rootView sitting directly inside it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hrefmsg_view, this);
        rootView = view.findViewById(R.id.root_view);
        titleView = view.findViewById(R.id.tv_title);
        descView = view.findViewById(R.id.tv_desc);
        contentView = view.findViewById(R.id.tv_content);
        linkIconView = view.findViewById(R.id.iv_link_icon);
        copyView = view.findViewById(R.id.iv_copy);
        contentll = view.findViewById(R.id.ll_content);
        lineView = view.findViewById(R.id.v_spit);
        width = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    /**
     * Sets visibility, text sizes, paddings, backgrounds and RelativeLayout rules for the current
     * href style; mineFlag matters only in the default branch, where it shows or hides the content
     * block, copy button and divider. The existing params objects are edited in place, so a rule
     * added by an earlier call with another style stays unless a branch removes it; styles 3 to 5
     * touch no rules, and the rootView WRAP_CONTENT width they set is not reset by the other
     * branches.
     */
    private void initStyle(boolean mineFlag){
        int linkPadContent = mContext.getResources().getDimensionPixelSize(R.dimen.href_content_padding);
        int middleLinkPadContent = mContext.getResources().getDimensionPixelSize(R.dimen.href_content_padding_middle);
        int smallLinkPadContent = mContext.getResources().getDimensionPixelSize(R.dimen.href_content_padding_small);
        int ministLinkPadContent = mContext.getResources().getDimensionPixelSize(R.dimen.href_content_padding_micro);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
        RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) linkIconView.getLayoutParams();
        RelativeLayout.LayoutParams descParams = (RelativeLayout.LayoutParams) descView.getLayoutParams();
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) contentView.getLayoutParams();
        ViewGroup.LayoutParams rootParams = rootView.getLayoutParams();
        // Any style code outside 1 to 5 lands in default, which puts the icon under the title on
        // the right, puts the description left of it and allows three description lines.
        switch (msgParentViewAttr.getHrefStyle()){
            default:
                contentll.setVisibility(mineFlag?View.VISIBLE:View.GONE);
                copyView.setVisibility(mineFlag?View.VISIBLE:View.GONE);
                lineView.setVisibility(mineFlag?View.VISIBLE:View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setBackground(null);
                contentParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                descView.setMaxLines(3);
                titleParams.removeRule(RelativeLayout.RIGHT_OF);
                iconParams.addRule(RelativeLayout.BELOW,R.id.tv_title);
                iconParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                descParams.removeRule(RelativeLayout.RIGHT_OF);
                descParams.addRule(RelativeLayout.LEFT_OF,R.id.iv_link_icon);
                iconParams.setMargins(0, middleLinkPadContent, linkPadContent, 0);
                descParams.setMargins(0, middleLinkPadContent, linkPadContent, 0);
                contentView.setPadding(linkPadContent,0,linkPadContent,0);
                rootView.setPadding(0, linkPadContent, 0, linkPadContent);
                rootView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                titleView.setTextSize(17);
                descView.setTextSize(14);
                break;
            // Style 1 places title and description left of a right-aligned icon, allows two
            // description lines and hides the content text, so only the preview block shows.
            case 1:
                contentll.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                contentView.setBackground(null);
                descView.setMaxLines(2);
                contentParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                titleParams.addRule(RelativeLayout.LEFT_OF,R.id.iv_link_icon);
                iconParams.removeRule(RelativeLayout.BELOW);
                iconParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                descParams.removeRule(RelativeLayout.RIGHT_OF);
                descParams.addRule(RelativeLayout.LEFT_OF,R.id.iv_link_icon);
                iconParams.setMargins(0, ministLinkPadContent, linkPadContent, 0);
                descParams.setMargins(0, smallLinkPadContent, linkPadContent, 0);
                contentView.setPadding(linkPadContent,0,linkPadContent,0);
                rootView.setPadding(0, linkPadContent, 0, linkPadContent);
                rootView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                titleView.setTextSize(14);
                descView.setTextSize(12);
                break;
            // Style 2 mirrors style 1: the icon aligns to the parent's left, and the title and
            // description sit to its right.
            case 2:
                contentll.setVisibility(View.VISIBLE);
                lineView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                contentView.setBackground(null);
                contentParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                descView.setMaxLines(2);
                titleParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_link_icon);
                iconParams.removeRule(RelativeLayout.BELOW);
                iconParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                iconParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                descParams.removeRule(RelativeLayout.LEFT_OF);
                descParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_link_icon);
                iconParams.setMargins(0, ministLinkPadContent, linkPadContent, 0);
                descParams.setMargins(0, smallLinkPadContent, linkPadContent, 0);
                contentView.setPadding(linkPadContent,0,linkPadContent,0);
                rootView.setPadding(0, linkPadContent, 0, linkPadContent);
                rootView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                titleView.setTextSize(14);
                descView.setTextSize(12);
                break;
            // Styles 3 and 4 show only the content text, with no bubble background or padding, and
            // let both the text and the root wrap their content.
            case 3:
            case 4:
                contentll.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setBackground(null);
                contentParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rootParams.width  = RelativeLayout.LayoutParams.WRAP_CONTENT;
                contentView.setPadding(0,0,0,0);
                rootView.setPadding(0, 0, 0, 0);
                rootView.setBackgroundResource(0);
                titleView.setTextSize(14);
                descView.setTextSize(12);
                break;
            // Style 5 is like 3 and 4, but it draws the bubble and padding on the content text
            // itself while the root stays bare.
            case 5:
                contentll.setVisibility(View.GONE);
                lineView.setVisibility(View.GONE);
                copyView.setVisibility(View.GONE);
                contentView.setVisibility(View.VISIBLE);
                contentView.setBackgroundResource(R.drawable.aurora_receivetxt_bubble);
                contentParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                rootParams.width  = RelativeLayout.LayoutParams.WRAP_CONTENT;
                contentView.setPadding(linkPadContent,middleLinkPadContent,linkPadContent,middleLinkPadContent);
                rootView.setPadding(0, 0, 0, 0);
                rootView.setBackgroundResource(0);
                titleView.setTextSize(14);
                descView.setTextSize(12);
                break;
        }
    }

    @Override
    public void init(IMessage iMessage) {
        // When the data string is null or empty, nothing is parsed, styled or bound, so the
        // children keep whatever an earlier call set.
        if (TextUtils.isEmpty(iMessage.getDataString())){
            return;
        }
        final Msg.DataBean dataBean = GsonUtils.fromJson(iMessage.getDataString(), Msg.DataBean.class);
        // Style is applied before the null check, so it takes effect even when dataBean is null; a
        // status of 2 is what enables the default style's content block and copy button.
        initStyle(iMessage.getStatus() == 2);
        if (dataBean != null) {
                setTextVal(titleView, dataBean.getOg_title());
                setTextVal(descView, dataBean.getOg_description());
            // The link prefers og_url and falls back to the message text when og_url is null or
            // empty.
            final String link = TextUtils.isEmpty(dataBean.getOg_url()) ? dataBean.getText() : dataBean.getOg_url();
            // Style 3 shows a fixed prefix plus the title, or the prefix alone when the title is
            // null; style 4 and every other style show the link instead.
            if(msgParentViewAttr.getHrefStyle() == 3){
                setTextVal(contentView, "[链接]" + (dataBean.getOg_title() == null ? "" : dataBean.getOg_title()));
            }
            else{
                setTextVal(contentView, link);
            }

            // og_image passes through HtmlUtils.regexUrl before it reaches GlideHelper, with
            // link_msg_default supplied as its default image.
            GlideHelper.loadImage(HtmlUtils.regexUrl(dataBean.getOg_image()), R.drawable.link_msg_default, linkIconView);
            copyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the link that the other styles display.
                    ClipboardUtil.copyToClipboard(mContext, link);
                    Toast.makeText(mContext, "已复制", Toast.LENGTH_SHORT).show();
                }
            });
            rootView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnHrefClick != null) {
                        // Sends og_url rather than the fallback link shown on screen, so the
                        // listener can receive null or an empty string.
                        mOnHrefClick.onHrefLinkClick(dataBean.getOg_url());
                    }
                }
            });
            rootView.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(mOnHrefClick!=null){
                        // Returning true consumes the long press even when no listener is set, so
                        // no click follows it.
                        mOnHrefClick.onHrefLinkLongClick(iMessage);
                    }
                    return true;
                }
            });
            // Width adjustment runs last, so the measurement sees the filled-in texts and the
            // visibilities chosen by initStyle.
            updateLayout();
        }
    }

    /**
     * Null and empty text both become an empty string, which clears any value left from an earlier
     * bind.
     */
    protected void setTextVal(TextView textView, String text) {
        textView.setText(TextUtils.isEmpty(text)?"":text);
    }


    /**
     * Changes margins only when the view's params are MarginLayoutParams and does nothing
     * otherwise; requestLayout makes the new margins take effect.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    @Override
    public void create() {

    }

    @Override
    public void destroy() {

    }

    public interface OnHrefClick {
        void onHrefLinkClick(String url);
        void onHrefLinkLongClick(IMessage iMessage);
    }

   /**
    * Read by initStyle and updateLayout for the style code, the width-match flag and the share
    * scale flag.
    */
   private MsgParentViewAttr msgParentViewAttr;
    public void setLayoutAttr(MsgParentViewAttr msgParentViewAttr) {
        this.msgParentViewAttr = msgParentViewAttr;
    }

    private void updateLayout() {
        // When not width-matched, rootView is measured unconstrained and clamped to
        // DisplayUtil.dp2px of 210 in share scale or 256 otherwise; e.g. if the cap converts to
        // 512, a measured 600 becomes 512, while 400 stays as measured.
        if(!msgParentViewAttr.isWidthMatch()){
            //未铺满,限制最大宽度
            rootView.measure(width, height);
            int measuredWidth = rootView.getMeasuredWidth();
            if (measuredWidth > DisplayUtil.dp2px(mContext,msgParentViewAttr.isShareViewScale()?210:256)){
                ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
                layoutParams.width = DisplayUtil.dp2px(mContext,msgParentViewAttr.isShareViewScale()?210:256);
                rootView.setLayoutParams(layoutParams);
            }
        }else{
            //铺满
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
            // Match-parent mode stretches the root and adds an end margin of 12 passed without
            // conversion, so it is in pixels.
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.setMarginEnd(12);
        }
    }

    public OnHrefClick getOnHrefClick() {
        return mOnHrefClick;
    }

    public void setOnHrefClick(OnHrefClick onHrefClick) {
        mOnHrefClick = onHrefClick;
    }
}
