/*
 * Image captcha dialog. builder creates the Dialog and binds its views; get_captcha_image fetches
 * a captcha with the session token, shows its base64 image and keeps its hashkey; the ok button
 * sends the typed code with that hashkey for verification. On success the dialog closes and the
 * listener receives the hashkey and code; on failure a toast appears and a new captcha loads.
 * builder must run before any other method, and get_captcha_image before ok, because verification
 * needs mHashkey.
 */
package com.ixtevan.zenbenix.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.ContextUtils;
import com.ixtevan.zenbenix.utils.ScreenUtil;
import com.ixtevan.zenbenix.utils.SharedPreferencesUtil;
import com.ixtevan.tt.retrofit.ToastUtils;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.CaptchaBean;
import com.ixtevan.tt.retrofit.net.api.clouderwoek.ZenbeNixApi;
import com.ixtevan.tt.retrofit.net.interactor.DefaultObserver;

public class SecurityCodeDialog {

    public  Context context;
    public  Dialog dialog;

    @BindView(R.id.ed_msg)
    EditText editMsg;
    @BindView(R.id.image_security_code)
    ImageView imageSecurityCode;
    /**
     * Identifies the captcha on screen; it is replaced on each successful fetch and sent with the
     * code for verification.
     */
    private  String mHashkey;
    public SecurityCodeDialog(Context context){
        this.context=context;
    }
    public SecurityCodeDialog builder() {
        dialog = new Dialog(context,R.style.AlertDialogStyle);
        View view = ContextUtils.inflate(context, R.layout.dialog_login_security_code);
        // Binding fills editMsg and imageSecurityCode and attaches onClick to the three ids listed
        // on that method.
        ButterKnife.bind(this,view);
        dialog.setContentView(view);
        // The width is 80% of the screen width, for example 864 px on a 1080 px screen.
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (ScreenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return this;
    }


    /**
     * 获取验证码
     */
    public void get_captcha_image() {
        // Clears the earlier entry so an old code is never sent with a new image.
        editMsg.setText("");
        ZenbeNixApi.get_captcha_image(SharedPreferencesUtil.instance().getSession_token(),new DefaultObserver<CaptchaBean>() {
            @Override
            public void onFail(int code, String msg) {
                Log.e("SecurityCodeDialog",msg);
                ToastUtils.showToast(msg);
            }

            @Override
            public void onSuccess(CaptchaBean bean) {
                mHashkey = bean.getHashkey();
                // The captcha arrives as base64 text and is decoded into a Bitmap for the
                // ImageView.
                Bitmap bitap = ContextUtils.base64ToBitmap(bean.getCaptcha());
                imageSecurityCode.setImageBitmap(bitap);
            }
        });

    }

    /**
     * code is final so the anonymous observer can pass it to the listener; inside onFail, the
     * parameter also named code is the error code and hides this one.
     */
    private void post_captcha_verify(final String code) {
        ZenbeNixApi.post_captcha_verify(mHashkey, code,new DefaultObserver<BaseBean>() {
            @Override
            public void onFail(int code, String msg) {
                  ToastUtils.showToast(msg);
                  // A failed check loads a new captcha, which also clears the input field.
                  get_captcha_image();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                    // The dialog is dismissed before the listener is called, so the listener runs
                    // with the dialog closed and must be set by then.
                    dismiss();
                    mOnOkClickListener.onOkClicked(mHashkey,code);
            }
        });

    }

    public SecurityCodeDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public SecurityCodeDialog setCanceledOnTouchOutside(boolean isCancel) {
        dialog.setCanceledOnTouchOutside(isCancel);
        return this;
    }
    private OnOkClickListener mOnOkClickListener;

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

    /**
     * One handler serves three ids: tapping the image reloads it, cancel closes the dialog, and ok
     * checks the input and sends it for verification.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_ok, R.id.image_security_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_security_code:
                get_captcha_image();
                break;
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_ok:
                // Input is trimmed, so blank or whitespace-only text shows a toast and sends
                // nothing.
                String code=editMsg.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                post_captcha_verify(code);
                break;
        }
    }



    /**
     * Receives the hashkey and the code that passed verification.
     */
    public  interface OnOkClickListener{
        void onOkClicked(String hashkey,String code);
    }
}
