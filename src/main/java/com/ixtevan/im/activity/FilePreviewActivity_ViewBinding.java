/*
 * Butter Knife binding for FilePreviewActivity. The constructor looks up fourteen views by id and
 * stores them in the activity's fields. Three of them, the close button, the more button and the
 * empty-state close button, also get debouncing click listeners that all call target.onClick with
 * the clicked view, so the activity tells them apart by id. Those three views are kept in fields
 * so unbind() can detach their listeners before clearing every field. unbind() can run only once.
 */
package com.ixtevan.im.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FilePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private FilePreviewActivity target;

  /**
   * This field and the two below hold only the clickable views, so their listeners can be removed
   * in unbind.
   */
  private View viewTitleClose;

  private View viewFileMore;

  private View viewTitleCloseEmpty;

  @UiThread
  public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
    // The window's decor view serves as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilePreviewActivity_ViewBinding(final FilePreviewActivity target, View source) {
    super(target, source);

    this.target = target;

    target.titleFileName = Utils.findRequiredViewAsType(source, R.id.title_file_name, "field 'titleFileName'", TextView.class);
    View view;
    // A single lookup serves both the field and the listener; castView then checks that the view
    // really is an ImageView.
    view = Utils.findRequiredView(source, R.id.title_close, "field 'titleClose' and method 'onClick'");
    target.titleClose = Utils.castView(view, R.id.title_close, "field 'titleClose'", ImageView.class);
    viewTitleClose = view;
    // Butter Knife's debouncing listener ignores a repeat click that arrives before it re-enables,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through because all three buttons share one onClick.
        target.onClick(clicked);
      }
    });
    target.fileTitle = Utils.findRequiredViewAsType(source, R.id.file_title, "field 'fileTitle'", RelativeLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", FrameLayout.class);
    target.fileDeleteIcon = Utils.findRequiredViewAsType(source, R.id.file_delete_icon, "field 'fileDeleteIcon'", ImageView.class);
    target.fileDeleteName = Utils.findRequiredViewAsType(source, R.id.file_delete_name, "field 'fileDeleteName'", TextView.class);
    target.fileDeleteTime = Utils.findRequiredViewAsType(source, R.id.file_delete_time, "field 'fileDeleteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.file_more, "field 'fileMore' and method 'onClick'");
    target.fileMore = Utils.castView(view, R.id.file_more, "field 'fileMore'", ImageView.class);
    viewFileMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This id comes from the imsdk module's R class, not the app's.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.ixtevan.imsdk.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mBgShow = Utils.findRequiredViewAsType(source, R.id.bg_show, "field 'mBgShow'", FrameLayout.class);
    target.frameNomal = Utils.findRequiredViewAsType(source, R.id.frame_nomal, "field 'frameNomal'", FrameLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", LinearLayout.class);
    // The empty-state close button uses the same field-plus-listener pattern as the two buttons
    // above.
    view = Utils.findRequiredView(source, R.id.title_close_empty, "field 'title_close_empty' and method 'onClick'");
    target.title_close_empty = Utils.castView(view, R.id.title_close_empty, "field 'title_close_empty'", ImageView.class);
    viewTitleCloseEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FilePreviewActivity target = this.target;
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleFileName = null;
    target.titleClose = null;
    target.fileTitle = null;
    target.videoPlayer = null;
    target.frameEmpty = null;
    target.fileDeleteIcon = null;
    target.fileDeleteName = null;
    target.fileDeleteTime = null;
    target.fileMore = null;
    target.recyclerView = null;
    target.mBgShow = null;
    target.frameNomal = null;
    target.lin_title = null;
    target.title_close_empty = null;

    // Each listener captures the activity, so detaching them before dropping the view references
    // breaks those links.
    viewTitleClose.setOnClickListener(null);
    viewTitleClose = null;
    viewFileMore.setOnClickListener(null);
    viewFileMore = null;
    viewTitleCloseEmpty.setOnClickListener(null);
    viewTitleCloseEmpty = null;

    // The base class clears its own bindings last, after this class's fields.
    super.unbind();
  }
}
