/*
 * Binds PersonDetileActivity's views. A RecyclerView, a bottom layout and one text view become
 * fields, and five views route clicks to the single target.onClick. onClick has to tell the clicks
 * apart by the view it receives. unbind clears the fields and detaches all five listeners, and
 * works only once.
 */
package com.ixtevan.zenbenix.view.activity.person;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class PersonDetileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonDetileActivity target;

  private View personDetileShoucangView;
  private View personDetileFenxiangView;
  private View personDetileYaoqingView;
  private View backImgView;
  private View personDetileGendemoreView;

  @UiThread
  public PersonDetileActivity_ViewBinding(PersonDetileActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonDetileActivity_ViewBinding(final PersonDetileActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Type-checked lookup: a view of another type throws, as a missing id does.
    target.recyclelistview = Utils.findRequiredViewAsType(source, R.id.person_detile_rectclelistview, "field 'recyclelistview'", RecyclerView.class);
    // shoucangText is both a field and a click source, so the view is also kept in
    // personDetileShoucangView for unbind.
    view = Utils.findRequiredView(source, R.id.person_detile_shoucang, "field 'shoucangText' and method 'onClick'");
    target.shoucangText = Utils.castView(view, R.id.person_detile_shoucang, "field 'shoucangText'", TextView.class);
    personDetileShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottomLayout is a plain View, found without a cast.
    target.bottomLayout = Utils.findRequiredView(source, R.id.person_detile_bottomlayout, "field 'bottomLayout'");
    // Views that have only a click binding are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.person_detile_fenxiang, "method 'onClick'");
    personDetileFenxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_detile_yaoqing, "method 'onClick'");
    personDetileYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // back_img clicks go to the same onClick as the other views.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The fifth click view, also kept only for unbind.
    view = Utils.findRequiredView(source, R.id.person_detile_gendemore, "method 'onClick'");
    personDetileGendemoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonDetileActivity target = this.target;
    // Throws on a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.recyclelistview = null;
    target.shoucangText = null;
    target.bottomLayout = null;

    // Removing each listener ends that view's reference to the activity.
    personDetileShoucangView.setOnClickListener(null);
    personDetileShoucangView = null;
    personDetileFenxiangView.setOnClickListener(null);
    personDetileFenxiangView = null;
    personDetileYaoqingView.setOnClickListener(null);
    personDetileYaoqingView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    personDetileGendemoreView.setOnClickListener(null);
    personDetileGendemoreView = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
