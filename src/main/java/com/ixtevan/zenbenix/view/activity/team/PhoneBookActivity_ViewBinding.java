/*
 * Connects PhoneBookActivity's annotated view fields to views in its layout, looked up by id, and
 * clears them again on unbind. It uses ButterKnife's Utils helpers.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.sort.SideBar;

public class PhoneBookActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PhoneBookActivity target;

    @UiThread
    public PhoneBookActivity_ViewBinding(PhoneBookActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneBookActivity_ViewBinding(PhoneBookActivity target, View source) {
        // The base binding runs first, so its bindings exist before this class fills in its own
        // fields.
        super(target, source);

        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view is of
        // another type. The layout must therefore contain all seven ids.
        target.etSeek = Utils.findRequiredViewAsType(source, R.id.et_seek, "field 'etSeek'", ClearEditText.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.titleLayoutNoFriends = Utils.findRequiredViewAsType(source, R.id.title_layout_no_friends, "field 'titleLayoutNoFriends'", TextView.class);
        target.titleLayoutCatalog = Utils.findRequiredViewAsType(source, R.id.title_layout_catalog, "field 'titleLayoutCatalog'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
        target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
    }

    @Override
    public void unbind() {
        PhoneBookActivity target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSeek = null;
        target.mListView = null;
        target.titleLayoutNoFriends = null;
        target.titleLayoutCatalog = null;
        target.titleLayout = null;
        target.dialog = null;
        target.sidrbar = null;

        // The base class's bindings are released only after this class's own fields are cleared.
        super.unbind();
    }
}
