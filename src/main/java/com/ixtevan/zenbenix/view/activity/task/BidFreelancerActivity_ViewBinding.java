/*
 * Fills each @BindView field of BidFreelancerActivity, header views and list alike, from a root
 * view, and clears them in unbind. Each lookup checks that the id exists under the root and, where
 * a type is given, casts the found view to it, so a layout without one of these ids fails when the
 * binding is built rather than later when the view is used.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class BidFreelancerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BidFreelancerActivity target;

  @UiThread
  public BidFreelancerActivity_ViewBinding(BidFreelancerActivity target) {
    // Defaults the root to the window's decor view, so ids anywhere in the activity window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BidFreelancerActivity_ViewBinding(BidFreelancerActivity target, View source) {
    // Base-class views are bound first, so BaseActivity's own fields are ready before this class's
    // fields are set.
    super(target, source);

    this.target = target;

    target.imgHeadPortrait = Utils.findRequiredViewAsType(source, R.id.img_head_portrait, "field 'imgHeadPortrait'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserTeam = Utils.findRequiredViewAsType(source, R.id.tv_user_team, "field 'tvUserTeam'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btHire = Utils.findRequiredViewAsType(source, R.id.bt_hire, "field 'btHire'", Button.class);
    target.btLink = Utils.findRequiredViewAsType(source, R.id.bt_link, "field 'btLink'", Button.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView is used without a type because viewLine is declared as a plain View, so no
    // cast is needed.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    BidFreelancerActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw here rather than clear
    // the same fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is set back to null here, so the activity keeps no
    // references to the views once unbind has run.
    target.imgHeadPortrait = null;
    target.tvUserName = null;
    target.tvUserTeam = null;
    target.tvMoney = null;
    target.tvDay = null;
    target.tvContent = null;
    target.btHire = null;
    target.btLink = null;
    target.linearLayout = null;
    target.appbarlayout = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.viewLine = null;

    // The base bindings are released last, after this class's fields, mirroring the order of the
    // constructor.
    super.unbind();
  }
}
