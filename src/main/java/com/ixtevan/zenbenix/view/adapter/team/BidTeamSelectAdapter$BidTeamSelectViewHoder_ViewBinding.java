/*
 * Binds the five child views of a BidTeamSelectAdapter row holder into its fields by resource id,
 * and unbind clears them again. The constructor looks up each id under the source view and checks
 * its class. unbind may run only once per binding.
 */
package com.ixtevan.zenbenix.view.adapter.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.MyEditView;

public class BidTeamSelectAdapter$BidTeamSelectViewHoder_ViewBinding implements Unbinder {
  private BidTeamSelectAdapter.BidTeamSelectViewHoder target;

  @UiThread
  public BidTeamSelectAdapter$BidTeamSelectViewHoder_ViewBinding(
      BidTeamSelectAdapter.BidTeamSelectViewHoder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row layout or has the wrong view
    // class; the quoted field name goes into that error message.
    target.deleteImg = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_deleteImg, "field 'deleteImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_nameText, "field 'nameText'", TextView.class);
    target.scopeText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_scopeText, "field 'scopeText'", TextView.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_priceEdit, "field 'priceEdit'", MyEditView.class);
    target.selectlabelText = Utils.findRequiredViewAsType(source, R.id.adapter_bid_team_select_labelText, "field 'selectlabelText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidTeamSelectAdapter.BidTeamSelectViewHoder target = this.target;
    // A second unbind throws. The target is dropped first, so this binding no longer holds the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the holder no longer references the row's views.
    target.deleteImg = null;
    target.nameText = null;
    target.scopeText = null;
    target.priceEdit = null;
    target.selectlabelText = null;
  }
}
