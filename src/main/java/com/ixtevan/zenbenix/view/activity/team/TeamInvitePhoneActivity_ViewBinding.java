/*
 * Binds TeamInvitePhoneActivity's phone field and success image. It forwards each text change in
 * the field to onTextChage through a TextWatcher that acts in onTextChanged only. unbind removes
 * that watcher, clears the fields and throws if it is called twice.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamInvitePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamInvitePhoneActivity target;

    private View view2131299126;
    /**
     * Held so unbind can remove this exact watcher instance from the field.
     */
    private TextWatcher view2131299126TextWatcher;

    @UiThread
    public TeamInvitePhoneActivity_ViewBinding(TeamInvitePhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamInvitePhoneActivity_ViewBinding(final TeamInvitePhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.team_invite_phone_edit, "field 'phoneEdit' and method 'onTextChage'");
        // The same view is both cast into the field and given the watcher, so its type must be
        // EditText.
        target.phoneEdit = Utils.castView(view, R.id.team_invite_phone_edit, "field 'phoneEdit'", EditText.class);
        view2131299126 = view;
        view2131299126TextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                target.onTextChage();
            }
        };
        ((TextView) view).addTextChangedListener(view2131299126TextWatcher);
        // The success image is bound after the watcher is attached. The first check comes from
        // onCreate, not from this watcher.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.team_invite_phone_successImg, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        TeamInvitePhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneEdit = null;
        target.imageView = null;

        ((TextView) view2131299126).removeTextChangedListener(view2131299126TextWatcher);
        view2131299126TextWatcher = null;
        view2131299126 = null;

        super.unbind();
    }
}
