/*
 * Binds WithdrawSuccessActivity's six text views and its finish button from a root view, and
 * undoes that binding on unbind. The parent binding is built first and released last. As a result,
 * the base activity's views are bound before these and are still in place while these are cleared.
 */
package com.ixtevan.shao.view.activity.wallet;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class WithdrawSuccessActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound. unbind sets it to null, so a second unbind finds null and throws
     * instead of clearing twice.
     */
    private WithdrawSuccessActivity target;

    /**
     * Holds the finish button so unbind can detach its click listener.
     */
    private View view2131690520;

    @UiThread
    public WithdrawSuccessActivity_ViewBinding(WithdrawSuccessActivity target) {
        // Uses the window's decor view as the search root, so every id below must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawSuccessActivity_ViewBinding(final WithdrawSuccessActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each lookup is required: a missing id or a view of the wrong type fails here, not later
        // on first use.
        target.timeText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_time, "field 'timeText'", TextView.class);
        target.cardNo = Utils.findRequiredViewAsType(source, R.id.withdraw_success_cardNo, "field 'cardNo'", TextView.class);
        target.banknameText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_bankname, "field 'banknameText'", TextView.class);
        target.amountText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_amount, "field 'amountText'", TextView.class);
        target.shouxufeiText = Utils.findRequiredViewAsType(source, R.id.withdraw_success_shouxufei, "field 'shouxufeiText'", TextView.class);
        target.shouxufeiTextTag = Utils.findRequiredViewAsType(source, R.id.withdraw_success_shouxufeiTag, "field 'shouxufeiTextTag'", TextView.class);
        // Clicks go through Butterknife's debouncing listener, so rapid repeated taps on the
        // finish button are collapsed into a single onClick.
        view = Utils.findRequiredView(source, R.id.withdraw_success_finish, "method 'onClick'");
        view2131690520 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawSuccessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.timeText = null;
        target.cardNo = null;
        target.banknameText = null;
        target.amountText = null;
        target.shouxufeiText = null;
        target.shouxufeiTextTag = null;

        // The listener is removed before the reference is dropped, so the button can no longer
        // call back into the released activity.
        view2131690520.setOnClickListener(null);
        view2131690520 = null;

        super.unbind();
    }
}
