/*
 * A RelativeLayout whose two agreement links open web pages through IMRouter, and whose prompt can
 * switch between login and registration wording. The child views are only found in
 * onFinishInflate, so setText works only after the view has been inflated from XML.
 */
package com.ixtevan.zenbenix.widget.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtevan.zenbenix.R;
import com.ixtevan.im.activity.company.constant.WebUrl;
import com.ixtevan.im.common.IMRouter;

public class AgreementView extends RelativeLayout implements View.OnClickListener {
    private TextView mPrompt;
    private TextView mUserAgreeTv;
    private TextView mRegistAgreeTv;
    /**
     * Kept from the constructor so a click can start the web page from it.
     */
    private Context context;

    public AgreementView(Context context) {
        this(context, null);
    }

    public AgreementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPrompt = findViewById(R.id.tv_prompt);
        mUserAgreeTv = findViewById(R.id.tv_user_agreement);
        mRegistAgreeTv = findViewById(R.id.tv_regist_agreement);
        mUserAgreeTv.setOnClickListener(this);
        mRegistAgreeTv.setOnClickListener(this);
    }

    /**
     * Only 1 gives the login wording; any other value, such as 0 or 2, gives the registration
     * wording.
     */
    public void setText(int type) {
        if (type == 1) {
            mPrompt.setText("登录表示同意");
        } else {
            mPrompt.setText("注册表示同意");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any other view id are ignored.
        if (view.getId() == R.id.tv_user_agreement) {
            //跳转用户协议
            IMRouter.startWorkLineWebActivity(context, WebUrl.legal);
        } else if (view.getId() == R.id.tv_regist_agreement) {
            //跳转隐私协议
            IMRouter.startWorkLineWebActivity(context, WebUrl.privacy);
        }
    }
}
