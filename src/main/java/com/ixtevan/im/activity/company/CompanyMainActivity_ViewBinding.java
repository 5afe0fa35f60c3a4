/*
 * Wires CompanyMainActivity's layout views into its fields and sends taps on the five bottom tab
 * buttons to target.click, then undoes all of it in unbind. The constructor looks up each view by
 * id under the source view, and fails with the quoted description if a required view is missing or
 * has the wrong type. Each tab view is also kept in this object's own field. That lets unbind
 * detach the listeners after the activity's fields have been nulled. unbind may succeed only once
 * per instance.
 */
package com.ixtevan.im.activity.company;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.NaviTabButton;

public class CompanyMainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private CompanyMainActivity target;

  /**
   * Same view as target.bottomWork, held here so its listener can still be removed after unbind
   * clears the activity field; the next four fields serve the same purpose for their tabs.
   */
  private View bottomWorkView;

  private View bottomContactsView;

  private View bottomSwitchView;

  private View bottomMessageView;

  private View bottomMyView;

  @UiThread
  public CompanyMainActivity_ViewBinding(CompanyMainActivity target) {
    // Searches from the window's decor view, so any id in the activity's content hierarchy can be
    // resolved.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMainActivity_ViewBinding(final CompanyMainActivity target, View source) {
    this.target = target;

    View view;
    target.activityMainFramelayout = Utils.findRequiredViewAsType(source, R.id.activity_main_framelayout, "field 'activityMainFramelayout'", FrameLayout.class);
    // One lookup serves both the field and the click listener: findRequiredView fails if the id is
    // absent, and castView then checks that the view is a NaviTabButton.
    view = Utils.findRequiredView(source, R.id.bottom_work, "field 'bottomWork' and method 'click'");
    target.bottomWork = Utils.castView(view, R.id.bottom_work, "field 'bottomWork'", NaviTabButton.class);
    bottomWorkView = view;
    // DebouncingOnClickListener drops rapid repeated taps, so click runs once per burst rather
    // than once per touch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five tabs call the same click method with the tapped view, so the activity must tell
        // them apart by that view.
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_contacts, "field 'bottomContacts' and method 'click'");
    target.bottomContacts = Utils.castView(view, R.id.bottom_contacts, "field 'bottomContacts'", NaviTabButton.class);
    bottomContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_switch, "field 'bottomSwitch' and method 'click'");
    target.bottomSwitch = Utils.castView(view, R.id.bottom_switch, "field 'bottomSwitch'", NaviTabButton.class);
    bottomSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_message, "field 'bottomMessage' and method 'click'");
    target.bottomMessage = Utils.castView(view, R.id.bottom_message, "field 'bottomMessage'", NaviTabButton.class);
    bottomMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_my, "field 'bottomMy' and method 'click'");
    target.bottomMy = Utils.castView(view, R.id.bottom_my, "field 'bottomMy'", NaviTabButton.class);
    bottomMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The container layouts are bound without listeners; only the tab buttons react to clicks.
    target.activityMainBottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_bottom_layout, "field 'activityMainBottomLayout'", LinearLayout.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyMainActivity target = this.target;
    // A repeated unbind throws instead of passing silently, because target was nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so they can be collected
    // with the layout.
    target.activityMainFramelayout = null;
    target.bottomWork = null;
    target.bottomContacts = null;
    target.bottomSwitch = null;
    target.bottomMessage = null;
    target.bottomMy = null;
    target.activityMainBottomLayout = null;
    target.activityMain = null;

    // Listeners are removed through the saved views because the activity's fields are already null
    // at this point.
    bottomWorkView.setOnClickListener(null);
    bottomWorkView = null;
    bottomContactsView.setOnClickListener(null);
    bottomContactsView = null;
    bottomSwitchView.setOnClickListener(null);
    bottomSwitchView = null;
    bottomMessageView.setOnClickListener(null);
    bottomMessageView = null;
    bottomMyView.setOnClickListener(null);
    bottomMyView = null;
  }
}
