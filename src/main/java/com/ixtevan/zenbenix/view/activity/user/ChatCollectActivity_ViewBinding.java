/*
 * Binds the list view and root FrameLayout of the collection screen to the activity's fields,
 * failing if either is missing from the layout. unbind clears them and throws if called a second
 * time.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class ChatCollectActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ChatCollectActivity target;

    @UiThread
    public ChatCollectActivity_ViewBinding(ChatCollectActivity target) {
        // With no source view given, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatCollectActivity_ViewBinding(ChatCollectActivity target, View source) {
        super(target, source);
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ChatCollectActivity target = this.target;
        // target is nulled below, so a second unbind ends up here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
        target.mFrameLayout = null;
        super.unbind();
    }
}
