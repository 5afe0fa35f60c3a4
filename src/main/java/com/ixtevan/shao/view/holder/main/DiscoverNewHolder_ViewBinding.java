/*
 * ButterKnife view binding for DiscoverNewHolder. The constructor fills each @BindView field of
 * the holder from the given root view, and unbind sets them all back to null. It holds the holder
 * reference only until unbind, which may run once.
 */
package com.ixtevan.shao.view.holder.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class DiscoverNewHolder_ViewBinding implements Unbinder {
    private DiscoverNewHolder target;

    @UiThread
    public DiscoverNewHolder_ViewBinding(DiscoverNewHolder target, View source) {
        this.target = target;

        target.imgDiscoverTopNum = Utils.findRequiredViewAsType(source, R.id.img_discover_top_num, "field 'imgDiscoverTopNum'", TextView.class);
        target.imgDiscoverTopHeader = Utils.findRequiredViewAsType(source, R.id.img_discover_top_header, "field 'imgDiscoverTopHeader'", ImageView.class);
        target.textDiscoverTopName = Utils.findRequiredViewAsType(source, R.id.text_discover_top_name, "field 'textDiscoverTopName'", TextView.class);
        target.textDiscoverTopTime = Utils.findRequiredViewAsType(source, R.id.text_discover_top_time, "field 'textDiscoverTopTime'", TextView.class);
        target.textDiscoverTopContent = Utils.findRequiredViewAsType(source, R.id.text_discover_top_content, "field 'textDiscoverTopContent'", TextView.class);
        target.textDiscoverTopState = Utils.findRequiredViewAsType(source, R.id.text_discover_top_state, "field 'textDiscoverTopState'", TextView.class);
        target.imgDiscoverTopIllustrating = Utils.findRequiredViewAsType(source, R.id.img_discover_top_illustrating, "field 'imgDiscoverTopIllustrating'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws, so unbind runs at most once per binding.
        // this.target is cleared before the fields, so the binding stops holding the holder.
        DiscoverNewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgDiscoverTopNum = null;
        target.imgDiscoverTopHeader = null;
        target.textDiscoverTopName = null;
        target.textDiscoverTopTime = null;
        target.textDiscoverTopContent = null;
        target.textDiscoverTopState = null;
        target.imgDiscoverTopIllustrating = null;
    }
}
