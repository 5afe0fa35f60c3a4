/*
 * Runs a captcha check in a dialog. get_captcha_image() fetches an image plus a hashkey for the
 * stored session token, the user types the answer, and OK sends the hashkey and answer for
 * verification. On success the dialog dismisses and hands both values to the OnOkClickListener; on
 * failure a new captcha replaces the old one. builder() does not load an image, so callers use
 * builder(), get_captcha_image(), setOnOkClickListener() and show().
 */
package com.ixtevan.shao.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.shao.R;
import com.ixtevan.shao.utils.ContextUtils;
import com.ixtevan.shao.utils.ScreenUtil;
import com.ixtevan.shao.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.CaptchaBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class SecurityCodeDialog {

    public Dialog dialog;
    public Context context;
    /**
     * Ties the answer to the image on screen; it is replaced on each successful refresh, so
     * verification uses the most recently loaded captcha.
     */
    private String mHashkey;
    private OnOkClickListener mOnOkClickListener;
    @BindView(R.id.ed_msg)
    EditText editMsg;
    @BindView(R.id.image_security_code)
    ImageView imageSecurityCode;

    public SecurityCodeDialog(Context context) {
        this.context = context;
    }

    public SecurityCodeDialog builder() {
        dialog = new Dialog(context, R.style.AlertDialogStyle);

        View view = ContextUtils.inflate(context,R.layout.dialog_login_security_code);
        ButterKnife.bind(this, view);

        dialog.setContentView(view);

        view.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT));

        return this;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.image_security_code})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_ok:
                // Input is trimmed, so whitespace only counts as empty, shows the toast and leaves
                // the dialog open without a request.
                String mAnswer = editMsg.getText().toString().trim();
                if (TextUtils.isEmpty(mAnswer)){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                post_captcha_verify(mAnswer);
                break;
            // Tapping the image requests a fresh captcha.
            case R.id.image_security_code:
                get_captcha_image();
                break;
        }
    }

    /**
     * 获取验证码
     */
    public void get_captcha_image() {
        // The old answer is cleared because it belonged to the previous image.
        editMsg.setText("");
        String mSession_token = SharedPreferencesUtil.instance().getSession_token();
        ZenbeNixApi.get_captcha_image(mSession_token, new DefaultObserver<CaptchaBean>() {
            @Override
            public void onFail() {

            }

            @Override
            public void onSuccess(CaptchaBean mBean) {
                mHashkey = mBean.getHashkey();
                // The captcha field carries the image as base64 text, decoded here into a bitmap.
                Bitmap mBitmap = ContextUtils.base64ToBitmap(mBean.getCaptcha());
                imageSecurityCode.setImageBitmap(mBitmap);
            }
        });


    }

    /**
     * 验证验证码
     */
    private void post_captcha_verify(final String answer) {
        ZenbeNixApi.post_captcha_verify(mHashkey, answer, new DefaultObserver<BaseBean>() {
            @Override
            public void onFail() {
                // A failed check loads a new captcha and clears the input rather than letting the
                // same image be retried.
                get_captcha_image();
            }

            @Override
            public void onSuccess(BaseBean mBean) {
                // The dialog closes before the callback, which receives the verified hashkey and
                // answer.
                dismiss();
                mOnOkClickListener.onOkClicked(mHashkey, answer);

            }
        });
    }


    public SecurityCodeDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public SecurityCodeDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }


    public interface OnOkClickListener {
        void onOkClicked(String hashkey, String answer);
    }

    /**
     * Must be set before a verification succeeds, since onSuccess calls the listener without
     * checking for null.
     */
    public void setOnOkClickListener(OnOkClickListener onOkClickListener) {
        mOnOkClickListener = onOkClickListener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
