/*
 * Connects PhoneInviteActivity's annotated view fields to views in its layout by id. It routes
 * clicks on the two checkboxes to the activity's onClick through debounced listeners. unbind nulls
 * the fields and detaches those listeners, and the two view fields keep the clicked views
 * reachable until then.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class PhoneInviteActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhoneInviteActivity target;

    /**
     * Each field holds one checkbox view so that unbind can remove the listener set on it.
     */
    private View view2131296965;
    private View view2131296964;

    @UiThread
    public PhoneInviteActivity_ViewBinding(PhoneInviteActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneInviteActivity_ViewBinding(final PhoneInviteActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imgPhoneHerder = Utils.findRequiredViewAsType(source, R.id.img_phone_herder, "field 'imgPhoneHerder'", ImageView.class);
        target.tvPhoneName = Utils.findRequiredViewAsType(source, R.id.tv_phone_name, "field 'tvPhoneName'", TextView.class);
        target.tvPhonePosition = Utils.findRequiredViewAsType(source, R.id.tv_phone_position, "field 'tvPhonePosition'", TextView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", TextView.class);
        target.textPhoneNumberHint = Utils.findRequiredViewAsType(source, R.id.text_phone_number_hint, "field 'textPhoneNumberHint'", TextView.class);
        // One lookup serves both the field and the click handler, so the error text names both.
        // castView fails if the view is not a CheckBox.
        View view = Utils.findRequiredView(source, R.id.cheb_phone_yunwoke_note, "field 'chebYunwokeNote' and method 'onClick'");
        target.chebYunwokeNote = Utils.castView(view, R.id.cheb_phone_yunwoke_note, "field 'chebYunwokeNote'", CheckBox.class);
        view2131296965 = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until a
        // re-enable posted to the main thread has run. This keeps a rapid double tap from reaching
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Calls onClick on the target captured when binding, which is why unbind must
                // detach this listener.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.cheb_phone_me_note, "field 'chebMeNote' and method 'onClick'");
        target.chebMeNote = Utils.castView(view, R.id.cheb_phone_me_note, "field 'chebMeNote'", CheckBox.class);
        view2131296964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // Looked up after the checkboxes; the order has no effect because each lookup is
        // independent.
        target.llayoutInviteType = Utils.findRequiredViewAsType(source, R.id.llayout_invite_type, "field 'llayoutInviteType'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PhoneInviteActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching already-cleared
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgPhoneHerder = null;
        target.tvPhoneName = null;
        target.tvPhonePosition = null;
        target.linearLayout = null;
        target.textPhoneNumber = null;
        target.textPhoneNumberHint = null;
        target.chebYunwokeNote = null;
        target.chebMeNote = null;
        target.llayoutInviteType = null;

        // Detaching the listeners drops their references to the activity, and nulling the fields
        // releases the views.
        view2131296965.setOnClickListener(null);
        view2131296965 = null;
        view2131296964.setOnClickListener(null);
        view2131296964 = null;

        // The base binding is released last, after this class's fields and listeners.
        super.unbind();
    }
}
