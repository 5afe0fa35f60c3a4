/*
 * Binds MyBaseEditActivity's views and click handling. The constructor looks up each view by id in
 * the given root and stores it in the activity's fields. It routes the five clickable views to the
 * activity's onClick. unbind later clears those fields and listeners so the activity's views are
 * no longer referenced.
 */
package com.ixtevan.zenbenix.view.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.CircleImageView;

public class MyBaseEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; nulled by unbind, which is how a second unbind is detected.
   */
  private MyBaseEditActivity target;

  /**
   * References to the clickable views, held only so that unbind can remove their listeners.
   */
  private View avatarlayoutClickView;

  private View nameEditClickView;

  private View sexlayoutClickView;

  private View citylayoutClickView;

  private View overviewlayoutClickView;

  @UiThread
  public MyBaseEditActivity_ViewBinding(MyBaseEditActivity target) {
    // Binding to an activity uses its window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaseEditActivity_ViewBinding(final MyBaseEditActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view that is missing or of the wrong type fails binding with an error naming the field in
    // the quoted description.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.my_base_avatar, "field 'avatar'", CircleImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.my_base_avatarlayout, "field 'avatarlayout' and method 'onClick'");
    target.avatarlayout = Utils.castView(view, R.id.my_base_avatarlayout, "field 'avatarlayout'", RelativeLayout.class);
    avatarlayoutClickView = view;
    // Debouncing suppresses rapid repeat clicks. All five clickable views share one handler, and
    // MyBaseEditActivity.onClick tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_base_nameEdit, "field 'nameEdit' and method 'onClick'");
    target.nameEdit = Utils.castView(view, R.id.my_base_nameEdit, "field 'nameEdit'", TextView.class);
    nameEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sexText = Utils.findRequiredViewAsType(source, R.id.my_base_sex, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_sexlayout, "field 'sexlayout' and method 'onClick'");
    target.sexlayout = Utils.castView(view, R.id.my_base_sexlayout, "field 'sexlayout'", RelativeLayout.class);
    sexlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityText = Utils.findRequiredViewAsType(source, R.id.my_base_city, "field 'cityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_citylayout, "field 'citylayout' and method 'onClick'");
    target.citylayout = Utils.castView(view, R.id.my_base_citylayout, "field 'citylayout'", RelativeLayout.class);
    citylayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.my_base_overview, "field 'overviewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_overviewlayout, "field 'overviewlayout' and method 'onClick'");
    target.overviewlayout = Utils.castView(view, R.id.my_base_overviewlayout, "field 'overviewlayout'", RelativeLayout.class);
    overviewlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBaseEditActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.avatarlayout = null;
    target.nameEdit = null;
    target.sexText = null;
    target.sexlayout = null;
    target.cityText = null;
    target.citylayout = null;
    target.overviewText = null;
    target.overviewlayout = null;

    // Listeners are removed because they capture the activity through the final target parameter.
    avatarlayoutClickView.setOnClickListener(null);
    avatarlayoutClickView = null;
    nameEditClickView.setOnClickListener(null);
    nameEditClickView = null;
    sexlayoutClickView.setOnClickListener(null);
    sexlayoutClickView = null;
    citylayoutClickView.setOnClickListener(null);
    citylayoutClickView = null;
    overviewlayoutClickView.setOnClickListener(null);
    overviewlayoutClickView = null;

    super.unbind();
  }
}
