/*
 * Lets the user invite a contact by phone number. Each edit of the phone field reruns
 * onTextChanged, which enables and colours the bottom submit button and the toolbar "done" text
 * only when StringUtils.isPhone accepts the text. Either control sends the number to
 * ContactsPresenter.invitePhoneUser with a flag saying whether the toolbar text was used. The
 * presenter answers through onAddCompleted or onAddFail, and only the toolbar path then closes the
 * screen. The presenter is created in onCreate and released in onDestroy.
 */
package com.ixtevan.im.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.utils.StringUtils;
import com.ixtevan.zenbenix.view.activity.BaseActivity;
import com.ixtevan.im.presenter.ContactsPresenter;
import com.ixtevan.im.presenter.view.IContactsAddView;
import com.ixtevan.tt.retrofit.ToastUtils;

public class ManualAddContactsActivity extends BaseActivity implements TextWatcher, IContactsAddView {

    @Override
    protected int getViewId() {
        return R.layout.activity_im_contacts_add_manual;
    }

    @Override
    protected boolean isShowToolbar() {
        return true;
    }

    /**
     * Toolbar right text, fetched after setRightText and enabled together with the submit button.
     */
    TextView mRightTv;

    private ContactsPresenter mPresenter;

    @BindView(R.id.et_name)
    EditText mNameEt;
    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.submit)
    Button mSubmitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before initView so the click handlers it installs find a presenter.
        bindPresenter();
        initView();
    }


    private void initView() {
        setTitle(getString(R.string.contacts_manual_add_title));
        setleftButton(R.drawable.nav_icon_returns, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        setRightText(getString(R.string.wancheng), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true marks the request as coming from the toolbar, so either callback
                // closes the screen.
                mPresenter.invitePhoneUser(ManualAddContactsActivity.this, mPhoneEt.getText().toString(), true);
            }
        });

        setRightTextColor(getResources().getColor(R.color.hui13));
        // Must be set before the call below, because onTextChanged uses mRightTv.
        mRightTv = getRightText();

        mPhoneEt.addTextChangedListener(this);
        // Validates the initial text once so both controls start in the right state; an empty
        // field leaves them grey and not clickable.
        onTextChanged(mPhoneEt.getText(), 0, 0, 0);
    }

    /**
     * The bottom button passes false, so the screen stays open for another entry.
     */
    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                mPresenter.invitePhoneUser(this, mPhoneEt.getText().toString(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the phone field is watched; the name field has no effect on whether the controls
        // are enabled.
        boolean isPhone = StringUtils.isPhone(s);
        mSubmitBtn.setBackgroundResource(isPhone ? R.drawable.bg_contacts_submit_edittext2 : R.drawable.bg_contacts_submit_edittext);
        mSubmitBtn.setTextColor(isPhone ? getResources().getColor(com.ixtevan.tt.R.color.white) : getResources().getColor(R.color.hui13));
        mSubmitBtn.setClickable(isPhone);
        mRightTv.setClickable(isPhone);
        mRightTv.setTextColor(isPhone ? getResources().getColor(R.color.main) : getResources().getColor(R.color.hui13));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onAddCompleted(int status, String msg, String uid, boolean isFromRightButton) {


        ToastUtils.showToast(msg);
        // Clearing the phone field fires onTextChanged, which disables both controls again.
        mNameEt.setText("");
        mPhoneEt.setText("");

        if (isFromRightButton) {
            finish();
        }
    }

    @Override
    public void onAddFail(boolean isFromRightButton) {
        // On failure the fields keep their text; only the toolbar path closes the screen.
        if (isFromRightButton) {
            finish();
        }
    }

    /**
     * 给当前页面绑定对应的presenter
     */
    @Override
    public void bindPresenter() {
        mPresenter = new ContactsPresenter();
        mPresenter.setContactsAddView(this);
    }

    /**
     * 当页面销毁的时候需要调用这个方法，是presenter.onDestory()，在onDestroy()的时候调用
     */
    @Override
    public void unbindPresenter() {
        if (mPresenter != null)
            mPresenter.onDestory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindPresenter();
    }
}
