/*
 * Connects ShopMyFragment to its layout. The constructor looks up the avatar, name and company
 * views and stores them in the fragment's fields. It then gives each of the four shop buttons a
 * debouncing click listener that forwards to the fragment's click method. unbind reverses all of
 * this and may be called only once.
 */
package com.ixtevan.im.fragment.onlineshop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class ShopMyFragment_ViewBinding implements Unbinder {
    private ShopMyFragment target;

    /**
     * These hold the four clickable views so that unbind can detach their listeners.
     */
    private View view7f090a8c;
    private View view7f090a8d;
    private View view7f090a8a;
    private View view7f090a8e;

    @UiThread
    public ShopMyFragment_ViewBinding(final ShopMyFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent from the layout, so a layout without
        // these ids fails at bind time rather than later.
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
        target.userCompany = Utils.findRequiredViewAsType(source, R.id.user_company, "field 'userCompany'", TextView.class);
        view7f090a8c = Utils.findRequiredView(source, R.id.shop_manage, "method 'click'");
        // The debouncing listener drops a click that arrives too soon after another, so a double
        // tap starts only one activity.
        view7f090a8c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view7f090a8d = Utils.findRequiredView(source, R.id.shop_member, "method 'click'");
        view7f090a8d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view7f090a8a = Utils.findRequiredView(source, R.id.shop_collect, "method 'click'");
        view7f090a8a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view7f090a8e = Utils.findRequiredView(source, R.id.shop_setting, "method 'click'");
        view7f090a8e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMyFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatar = null;
        target.userName = null;
        target.userCompany = null;

        // Clearing the listeners and view references keeps the views from holding the fragment
        // after its view is released.
        view7f090a8c.setOnClickListener(null);
        view7f090a8c = null;
        view7f090a8d.setOnClickListener(null);
        view7f090a8d = null;
        view7f090a8a.setOnClickListener(null);
        view7f090a8a = null;
        view7f090a8e.setOnClickListener(null);
        view7f090a8e = null;
    }
}
