/*
 * Binds AccountLinkPhoneActivity's fields to views in its layout, routes view events to its
 * handlers, and undoes all of it in unbind. The constructor looks up each required view under
 * source and assigns the target field. It keeps its own reference to every view it attaches a
 * listener to, so unbind can detach exactly those listeners. Text changes on the phone field call
 * OnTextChage, and clicks on the clear icon and the submit button both call onClick, which
 * switches on the view id.
 */
package com.ixtevan.zenbenix.view.activity.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AccountLinkPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null in unbind; a second unbind call finds null and throws.
     */
    private AccountLinkPhoneActivity target;

    /**
     * Held apart from target.phoneEdit because unbind nulls the target fields before it removes
     * the listeners.
     */
    private View view7f09004c;
    private TextWatcher view7f09004cTextWatcher;
    private View view7f09004d;
    private View view7f090050;

    @UiThread
    public AccountLinkPhoneActivity_ViewBinding(AccountLinkPhoneActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountLinkPhoneActivity_ViewBinding(final AccountLinkPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The findRequiredView family throws if the id is missing or has the wrong type, and names
        // the field in the message.
        target.messageText = Utils.findRequiredViewAsType(source, R.id.account_link_phone_message, "field 'messageText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.account_link_phone_edit, "field 'phoneEdit' and method 'OnTextChage'");
        target.phoneEdit = Utils.castView(view, R.id.account_link_phone_edit, "field 'phoneEdit'", AppCompatEditText.class);
        view7f09004c = view;
        // Only onTextChanged forwards; the other two callbacks are empty, so OnTextChage runs once
        // per edit, with the field already holding the new text.
        view7f09004cTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.OnTextChage();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(view7f09004cTextWatcher);
        view = Utils.findRequiredView(source, R.id.account_link_phone_editTag, "field 'phoneEditTag' and method 'onClick'");
        target.phoneEditTag = Utils.castView(view, R.id.account_link_phone_editTag, "field 'phoneEditTag'", ImageView.class);
        view7f09004d = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a fast
        // double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.account_link_phone_submit, "field 'submitText' and method 'onClick'");
        target.submitText = Utils.castView(view, R.id.account_link_phone_submit, "field 'submitText'", TextView.class);
        view7f090050 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_ems, "field 'tvEms'", TextView.class);
        target.accountEditlayout = Utils.findRequiredViewAsType(source, R.id.account_link_phone_editlayout, "field 'accountEditlayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AccountLinkPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageText = null;
        target.phoneEdit = null;
        target.phoneEditTag = null;
        target.submitText = null;
        target.tvEms = null;
        target.accountEditlayout = null;

        ((TextView) view7f09004c).removeTextChangedListener(view7f09004cTextWatcher);
        view7f09004cTextWatcher = null;
        view7f09004c = null;
        // Listeners are removed through the stored view references, since the target fields were
        // nulled above.
        view7f09004d.setOnClickListener(null);
        view7f09004d = null;
        view7f090050.setOnClickListener(null);
        view7f090050 = null;

        // The base binding clears its own bindings after this class has finished.
        super.unbind();
    }
}
