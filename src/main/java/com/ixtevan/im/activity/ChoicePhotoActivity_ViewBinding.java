/*
 * Connects ChoicePhotoActivity's recyclerView field to the view with id recyclerView in the given
 * view tree, and unbind clears that field again. The one-argument constructor searches the
 * activity window's decor view. findRequiredViewAsType throws if the view is missing or is not a
 * RecyclerView.
 */
package com.ixtevan.im.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class ChoicePhotoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChoicePhotoActivity target;

    @UiThread
    public ChoicePhotoActivity_ViewBinding(ChoicePhotoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoicePhotoActivity_ViewBinding(ChoicePhotoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChoicePhotoActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
