/*
 * Binds CouponDueActivity's swipe layout, list, number field and conversion text to their views,
 * and sends taps on the conversion text to its no-argument onClick. The constructor finds each
 * view by id under the given root. It keeps the clickable view so unbind can remove its listener.
 * unbind clears those fields and the listener, then calls the base binding's unbind.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CustomEditText;

public class CouponDueActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CouponDueActivity target;

    private View textConversionView;

    @UiThread
    public CouponDueActivity_ViewBinding(CouponDueActivity target) {
        // The whole window's decor view is searched for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponDueActivity_ViewBinding(final CouponDueActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.editNumber = Utils.findRequiredViewAsType(source, R.id.edit_member_coupon_number, "field 'editNumber'", CustomEditText.class);
        // One lookup serves both the textConversion field and the click listener, so the same view
        // receives both.
        View view = Utils.findRequiredView(source, R.id.text_member_coupon_conversion, "field 'textConversion' and method 'onClick'");
        target.textConversion = Utils.castView(view, R.id.text_member_coupon_conversion, "field 'textConversion'", TextView.class);
        textConversionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The activity's handler takes no argument, so the tapped view is not passed on.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        CouponDueActivity target = this.target;
        // Calling unbind twice is an error, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.editNumber = null;
        target.textConversion = null;

        textConversionView.setOnClickListener(null);
        textConversionView = null;

        super.unbind();
    }
}
