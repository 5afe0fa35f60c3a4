/*
 * Binds views from a SendMessageActivity's layout to that activity's fields, and sends clicks on
 * seven of them to its onClick. The constructor looks up each view by resource id under a root
 * view, casts it to the field's type and stores it in the activity. Each clickable view is also
 * kept in one of this class's own fields, so unbind can detach its listener later. unbind clears
 * every field and listener, and it may run only once per binding.
 */
package com.ixtevan.shao.view.activity.zone;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;

public class SendMessageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null here marks the bindings as already cleared.
   */
  private SendMessageActivity target;

  /**
   * Clickable views are kept here as well, because unbind nulls the activity's fields before it
   * removes the listeners.
   */
  private View view2131690294;

  private View view2131690295;

  private View view2131690303;

  private View view2131690299;

  private View view2131690308;

  private View view2131690304;

  private View view2131690298;

  @UiThread
  public SendMessageActivity_ViewBinding(SendMessageActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.select_cancel, "field 'selectCancel' and method 'onClick'");
    // castView throws if the found view is not a TextView, so a layout change that swaps the
    // widget type fails here at bind time.
    target.selectCancel = Utils.castView(view, R.id.select_cancel, "field 'selectCancel'", TextView.class);
    view2131690294 = view;
    // All seven listeners forward to the same target.onClick, so that method must tell the views
    // apart, for example by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ok, "field 'selectOk' and method 'onClick'");
    target.selectOk = Utils.castView(view, R.id.select_ok, "field 'selectOk'", TextView.class);
    view2131690295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.sendContent = Utils.findRequiredViewAsType(source, R.id.send_content, "field 'sendContent'", EditText.class);
    target.selectPhoto = Utils.findRequiredViewAsType(source, R.id.select_photo_gv, "field 'selectPhoto'", RecyclerView.class);
    target.seatTv = Utils.findRequiredViewAsType(source, R.id.send_message_seat_tv, "field 'seatTv'", TextView.class);
    target.weizhiImg = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'weizhiImg'", ImageView.class);
    target.dabenyingImg = Utils.findRequiredViewAsType(source, R.id.dabenying, "field 'dabenyingImg'", ImageView.class);
    // The close icon and the row it belongs to are bound separately, so each one reaches onClick
    // as its own view.
    view = Utils.findRequiredView(source, R.id.send_message_closeseat, "field 'closeSeat' and method 'onClick'");
    target.closeSeat = Utils.castView(view, R.id.send_message_closeseat, "field 'closeSeat'", ImageView.class);
    view2131690303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_seat_rl, "field 'seatRl' and method 'onClick'");
    target.seatRl = Utils.castView(view, R.id.send_message_seat_rl, "field 'seatRl'", RelativeLayout.class);
    view2131690299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.strongholdTv = Utils.findRequiredViewAsType(source, R.id.send_message_stronghold_tv, "field 'strongholdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_message_closestronghold, "field 'closeStronghold' and method 'onClick'");
    target.closeStronghold = Utils.castView(view, R.id.send_message_closestronghold, "field 'closeStronghold'", ImageView.class);
    view2131690308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_stronghold_rl, "field 'strongholdRl' and method 'onClick'");
    target.strongholdRl = Utils.castView(view, R.id.send_message_stronghold_rl, "field 'strongholdRl'", RelativeLayout.class);
    view2131690304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_addphoto, "field 'addphoto' and method 'onClick'");
    target.addphoto = Utils.castView(view, R.id.send_message_addphoto, "field 'addphoto'", ImageView.class);
    view2131690298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SendMessageActivity target = this.target;
    // A second call to unbind ends here with an exception instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so this binding no longer references the
    // activity even if a later step throws.
    this.target = null;

    // Nulling the activity's view fields drops its references to the layout; code that reads these
    // fields after unbind sees null.
    target.selectCancel = null;
    target.selectOk = null;
    target.sendContent = null;
    target.selectPhoto = null;
    target.seatTv = null;
    target.weizhiImg = null;
    target.dabenyingImg = null;
    target.closeSeat = null;
    target.seatRl = null;
    target.strongholdTv = null;
    target.closeStronghold = null;
    target.strongholdRl = null;
    target.addphoto = null;

    // Each anonymous listener captures the activity, so removing it breaks the link from the view
    // back to the activity before the stored view is released.
    view2131690294.setOnClickListener(null);
    view2131690294 = null;
    view2131690295.setOnClickListener(null);
    view2131690295 = null;
    view2131690303.setOnClickListener(null);
    view2131690303 = null;
    view2131690299.setOnClickListener(null);
    view2131690299 = null;
    view2131690308.setOnClickListener(null);
    view2131690308 = null;
    view2131690304.setOnClickListener(null);
    view2131690304 = null;
    view2131690298.setOnClickListener(null);
    view2131690298 = null;
  }
}
