/*
 * Binds WithdrawVcodeActivity's phone label and code input, and routes taps on the close view to
 * its onClick. unbind clears both fields and detaches the click listener. Unlike the success
 * screen's binding, this one has no parent binding to build or release.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.PasswordInputView;

public class WithdrawVcodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null, so calling unbind twice throws
     * IllegalStateException.
     */
    private WithdrawVcodeActivity target;

    /**
     * Kept so unbind can remove the close view's listener.
     */
    private View view2131690521;

    @UiThread
    public WithdrawVcodeActivity_ViewBinding(WithdrawVcodeActivity target) {
        // Searches the activity's decor view, so the ids must be somewhere in its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawVcodeActivity_ViewBinding(final WithdrawVcodeActivity target, View source) {
        this.target = target;

        View view;
        target.vcodePhone = Utils.findRequiredViewAsType(source, R.id.withdraw_vcode_phone, "field 'vcodePhone'", TextView.class);
        // Requires the view to be a PasswordInputView, so the text watcher added in onCreate
        // attaches to the expected widget.
        target.vcodeEdit = Utils.findRequiredViewAsType(source, R.id.withdraw_vcode_edit, "field 'vcodeEdit'", PasswordInputView.class);
        view = Utils.findRequiredView(source, R.id.withdraw_vcode_close, "method 'onClick'");
        view2131690521 = view;
        // Debounced, so rapid repeated taps on close call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawVcodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vcodePhone = null;
        target.vcodeEdit = null;

        // Detaching the listener stops the close view from calling into the activity after
        // unbinding.
        view2131690521.setOnClickListener(null);
        view2131690521 = null;
    }
}
