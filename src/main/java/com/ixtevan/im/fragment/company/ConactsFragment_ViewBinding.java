/*
 * Binds the fragment's title TextView and RecyclerView from the inflated view, failing if either
 * id is missing or has the wrong type, and clears both fields on unbind.
 */
package com.ixtevan.im.fragment.company;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class ConactsFragment_ViewBinding implements Unbinder {
    private ConactsFragment target;

    @UiThread
    public ConactsFragment_ViewBinding(ConactsFragment target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.top_bat_title, "field 'mTitle'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConactsFragment target = this.target;
        // Unbinding is allowed once; the target is nulled, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRecyclerView = null;
    }
}
