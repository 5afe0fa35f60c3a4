/*
 * ButterKnife view binding for MyBaseEditActivity. The constructor finds each view by id, casts it
 * into the matching activity field, and gives the five clickable views debouncing listeners that
 * all call target.onClick. unbind() removes those listeners and nulls every field and reference.
 */
package com.ixtevan.shao.view.activity.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.shao.widget.CircleImageView;

public class MyBaseEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; it is set to null to mark the bindings as
   * cleared.
   */
  private MyBaseEditActivity target;

  /**
   * Each of these five fields keeps one clickable view so that unbind can detach its listener.
   */
  private View view2131690085;

  private View view2131690088;

  private View view2131690089;

  private View view2131690092;

  private View view2131690095;

  @UiThread
  public MyBaseEditActivity_ViewBinding(MyBaseEditActivity target) {
    // When only the activity is given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBaseEditActivity_ViewBinding(final MyBaseEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout, with the quoted field
    // description in the message.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.my_base_avatar, "field 'avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.my_base_avatarlayout, "field 'avatarlayout' and method 'onClick'");
    target.avatarlayout = Utils.castView(view, R.id.my_base_avatarlayout, "field 'avatarlayout'", RelativeLayout.class);
    view2131690085 = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly after one has been handled,
    // so a double tap does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_base_nameEdit, "field 'nameEdit' and method 'onClick'");
    target.nameEdit = Utils.castView(view, R.id.my_base_nameEdit, "field 'nameEdit'", TextView.class);
    view2131690088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sexText = Utils.findRequiredViewAsType(source, R.id.my_base_sex, "field 'sexText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_sexlayout, "field 'sexlayout' and method 'onClick'");
    target.sexlayout = Utils.castView(view, R.id.my_base_sexlayout, "field 'sexlayout'", RelativeLayout.class);
    view2131690089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityText = Utils.findRequiredViewAsType(source, R.id.my_base_city, "field 'cityText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_citylayout, "field 'citylayout' and method 'onClick'");
    target.citylayout = Utils.castView(view, R.id.my_base_citylayout, "field 'citylayout'", RelativeLayout.class);
    view2131690092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.overviewText = Utils.findRequiredViewAsType(source, R.id.my_base_overview, "field 'overviewText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_base_overviewlayout, "field 'overviewlayout' and method 'onClick'");
    target.overviewlayout = Utils.castView(view, R.id.my_base_overviewlayout, "field 'overviewlayout'", RelativeLayout.class);
    view2131690095 = view;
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
    // A second unbind fails here instead of dereferencing cleared views.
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

    // Detaching the listeners drops their references to the activity.
    view2131690085.setOnClickListener(null);
    view2131690085 = null;
    view2131690088.setOnClickListener(null);
    view2131690088 = null;
    view2131690089.setOnClickListener(null);
    view2131690089 = null;
    view2131690092.setOnClickListener(null);
    view2131690092 = null;
    view2131690095.setOnClickListener(null);
    view2131690095 = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
