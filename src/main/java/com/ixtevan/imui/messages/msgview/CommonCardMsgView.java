/*
 * Renders a card message from JSON in the message's data string: an optional coloured header, a
 * picture placed left or on top, a title, and rich body text with coloured or clickable runs. A
 * row of buttons goes below the body. init(IMessage) parses the JSON into CommonCardBean and hands
 * it to init(CommonCardBean), which shows or hides each section in turn. Button taps report their
 * index and body-link taps report -1, both through the one OnButtonListener, together with the
 * item's action URL.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtevan.imui.R;
import com.ixtevan.tt.retrofit.model.im.bean.CommonCardBean;
import com.ixtevan.tt.retrofit.model.im.bean.IMessage;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 公共卡片布局
 */
public class CommonCardMsgView extends LinearLayout implements BaseMsgView {

    private Context mContext;

    private RelativeLayout rl_head_view;
    private TextView tv_head_view;
    private ImageView iv_top_view;
    private TextView tv_title_view;
    private ImageView iv_left_view;
    private LinearLayout ll_buttons;
    private TextView tv_content_details_view;


    public CommonCardMsgView(Context context) {
        this(context, null);
    }

    public CommonCardMsgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCardMsgView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_public_card_view, this);
        rl_head_view = view.findViewById(R.id.rl_head_view);
        tv_head_view = view.findViewById(R.id.tv_head_view);
        iv_top_view = view.findViewById(R.id.iv_top_view);
        tv_title_view = view.findViewById(R.id.tv_title_view);
        iv_left_view = view.findViewById(R.id.iv_left_view);
        ll_buttons = view.findViewById(R.id.ll_buttons);
        tv_content_details_view = view.findViewById(R.id.tv_content_details_view);
        // Starts with the optional sections hidden and the texts empty until init fills them.
        resetView();
    }


    @Override
    public void create() {

    }


    /**
     * Called only from the constructor, so init must set each section's visibility itself. The
     * title is cleared here but not hidden.
     */
    private void resetView() {
        ll_buttons.removeAllViews();
        rl_head_view.setVisibility(View.GONE);
        iv_top_view.setVisibility(View.GONE);
        iv_left_view.setVisibility(View.GONE);
        tv_content_details_view.setVisibility(View.GONE);

        tv_head_view.setText("");
        tv_title_view.setText("");
        tv_content_details_view.setText("");
    }

    @Override
    public void init(IMessage message) {
        CommonCardBean commonCardBean = GsonUtils.fromJson(message.getDataString(), CommonCardBean.class);
        // A null bean returns early and leaves every section as it was.
        init(commonCardBean);
    }

    public void init(CommonCardBean commonCardBean) {
        if (commonCardBean == null) {
            return;
        }
        String head_title = commonCardBean.getHead_title();
        //头部信息
        if (!TextUtils.isEmpty(head_title)) {
            String head_bg_color = commonCardBean.getHead_bg_color();
            String head_text_color = commonCardBean.getHead_text_color();
            rl_head_view.setVisibility(View.VISIBLE);
            tv_head_view.setText(head_title);
            // Both colours are parsed in one try. If the background colour is missing or invalid,
            // the text colour is skipped too and the header keeps its earlier colours.
            try {
                rl_head_view.setBackgroundColor(Color.parseColor(head_bg_color));
                tv_head_view.setTextColor(Color.parseColor(head_text_color));
            } catch (Exception E) {

            }
        } else {
            rl_head_view.setVisibility(View.GONE);
        }
        //图片
        String pic_url = commonCardBean.getPic_url();
        if (!TextUtils.isEmpty(pic_url)) {
            // 0 puts the image on the left and 1 puts it on top. Any other value leaves both image
            // views as they were.
            int pic_orientation = commonCardBean.getPic_orientation();
            if (pic_orientation == 0) {//左
                iv_top_view.setVisibility(View.GONE);
                iv_left_view.setVisibility(View.VISIBLE);
                MsgSoupportMode.getInstance().getImageLoader().loadImage(iv_left_view, pic_url,
                        iv_left_view.getWidth(), iv_left_view.getHeight());
            } else if (pic_orientation == 1) {//上
                iv_top_view.setVisibility(View.VISIBLE);
                iv_left_view.setVisibility(View.GONE);
                MsgSoupportMode.getInstance().getImageLoader().loadImage(iv_top_view, pic_url,
                        iv_top_view.getWidth(), iv_top_view.getHeight());
            }
        } else {
            iv_top_view.setVisibility(View.GONE);
            iv_left_view.setVisibility(View.GONE);
        }

        //标题
        String title = commonCardBean.getTitle();
        if (!TextUtils.isEmpty(title)) {
            tv_title_view.setVisibility(View.VISIBLE);
            tv_title_view.setText(title);
        } else {
            tv_title_view.setVisibility(View.GONE);
        }
        //具体内容信息
        List<CommonCardBean.ContentEntity> contentList = commonCardBean.getContent();
        // Only a non-empty list can show the body. A null or empty list hides it.
        if (contentList != null && contentList.size() > 0) {
            ArrayList<String> colorList = new ArrayList<>();
            ArrayList<String> textColorList = new ArrayList<>();
            ArrayList<String> textActionList = new ArrayList<>();

            StringBuilder stringBuilder = new StringBuilder();
            // Only entries with non-empty text are shown. Each goes into the three lists in order,
            // uncolored ones with an empty color and no action, index-aligned for matcherKeywords.
            for (int i = 0; i < contentList.size(); i++) {
                CommonCardBean.ContentEntity contentEntity = contentList.get(i);

                if (!TextUtils.isEmpty(contentEntity.getText())) {
                    stringBuilder.append(contentEntity.getText());

                    if (!TextUtils.isEmpty(contentEntity.getColor())) {
                        colorList.add(contentEntity.getColor());
                        textColorList.add(contentEntity.getText());
                        textActionList.add(contentEntity.getAction_url());
                    } else {
                        colorList.add("");
                        textColorList.add(contentEntity.getText());
                        textActionList.add(null);
                    }
                }
            }
            // Text that is only whitespace counts as empty and hides the body.
            if (!TextUtils.isEmpty(stringBuilder.toString().trim())) {
                tv_content_details_view.setVisibility(VISIBLE);
                SpannableString spannableString = matcherKeywords(stringBuilder.toString(), colorList, textColorList, textActionList);
                // LinkMovementMethod lets the ClickableSpans from matcherKeywords receive taps.
                tv_content_details_view.setMovementMethod(LinkMovementMethod.getInstance());
                tv_content_details_view.setText(spannableString);
            } else {
                tv_content_details_view.setVisibility(View.GONE);
            }
        } else {
            tv_content_details_view.setVisibility(View.GONE);
        }

        //添加按钮
        ll_buttons.removeAllViews();
        List<CommonCardBean.ButtonListEntity> button_list = commonCardBean.getButton_list();
        if (button_list != null && button_list.size() > 0) {
            for (int i = 0; i < button_list.size(); i++) {
                CommonCardBean.ButtonListEntity buttonListEntity = button_list.get(i);
                // Inflated with no parent, so the root's XML layout parameters are not applied and
                // addView uses the layout's default parameters.
                View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_public_card_button_view, null);
                TextView tv_button = inflate.findViewById(R.id.tv_button);
                tv_button.setText(buttonListEntity.getAction_txt());
                // A copy of the loop index for the lambda, reported as the button's index.
                int finalI = i;
                tv_button.setOnClickListener(v -> {
                    if (onButtonListener != null) {
                        onButtonListener.onCommonCardButtonsClick(finalI, tv_button, buttonListEntity.getAction_url());
                    }
                });
                ll_buttons.addView(inflate);
            }
        }

    }

    /**
     * 富文本
     */
    public SpannableString matcherKeywords(String str, ArrayList<String> colorList, ArrayList<String> textList, ArrayList<String> textActionList) {
        // Each textList entry is searched literally from the end of the previous match, in order,
        // so runs repeated in the string are matched to their own position. For "ab"+"ab", the
        // second entry finds 2..4, not 0..2. An entry that is not found leaves from unchanged.
        // colorList and textActionList must have at least textList's length, since entries are
        // read by the same index.
        SpannableString spannableString = new SpannableString(str);
        if (textList == null) {
            return spannableString;
        }
        try {
            int from = 0;
            for (int i = 0; i < textList.size(); i++) {
                // Pattern.quote makes regex symbols in the text match literally.
                Pattern p = Pattern.compile(Pattern.quote(textList.get(i)));
                Matcher m = p.matcher(spannableString);
                if (m.find(from)) {
                    int start = m.start();
                    int end = m.end();
                    from = end;
                    String url = textActionList.get(i);
                    if (!TextUtils.isEmpty(url)) {
                        // The link is drawn without an underline. A tap reports -1 as the id and
                        // passes the body TextView as the button.
                        spannableString.setSpan(new ClickableSpan() {

                            @Override
                            public void onClick(@NonNull View widget) {
                                if (onButtonListener != null) {
                                    onButtonListener.onCommonCardButtonsClick(-1, tv_content_details_view, url);
                                }
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    if (!TextUtils.isEmpty(colorList.get(i))) {
                        // An invalid colour throws here. The catch then returns a new plain
                        // string, dropping every span, including those already set for earlier
                        // entries.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(colorList.get(i))), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } catch (Exception e) {
            return new SpannableString(str);
        }
        return spannableString;
    }

    @Override
    public void destroy() {

    }

    /**
     * The one listener for buttons and body links. While it is null, taps do nothing.
     */
    private OnButtonListener onButtonListener;

    public void setOnButtonListener(OnButtonListener onButtonListener) {
        this.onButtonListener = onButtonListener;
    }

    /**
     * 底部跳转按钮接口
     */
    public interface OnButtonListener {
        /**
         * id is the button's index in button_list, or -1 when a link in the body text was tapped.
         */
        void onCommonCardButtonsClick(int id, View button, String action_url);
    }
}
