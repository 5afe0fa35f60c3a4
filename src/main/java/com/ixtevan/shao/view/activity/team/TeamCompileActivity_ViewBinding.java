/*
 * Connects TeamCompileActivity's view fields to views found under a given root view, and sends
 * clicks on the tv_compile view to the activity's onClick along with the clicked view. The
 * constructor runs the base binding first, then looks up each required id; Butter Knife's lookup
 * throws if a view is missing or has the wrong type. unbind undoes the work in reverse: it drops
 * the target, nulls every bound field, removes the click listener and then unbinds the base, and a
 * second call throws IllegalStateException.
 */
package com.ixtevan.shao.view.activity.team;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class TeamCompileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamCompileActivity target;

  /**
   * Keeps the clickable view in its own field so unbind can still detach its listener after the
   * target's tvCompile field is nulled.
   */
  private View tvCompileView;

  @UiThread
  public TeamCompileActivity_ViewBinding(TeamCompileActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamCompileActivity_ViewBinding(final TeamCompileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", ScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile' and method 'onClick'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    tvCompileView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so the
    // activity's onClick cannot fire twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserState = Utils.findRequiredViewAsType(source, R.id.tv_user_state, "field 'tvUserState'", TextView.class);
    target.tvUserIntro = Utils.findRequiredViewAsType(source, R.id.tv_user_intro, "field 'tvUserIntro'", TextView.class);
    target.llLayoutNotResume = Utils.findRequiredViewAsType(source, R.id.ll_layout_not_resume, "field 'llLayoutNotResume'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamCompileActivity target = this.target;
    // Clearing target first makes unbind a one-shot operation: any later call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgHeader = null;
    target.tvUserName = null;
    target.tvUserState = null;
    target.tvUserIntro = null;
    target.llLayoutNotResume = null;

    tvCompileView.setOnClickListener(null);
    tvCompileView = null;

    super.unbind();
  }
}
