/*
 * Assigns the no-data row's image and text views to the holder and clears them on unbind. The
 * itemView field the holder declares is not handled here. Each lookup checks the view type and
 * throws, naming the field, if the id is missing, and unbind throws if called a second time.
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

public class NoDataViewholder_ViewBinding implements Unbinder {

    private NoDataViewholder target;

    @UiThread
    public NoDataViewholder_ViewBinding(NoDataViewholder target, View view) {
        this.target = target;

        target.nodataImg = Utils.findRequiredViewAsType(view, R.id.nodata_img, "field 'nodataImg'", ImageView.class);
        target.nodataText = Utils.findRequiredViewAsType(view, R.id.nodata_text, "field 'nodataText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoDataViewholder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.nodataImg = null;
        target.nodataText = null;
    }
}
