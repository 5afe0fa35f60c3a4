/*
 * Binds a TaskOperationFragment's layout views to its fields and wires three of them to forward
 * clicks to the fragment's click(View) method, all within the constructor. The constructor must
 * run before the fragment touches those fields, and unbind is called once afterwards to null the
 * fields and detach every listener.
 */
package com.ixtevan.im.fragment.company;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class TaskOperationFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound-state marker: unbind sets it to null, which makes a second unbind fail.
     */
    private TaskOperationFragment target;

    /**
     * These three views are kept here only so unbind can remove their click listeners.
     */
    private View viewLinTaskWeiwancheng;
    private View viewLinTaskYiyanqi;
    private View viewRelTaskOnDuty;

    @UiThread
    public TaskOperationFragment_ViewBinding(final TaskOperationFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not a TextView; the quoted text only names the
        // field in that error.
        target.taskWeiwanchengTxt = Utils.findRequiredViewAsType(source, R.id.task_weiwancheng_txt, "field 'taskWeiwanchengTxt'", TextView.class);
        target.taskDayTxt = Utils.findRequiredViewAsType(source, R.id.task_day_txt, "field 'taskDayTxt'", TextView.class);
        target.taskWeekTxt = Utils.findRequiredViewAsType(source, R.id.task_week_txt, "field 'taskWeekTxt'", TextView.class);
        target.taskDelayTxt = Utils.findRequiredViewAsType(source, R.id.task_delay_txt, "field 'taskDelayTxt'", TextView.class);
        // A single lookup serves both the field cast below and the listener, so the view is
        // fetched once.
        view = Utils.findRequiredView(source, R.id.lin_task_weiwancheng, "field 'linTaskWeiwancheng' and method 'click'");
        target.linTaskWeiwancheng = Utils.castView(view, R.id.lin_task_weiwancheng, "field 'linTaskWeiwancheng'", LinearLayout.class);
        viewLinTaskWeiwancheng = view;
        // The debouncing listener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share click(View), so the fragment must tell them apart by v.
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_task_yiyanqi, "field 'linTaskYiyanqi' and method 'click'");
        target.linTaskYiyanqi = Utils.castView(view, R.id.lin_task_yiyanqi, "field 'linTaskYiyanqi'", LinearLayout.class);
        viewLinTaskYiyanqi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // This view gets a listener but no fragment field.
        view = Utils.findRequiredView(source, R.id.rel_task_on_duty, "method 'click'");
        viewRelTaskOnDuty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskOperationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.taskWeiwanchengTxt = null;
        target.taskDayTxt = null;
        target.taskWeekTxt = null;
        target.taskDelayTxt = null;
        target.linTaskWeiwancheng = null;
        target.linTaskYiyanqi = null;

        // Each anonymous listener captures target, so removing them stops the views from keeping
        // the fragment reachable.
        viewLinTaskWeiwancheng.setOnClickListener(null);
        viewLinTaskWeiwancheng = null;
        viewLinTaskYiyanqi.setOnClickListener(null);
        viewLinTaskYiyanqi = null;
        viewRelTaskOnDuty.setOnClickListener(null);
        viewRelTaskOnDuty = null;
    }
}
