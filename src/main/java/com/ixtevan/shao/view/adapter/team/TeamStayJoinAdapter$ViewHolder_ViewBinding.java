/*
 * Binds a TeamStayJoinAdapter.ViewHolder's avatar and name fields to views found by ID in a row
 * view, and clears them again on unbind. The constructor does the lookups; unbind can run once,
 * since a second call finds the target already null and throws.
 */
package com.ixtevan.shao.view.adapter.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class TeamStayJoinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeamStayJoinAdapter.ViewHolder target;

  @UiThread
  public TeamStayJoinAdapter$ViewHolder_ViewBinding(TeamStayJoinAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is absent or the view has another type; the quoted
    // text names the field in that error.
    target.imgJoinHeader = Utils.findRequiredViewAsType(source, R.id.img_join_header, "field 'imgJoinHeader'", ImageView.class);
    target.tvJoinNaem = Utils.findRequiredViewAsType(source, R.id.tv_join_naem, "field 'tvJoinNaem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamStayJoinAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJoinHeader = null;
    target.tvJoinNaem = null;
  }
}
