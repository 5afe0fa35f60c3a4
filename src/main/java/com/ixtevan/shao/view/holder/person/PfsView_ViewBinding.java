/*
 * Assigns the nine PfsView fields from a source view and nulls them on unbind. Lookups run in
 * field order in the constructor; the first failure throws and stops there, so the fields after it
 * stay unset. After a successful unbind the binding cannot be used again.
 */
package com.ixtevan.shao.view.holder.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class PfsView_ViewBinding implements Unbinder {
  private PfsView target;

  @UiThread
  public PfsView_ViewBinding(PfsView target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_name, "field 'name'", TextView.class);
    target.lingyu = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_lingyu, "field 'lingyu'", TextView.class);
    target.juese = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_juese, "field 'juese'", TextView.class);
    // Any ViewGroup subclass is accepted for jueseLayout, because the type check is against
    // ViewGroup.
    target.jueseLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_jueselayout, "field 'jueseLayout'", ViewGroup.class);
    target.zhouqi = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_zhouqi, "field 'zhouqi'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_desc, "field 'desc'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.user_profile_portfolio_link, "field 'link'", TextView.class);
    // Only presence is checked for the divider.
    target.line = Utils.findRequiredView(source, R.id.user_profile_portfolio_line, "field 'line'");
    // Checked against RelativeLayout; another container class with this id fails.
    target.rlLayoutLinetag = Utils.findRequiredViewAsType(source, R.id.rl_layout_linetag, "field 'rlLayoutLinetag'", RelativeLayout.class);
  }

  @Override
  @CallSuper public void unbind() {
    PfsView target = this.target;
    // Throws on a repeat call because the first call cleared target before the fields.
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
