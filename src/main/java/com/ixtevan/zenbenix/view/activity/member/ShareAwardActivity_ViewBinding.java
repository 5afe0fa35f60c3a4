/*
 * Binds ShareAwardActivity's views once its layout is inflated. Four views are found by id in the
 * source view and written into the activity's fields. The regulation text also gets a debounced
 * click listener that calls the activity's no-argument onClick. unbind undoes this once: it nulls
 * the fields and detaches the listener, then clears the base binding.
 */
package com.ixtevan.zenbenix.view.activity.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.NonScrollGridView;

public class ShareAwardActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ShareAwardActivity target;
    private View textRegulationView;
    @UiThread
    public ShareAwardActivity_ViewBinding(ShareAwardActivity target) {
        // With no explicit root, lookups search the window's decor view, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareAwardActivity_ViewBinding(final ShareAwardActivity target, View source) {
        super(target, source);
        this.target = target;

        target.texHint = Utils.findRequiredViewAsType(source, R.id.text_award_hint, "field 'texHint'", TextView.class);
        // One lookup serves both the field and the click listener. The raw view is kept so unbind
        // can remove that listener later.
        View view = Utils.findRequiredView(source, R.id.text_award_regulation, "field 'textRegulation' and method 'onClick'");
        target.textRegulation = Utils.castView(view, R.id.text_award_regulation, "field 'textRegulation'", TextView.class);
        textRegulationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not forwarded, because the activity's handler for this text
                // takes no arguments.
                target.onClick();
            }
        });
        target.shareGridview = Utils.findRequiredViewAsType(source, R.id.share_award_gridview, "field 'shareGridview'", NonScrollGridView.class);
        target.textAwardOr = Utils.findRequiredViewAsType(source, R.id.text_award_hint_or, "field 'textAwardOr'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareAwardActivity target = this.target;
        // A second unbind call fails here instead of touching state that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.texHint = null;
        target.textRegulation = null;
        target.shareGridview = null;
        target.textAwardOr = null;

        // The listener holds the activity, so it is detached before the stored view reference is
        // dropped.
        textRegulationView.setOnClickListener(null);
        textRegulationView = null;

        super.unbind();
    }
}
