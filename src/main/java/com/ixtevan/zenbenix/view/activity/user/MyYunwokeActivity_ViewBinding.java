/*
 * Finds the six menu buttons of MyYunwokeActivity by id and routes each click to its onClick. Each
 * button is kept in its own field so unbind can detach the listeners. It implements Unbinder
 * directly, with no base binding to chain to.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class MyYunwokeActivity_ViewBinding implements Unbinder {
    private MyYunwokeActivity target;

    /**
     * One field per bound button, in binding order; each holds its view only so unbind can remove
     * the listener.
     */
    private View view2131298364;
    private View view2131298320;
    private View view2131298365;
    private View view2131298371;
    private View view2131298366;
    private View view2131298319;

    @UiThread
    public MyYunwokeActivity_ViewBinding(MyYunwokeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyYunwokeActivity_ViewBinding(final MyYunwokeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and names onClick in the
        // message.
        view = Utils.findRequiredView(source, R.id.my_qianbao, "method 'onClick'");
        view2131298364 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the six listeners forwards the clicked view, so onClick can switch on
                // its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_dingdan, "method 'onClick'");
        view2131298320 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_shoucang, "method 'onClick'");
        view2131298365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_zxing, "method 'onClick'");
        view2131298371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_team, "method 'onClick'");
        view2131298366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_cancle, "method 'onClick'");
        view2131298319 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131298364.setOnClickListener(null);
        view2131298364 = null;
        view2131298320.setOnClickListener(null);
        view2131298320 = null;
        view2131298365.setOnClickListener(null);
        view2131298365 = null;
        view2131298371.setOnClickListener(null);
        view2131298371 = null;
        view2131298366.setOnClickListener(null);
        view2131298366 = null;
        view2131298319.setOnClickListener(null);
        view2131298319 = null;
    }
}
