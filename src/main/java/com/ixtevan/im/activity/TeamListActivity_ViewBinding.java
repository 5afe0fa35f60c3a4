/*
 * Fills TeamListActivity's seven view fields from a root view and clears them again on unbind.
 * Every lookup is a required one, so a layout missing any of these ids fails while binding instead
 * of leaving a null field. The superclass binding is set up first and released last.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

/**
 * Binds TeamListActivity's views. The recycler id comes from the imsdk R, and the others come from
 * the zenbenix R.
 */
public class TeamListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept so unbind can clear the fields; null means the binding has already been released.
     */
    private TeamListActivity target;
    @UiThread
    public TeamListActivity_ViewBinding(TeamListActivity target) {
        // The single-argument form binds against the window's decor view, so the activity's
        // content view has to be set before this runs.
        this(target,target.getWindow().getDecorView());

    }

    @UiThread
    public TeamListActivity_ViewBinding(TeamListActivity target, View source) {
        super(target, source);
        this.target = target;
        target.recyclerView= Utils.findRequiredViewAsType(source, R.id.recyclerView,"field 'recyclerView'", RecyclerView.class);
        target.iv_search=Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_search,"field 'iv_search'",ImageView.class);
        target.reLayoutMenu=Utils.findRequiredViewAsType(source,com.ixtevan.zenbenix.R.id.reLayoutMenu,"field 'reLayoutMenu'",RelativeLayout.class);
        target.reLayoutMenu1=Utils.findRequiredViewAsType(source,com.ixtevan.zenbenix.R.id.reLayoutMenu1,"field 'reLayoutMenu1'",RelativeLayout.class);
        target.grid_list=Utils.findRequiredViewAsType(source,com.ixtevan.zenbenix.R.id.grid_list,"field 'grid_list'",GridView.class);
        target.etSearch=Utils.findRequiredViewAsType(source,com.ixtevan.zenbenix.R.id.et_search,"field 'etSearch'",
                AppCompatEditText.class);
        target.imgAllcosle=Utils.findRequiredViewAsType(source,com.ixtevan.zenbenix.R.id.img_allcosle,"field 'imgAllcosle'",ImageView.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one set target to null.
        TeamListActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView=null;
        target.iv_search=null;
        target.reLayoutMenu=null;
        target.reLayoutMenu1=null;
        target.grid_list=null;
        target.etSearch=null;
        target.imgAllcosle=null;
        super.unbind();

    }
}
