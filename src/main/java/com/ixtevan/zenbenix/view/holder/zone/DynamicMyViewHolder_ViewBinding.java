/*
 * Connects a DynamicMyViewHolder to its row layout for ButterKnife: the constructor looks up all
 * twelve views by id in source and stores them in the holder's fields. unbind clears those fields
 * again and may be called only once.
 */
package com.ixtevan.zenbenix.view.holder.zone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class DynamicMyViewHolder_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the holder; set to null once the bindings are cleared.
     */
    private DynamicMyViewHolder target;

    @UiThread
    public DynamicMyViewHolder_ViewBinding(DynamicMyViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.timedayText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timedayText, "field 'timedayText'", TextView.class);
        target.timemonthText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timemonthText, "field 'timemonthText'", TextView.class);
        target.moreImg = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_moreImg, "field 'moreImg'", ImageView.class);
        target.timehourText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_timehourText, "field 'timehourText'", TextView.class);
        target.zonenameText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_zonenameText, "field 'zonenameText'", TextView.class);
        target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_contentText, "field 'contentText'", TextView.class);
        target.contentLabelText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_contentLabelText, "field 'contentLabelText'", TextView.class);
        target.imgRecyview = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_imgRecyview, "field 'imgRecyview'", RecyclerView.class);
        target.locationText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_locationText, "field 'locationText'", TextView.class);
        target.followNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_followNumText, "field 'followNumText'", TextView.class);
        target.reviewNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_reviewNumText, "field 'reviewNumText'", TextView.class);
        target.zanNumText = Utils.findRequiredViewAsType(source, R.id.adapter_find_dynamic_my_zanNumText, "field 'zanNumText'", TextView.class);
    }

    /**
     * A second call throws because target is already null; clearing target before the fields marks
     * the bindings as gone.
     */
    @Override
    @CallSuper
    public void unbind() {
        DynamicMyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the holder's view fields are set back to null, so any later view access
        // through them fails.
        this.target = null;

        target.timedayText = null;
        target.timemonthText = null;
        target.moreImg = null;
        target.timehourText = null;
        target.zonenameText = null;
        target.contentText = null;
        target.contentLabelText = null;
        target.imgRecyview = null;
        target.locationText = null;
        target.followNumText = null;
        target.reviewNumText = null;
        target.zanNumText = null;
    }
}
