/*
 * Finds the seven child views of a poke-list row by resource id and writes them into the matching
 * fields of a ChuoListAdapter.ChuoListViewHolder, then clears those fields on unbind. The
 * constructor must run before the holder's view fields are read. Unbind works only once, because
 * it nulls the stored target before anything else.
 */
package com.ixtevan.im.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.ixtevan.tt.R;

public class ChuoListAdapter$ChuoListViewHolder_ViewBinding implements Unbinder {
  private ChuoListAdapter.ChuoListViewHolder target;

  @UiThread
  public ChuoListAdapter$ChuoListViewHolder_ViewBinding(ChuoListAdapter.ChuoListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted field name only feeds that error message.
    target.typeImg = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_list_send_typeImg, "field 'typeImg'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_list_send_nameText, "field 'nameText'", TextView.class);
    target.contentText = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_list_send_contentText, "field 'contentText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_list_send_timeText, "field 'timeText'", TextView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_list_sendUserLayout, "field 'userLayout'", FluidLayout.class);
    target.formText = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_list_send_formText, "field 'formText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.adapter_chuo_list_send_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChuoListAdapter.ChuoListViewHolder target = this.target;
    // A second unbind call gets here with the target already nulled and fails with an exception
    // rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeImg = null;
    target.nameText = null;
    target.contentText = null;
    target.timeText = null;
    target.userLayout = null;
    target.formText = null;
    target.layout = null;
  }
}
