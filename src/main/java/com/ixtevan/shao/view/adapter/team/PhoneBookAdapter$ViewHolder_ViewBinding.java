/*
 * Connects the six child views of a phone-book row to PhoneBookAdapter.ViewHolder fields by id,
 * casting each to its declared type. The binding keeps the holder referenced until unbind, which
 * sets every field and the target back to null.
 */
package com.ixtevan.shao.view.adapter.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class PhoneBookAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PhoneBookAdapter.ViewHolder target;

    @UiThread
    public PhoneBookAdapter$ViewHolder_ViewBinding(PhoneBookAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if its id is absent from the row layout or the
        // view has another type.
        target.tvCatalog = Utils.findRequiredViewAsType(source, R.id.tv_catalog, "field 'tvCatalog'", TextView.class);
        target.imgMemberHerder = Utils.findRequiredViewAsType(source, R.id.img_member_herder, "field 'imgMemberHerder'", ImageView.class);
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
        target.tvMemberPosition = Utils.findRequiredViewAsType(source, R.id.tv_member_position, "field 'tvMemberPosition'", TextView.class);
        target.textContastsInvite = Utils.findRequiredViewAsType(source, R.id.text_contasts_invite, "field 'textContastsInvite'", TextView.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneBookAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, because target is already null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCatalog = null;
        target.imgMemberHerder = null;
        target.tvMemberName = null;
        target.tvMemberPosition = null;
        target.textContastsInvite = null;
        target.rlLayout = null;
    }
}
