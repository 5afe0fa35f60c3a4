/*
 * Wires RecruitFragment's views: four count TextViews are assigned directly, while four row
 * layouts are assigned, kept in private fields and given debounced listeners that forward to the
 * fragment's click method. unbind reverses this, nulling the fragment's fields and then detaching
 * each listener through the kept references.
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

public class RecruitFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as spent.
     */
    private RecruitFragment target;

    /**
     * Holds the lin_new_jianli layout so unbind can remove its listener after the fragment's own
     * field is nulled.
     */
    private View view7f090672;

    /**
     * Holds the lin_waitformianshi layout for the same reason.
     */
    private View view7f090690;

    /**
     * Holds the lin_waitforluyong layout for the same reason.
     */
    private View view7f09068f;

    /**
     * Holds the lin_today_mianshi layout for the same reason.
     */
    private View view7f090688;

    @UiThread
    public RecruitFragment_ViewBinding(final RecruitFragment target, View source) {
        this.target = target;

        View view;
        // If the id is absent or the view is of another class, these lookups throw and name the
        // field in the message.
        target.txtJianliNew = Utils.findRequiredViewAsType(source, R.id.txt_jianli_new, "field 'txtJianliNew'", TextView.class);
        target.txtJianliWaitforface = Utils.findRequiredViewAsType(source, R.id.txt_jianli_waitforface, "field 'txtJianliWaitforface'", TextView.class);
        target.txtJianliWaitforluyong = Utils.findRequiredViewAsType(source, R.id.txt_jianli_waitforluyong, "field 'txtJianliWaitforluyong'", TextView.class);
        target.txtJianliToday = Utils.findRequiredViewAsType(source, R.id.txt_jianli_today, "field 'txtJianliToday'", TextView.class);
        // The row is first found as a plain View and then cast, because the same object also
        // receives a click listener; the description names both the field and the click method for
        // the error text.
        view = Utils.findRequiredView(source, R.id.lin_new_jianli, "field 'linNewJianli' and method 'click'");
        target.linNewJianli = Utils.castView(view, R.id.lin_new_jianli, "field 'linNewJianli'", LinearLayout.class);
        view7f090672 = view;
        // DebouncingOnClickListener drops taps that follow too quickly after another, so rapid
        // repeat taps do not all reach click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_waitformianshi, "field 'linWaitformianshi' and method 'click'");
        target.linWaitformianshi = Utils.castView(view, R.id.lin_waitformianshi, "field 'linWaitformianshi'", LinearLayout.class);
        view7f090690 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_waitforluyong, "field 'linWaitforluyong' and method 'click'");
        target.linWaitforluyong = Utils.castView(view, R.id.lin_waitforluyong, "field 'linWaitforluyong'", LinearLayout.class);
        view7f09068f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_today_mianshi, "field 'linTodayMianshi' and method 'click'");
        target.linTodayMianshi = Utils.castView(view, R.id.lin_today_mianshi, "field 'linTodayMianshi'", LinearLayout.class);
        view7f090688 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecruitFragment target = this.target;
        // Calling unbind a second time fails here, since the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtJianliNew = null;
        target.txtJianliWaitforface = null;
        target.txtJianliWaitforluyong = null;
        target.txtJianliToday = null;
        target.linNewJianli = null;
        target.linWaitformianshi = null;
        target.linWaitforluyong = null;
        target.linTodayMianshi = null;

        // Listeners are removed through the kept views because the fragment's row fields were
        // already nulled above; without this the rows would keep calling click on the fragment.
        view7f090672.setOnClickListener(null);
        view7f090672 = null;
        view7f090690.setOnClickListener(null);
        view7f090690 = null;
        view7f09068f.setOnClickListener(null);
        view7f09068f = null;
        view7f090688.setOnClickListener(null);
        view7f090688 = null;
    }
}
