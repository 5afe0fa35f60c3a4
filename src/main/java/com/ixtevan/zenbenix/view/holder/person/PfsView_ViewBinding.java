/*
 * Fills and later clears the view fields of a PfsView. The constructor looks up each id in source
 * and assigns the result to the holder, and unbind sets all nine fields back to null. The holder
 * is kept in target between the two calls, so unbind can run only once.
 */
package com.ixtevan.zenbenix.view.holder.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

public class PfsView_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that is the flag that rejects a second unbind.
   */
  private PfsView target;

  @UiThread
  public PfsView_ViewBinding(PfsView target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing from
    // source, or when the view found is not of the requested class.
    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_name, "field 'name'", TextView.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_lingyu, "field 'lingyu'", TextView.class);
    target.juese = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_juese, "field 'juese'", TextView.class);
    target.jueseLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_jueselayout, "field 'jueseLayout'", ViewGroup.class);
    target.zhouqi = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_zhouqi, "field 'zhouqi'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_desc, "field 'desc'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_link, "field 'link'", TextView.class);
    // line is taken as a plain View, so only its presence is checked, not its type.
    target.line = Utils.findRequiredView(source, R.id.user_profile_portfolio_line, "field 'line'");
    target.rlLayoutLinetag = Utils.findRequiredViewAsType(source, R.id.rl_layout_linetag, "field 'rlLayoutLinetag'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PfsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.lingyu = null;
    target.juese = null;
    target.jueseLayout = null;
    target.zhouqi = null;
    target.desc = null;
    target.link = null;
    target.line = null;
    target.rlLayoutLinetag = null;
  }
}
