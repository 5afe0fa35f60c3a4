/*
 * Binds the views of a file-viewing screen onto a WatchFileActivity's fields with ButterKnife
 * helpers, and wires three of them to the activity's click(View) method. The constructor looks up
 * each id in the source hierarchy and stores the view in the target, keeping the clickable views
 * in its own fields. unbind reverses both steps and may run only once per binding; afterwards the
 * target holds no view references.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;
import com.ixtevan.imsdk.R;

public class WatchFileActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set only between construction and unbind; unbind uses its null value to detect a second call.
   */
  private WatchFileActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners, because the target's
   * matching fields are cleared first.
   */
  private View titleCloseClickable;
  private View fileOpenClickable;
  private View fileMoreClickable;

  @UiThread
  public WatchFileActivity_ViewBinding(WatchFileActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchFileActivity_ViewBinding(final WatchFileActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout change shows up at bind time rather than as a later
    // NullPointerException.
    target.fileName = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileName'", TextView.class);
    target.fileImage = Utils.findRequiredViewAsType(source, R.id.file_image, "field 'fileImage'", ImageView.class);
    // Ids come from three resource classes (imsdk, zenbenix, tt), yet all must resolve within
    // the same inflated hierarchy.
    target.titleFileName = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.title_file_name, "field 'titleFileName'", TextView.class);
    View view;
    // One View is both cast into the field and given a listener, so the description names the
    // field and the method together for the error message.
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.title_close, "field 'titleClose' and method 'click'");
    target.titleClose = Utils.castView(view, com.ixtevan.zenbenix.R.id.title_close, "field 'titleClose'", ImageView.class);
    titleCloseClickable = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession. All three bound
    // views reach the same target.click method, which must tell them apart by the View passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fileSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'fileSize'", TextView.class);
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.file_open, "field 'fileOpen' and method 'click'");
    target.fileOpen = Utils.castView(view, com.ixtevan.zenbenix.R.id.file_open, "field 'fileOpen'", TextView.class);
    fileOpenClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fileNormal = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.file_normal, "field 'fileNormal'", RelativeLayout.class);
    target.fileEmpty = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.file_empty, "field 'fileEmpty'", RelativeLayout.class);
    target.titleRl = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    target.fileDeleteIcon = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.file_delete_icon, "field 'fileDeleteIcon'", ImageView.class);
    target.fileDeleteName = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.file_delete_name, "field 'fileDeleteName'", TextView.class);
    target.fileDeleteTime = Utils.findRequiredViewAsType(source, com.ixtevan.zenbenix.R.id.file_delete_time, "field 'fileDeleteTime'", TextView.class);
    view = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.file_more, "field 'fileMore' and method 'click'");
    target.fileMore = Utils.castView(view, com.ixtevan.zenbenix.R.id.file_more, "field 'fileMore'", ImageView.class);
    fileMoreClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.parent = Utils.findRequiredViewAsType(source, com.ixtevan.tt.R.id.parent, "field 'parent'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type at this id is accepted.
    target.view_divider = Utils.findRequiredView(source, com.ixtevan.zenbenix.R.id.view_divider, "field 'view_divider'");
  }

  @Override
  public void unbind() {
    WatchFileActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fileName = null;
    target.fileImage = null;
    target.titleFileName = null;
    target.titleClose = null;
    target.fileSize = null;
    target.fileOpen = null;
    target.fileNormal = null;
    target.fileEmpty = null;
    target.titleRl = null;
    target.fileDeleteIcon = null;
    target.fileDeleteName = null;
    target.fileDeleteTime = null;
    target.fileMore = null;
    target.parent = null;
    target.view_divider = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target.
    titleCloseClickable.setOnClickListener(null);
    titleCloseClickable = null;
    fileOpenClickable.setOnClickListener(null);
    fileOpenClickable = null;
    fileMoreClickable.setOnClickListener(null);
    fileMoreClickable = null;

    // The base binding's own views are released last, after this class's fields.
    super.unbind();
  }
}
