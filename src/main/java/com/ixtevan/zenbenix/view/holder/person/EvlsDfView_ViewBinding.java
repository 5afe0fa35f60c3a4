/*
 * Finds the row's image and text views by id, checks their types and stores them on the holder.
 * unbind sets both back to null and marks the binding spent, so a second unbind throws
 * IllegalStateException.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class EvlsDfView_ViewBinding implements Unbinder {

    private EvlsDfView target;

    @UiThread
    public EvlsDfView_ViewBinding(EvlsDfView target, View view) {
        this.target = target;

        // The image is looked up before the text, so if the image id is missing, the text field
        // stays unset.
        target.dfEvlImg = Utils.findRequiredViewAsType(view, R.id.df_evl_img, "field 'dfEvlImg'", ImageView.class);
        target.dfEvlText = Utils.findRequiredViewAsType(view, R.id.df_evl_text, "field 'dfEvlText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EvlsDfView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dfEvlImg = null;
        target.dfEvlText = null;
    }
}
