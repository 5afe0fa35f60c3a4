/*
 * Binds MainActivity's bottom tab buttons, company header, root layouts and guide overlay views by
 * id, and sends clicks to two handlers. The five tabs and the company row go to onClick, while the
 * guide container and its ok, next and jump controls go to onClickGuide. It implements Unbinder
 * directly instead of extending the base activity binding, so it binds no base views and its
 * unbind has no parent to call. Views that get a listener are also stored here, so unbind can
 * clear that listener after nulling the activity's twenty view fields.
 */
package com.ixtevan.zenbenix.view.activity.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;
import com.ixtevan.zenbenix.widget.NaviTabButton;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private MainActivity target;

    /**
     * One field per view given a click listener, ten in all; views bound without a listener are
     * not kept.
     */
    private View activityMainBottomTaskView;
    private View activityMainBottomFindView;
    private View activityMainBottomPublishView;
    private View activityMainBottomMessageView;
    private View activityMainBottomMyView;
    private View companyRlView;
    private View viewGuideView;
    private View ivGuideOkView;
    private View ivGuideNextView;
    private View tvGuideJumpView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // The decor view is the search root, so lookups cover the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // There is no super call, since this class implements Unbinder directly and has no base
        // binding to run.
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException with the quoted description when the
        // id is absent or, for the typed variants, when the view has a different class.
        target.activityMainFramelayout = Utils.findRequiredViewAsType(source, R.id.activity_main_framelayout, "field 'activityMainFramelayout'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.activity_main_bottom_task, "field 'activityMainBottomTask' and method 'onClick'");
        // Tab buttons are cast to NaviTabButton, so a layout using a different class fails here
        // rather than on first use.
        target.activityMainBottomTask = Utils.castView(view, R.id.activity_main_bottom_task, "field 'activityMainBottomTask'", NaviTabButton.class);
        activityMainBottomTaskView = view;
        // All five tabs share onClick, so onClick must branch on the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_bottom_find, "field 'activityMainBottomFind' and method 'onClick'");
        target.activityMainBottomFind = Utils.castView(view, R.id.activity_main_bottom_find, "field 'activityMainBottomFind'", NaviTabButton.class);
        activityMainBottomFindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_bottom_publish, "field 'activityMainBottomPublish' and method 'onClick'");
        target.activityMainBottomPublish = Utils.castView(view, R.id.activity_main_bottom_publish, "field 'activityMainBottomPublish'", NaviTabButton.class);
        activityMainBottomPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_bottom_message, "field 'activityMainBottomMessage' and method 'onClick'");
        target.activityMainBottomMessage = Utils.castView(view, R.id.activity_main_bottom_message, "field 'activityMainBottomMessage'", NaviTabButton.class);
        activityMainBottomMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_main_bottom_my, "field 'activityMainBottomMy' and method 'onClick'");
        target.activityMainBottomMy = Utils.castView(view, R.id.activity_main_bottom_my, "field 'activityMainBottomMy'", NaviTabButton.class);
        activityMainBottomMyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        // Logo and nickname get no listener, so no View field is stored for them.
        target.companyLogo = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'companyLogo'", CircleImageView.class);
        target.companyNikeName = Utils.findRequiredViewAsType(source, R.id.company_nikeName, "field 'companyNikeName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.company_rl, "field 'companyRl' and method 'onClick'");
        target.companyRl = Utils.castView(view, R.id.company_rl, "field 'companyRl'", RelativeLayout.class);
        companyRlView = view;
        // Taps on the company row join the tab clicks in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        target.activityMainBottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_layout, "field 'activityMainBottomLayout'", LinearLayout.class);
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
        // Guide overlay controls use a separate handler, onClickGuide, which keeps them apart from
        // tab navigation.
        view = Utils.findRequiredView(source, R.id.view_guide, "field 'view_guide' and method 'onClickGuide'");
        target.view_guide = Utils.castView(view, R.id.view_guide, "field 'view_guide'", RelativeLayout.class);
        viewGuideView = view;
        // The container itself gets a listener too, so a tap on it reaches onClickGuide with the
        // container as the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClickGuide(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guide_ok, "field 'iv_guide_ok' and method 'onClickGuide'");
        target.iv_guide_ok = Utils.castView(view, R.id.iv_guide_ok, "field 'iv_guide_ok'", ImageView.class);
        ivGuideOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClickGuide(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_guide_next, "field 'iv_guide_next' and method 'onClickGuide'");
        target.iv_guide_next = Utils.castView(view, R.id.iv_guide_next, "field 'iv_guide_next'", ImageView.class);
        ivGuideNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClickGuide(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_guide_jump, "field 'tv_guide_jump' and method 'onClickGuide'");
        target.tv_guide_jump = Utils.castView(view, R.id.tv_guide_jump, "field 'tv_guide_jump'", TextView.class);
        tvGuideJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClickGuide(p1);
            }
        });
        // Five guide images are bound as fields only; none receives a listener, so none needs
        // clearing beyond the field.
        target.iv_guide_01 = Utils.findRequiredViewAsType(source, R.id.iv_guide_01, "field 'iv_guide_01'", ImageView.class);
        target.iv_guide_02 = Utils.findRequiredViewAsType(source, R.id.iv_guide_02, "field 'iv_guide_02'", ImageView.class);
        target.iv_guide_03 = Utils.findRequiredViewAsType(source, R.id.iv_guide_03, "field 'iv_guide_03'", ImageView.class);
        target.iv_guide_04 = Utils.findRequiredViewAsType(source, R.id.iv_guide_04, "field 'iv_guide_04'", ImageView.class);
        target.iv_guide_05 = Utils.findRequiredViewAsType(source, R.id.iv_guide_05, "field 'iv_guide_05'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so that a second unbind throws instead of repeating the work.
        this.target = null;

        // All twenty activity view fields are nulled, including those bound without a listener.
        target.activityMainFramelayout = null;
        target.activityMainBottomTask = null;
        target.activityMainBottomFind = null;
        target.activityMainBottomPublish = null;
        target.activityMainBottomMessage = null;
        target.activityMainBottomMy = null;
        target.companyLogo = null;
        target.companyNikeName = null;
        target.companyRl = null;
        target.activityMainBottomLayout = null;
        target.activityMain = null;
        target.view_guide = null;
        target.iv_guide_ok = null;
        target.iv_guide_next = null;
        target.tv_guide_jump = null;
        target.iv_guide_01 = null;
        target.iv_guide_02 = null;
        target.iv_guide_03 = null;
        target.iv_guide_04 = null;
        target.iv_guide_05 = null;

        // Each of the ten stored views has its click listener removed; the listeners hold target,
        // so without this the views would keep the activity reachable.
        activityMainBottomTaskView.setOnClickListener(null);
        activityMainBottomTaskView = null;
        activityMainBottomFindView.setOnClickListener(null);
        activityMainBottomFindView = null;
        activityMainBottomPublishView.setOnClickListener(null);
        activityMainBottomPublishView = null;
        activityMainBottomMessageView.setOnClickListener(null);
        activityMainBottomMessageView = null;
        activityMainBottomMyView.setOnClickListener(null);
        activityMainBottomMyView = null;
        companyRlView.setOnClickListener(null);
        companyRlView = null;
        viewGuideView.setOnClickListener(null);
        viewGuideView = null;
        ivGuideOkView.setOnClickListener(null);
        ivGuideOkView = null;
        ivGuideNextView.setOnClickListener(null);
        ivGuideNextView = null;
        // After the last listener there is nothing more to release; unlike the other two bindings,
        // there is no super.unbind to call.
        tvGuideJumpView.setOnClickListener(null);
        tvGuideJumpView = null;
    }
}
