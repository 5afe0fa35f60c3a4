/*
 * Builder-style wrapper around a plain Dialog with a title, either a message or an editable text
 * field, and cancel and ok buttons. builder(context) must be called first, because it creates the
 * dialog, inflates the layout and binds the views that every setter and show use. Setters return
 * this so calls can be chained, and getContent reads back the text field used by setContent.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;

public class NewAlertDialog {
    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cv_alert)
    CardView cvAlert;

    /**
     * Created in builder; dismiss and isShowing check it for null, but the other methods need
     * builder to have run.
     */
    private Dialog dialog;

    public NewAlertDialog() {

    }

    @SuppressLint("InflateParams")
    public NewAlertDialog builder(Context context) {
        View view = ContextUtils.inflate(context, R.layout.dialog_common);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // Binding fills the annotated fields above from this view and must happen before any
        // setter touches them.
        ButterKnife.bind(this, view);
        // The width is 80% of the screen width, for example 864 px on a 1080 px screen, and the
        // height wraps the content.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // By default cancel only dismisses; setCancelButton replaces this listener.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewAlertDialog.this.dismiss();
            }
        });
        return this;
    }

    public NewAlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public NewAlertDialog setCancelableOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }


    public NewAlertDialog setTitle(CharSequence title) {
        tvMsgTitle.setText(title);
        return this;
    }

    /**
     * Message mode and content mode exclude each other: each setter shows its own view and hides
     * the other.
     */
    public NewAlertDialog setMessage(CharSequence message) {
        tvMsg.setText(message);
        tvMsg.setVisibility(View.VISIBLE);
        etContent.setVisibility(View.GONE);
        return this;
    }

    public NewAlertDialog setContent(CharSequence message) {
        tvMsg.setVisibility(View.GONE);
        etContent.setVisibility(View.VISIBLE);
        etContent.setText(message);
        return this;
    }

    public NewAlertDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        tvOk.setText(text);
        // The ok listener is the caller's; nothing here dismisses the dialog when ok is tapped.
        tvOk.setOnClickListener(listener);
        return this;
    }

    public NewAlertDialog setCancelButton(CharSequence text, View.OnClickListener listener) {
        tvCancel.setText(text);
        tvCancel.setOnClickListener(listener);
        return this;
    }


    /**
     * Returns the field's text even while it is hidden, so the value is meaningful only after
     * setContent or user input.
     */
    public String getContent() {
        return etContent.getText().toString();
    }

    public void show() {
        dialog.show();
    }

    /**
     * 隐藏dialog
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();

        }
    }

    public boolean isShowing() {

        return dialog != null ? dialog.isShowing() : false;
    }


}
