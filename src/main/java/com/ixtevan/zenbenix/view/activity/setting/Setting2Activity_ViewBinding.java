/*
 * Connects Setting2Activity's view fields and clicks. The constructor looks up each required view
 * in the source tree and casts it into the matching field. For eleven of those views it also
 * installs a listener that forwards to onViewClicked. The clickable views are kept in this class's
 * own fields so unbind can detach their listeners. unbind nulls the activity's fields and these
 * references, then calls super, and a second unbind throws.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.SettingItemView;

public class Setting2Activity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields. It is null once unbind has run, which is
     * what the guard there checks.
     */
    private Setting2Activity target;

    /**
     * Each of these eleven fields keeps one clickable view, so that unbind can remove that view's
     * listener later.
     */
    private View view7f090258;
    private View view7f090575;
    private View view7f090530;
    private View view7f09055e;
    private View view7f090582;
    private View view7f090560;
    private View view7f090562;
    private View view7f09056b;
    private View view7f09055c;
    private View view7f090568;
    private View view7f090561;

    @UiThread
    public Setting2Activity_ViewBinding(Setting2Activity target) {
        // This one-argument form binds against the activity's whole window decor view, so every id
        // is searched for in the full window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Setting2Activity_ViewBinding(final Setting2Activity target, View source) {
        // The superclass binding runs before any of this class's fields are looked up.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with the given description if the id is absent. A layout missing
        // any of these ids fails at bind time instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", TextView.class);
        view7f090258 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
        // onViewClicked once. The clicked view is passed on so the switch there can read its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_notify, "field 'itemNotify' and method 'onViewClicked'");
        target.itemNotify = Utils.castView(view, R.id.item_notify, "field 'itemNotify'", SettingItemView.class);
        view7f090575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // itemOffline gets only the field and no listener, matching its absence from the click
        // list.
        target.itemOffline = Utils.findRequiredViewAsType(source, R.id.item_offline, "field 'itemOffline'", SettingItemView.class);
        view = Utils.findRequiredView(source, R.id.img_setting_isonline, "field 'imgSettingIsonline' and method 'onViewClicked'");
        target.imgSettingIsonline = Utils.castView(view, R.id.img_setting_isonline, "field 'imgSettingIsonline'", ImageView.class);
        view7f090530 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_account_manage, "field 'itemAccountManage' and method 'onViewClicked'");
        target.itemAccountManage = Utils.castView(view, R.id.item_account_manage, "field 'itemAccountManage'", SettingItemView.class);
        view7f09055e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_subscribe_mode, "field 'itemSubscribeMode' and method 'onViewClicked'");
        target.itemSubscribeMode = Utils.castView(view, R.id.item_subscribe_mode, "field 'itemSubscribeMode'", SettingItemView.class);
        view7f090582 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_app_market, "field 'itemAppMarket' and method 'onViewClicked'");
        target.itemAppMarket = Utils.castView(view, R.id.item_app_market, "field 'itemAppMarket'", SettingItemView.class);
        view7f090560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_cache, "field 'itemCache' and method 'onViewClicked'");
        target.itemCache = Utils.castView(view, R.id.item_cache, "field 'itemCache'", SettingItemView.class);
        view7f090562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_feedback, "field 'itemFeedback' and method 'onViewClicked'");
        target.itemFeedback = Utils.castView(view, R.id.item_feedback, "field 'itemFeedback'", SettingItemView.class);
        view7f09056b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_about, "field 'itemAbout' and method 'onViewClicked'");
        target.itemAbout = Utils.castView(view, R.id.item_about, "field 'itemAbout'", SettingItemView.class);
        view7f09055c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_contact_us, "field 'itemContactUs' and method 'onViewClicked'");
        target.itemContactUs = Utils.castView(view, R.id.item_contact_us, "field 'itemContactUs'", SettingItemView.class);
        view7f090568 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_auto_start, "field 'itemAutoStart' and method 'onViewClicked'");
        target.itemAutoStart = Utils.castView(view, R.id.item_auto_start, "field 'itemAutoStart'", SettingItemView.class);
        view7f090561 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // activitySetting is likewise bound as a plain field with no click handling.
        target.activitySetting = Utils.findRequiredViewAsType(source, R.id.activity_setting, "field 'activitySetting'", ScrollView.class);
    }

    @Override
    public void unbind() {
        Setting2Activity target = this.target;
        // Reading target into a local and checking it first makes a second unbind fail loudly
        // instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the rest of the work, so any later call hits the guard
        // above.
        this.target = null;

        target.btnLogout = null;
        target.itemNotify = null;
        target.itemOffline = null;
        target.imgSettingIsonline = null;
        target.itemAccountManage = null;
        target.itemSubscribeMode = null;
        target.itemAppMarket = null;
        target.itemCache = null;
        target.itemFeedback = null;
        target.itemAbout = null;
        target.itemContactUs = null;
        target.itemAutoStart = null;
        target.activitySetting = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer refer back to it.
        view7f090258.setOnClickListener(null);
        view7f090258 = null;
        view7f090575.setOnClickListener(null);
        view7f090575 = null;
        view7f090530.setOnClickListener(null);
        view7f090530 = null;
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
        view7f090582.setOnClickListener(null);
        view7f090582 = null;
        view7f090560.setOnClickListener(null);
        view7f090560 = null;
        view7f090562.setOnClickListener(null);
        view7f090562 = null;
        view7f09056b.setOnClickListener(null);
        view7f09056b = null;
        view7f09055c.setOnClickListener(null);
        view7f09055c = null;
        view7f090568.setOnClickListener(null);
        view7f090568 = null;
        view7f090561.setOnClickListener(null);
        view7f090561 = null;

        // super.unbind runs last, after this class has cleared its own fields and listeners.
        super.unbind();
    }
}
