/*
 * Binds the views of the team book screen to its activity's fields, lets the parent binding do its
 * own work first, and routes debounced taps on the create icon to the activity's onclick method.
 * The view that carries the click listener is kept in a field so that unbind can detach the
 * listener after it clears the activity's view fields.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamBookActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamBookActivity target;

  private View teamCreatView;

  @UiThread
  public TeamBookActivity_ViewBinding(TeamBookActivity target) {
    // With no source view given, the window's decor view is the root that all bound ids are looked
    // up under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamBookActivity_ViewBinding(final TeamBookActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", CommonTabLayout.class);
    View view;
    // The view is fetched untyped first because it serves both as the ImageView field and as the
    // view that takes the click listener.
    view = Utils.findRequiredView(source, R.id.team_creat, "field 'teamcreat' and method 'onclick'");
    target.teamcreat = Utils.castView(view, R.id.team_creat, "field 'teamcreat'", ImageView.class);
    teamCreatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.team_editsearch = Utils.findRequiredViewAsType(source, R.id.activity_login_nomal_phone, "field 'team_editsearch'", AppCompatEditText.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TeamBookActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.teamcreat = null;
    target.team_editsearch = null;
    target.viewPager = null;

    // Detaching the listener stops it from keeping a reference to the activity after the bindings
    // are cleared.
    teamCreatView.setOnClickListener(null);
    teamCreatView = null;

    super.unbind();
  }
}
