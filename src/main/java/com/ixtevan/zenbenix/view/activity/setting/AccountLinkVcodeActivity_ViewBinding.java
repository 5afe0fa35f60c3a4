/*
 * Connects AccountLinkVcodeActivity's three view fields to its layout. It forwards text changes in
 * the VcodeEdit to onTextChaged and clicks on the resend label to onClick. unbind reverses these
 * links. Views that receive listeners are also kept in this object's own fields, so their
 * listeners can be removed after the target's fields are nulled.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.VcodeEdit;

public class AccountLinkVcodeActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Null after unbind; calling unbind again throws IllegalStateException.
     */
    private AccountLinkVcodeActivity target;

    private View view7f090053;
    private TextWatcher view7f090053TextWatcher;
    private View view7f090051;

    @UiThread
    public AccountLinkVcodeActivity_ViewBinding(AccountLinkVcodeActivity target) {
        // The decor view is the search root, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountLinkVcodeActivity_ViewBinding(final AccountLinkVcodeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.vcodeMessage = Utils.findRequiredViewAsType(source, R.id.account_link_vcodeMessage, "field 'vcodeMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_link_vcode_edit, "field 'vodeEdit' and method 'onTextChaged'");
        // castView throws if the view found under this id is not a VcodeEdit.
        target.vodeEdit = Utils.castView(view, R.id.account_link_vcode_edit, "field 'vodeEdit'", VcodeEdit.class);
        view7f090053 = view;
        // Only onTextChanged forwards, so onTextChaged runs once per edit and sees the updated
        // text.
        view7f090053TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChaged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f090053TextWatcher);
        view = Utils.findRequiredView(source, R.id.account_link_resend, "field 'resend' and method 'onClick'");
        target.resend = Utils.castView(view, R.id.account_link_resend, "field 'resend'", TextView.class);
        view7f090051 = view;
        // onClick takes no view argument, so the clicked view is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AccountLinkVcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vcodeMessage = null;
        target.vodeEdit = null;
        target.resend = null;

        ((TextView) view7f090053).removeTextChangedListener(view7f090053TextWatcher);
        view7f090053TextWatcher = null;
        view7f090053 = null;
        // The click listener is detached through the stored reference; unbind must run at most
        // once.
        view7f090051.setOnClickListener(null);
        view7f090051 = null;

        super.unbind();
    }
}
