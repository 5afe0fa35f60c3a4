/*
 * Binds AddFundAccountListActivity's RecyclerView to the recycler_view id under the given root,
 * which defaults to the window's decor view, and clears it in unbind. findRequiredViewAsType
 * throws if the id is missing or the view is not a RecyclerView. Calling unbind twice throws
 * IllegalStateException, and the base binding is released after the field is cleared.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class AddFundAccountListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private AddFundAccountListActivity target;

    @UiThread
    public AddFundAccountListActivity_ViewBinding(AddFundAccountListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFundAccountListActivity_ViewBinding(AddFundAccountListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AddFundAccountListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
