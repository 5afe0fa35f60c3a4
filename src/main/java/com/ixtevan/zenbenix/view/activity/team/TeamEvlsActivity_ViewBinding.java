/*
 * Binds the evaluation screen's list, summary layout and four filter labels to fields on the
 * activity. Each filter label also gets a debounced click listener that forwards to the activity's
 * shared onClick. unbind() clears the fields and detaches the four listeners, and may be called
 * only once.
 */
package com.ixtevan.zenbenix.view.activity.team;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class TeamEvlsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeamEvlsActivity target;

  /**
   * Label references kept only so unbind() can remove their listeners, independent of the
   * activity's own fields.
   */
  private View evlsAllTextView;

  private View evlsGoodTextView;

  private View evlsMuddowTextView;

  private View evlsChaTextView;

  @UiThread
  public TeamEvlsActivity_ViewBinding(TeamEvlsActivity target) {
    // Searches the whole window, using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamEvlsActivity_ViewBinding(final TeamEvlsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws during binding, and the quoted field name
    // appears in that error.
    target.evlsListRecyclerview = Utils.findRequiredViewAsType(source, R.id.evls_list_recyclerview, "field 'evlsListRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.evls_allText, "field 'evlsAllText' and method 'onClick'");
    target.evlsAllText = Utils.castView(view, R.id.evls_allText, "field 'evlsAllText'", TextView.class);
    evlsAllTextView = view;
    // Repeat taps in quick succession are dropped. All four labels pass the tapped view to the
    // same onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evls_goodText, "field 'evlsGoodText' and method 'onClick'");
    target.evlsGoodText = Utils.castView(view, R.id.evls_goodText, "field 'evlsGoodText'", TextView.class);
    evlsGoodTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evls_muddowText, "field 'evlsMuddowText' and method 'onClick'");
    target.evlsMuddowText = Utils.castView(view, R.id.evls_muddowText, "field 'evlsMuddowText'", TextView.class);
    evlsMuddowTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evls_chaText, "field 'evlsChaText' and method 'onClick'");
    target.evlsChaText = Utils.castView(view, R.id.evls_chaText, "field 'evlsChaText'", TextView.class);
    evlsChaTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evaluateLayout = Utils.findRequiredViewAsType(source, R.id.user_profile_evaluate_layout, "field 'evaluateLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamEvlsActivity target = this.target;
    // Unbinding twice throws. The target reference is cleared before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.evlsListRecyclerview = null;
    target.evlsAllText = null;
    target.evlsGoodText = null;
    target.evlsMuddowText = null;
    target.evlsChaText = null;
    target.evaluateLayout = null;

    // Removing each listener stops the labels from holding the activity through the anonymous
    // classes created in the constructor.
    evlsAllTextView.setOnClickListener(null);
    evlsAllTextView = null;
    evlsGoodTextView.setOnClickListener(null);
    evlsGoodTextView = null;
    evlsMuddowTextView.setOnClickListener(null);
    evlsMuddowTextView = null;
    evlsChaTextView.setOnClickListener(null);
    evlsChaTextView = null;

    super.unbind();
  }
}
