/*
 * Binds a BidntSendTeamAdapter row holder to its layout and later releases it. The constructor
 * finds four views in the inflated row by ID and stores them, cast to their widget types, in the
 * holder's fields. unbind() then clears those fields, and it may run only once.
 */
package com.ixtevan.shao.view.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

public class BidntSendTeamAdapter$BidntViewHodler_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills; it is set to null on unbind, which also marks the
   * binding as already cleared.
   */
  private BidntSendTeamAdapter.BidntViewHodler target;

  @UiThread
  public BidntSendTeamAdapter$BidntViewHodler_ViewBinding(
      BidntSendTeamAdapter.BidntViewHodler target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the ID or the view has another type, so a
    // mismatched row layout fails here rather than in onBindViewHolder.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bidnt_send_team_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.adapter_bidnt_send_team_statusText, "field 'statusText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bidnt_send_team_nameText, "field 'nameText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.adapter_bidnt_send_team_titleText, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidntSendTeamAdapter.BidntViewHodler target = this.target;
    // A second unbind() call fails fast instead of clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImg = null;
    target.statusText = null;
    target.nameText = null;
    target.titleText = null;
  }
}
