/*
 * ButterKnife binding for the team adapter's view holder. The constructor looks up the four
 * required child views by id and assigns them to the holder's fields, and unbind sets those fields
 * back to null. Calling unbind again after the bindings are cleared throws IllegalStateException.
 */
package com.ixtevan.zenbenix.view.adapter.task;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class BidntSendTeamAdapter$BidntViewHodler_ViewBinding implements Unbinder {
  private BidntSendTeamAdapter.BidntViewHodler target;

  @UiThread
  public BidntSendTeamAdapter$BidntViewHodler_ViewBinding(BidntSendTeamAdapter.BidntViewHodler target,
      View source) {
    this.target = target;

    // If the id is missing or the view has another type, findRequiredViewAsType fails and puts the
    // quoted field description in its message.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.adapter_bidnt_send_team_avatarImg, "field 'avatarImg'", CircleImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.adapter_bidnt_send_team_statusText, "field 'statusText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bidnt_send_team_nameText, "field 'nameText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.adapter_bidnt_send_team_titleText, "field 'titleText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidntSendTeamAdapter.BidntViewHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind hit the check above.
    this.target = null;

    target.avatarImg = null;
    target.statusText = null;
    target.nameText = null;
    target.titleText = null;
  }
}
