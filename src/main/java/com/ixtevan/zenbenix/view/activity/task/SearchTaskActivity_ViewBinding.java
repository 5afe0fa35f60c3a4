/*
 * Looks up the search screen's views in a root view and stores them into the fields of a
 * SearchTaskActivity. It also wires the search icon and the cancel text to the activity's onClick
 * through debouncing listeners. The one-argument constructor uses the window's decor view as that
 * root, and the parent binding runs before any lookup here. unbind clears every field set here,
 * detaches both listeners and then runs the parent unbind; a second call throws
 * IllegalStateException.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.zenbenix.widget.sort.ClearEditText;
import com.ixtevan.zenbenix.widget.viewpager.FixedIndicator;

public class SearchTaskActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SearchTaskActivity target;

  /**
   * Held so unbind can remove the icon's click listener after the activity's own field has been
   * cleared.
   */
  private View imgIconSearchView;

  private View tvCancelView;

  @UiThread
  public SearchTaskActivity_ViewBinding(SearchTaskActivity target) {
    // Uses the decor view as the root, so every id is searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchTaskActivity_ViewBinding(final SearchTaskActivity target, View source) {
    // The parent binding binds its own views first, so they exist before this constructor fills
    // the search views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_icon_search, "field 'imgIconSearch' and method 'onClick'");
    target.imgIconSearch = Utils.castView(view, R.id.img_icon_search, "field 'imgIconSearch'", ImageView.class);
    imgIconSearchView = view;
    // DebouncingOnClickListener filters rapid repeated taps so they reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners forward to the same onClick, so the activity must tell the source apart
        // by the view's id.
        target.onClick(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLayoutSearch = Utils.findRequiredViewAsType(source, R.id.ll_layout_search, "field 'llLayoutSearch'", LinearLayout.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.viewBackground = Utils.findRequiredView(source, R.id.view_background, "field 'viewBackground'");
    // The view with id rl_rootview must be a LinearLayout, or the type check throws.
    target.rlRootView = Utils.findRequiredViewAsType(source, R.id.rl_rootview, "field 'rlRootView'", LinearLayout.class);
    // The searchHor fields are filled from the search_first views.
    target.searchHorListview = Utils.findRequiredViewAsType(source, R.id.search_first_listview, "field 'searchHorListview'", ListView.class);
    target.searchHorLayout = Utils.findRequiredViewAsType(source, R.id.search_first_layout, "field 'searchHorLayout'", RelativeLayout.class);
    target.searchResultFixedindicator = Utils.findRequiredViewAsType(source, R.id.search_result_fixedindicator, "field 'searchResultFixedindicator'", FixedIndicator.class);
    target.searchResultViewpager = Utils.findRequiredViewAsType(source, R.id.search_result_viewpager, "field 'searchResultViewpager'", ViewPager.class);
    target.searchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'searchResultLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchTaskActivity target = this.target;
    // Guards against a second unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIconSearch = null;
    target.etSearch = null;
    target.viewLine = null;
    target.tvCancel = null;
    target.tvTitle = null;
    target.llLayoutSearch = null;
    target.flLayout = null;
    target.viewBackground = null;
    target.rlRootView = null;
    target.searchHorListview = null;
    target.searchHorLayout = null;
    target.searchResultFixedindicator = null;
    target.searchResultViewpager = null;
    target.searchResultLayout = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // by this point.
    imgIconSearchView.setOnClickListener(null);
    imgIconSearchView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;

    super.unbind();
  }
}
