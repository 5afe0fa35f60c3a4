/*
 * Binds TipOff01Activity's four report items and routes their clicks to its onClick. Each item is
 * found once as a required view, cast into its field and kept in a click-view field so unbind can
 * detach the listener later. unbind clears fields and listeners, then the superclass binding, and
 * may be called only once.
 */
package com.ixtevan.im.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.SettingItemView;

public class TipOff01Activity_ViewBinding extends BaseActivity_ViewBinding{
    private TipOff01Activity target;
    /**
     * Held only so unbind can remove the click listener from the same view instance it was set on.
     */
    private View item01ClickView;
    private View item02ClickView;
    private View item03ClickView;
    private View item04ClickView;

    @UiThread
    public TipOff01Activity_ViewBinding(TipOff01Activity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public TipOff01Activity_ViewBinding(TipOff01Activity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // The description names both the field and the method, so a missing view is reported
        // against both of its uses.
        view= Utils.findRequiredView(source,R.id.item_01,"field 'item_01' and method 'onClick'");
        target.item_01= Utils.castView(view,R.id.item_01,"field 'item_01'",SettingItemView.class);
        item01ClickView=view;
        // DebouncingOnClickListener ignores a click that arrives while a previous one is still
        // pending, so a quick double tap cannot open the next screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view=Utils.findRequiredView(source,R.id.item_02,"field 'item_02' and method 'onClick'");
        target.item_02= Utils.castView(view,R.id.item_02,"field 'item_02'",SettingItemView.class);
        item02ClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view=Utils.findRequiredView(source, R.id.item_03,"field 'item_03' and method 'onClick'");
        target.item_03= Utils.castView(view, R.id.item_03,"field 'item_03'",SettingItemView.class);
        item03ClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view=Utils.findRequiredView(source,R.id.item_04,"field 'item_04' and method 'onClick'");
        target.item_04= Utils.castView(view,R.id.item_04,"field 'item_04'",SettingItemView.class);
        item04ClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        TipOff01Activity target = this.target;
        // Throws on a second call, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.item_01 = null;
        target.item_02 = null;
        target.item_03 = null;
        target.item_04 = null;
        // Removing the listeners stops the views from keeping references back to the activity
        // after unbind.
        item01ClickView.setOnClickListener(null);
        item01ClickView = null;
        item02ClickView.setOnClickListener(null);
        item02ClickView = null;
        item03ClickView.setOnClickListener(null);
        item03ClickView = null;
        item04ClickView.setOnClickListener(null);
        item04ClickView = null;

        super.unbind();
    }
}
