/*
 * ButterKnife view binding for ClientDetitleActivity. The constructors look up the list and bottom
 * bar views in the given root, by default the window's decor view, and assign them to the
 * activity's fields. unbind nulls those fields and the target, so a second call throws.
 */
package com.ixtevan.zenbenix.view.activity.person;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ClientDetitleActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClientDetitleActivity target;

    @UiThread
    public ClientDetitleActivity_ViewBinding(ClientDetitleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClientDetitleActivity_ViewBinding(ClientDetitleActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recyclelistview = Utils.findRequiredViewAsType(source, R.id.person_detile_rectclelistview, "field 'recyclelistview'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredView(source, R.id.person_detile_bottomlayout, "field 'bottomLayout'");
    }

    @Override
    public void unbind() {
        ClientDetitleActivity target = this.target;
        if (target == null) {
            // target is set to null below, so this catches a repeated unbind.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.recyclelistview = null;
        target.bottomLayout = null;
        super.unbind();
    }
}
