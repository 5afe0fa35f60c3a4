/*
 * Binds AddTeamListActivity's list, selected-count text, confirm button, confirm row, search field
 * and search container into its fields. Clicks on the confirm button, the confirm row and the
 * search field all go to a single onClick, which receives the clicked view. The base-class binding
 * runs first in the constructor and last in unbind. The three clickable views are also kept here
 * so that unbind can detach their listeners after the activity's fields are nulled.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class AddTeamListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddTeamListActivity target;

  private View sureClickView;

  private View rlSureClickView;

  private View editSearchClickView;

  @UiThread
  public AddTeamListActivity_ViewBinding(AddTeamListActivity target) {
    // The decor view is the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeamListActivity_ViewBinding(final AddTeamListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.txt_selected, "field 'txtSelected'", TextView.class);
    View view;
    // One lookup provides both the typed field and the view that gets the listener; if the id is
    // missing, binding fails here with this description.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.sure, "field 'sure' and method 'onClick'");
    target.sure = Utils.castView(view, com.ixtevan.zenbenix.R.id.sure, "field 'sure'", Button.class);
    sureClickView = view;
    // Debounced, so a rapid second tap before the first click is handled does not reach onClick
    // again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.rl_sure, "field 'rlSure' and method 'onClick'");
    target.rlSure = Utils.castView(view, com.ixtevan.zenbenix.R.id.rl_sure, "field 'rlSure'", RelativeLayout.class);
    rlSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search field is bound as a TextView and, like the confirm controls, passes itself to
    // onClick when tapped.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.edit_search, "field 'editSearch' and method 'onClick'");
    target.editSearch = Utils.castView(view, com.ixtevan.zenbenix.R.id.edit_search, "field 'editSearch'", TextView.class);
    editSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // linSearch gets no listener, so unbind only nulls it and has nothing to detach.
    target.linSearch = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.lin_search, "field 'linSearch'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AddTeamListActivity target = this.target;
    // A second unbind throws here rather than working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.txtSelected = null;
    target.sure = null;
    target.rlSure = null;
    target.editSearch = null;
    target.linSearch = null;

    sureClickView.setOnClickListener(null);
    sureClickView = null;
    rlSureClickView.setOnClickListener(null);
    rlSureClickView = null;
    editSearchClickView.setOnClickListener(null);
    editSearchClickView = null;

    // Base bindings are released last, after this class's fields and listeners.
    super.unbind();
  }
}
