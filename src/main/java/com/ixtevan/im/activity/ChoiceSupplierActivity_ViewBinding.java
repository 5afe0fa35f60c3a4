/*
 * Connects ChoiceSupplierActivity's four view fields to views found by id in the given view tree,
 * and unbind detaches them again. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType throws if a view is missing or has the wrong type, so the
 * layout must contain all four ids. These are recyclerView, edt_name, rl_search and
 * img_add_supplier.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.imsdk.R;

public class ChoiceSupplierActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChoiceSupplierActivity target;

    @UiThread
    public ChoiceSupplierActivity_ViewBinding(ChoiceSupplierActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChoiceSupplierActivity_ViewBinding(ChoiceSupplierActivity target, View source) {
        super(target, source);

        this.target = target;

        // Uses the imsdk R class, matching the annotation on this field. The other three fields
        // use the zenbenix R ids.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.edt_name = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.edt_name, "field 'edt_name'", ClearEditText.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.imgAddSupplier = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.img_add_supplier, "field 'imgAddSupplier'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChoiceSupplierActivity target = this.target;
        // target is cleared on the first unbind, so calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity's views are no longer referenced through the
        // activity after unbinding.
        target.recyclerView = null;
        target.edt_name = null;
        target.rlSearch = null;
        target.imgAddSupplier = null;

        super.unbind();
    }
}
