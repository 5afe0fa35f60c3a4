/*
 * Builds and shows a modal two-button alert from settings collected in the nested Builder. A
 * caller chains Builder setters, then calls build(), which constructs the dialog and shows it at
 * once. The dialog reads its text, colours, layout choice and listener from that Builder. Each
 * button dismisses the dialog before calling back through OnIPhoneDialogListener.
 */
package com.ixtevan.zenbenix.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;

public class IPhoneDialog {

    /**
     * Held so show() and the click handlers read the settings at show time; later Builder changes
     * are not applied to a dialog already showing.
     */
    private Builder builder;

    /**
     * Creating an instance shows the dialog immediately, so there is no separate show call for
     * callers to make.
     */
    public IPhoneDialog(Builder builder) {
        this.builder = builder;
        show();
    }

    private void show(){
        // The Builder's context must be set before build(), since the Dialog is created from it.
        final Dialog dialog = new Dialog(builder.getContext(), R.style.AlertDialogStyle);
        dialog.setContentView(builder.isIosStyle()? R.layout.dialog_ios:R.layout.dialog);
        dialog.setCancelable(false);
        // Closing by an outside tap skips both listener callbacks, because no cancel listener is
        // attached.
        dialog.setCanceledOnTouchOutside(builder.isCanceledOnTouchOutside());
        TextView cancel = dialog.findViewById(R.id.shuoming_cacel);
        TextView ok = dialog.findViewById(R.id.shuoming_ok);
        TextView title = dialog.findViewById(R.id.title);
        TextView center = dialog.findViewById(R.id.center);
        TextView line = dialog.findViewById(R.id.line_btn);
        // An empty cancel label hides that button; setting its text on the next line is harmless
        // either way.
        if(TextUtils.isEmpty(builder.getCancelText())){
            cancel.setVisibility(View.GONE);
        }
        cancel.setText(builder.getCancelText());
        // Colours go through Color.parseColor, so a value such as "#FF0000" works, while an
        // unrecognised string throws IllegalArgumentException. A null or empty value keeps the
        // layout's colour.
        if(!TextUtils.isEmpty(builder.getCancelColor())){
            cancel.setTextColor(Color.parseColor(builder.getCancelColor()));
        }
        ok.setText(builder.getEnsureText());
        if(!TextUtils.isEmpty(builder.getEnsureColor())){
            ok.setTextColor(Color.parseColor(builder.getEnsureColor()));
        }
        // The title and message views each show only when their text is non-empty; the Builder
        // defaults of "" leave both hidden.
        if(!TextUtils.isEmpty(builder.getTitleText())){
            title.setText(builder.getTitleText());
            title.setVisibility(View.VISIBLE);
        }else{
            title.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(builder.getCenterText())){
            center.setText(builder.getCenterText());
            center.setVisibility(View.VISIBLE);
        }else {
            center.setVisibility(View.GONE);
        }
        // The divider view may be absent from one of the two layouts, hence the null check. It
        // shows only while both buttons are visible, so a hidden cancel button also hides it.
        if(line!=null){
            if(cancel.getVisibility() != View.GONE && ok.getVisibility() != View.GONE){
                line.setVisibility(View.VISIBLE);
            }else{
                line.setVisibility(View.GONE);
            }
        }
        // Each handler dismisses first, so the callback runs after the dialog has closed, and a
        // missing listener is allowed.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(builder.getOnIPhoneDialogListener() != null){
                    builder.getOnIPhoneDialogListener().cancel();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if(builder.getOnIPhoneDialogListener() != null){
                    builder.getOnIPhoneDialogListener().ok();
                }
            }
        });
        dialog.show();
    }



    /**
     * Collects display settings with fluent setters that return this for chaining; nothing is
     * checked until build().
     */
    public static class Builder{
        private String titleText="";
        private String centerText="";
        /**
         * Both buttons start with non-empty labels, so each is visible unless the caller clears
         * the cancel text.
         */
        private String cancelText="取消";
        private String ensureText="确认";
        private Context context;
        private boolean isIosStyle;
        private OnIPhoneDialogListener onIPhoneDialogListener;
        /**
         * Defaults to true, so unless changed, a tap outside closes the dialog without a callback.
         */
        private boolean canceledOnTouchOutside = true;
        /**
         * Left null to keep the layout's own button colours.
         */
        private String ensureColor;
        private String cancelColor;

        public OnIPhoneDialogListener getOnIPhoneDialogListener() {
            return onIPhoneDialogListener;
        }

        public Builder setOnIPhoneDialogListener(OnIPhoneDialogListener onIPhoneDialogListener) {
            this.onIPhoneDialogListener = onIPhoneDialogListener;
            return this;
        }

        public boolean isIosStyle() {
            return isIosStyle;
        }

        public String getTitleText() {
            return titleText;
        }

        public String getCenterText() {
            return centerText;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getEnsureText() {
            return ensureText;
        }

        /**
         * Returns an instance whose dialog is already showing.
         */
        public IPhoneDialog build(){
            return new IPhoneDialog(this);
        }

        public Context getContext() {
            return context;
        }

        public Builder setIosStyle(boolean iosStyle) {
            isIosStyle = iosStyle;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setCenterText(String centerText) {
            this.centerText = centerText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setEnsureText(String ensureText) {
            this.ensureText = ensureText;
            return this;
        }

        public boolean isCanceledOnTouchOutside() {
            return canceledOnTouchOutside;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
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
    }

    /**
     * cancel() and ok() match the two buttons and are called only after the dialog is dismissed.
     */
    public interface OnIPhoneDialogListener{
        void cancel();
        void ok();
    }
}
