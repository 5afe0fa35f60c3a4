/*
 * Binds the activity's five views from a root view and routes clicks on the three tappable ones to
 * the activity's single onClick, which branches on the view id. Each click goes through a
 * debouncing listener, so rapid repeated taps are coalesced. The clickable views are kept in
 * fields so unbind can detach their listeners. Unbind clears the activity's view fields, then the
 * listeners, then the base class bindings, and it can run only once.
 */
package com.ixtevan.zenbenix.view.activity.publish;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class SucceedActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SucceedActivity target;

    private View tvAccomplishView;
    private View elAutonomouslyView;
    private View elEntrustView;

    @UiThread
    public SucceedActivity_ViewBinding(SucceedActivity target) {
        // Uses the window's decor view as the search root, so every id must be found within the
        // activity's whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SucceedActivity_ViewBinding(final SucceedActivity target, View source) {
        // The base class bindings are made first, before this class's own fields.
        super(target, source);

        this.target = target;

        // A required lookup throws, quoting the field description, if the id is missing or the
        // view has the wrong type.
        target.imgAutonomouslyOpt = Utils.findRequiredViewAsType(source, R.id.img_autonomously_opt, "field 'imgAutonomouslyOpt'", ImageView.class);
        target.imgEntrustOpt = Utils.findRequiredViewAsType(source, R.id.img_entrust_opt, "field 'imgEntrustOpt'", ImageView.class);
        View view;
        // This view is both a field and a click source, so it is found once, then cast and wired;
        // the description names both uses for any error.
        view = Utils.findRequiredView(source, R.id.tv_accomplish, "field 'tvAccomplish' and method 'onClick'");
        target.tvAccomplish = Utils.castView(view, R.id.tv_accomplish, "field 'tvAccomplish'", TextView.class);
        tvAccomplishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.el_autonomously, "field 'elAutonomously' and method 'onClick'");
        target.elAutonomously = Utils.castView(view, R.id.el_autonomously, "field 'elAutonomously'", RelativeLayout.class);
        elAutonomouslyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.el_entrust, "field 'elEntrust' and method 'onClick'");
        target.elEntrust = Utils.castView(view, R.id.el_entrust, "field 'elEntrust'", RelativeLayout.class);
        elEntrustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        SucceedActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAutonomouslyOpt = null;
        target.imgEntrustOpt = null;
        target.tvAccomplish = null;
        target.elAutonomously = null;
        target.elEntrust = null;

        // The listeners capture the target, so clearing them drops the views' reference to the
        // activity.
        tvAccomplishView.setOnClickListener(null);
        tvAccomplishView = null;
        elAutonomouslyView.setOnClickListener(null);
        elAutonomouslyView = null;
        elEntrustView.setOnClickListener(null);
        elEntrustView = null;

        // Parent bindings are cleared last, the reverse of the order used in the constructor.
        super.unbind();
    }
}
