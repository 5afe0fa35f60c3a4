/*
 * Binds TeamEditTextActivity's edit field and counter for ButterKnife, and connects the edit
 * field's text changes to the activity's onTextChage. The constructor finds both views in the
 * given root and installs one TextWatcher on the edit field. It keeps that watcher so unbind can
 * remove the same instance. unbind also nulls the activity's fields and then defers to the base
 * binding.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class TeamEditTextActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamEditTextActivity target;

    private View view2131690430;
    /**
     * Kept because removeTextChangedListener needs the exact watcher instance that was added.
     */
    private TextWatcher view2131690430TextWatcher;

    @UiThread
    public TeamEditTextActivity_ViewBinding(TeamEditTextActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamEditTextActivity_ViewBinding(final TeamEditTextActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Found once and then cast, so the field and the watcher are attached to the same view.
        // The lookup throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.team_edit_text_edittext, "field 'editEdittext' and method 'onTextChage'");
        target.editEdittext = Utils.castView(view, R.id.team_edit_text_edittext, "field 'editEdittext'", EditText.class);
        view2131690430 = view;
        // Only onTextChanged forwards, and it passes no arguments, so the activity rereads the
        // text from its own field. The other two callbacks are empty.
        view2131690430TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.onTextChage();
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
            }
        };
        ((TextView) view).addTextChangedListener(view2131690430TextWatcher);
        // Bound after the watcher is attached. Lookup fails with an error naming the field if the
        // id is missing or the view is not a TextView.
        target.editLenthtext = Utils.findRequiredViewAsType(source, R.id.team_edit_text_lenthtext, "field 'editLenthtext'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamEditTextActivity target = this.target;
        // Calling unbind a second time throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editEdittext = null;
        target.editLenthtext = null;

        ((TextView) view2131690430).removeTextChangedListener(view2131690430TextWatcher);
        // Nulling the watcher and the view after removal leaves nothing here that references the
        // activity.
        view2131690430TextWatcher = null;
        view2131690430 = null;

        super.unbind();
    }
}
