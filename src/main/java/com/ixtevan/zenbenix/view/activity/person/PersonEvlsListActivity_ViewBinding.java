/*
 * Binds PersonEvlsListActivity's four filter text views and its list. Each text view is both an
 * activity field and a click source routed to target.onClick, while the RecyclerView is a field
 * only. unbind nulls the five fields, detaches the four listeners and refuses a second call.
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

public class PersonEvlsListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PersonEvlsListActivity target;

  private View evlsAllTextView;
  private View evlsGoodTextView;
  private View evlsMuddowTextView;
  private View evlsChaTextView;

  @UiThread
  public PersonEvlsListActivity_ViewBinding(PersonEvlsListActivity target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonEvlsListActivity_ViewBinding(final PersonEvlsListActivity target, View source) {
    // The base class binds its views first.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view that is not a TextView throws, naming the field in the error.
    view = Utils.findRequiredView(source, R.id.evls_allText, "field 'evlsAllText' and method 'onClick'");
    target.evlsAllText = Utils.castView(view, R.id.evls_allText, "field 'evlsAllText'", TextView.class);
    // Kept only so unbind can detach the listener.
    evlsAllTextView = view;
    // All four text views call the same onClick, which has to tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The good filter follows the same pattern as the all filter.
    view = Utils.findRequiredView(source, R.id.evls_goodText, "field 'evlsGoodText' and method 'onClick'");
    target.evlsGoodText = Utils.castView(view, R.id.evls_goodText, "field 'evlsGoodText'", TextView.class);
    evlsGoodTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the muddow filter.
    view = Utils.findRequiredView(source, R.id.evls_muddowText, "field 'evlsMuddowText' and method 'onClick'");
    target.evlsMuddowText = Utils.castView(view, R.id.evls_muddowText, "field 'evlsMuddowText'", TextView.class);
    evlsMuddowTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same pattern for the cha filter.
    view = Utils.findRequiredView(source, R.id.evls_chaText, "field 'evlsChaText' and method 'onClick'");
    target.evlsChaText = Utils.castView(view, R.id.evls_chaText, "field 'evlsChaText'", TextView.class);
    evlsChaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound as a field with no click handler.
    target.evlsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.evls_list_recyclerview, "field 'evlsListRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonEvlsListActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.evlsAllText = null;
    target.evlsGoodText = null;
    target.evlsMuddowText = null;
    target.evlsChaText = null;
    target.evlsListRecyclerview = null;

    // Removing the listeners ends the views' references to the activity.
    evlsAllTextView.setOnClickListener(null);
    evlsAllTextView = null;
    evlsGoodTextView.setOnClickListener(null);
    evlsGoodTextView = null;
    evlsMuddowTextView.setOnClickListener(null);
    evlsMuddowTextView = null;
    evlsChaTextView.setOnClickListener(null);
    evlsChaTextView = null;

    // The base class's bindings are released last.
    super.unbind();
  }
}
