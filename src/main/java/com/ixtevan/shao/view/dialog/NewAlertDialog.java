/*
 * Builds a centered alert with a title, a message, a cancel button that always dismisses and an OK
 * button whose behaviour comes only from the caller's listener. builder(context) must run first,
 * because every setter and show() dereferences the dialog or bound views it creates.
 */
package com.ixtevan.shao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.ScreenUtil;

public class NewAlertDialog {

    @BindView(R.id.tv_msg_title)
    TextView tvMsgTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.cv_alert)
    CardView cvAlert;
    private Dialog dialog;

    public NewAlertDialog builder(Context context) {

        View view = ContextUtils.inflate(context, R.layout.dialog_common);

        dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        // 获取自定义Dialog布局中的控件
        ButterKnife.bind(this, view);

        // The content is 80% of the screen width, e.g. 864 pixels on a 1080-pixel screen, with
        // height wrapping the text.
        view.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return this;
    }

    public NewAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public NewAlertDialog setTitle(CharSequence title) {
        tvMsgTitle.setText(title);
        return this;
    }

    public NewAlertDialog setMessage(CharSequence msg) {
        tvMsg.setText(msg);
        return this;
    }

    public NewAlertDialog setPositiveButton(CharSequence positiveButton, View.OnClickListener listener) {
        tvOk.setText(positiveButton);
        // This listener replaces any earlier one; the dialog is not dismissed on OK unless the
        // listener calls dismiss().
        tvOk.setOnClickListener(listener);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The null check lets dismiss() be called before builder() without failing.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
