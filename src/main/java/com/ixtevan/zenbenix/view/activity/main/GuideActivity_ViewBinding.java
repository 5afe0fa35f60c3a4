/*
 * Binds GuideActivity's ViewPager and enter button from the layout and sends debounced button
 * clicks to GuideActivity.onClick. The button view is kept so unbind can remove that listener.
 * unbind throws if called twice, clears both activity fields, then lets BaseActivity_ViewBinding
 * unbind its own views.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class GuideActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GuideActivity target;

    private View enterBtnView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // The window's decor view is the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_enter, "field 'enterBtn' and method 'onClick'");
        target.enterBtn = Utils.castView(view, R.id.btn_enter, "field 'enterBtn'", Button.class);
        enterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
    }

    @Override
    public void unbind() {
        GuideActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so that a second call fails fast.
        this.target = null;

        target.mViewPager = null;
        target.enterBtn = null;

        enterBtnView.setOnClickListener(null);
        enterBtnView = null;

        super.unbind();
    }
}
