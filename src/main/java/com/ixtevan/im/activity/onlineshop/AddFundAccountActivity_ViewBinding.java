/*
 * Wires AddFundAccountActivity's four view fields and its save button to views found under a root
 * view, and undoes that in unbind. The one-argument constructor uses the window's decor view as
 * the root. The base class binding is set up first in the constructor and released last in unbind.
 * Clicks on save_tv reach the activity's onClick through a debouncing listener.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AddFundAccountActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddFundAccountActivity target;

    private View saveTvView;

    @UiThread
    public AddFundAccountActivity_ViewBinding(AddFundAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFundAccountActivity_ViewBinding(final AddFundAccountActivity target, View source) {
        super(target, source);
        this.target = target;

        // findRequiredView throws if the id is absent from the inflated layout, so every bound
        // view must exist there.
        target.mAccountTypeView = Utils.findRequiredView(source, R.id.account_type_ll, "field 'mAccountTypeView'");
        target.mAccountTypeTv = Utils.findRequiredViewAsType(source, R.id.account_type_tv, "field 'mAccountTypeTv'", TextView.class);
        target.mAccountNoTv = Utils.findRequiredViewAsType(source, R.id.account_no_tv, "field 'mAccountNoTv'", EditText.class);
        target.mAccountMoneyTv = Utils.findRequiredViewAsType(source, R.id.account_money_tv, "field 'mAccountMoneyTv'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
        saveTvView = view;
        // DebouncingOnClickListener ignores a click that follows too closely on another, so a fast
        // double tap on save submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AddFundAccountActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAccountTypeView = null;
        target.mAccountTypeTv = null;
        target.mAccountNoTv = null;
        target.mAccountMoneyTv = null;

        saveTvView.setOnClickListener(null);
        saveTvView = null;

        super.unbind();
    }
}
