/*
 * Binds Web3PayActivity's two payment check boxes and wires the Alipay row, the WeChat row and the
 * pay button to its onClick through DebouncingOnClickListener. unbind clears the check box fields,
 * removes the three listeners and then calls the base unbind; a second call throws
 * IllegalStateException.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class Web3PayActivity_ViewBinding extends BaseActivity_ViewBinding {
    private Web3PayActivity target;

    /**
     * These views are kept only so unbind can detach their listeners.
     */
    private View itemZfbView;
    private View itemWxView;
    private View btnPayView;

    @UiThread
    public Web3PayActivity_ViewBinding(Web3PayActivity target) {
        // The root is the window's decor view; every lookup below is required, so the layout must
        // already be in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Web3PayActivity_ViewBinding(final Web3PayActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The check boxes are fields only; taps on the surrounding rows are what change payWay.
        target.cb_zfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cb_zfb'", CheckBox.class);
        target.cb_wx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.item_zfb, "method 'onClick'");
        itemZfbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_wx, "method 'onClick'");
        itemWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onClick'");
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Web3PayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.cb_zfb = null;
        target.cb_wx = null;

        itemZfbView.setOnClickListener(null);
        itemZfbView = null;
        itemWxView.setOnClickListener(null);
        itemWxView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;

        super.unbind();
    }
}
