/*
 * Wires FilePreviewActivity's annotated fields to their views, ButterKnife-style. The constructor
 * looks up each required view by id in the source view and assigns it to the target's field. It
 * also attaches debounced click listeners that send the close icon and the download button to the
 * activity's onClick. unbind reverses this by clearing the fields and detaching both listeners,
 * then unbinding the base class. The one-argument constructor uses the window's decor view as the
 * source.
 */
package com.ixtevan.shao.view.activity.task;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.shao.R;
import com.ixtevan.shao.view.activity.BaseActivity_ViewBinding;

public class FilePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FilePreviewActivity target;

  /**
   * Click-target views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View viewFilePreviewCloe;

  private View viewFilePreviewDownload;

  @UiThread
  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePreviewActivity_ViewBinding(final FilePreviewActivity target, View source) {
    // The base class binds its own views first, before this class fills in the preview-specific
    // fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted field name is used in that error message.
    target.imgFilePreviewIcon = Utils.findRequiredViewAsType(source, R.id.img_file_preview_icon, "field 'imgFilePreviewIcon'", ImageView.class);
    target.imgFilePreviewName = Utils.findRequiredViewAsType(source, R.id.img_file_preview_name, "field 'imgFilePreviewName'", TextView.class);
    target.imgFilePreviewSchedule = Utils.findRequiredViewAsType(source, R.id.img_file_preview_schedule, "field 'imgFilePreviewSchedule'", TextView.class);
    target.imgFilePreviewProgressBar = Utils.findRequiredViewAsType(source, R.id.img_file_preview_progressBar, "field 'imgFilePreviewProgressBar'", ProgressBar.class);
    View view;
    // Looked up as a plain View first because the same view serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.img_file_preview_cloe, "field 'imgFilePreviewCloe' and method 'onClick'");
    target.imgFilePreviewCloe = Utils.castView(view, R.id.img_file_preview_cloe, "field 'imgFilePreviewCloe'", ImageView.class);
    viewFilePreviewCloe = view;
    // The debouncing listener suppresses rapid repeated taps, so one quick double tap cannot start
    // two downloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_file_preview_download, "field 'butFilePreviewDownload' and method 'onClick'");
    target.butFilePreviewDownload = Utils.castView(view, R.id.but_file_preview_download, "field 'butFilePreviewDownload'", Button.class);
    viewFilePreviewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lLyouatProgressBar = Utils.findRequiredViewAsType(source, R.id.llyouat_progressBar, "field 'lLyouatProgressBar'", LinearLayout.class);
    target.textHint = Utils.findRequiredViewAsType(source, R.id.text_file_preview_hint, "field 'textHint'", TextView.class);
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    // Unbinding twice is an error; clearing target first makes any later call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFilePreviewIcon = null;
    target.imgFilePreviewName = null;
    target.imgFilePreviewSchedule = null;
    target.imgFilePreviewProgressBar = null;
    target.imgFilePreviewCloe = null;
    target.butFilePreviewDownload = null;
    target.lLyouatProgressBar = null;
    target.textHint = null;

    // Listeners are removed so the detached views no longer hold a reference back to the activity.
    viewFilePreviewCloe.setOnClickListener(null);
    viewFilePreviewCloe = null;
    viewFilePreviewDownload.setOnClickListener(null);
    viewFilePreviewDownload = null;

    // The base class releases its own bindings last, mirroring the order used in the constructor.
    super.unbind();
  }
}
