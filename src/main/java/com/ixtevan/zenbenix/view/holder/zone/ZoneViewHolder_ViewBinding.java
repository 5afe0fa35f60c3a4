/*
 * Looks up the five zone-row views by ID in the given root view and stores them in
 * ZoneViewHolder's package-visible fields; unbind clears them again. findRequiredViewAsType fails
 * with an exception that names the field if an ID is missing or the view has the wrong type.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ZoneViewHolder_ViewBinding implements Unbinder {
    private ZoneViewHolder target;

    @UiThread
    public ZoneViewHolder_ViewBinding(ZoneViewHolder target, View source) {
        this.target = target;

        target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_avatar, "field 'avatarImg'", ImageView.class);
        target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_name, "field 'nameText'", TextView.class);
        target.dynamicText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_dynamicText, "field 'dynamicText'", TextView.class);
        target.followText = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_followText, "field 'followText'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.adapter_zone_item_layout, "field 'layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZoneViewHolder target = this.target;
        // Only one unbind is allowed. The next line clears target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarImg = null;
        target.nameText = null;
        target.dynamicText = null;
        target.followText = null;
        target.layout = null;
    }
}
