/*
 * Binds JobSearchActivity's views from a layout root. The constructor finds each required view by
 * id, sets the activity's fields and routes clicks on three views to target.onClick. unbind
 * reverses this and may run only once. The three click views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.ixtevan.zenbenix.view.activity.job;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.UiThread;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;

public class JobSearchActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JobSearchActivity target;

  private View cancelTvView;
  private View locationTvView;
  private View btSearchView;

  @UiThread
  public JobSearchActivity_ViewBinding(JobSearchActivity target) {
    // The window's decor view is the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSearchActivity_ViewBinding(final JobSearchActivity target, View source) {
    // The base class binds its own views first; unbind releases them last.
    super(target, source);

    this.target = target;

    View view;
    // A missing id throws, with the description string naming the field and method in the error.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'mCancelTv' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.mCancelTv = Utils.castView(view, R.id.cancel_tv, "field 'mCancelTv'", TextView.class);
    cancelTvView = view;
    // The debouncing listener filters rapid repeat clicks before doClick calls the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The location text is also both a field and a click source.
    view = Utils.findRequiredView(source, R.id.location_tv, "field 'mLocationTv' and method 'onClick'");
    target.mLocationTv = Utils.castView(view, R.id.location_tv, "field 'mLocationTv'", TextView.class);
    locationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The input field is bound as a field only, with no click handler.
    target.mClearEditText = Utils.findRequiredViewAsType(source, R.id.input_et, "field 'mClearEditText'", ClearEditText.class);
    // bt_search is not stored on the activity; only its click is routed.
    view = Utils.findRequiredView(source, R.id.bt_search, "method 'onClick'");
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the check above trip on any later call.
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mCancelTv = null;
    target.mLocationTv = null;
    target.mClearEditText = null;

    // Removing the listeners ends the views' references to the activity through the anonymous
    // listeners.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    locationTvView.setOnClickListener(null);
    locationTvView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;

    super.unbind();
  }
}
