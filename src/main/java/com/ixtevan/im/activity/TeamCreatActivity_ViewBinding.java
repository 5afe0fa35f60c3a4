/*
 * Binds the create group screen's views to the fields of its activity and routes debounced taps on
 * the private or public switch and on the add members row to the activity's single onClick method,
 * which tells them apart by view id. The parent binding runs first in both directions. The two
 * clickable views are kept in their own fields so that unbind can detach their listeners after it
 * clears all the activity's view fields.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.NonScrollGridView;

public class TeamCreatActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamCreatActivity target;

  private View onOffView;

  private View groupGroupnewView;

  @UiThread
  public TeamCreatActivity_ViewBinding(TeamCreatActivity target) {
    // Without an explicit source, the window's decor view is the root that all bound ids are
    // searched in.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCreatActivity_ViewBinding(final TeamCreatActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvAllgroup = Utils.findRequiredViewAsType(source, R.id.tv_allgroup, "field 'tvAllgroup'", TextView.class);
    target.tvAllgroup1 = Utils.findRequiredViewAsType(source, R.id.tv_allgroup1, "field 'tvAllgroup1'", TextView.class);
    target.etAllgroup = Utils.findRequiredViewAsType(source, R.id.et_allgroup, "field 'etAllgroup'", TextView.class);
    View view;
    // Found as a plain View first because the same view becomes the ImageView field and also takes
    // the click listener.
    view = Utils.findRequiredView(source, R.id.on_off, "field 'onOff' and method 'onClick'");
    target.onOff = Utils.castView(view, R.id.on_off, "field 'onOff'", ImageView.class);
    onOffView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap does not
    // toggle the group type twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.etGroupname = Utils.findRequiredViewAsType(source, R.id.et_groupname, "field 'etGroupname'", AppCompatEditText.class);
    target.tvGroupexplain = Utils.findRequiredViewAsType(source, R.id.tv_groupexplain, "field 'tvGroupexplain'", TextView.class);
    target.groupPurpose = Utils.findRequiredViewAsType(source, R.id.group_purpose, "field 'groupPurpose'", TextView.class);
    target.etGroupPurpose = Utils.findRequiredViewAsType(source, R.id.et_group_purpose, "field 'etGroupPurpose'", AppCompatEditText.class);
    target.tvGroupexplain1 = Utils.findRequiredViewAsType(source, R.id.tv_groupexplain1, "field 'tvGroupexplain1'", TextView.class);
    target.tvsuo = Utils.findRequiredViewAsType(source, R.id.tv_suo, "field 'tvsuo'", ImageView.class);
    // The add members row gets the same treatment: it is kept for unbinding and its taps go to the
    // same onClick handler.
    view = Utils.findRequiredView(source, R.id.group_groupnew, "field 'groupGroupnew' and method 'onClick'");
    target.groupGroupnew = Utils.castView(view, R.id.group_groupnew, "field 'groupGroupnew'", RelativeLayout.class);
    groupGroupnewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The underline views are bound as plain Views because only their background is changed.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.groupList = Utils.findRequiredViewAsType(source, R.id.group_list, "field 'groupList'", NonScrollGridView.class);
  }

  @Override
  public void unbind() {
    TeamCreatActivity target = this.target;
    // Calling unbind twice throws, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllgroup = null;
    target.tvAllgroup1 = null;
    target.etAllgroup = null;
    target.onOff = null;
    target.groupName = null;
    target.etGroupname = null;
    target.tvGroupexplain = null;
    target.groupPurpose = null;
    target.etGroupPurpose = null;
    target.tvGroupexplain1 = null;
    target.tvsuo = null;
    target.groupGroupnew = null;
    target.line1 = null;
    target.line2 = null;
    target.groupList = null;

    // The listeners are removed so that the detached views no longer call into the activity.
    onOffView.setOnClickListener(null);
    onOffView = null;
    groupGroupnewView.setOnClickListener(null);
    groupGroupnewView = null;

    super.unbind();
  }
}
