/*
 * Binds the team-management activity's RecyclerView field to the view with id recyclerView inside
 * a root view, and clears it on unbind. The one-argument constructor uses the window's decor view
 * as the root. Unbind may run only once; a second call throws.
 */
package com.ixtevan.im.activity.onlineshop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class ShopTeamManageActiviity_ViewBinding extends BaseActivity_ViewBinding {
    private ShopTeamManageActiviity target;

    @UiThread
    public ShopTeamManageActiviity_ViewBinding(ShopTeamManageActiviity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopTeamManageActiviity_ViewBinding(ShopTeamManageActiviity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the view is missing or is not a RecyclerView, and names the field in the
        // message.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShopTeamManageActiviity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of touching the activity
        // again.
        this.target = null;

        target.mRecyclerView = null;

        super.unbind();
    }
}
