/*
 * Connects TeamInviteActivity's hint text and preview container fields. It sends clicks on the
 * back button, the phone-account row and the phone-book row to the activity's onClick, each
 * through a DebouncingOnClickListener. The clicked views are kept so unbind can detach their
 * listeners.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamInviteActivity target;

    /**
     * These views are held only so unbind can remove each click listener.
     */
    private View view2131299125;
    private View view2131299128;
    private View view2131298828;

    @UiThread
    public TeamInviteActivity_ViewBinding(TeamInviteActivity target) {
        // Without a source view, the bindings are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamInviteActivity_ViewBinding(final TeamInviteActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or has another type.
        target.textPhoneHint = Utils.findRequiredViewAsType(source, R.id.text_phone_book_hint, "field 'textPhoneHint'", TextView.class);
        target.llayoutPhoneBook = Utils.findRequiredViewAsType(source, R.id.llayout_invite_phone_book, "field 'llayoutPhoneBook'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.team_invite_back, "method 'onClick'");
        view2131299125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.team_invite_phonelayout, "method 'onClick'");
        view2131299128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyouat_invite_phone_book, "method 'onClick'");
        view2131298828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeamInviteActivity target = this.target;
        if (target == null) {
            // A second unbind fails fast instead of clearing the fields again.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textPhoneHint = null;
        target.llayoutPhoneBook = null;

        view2131299125.setOnClickListener(null);
        view2131299125 = null;
        view2131299128.setOnClickListener(null);
        view2131299128 = null;
        view2131298828.setOnClickListener(null);
        view2131298828 = null;

        super.unbind();
    }
}
