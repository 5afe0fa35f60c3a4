/*
 * A general-purpose centered dialog with an optional title, content text, text input and
 * cancel/confirm buttons, configured entirely through its Builder. onCreate applies each Builder
 * value to its view, hiding the title, content, cancel button and input when they are not wanted.
 * It then wires the buttons: cancel clears the input and closes; confirm passes the current input
 * text to CustomPopupInterface and then closes. Colors are given as strings and parsed with
 * Color.parseColor.
 */
package com.ixtevan.zenbenix.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.ixtevan.zenbenix.R;

public class CommonCenterPop extends CenterPopupView {
    private TextView mTvTitle;
    private TextView mTvContent;
    private EditText mEtInput;
    private TextView mTvCancel;
    private TextView mTvEnsure;
    private View mDivider;
    private View mVerticalDivider;


    /**
     * Kept by reference and read in onCreate, so its values are applied when the view is created.
     */
    private Builder builder;

    public CommonCenterPop(Builder builder) {
        super(builder.getContext());
        this.builder = builder;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle = findViewById(R.id.tv_title);
        mTvContent = findViewById(R.id.tv_content);
        mEtInput = findViewById(R.id.et_input);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvEnsure = findViewById(R.id.tv_ensure);
        mDivider = findViewById(R.id.divider);
        mVerticalDivider = findViewById(R.id.v_divider);

        // An empty cancel text hides the cancel button and leaves a single-button dialog. For
        // example, setCancelText("") leaves only the confirm button.
        if (TextUtils.isEmpty(builder.getCancelText())) {
            mTvCancel.setVisibility(GONE);
        }

        mTvCancel.setText(builder.getCancelText());
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" and some color names. It
        // throws IllegalArgumentException for anything else, so a bad color string fails in
        // onCreate.
        if (!TextUtils.isEmpty(builder.getCancelColor())) {
            mTvCancel.setTextColor(Color.parseColor(builder.getCancelColor()));
        }

        mTvEnsure.setText(builder.getEnsureText());
        if (!TextUtils.isEmpty(builder.getEnsureColor())) {
            mTvEnsure.setTextColor(Color.parseColor(builder.getEnsureColor()));
        }
        // Title and content default to "", so they stay hidden unless the caller sets them.
        if (!TextUtils.isEmpty(builder.getTitleText())) {
            mTvTitle.setText(builder.getTitleText());
            mTvTitle.setVisibility(View.VISIBLE);
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.getContentText())) {
            mTvContent.setText(builder.getContentText());
            mTvContent.setVisibility(View.VISIBLE);
        } else {
            mTvContent.setVisibility(View.GONE);
        }

        // The divider is looked up by id and may be null if the layout lacks it. It is hidden
        // whenever the cancel button is gone, so no divider is left beside a lone confirm button.
        if (mVerticalDivider != null) {
            if (mTvCancel.getVisibility() == GONE || mTvCancel.getVisibility() == GONE) {
                mVerticalDivider.setVisibility(GONE);
            } else {
                mVerticalDivider.setVisibility(VISIBLE);
            }
        }


        if (!TextUtils.isEmpty(builder.getInputHintText())) {
            mEtInput.setHint(builder.getInputHintText());
        }
        // The hint color is applied even when the input is hidden, so it only shows with
        // setShowInput(true).
        if (!TextUtils.isEmpty(builder.getHintColor())) {
            mEtInput.setHintTextColor(Color.parseColor(builder.getHintColor()));

        }

        // The input starts hidden because showInput defaults to false. When it is hidden, ensure
        // still receives whatever text the field holds.
        if (builder.isShowInput()) {
            mEtInput.setVisibility(VISIBLE);
        }else {
            mEtInput.setVisibility(GONE);
        }

        // 0 is the int default and means no icon. A non-zero resource id loads a drawable and
        // draws it to the left of the content text at its intrinsic size.
        if (builder.getContentLeftIcon() != 0) {
            Drawable drawable = builder.getContext().getDrawable(builder.getContentLeftIcon());
            mTvContent.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        mTvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field before dismissing means a later showing of the same instance
                // starts with an empty input.
                mEtInput.setText("");
                dismiss();
            }
        });
        mTvEnsure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; without one, confirm just clears and closes. The text
                // is read before it is cleared below, so the callback gets what the user typed.
                if (builder.getCustomPopupInterface() != null) {
                    builder.getCustomPopupInterface().ensure(mEtInput.getText().toString());
                }
                mEtInput.setText("");
                dismiss();
            }
        });


    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_common;
    }

    /**
     * With its defaults, the dialog has no title or content, the default cancel and confirm
     * labels, no input, no icon and the layout's own colors. Setters return the builder for
     * chaining.
     */
    public static class Builder {
        private Context context;
        private String titleText = "";
        private String contentText = "";
        private String cancelText = "取消";
        private String ensureText = "确认";
        /**
         * Null keeps the layout's text color; otherwise the string is parsed with
         * Color.parseColor.
         */
        private String ensureColor;
        private String cancelColor;
        private String inputHintText = "";
        private boolean showInput = false;
        private String hintColor;
        /**
         * Drawable resource id; 0 means no icon.
         */
        private int contentLeftIcon;
        private CustomPopupInterface mCustomPopupInterface;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomPopupInterface getCustomPopupInterface() {
            return mCustomPopupInterface;
        }

        public Builder setCustomPopupInterface(CustomPopupInterface customPopupInterface) {
            mCustomPopupInterface = customPopupInterface;
            return this;
        }

        public Context getContext() {
            return context;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public String getTitleText() {
            return titleText;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public String getContentText() {
            return contentText;
        }

        public Builder setContentText(String contentText) {
            this.contentText = contentText;
            return this;
        }

        public String getCancelText() {
            return cancelText;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public String getEnsureText() {
            return ensureText;
        }

        public Builder setEnsureText(String ensureText) {
            this.ensureText = ensureText;
            return this;
        }

        public String getInputHintText() {
            return inputHintText;
        }

        public Builder setInputHintText(String inputHintText) {
            this.inputHintText = inputHintText;
            return this;
        }

        public boolean isShowInput() {
            return showInput;
        }

        public Builder setShowInput(boolean showInput) {
            this.showInput = showInput;
            return this;
        }

        public String getEnsureColor() {
            return ensureColor;
        }

        public Builder setEnsureColor(String ensureColor) {
            this.ensureColor = ensureColor;
            return this;
        }

        public String getCancelColor() {
            return cancelColor;
        }

        public Builder setCancelColor(String cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        public String getHintColor() {
            return hintColor;
        }

        public Builder setHintColor(String hintColor) {
            this.hintColor = hintColor;
            return this;
        }

        public int getContentLeftIcon() {
            return contentLeftIcon;
        }

        /**
         * content 左侧图标
         */
        public Builder setContentLeftIcon(int contentLeftIcon) {
            this.contentLeftIcon = contentLeftIcon;
            return this;
        }

        /**
         * Each call creates a new popup that shares this builder, so later builder changes affect
         * popups that have not been created yet.
         */
        public CommonCenterPop build() {
            return new CommonCenterPop(this);
        }

        //自定义接口，返回输入的内容
        public interface CustomPopupInterface {
            /**
             * amount receives the full text of the input field, which is an empty string when
             * nothing was typed.
             */
            void ensure(String amount);
        }
    }
}
