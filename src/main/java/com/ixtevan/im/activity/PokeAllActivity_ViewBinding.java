package com.ixtevan.im.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.TabLayout;

public class PokeAllActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PokeAllActivity target;

    @UiThread
    public PokeAllActivity_ViewBinding(PokeAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PokeAllActivity_ViewBinding(PokeAllActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PokeAllActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;

        super.unbind();
    }
}
