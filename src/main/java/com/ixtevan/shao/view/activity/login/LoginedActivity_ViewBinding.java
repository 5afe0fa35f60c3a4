/*
 * Connects LoginedActivity's fields to the views found under a root view and routes their events
 * back to it. Four views forward clicks to target.onClick through DebouncingOnClickListener, the
 * password field forwards each text change to OntextChaged, and the title is bound only as a
 * field. Each view that gets a listener is kept in its own field. This lets unbind detach exactly
 * the listeners it added, clear the target's fields, and then let the base binding unbind.
 */
package com.ixtevan.shao.view.activity.login;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class LoginedActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value means the bindings were already removed.
     */
    private LoginedActivity target;

    /**
     * Views that were given listeners, kept only so unbind can remove those listeners again.
     */
    private View view2131689985;
    /**
     * The watcher instance is kept because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher view2131689976TextWatcher;
    private View view2131689976;
    private View view2131689977;
    private View view2131689980;
    private View view2131689987;

    @UiThread
    public LoginedActivity_ViewBinding(LoginedActivity target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginedActivity_ViewBinding(final LoginedActivity target, View source) {
        // The base binding runs first with the same target and root.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, so a layout
        // lacking any of these views stops binding.
        view = Utils.findRequiredView(source, R.id.activity_logined_back, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, R.id.activity_logined_back, "field 'backImg'", ImageView.class);
        view2131689985 = view;
        // Clicks pass through the debouncing listener, which ignores repeat clicks arriving in
        // quick succession before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_login_nomal_password, "field 'passwordEdit' and method 'OntextChaged'");
        target.passwordEdit = Utils.castView(view, R.id.activity_login_nomal_password, "field 'passwordEdit'", AppCompatEditText.class);
        view2131689976 = view;
        // Only onTextChanged forwards to the target; the before and after callbacks are left
        // empty.
        view2131689976TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.OntextChaged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131689976TextWatcher);
        view = Utils.findRequiredView(source, R.id.activity_login_nomal_showpws, "field 'showpwsImg' and method 'onClick'");
        target.showpwsImg = Utils.castView(view, R.id.activity_login_nomal_showpws, "field 'showpwsImg'", ImageView.class);
        view2131689977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_logined_login, "field 'loginText' and method 'onClick'");
        target.loginText = Utils.castView(view, R.id.activity_logined_login, "field 'loginText'", TextView.class);
        view2131689980 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_logined_forget, "field 'forgetText' and method 'onClick'");
        target.forgetText = Utils.castView(view, R.id.activity_logined_forget, "field 'forgetText'", TextView.class);
        view2131689987 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The title gets no listener, so it needs no stored view reference.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.activity_logined_title, "field 'titleText'", TextView.class);
    }

    @Override
    public void unbind() {
        LoginedActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backImg = null;
        target.passwordEdit = null;
        target.showpwsImg = null;
        target.loginText = null;
        target.forgetText = null;
        target.titleText = null;

        // Each stored view loses its listener and its reference, so the views no longer hold the
        // activity through their callbacks.
        view2131689985.setOnClickListener(null);
        view2131689985 = null;
        ((TextView) view2131689976).removeTextChangedListener(view2131689976TextWatcher);
        view2131689976TextWatcher = null;
        view2131689976 = null;
        view2131689977.setOnClickListener(null);
        view2131689977 = null;
        view2131689980.setOnClickListener(null);
        view2131689980 = null;
        view2131689987.setOnClickListener(null);
        view2131689987 = null;

        // The base binding is released last, the reverse of the constructor, where super ran
        // first.
        super.unbind();
    }
}
