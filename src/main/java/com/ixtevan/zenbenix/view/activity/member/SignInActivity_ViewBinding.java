/*
 * Connects SignInActivity's fields and its onClick(View) handler to the views in its layout. The
 * constructor finds each view by id in the source view, casts it to the field's type and stores it
 * in the activity. The sign-in button and the three claim buttons also get debounced listeners,
 * which pass the clicked view to onClick so it can switch on the id. The clickable views are kept
 * in this object so unbind can null the activity's fields, detach those four listeners and then
 * clear the base binding, once only.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class SignInActivity_ViewBinding extends BaseActivity_ViewBinding {
    private SignInActivity target;
    private View textSignTodayView;
    private View textThreeGetDayView;
    private View textSevenGetDayView;
    private View textFifteenGetDayView;

    @UiThread
    public SignInActivity_ViewBinding(SignInActivity target) {
        // Without an explicit root, lookups search the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignInActivity_ViewBinding(final SignInActivity target, View source) {
        super(target, source);
        this.target = target;

        target.textTodayDate = Utils.findRequiredViewAsType(source, R.id.text_member_today_date, "field 'textTodayDate'", TextView.class);
        // findRequiredView throws when the id is absent from the layout, so each bound view must
        // exist there.
        View view = Utils.findRequiredView(source, R.id.text_member_sign_today, "field 'textSignToday' and method 'onClick'");
        target.textSignToday = Utils.castView(view, R.id.text_member_sign_today, "field 'textSignToday'", TextView.class);
        textSignTodayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the clicked view lets one onClick method serve all four ids.
                target.onClick(p0);
            }
        });
        target.textThreeDay = Utils.findRequiredViewAsType(source, R.id.text_member_sign_three_day, "field 'textThreeDay'", TextView.class);
        target.textSevenDay = Utils.findRequiredViewAsType(source, R.id.text_member_sign_seven_day, "field 'textSevenDay'", TextView.class);
        target.textFifteenDay = Utils.findRequiredViewAsType(source, R.id.text_member_sign_fifteen_day, "field 'textFifteenDay'", TextView.class);
        target.textAccumulativeNum = Utils.findRequiredViewAsType(source, R.id.text_member_sign_accumulative_num, "field 'textAccumulativeNum'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView_member_sign, "field 'mCalendarView'", MaterialCalendarView.class);
        // The local view variable is reused for each clickable view, and a dedicated field keeps
        // each reference for unbind.
        view = Utils.findRequiredView(source, R.id.text_member_sign_three_get_day, "field 'textThreeGetDay' and method 'onClick'");
        target.textThreeGetDay = Utils.castView(view, R.id.text_member_sign_three_get_day, "field 'textThreeGetDay'", TextView.class);
        textThreeGetDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_member_sign_seven_get_day, "field 'textSevenGetDay' and method 'onClick'");
        target.textSevenGetDay = Utils.castView(view, R.id.text_member_sign_seven_get_day, "field 'textSevenGetDay'", TextView.class);
        textSevenGetDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_member_sign_fifteen_get_day, "field 'textFifteenGetDay' and method 'onClick'");
        target.textFifteenGetDay = Utils.castView(view, R.id.text_member_sign_fifteen_get_day, "field 'textFifteenGetDay'", TextView.class);
        textFifteenGetDayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The signed-in layout is only assigned to a field; it gets no listener.
        target.mSignTodayLayout = Utils.findRequiredViewAsType(source, R.id.member_sign_today_layout, "field 'mSignTodayLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        SignInActivity target = this.target;
        // Clearing target before anything else makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTodayDate = null;
        target.textSignToday = null;
        target.textThreeDay = null;
        target.textSevenDay = null;
        target.textFifteenDay = null;
        target.textAccumulativeNum = null;
        target.mCalendarView = null;
        target.textThreeGetDay = null;
        target.textSevenGetDay = null;
        target.textFifteenGetDay = null;
        target.mSignTodayLayout = null;

        // Each listener captures the activity, so it is removed before the stored view reference
        // is dropped.
        textSignTodayView.setOnClickListener(null);
        textSignTodayView = null;
        textThreeGetDayView.setOnClickListener(null);
        textThreeGetDayView = null;
        textSevenGetDayView.setOnClickListener(null);
        textSevenGetDayView = null;
        textFifteenGetDayView.setOnClickListener(null);
        textFifteenGetDayView = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
