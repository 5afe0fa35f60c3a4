/*
 * Binds AchievementActivity's RadioGroup, indicator and ViewPager fields by id and wires the back
 * image to its onClick through a debouncing listener; unbind undoes both. unbind may run only
 * once: a second call throws because target has already been cleared.
 */
package com.ixtevan.zenbenix.view.activity.member;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AchievementActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AchievementActivity target;

    /**
     * Kept so that unbind can remove the click listener installed here.
     */
    private View imageAchievementBack;

    @UiThread
    public AchievementActivity_ViewBinding(AchievementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.radioLayout = Utils.findRequiredViewAsType(source, R.id.radio_achievement_layout, "field 'radioLayout'", RadioGroup.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'mIndicator'", TextView.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_achievement, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.image_achievement_back, "method 'onClick'");
        imageAchievementBack = view;
        // DebouncingOnClickListener ignores repeated clicks in quick succession, so a fast double
        // tap reaches onClick and finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        AchievementActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioLayout = null;
        target.mIndicator = null;
        target.mViewPager = null;

        // Removing the listener drops the reference the anonymous listener holds to the activity.
        imageAchievementBack.setOnClickListener(null);
        imageAchievementBack = null;

        super.unbind();
    }
}
