/*
 * Connects TeamAddListActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the source. The two-argument
 * constructor looks up each view by id through Utils.findRequiredViewAsType, which requires the
 * view to be present with the stated type. unbind nulls the fields and can succeed only once.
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

public class TeamAddListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TeamAddListActivity target;

    @UiThread
    public TeamAddListActivity_ViewBinding(TeamAddListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeamAddListActivity_ViewBinding(TeamAddListActivity target, View source) {
        super(target, source);

        this.target = target;

        // recyclerView is resolved through the imsdk R class imported here and the other ids
        // through zenbenix R, matching the ids named in the activity's annotations.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.iv_search = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.iv_search, "field 'iv_search'", ImageView.class);
        target.reLayoutMenu = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.reLayoutMenu, "field 'reLayoutMenu'", RelativeLayout.class);
        target.reLayoutMenu1 = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.reLayoutMenu1, "field 'reLayoutMenu1'", RelativeLayout.class);
        target.grid_list = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.grid_list, "field 'grid_list'", GridView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
        target.imgAllcosle = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.img_allcosle, "field 'imgAllcosle'", ImageView.class);
    }

    @Override
    public void unbind() {
        TeamAddListActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.iv_search = null;
        target.reLayoutMenu = null;
        target.reLayoutMenu1 = null;
        target.grid_list = null;
        target.etSearch = null;
        target.imgAllcosle = null;

        // The base binding is released last, after this class has cleared its own fields.
        super.unbind();
    }
}
