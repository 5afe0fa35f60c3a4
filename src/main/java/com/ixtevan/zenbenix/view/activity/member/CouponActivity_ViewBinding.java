/*
 * Connects the coupon screen's views to fields of a CouponActivity and sends taps on the
 * conversion text and the checkbox to its onClick(View). The constructor looks up each view by id
 * under a root view. It keeps the two clickable views so unbind can detach their listeners. unbind
 * clears every field it set and then calls the base binding's unbind.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CustomEditText;

public class CouponActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CouponActivity target;

    private View textConversionView;
    private View checkboxView;

    @UiThread
    public CouponActivity_ViewBinding(CouponActivity target) {
        // The window's decor view is the search root, so every bound id must exist somewhere in
        // the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponActivity_ViewBinding(final CouponActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_member_coupon_number, "field 'editNumber'", CustomEditText.class);
        // A missing id fails with a message naming the field and method. The view is cast to
        // TextView for the field, and the plain View is kept for removing the listener later.
        View view = Utils.findRequiredView(source, R.id.text_member_coupon_conversion, "field 'textConversion' and method 'onClick'");
        target.textConversion = Utils.castView(view, R.id.text_member_coupon_conversion, "field 'textConversion'", TextView.class);
        textConversionView = view;
        // The debouncing listener drops repeat taps that come before the previous click is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mConversionLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon_conversion_employ, "field 'mConversionLayout'", LinearLayout.class);
        target.mConversionNotLayout = Utils.findRequiredViewAsType(source, R.id.ll_coupon_conversion_no_employ, "field 'mConversionNotLayout'", LinearLayout.class);
        // The checkbox has no field in the activity. Only its click is bound, to the same onClick
        // as the conversion text, which receives the tapped view.
        view = Utils.findRequiredView(source, R.id.checkbox_member_coupon, "method 'onClick'");
        checkboxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CouponActivity target = this.target;
        // A second unbind is an error, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.editNumber = null;
        target.textConversion = null;
        target.mConversionLayout = null;
        target.mConversionNotLayout = null;

        textConversionView.setOnClickListener(null);
        textConversionView = null;
        checkboxView.setOnClickListener(null);
        checkboxView = null;

        // The base binding is released last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
