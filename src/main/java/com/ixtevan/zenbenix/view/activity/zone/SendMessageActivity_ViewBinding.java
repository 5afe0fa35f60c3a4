/*
 * Connects a SendMessageActivity's views to its fields and routes clicks on seven of them to the
 * activity's single onClick method. The constructor looks up each view by resource id under a root
 * view and casts it to the field's type. unbind nulls those fields and removes the click
 * listeners. Construction must happen after the layout exists, because every lookup is required
 * and fails on a missing id; unbind may then be called only once.
 */
package com.ixtevan.zenbenix.view.activity.zone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;

/**
 * Keeps the target plus the seven clickable views only so that unbind can later detach their
 * listeners.
 */
public class SendMessageActivity_ViewBinding implements Unbinder {
  /**
   * Null here marks the binding as already cleared, which unbind checks before doing anything.
   */
  private SendMessageActivity target;

  private View selectCancelView;

  private View selectOkView;

  private View closeSeatView;

  private View seatRlView;

  private View closeStrongholdView;

  private View strongholdRlView;

  private View addphotoView;

  @UiThread
  public SendMessageActivity_ViewBinding(SendMessageActivity target) {
    // Searches the whole window hierarchy from the decor view, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendMessageActivity_ViewBinding(final SendMessageActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.select_cancel, "field 'selectCancel' and method 'onClick'");
    target.selectCancel = Utils.castView(view, R.id.select_cancel, "field 'selectCancel'", TextView.class);
    selectCancelView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat clicks, so a double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onClick, so the activity has to tell them apart by the
        // clicked view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_ok, "field 'selectOk' and method 'onClick'");
    target.selectOk = Utils.castView(view, R.id.select_ok, "field 'selectOk'", TextView.class);
    selectOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step, and no separate reference is
    // kept because unbind only needs to null the activity's field.
    target.sendContent = Utils.findRequiredViewAsType(source, R.id.send_content, "field 'sendContent'", EditText.class);
    target.selectPhoto = Utils.findRequiredViewAsType(source, R.id.select_photo_gv, "field 'selectPhoto'", RecyclerView.class);
    target.seatTv = Utils.findRequiredViewAsType(source, R.id.send_message_seat_tv, "field 'seatTv'", TextView.class);
    target.weizhiImg = Utils.findRequiredViewAsType(source, R.id.weizhi, "field 'weizhiImg'", ImageView.class);
    target.dabenyingImg = Utils.findRequiredViewAsType(source, R.id.dabenying, "field 'dabenyingImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_message_closeseat, "field 'closeSeat' and method 'onClick'");
    target.closeSeat = Utils.castView(view, R.id.send_message_closeseat, "field 'closeSeat'", ImageView.class);
    closeSeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_seat_rl, "field 'seatRl' and method 'onClick'");
    target.seatRl = Utils.castView(view, R.id.send_message_seat_rl, "field 'seatRl'", RelativeLayout.class);
    seatRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Found between two clickable views, but bound the same way as the other non-clickable views,
    // with only its field set.
    target.strongholdTv = Utils.findRequiredViewAsType(source, R.id.send_message_stronghold_tv, "field 'strongholdTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_message_closestronghold, "field 'closeStronghold' and method 'onClick'");
    target.closeStronghold = Utils.castView(view, R.id.send_message_closestronghold, "field 'closeStronghold'", ImageView.class);
    closeStrongholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_stronghold_rl, "field 'strongholdRl' and method 'onClick'");
    target.strongholdRl = Utils.castView(view, R.id.send_message_stronghold_rl, "field 'strongholdRl'", RelativeLayout.class);
    strongholdRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_message_addphoto, "field 'addphoto' and method 'onClick'");
    target.addphoto = Utils.castView(view, R.id.send_message_addphoto, "field 'addphoto'", ImageView.class);
    addphotoView = view;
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
    // A second call throws instead of passing silently, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step fails the binding already counts as released.
    this.target = null;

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

    // Each anonymous listener holds the final target parameter, so removing it stops a view that
    // outlives the activity from keeping the activity reachable.
    selectCancelView.setOnClickListener(null);
    selectCancelView = null;
    selectOkView.setOnClickListener(null);
    selectOkView = null;
    closeSeatView.setOnClickListener(null);
    closeSeatView = null;
    seatRlView.setOnClickListener(null);
    seatRlView = null;
    closeStrongholdView.setOnClickListener(null);
    closeStrongholdView = null;
    strongholdRlView.setOnClickListener(null);
    strongholdRlView = null;
    addphotoView.setOnClickListener(null);
    addphotoView = null;
  }
}
