/*
 * Wires FilePreviewActivity's annotated view fields and its click handler to the views in a given
 * layout, and undoes that wiring on unbind. The constructor looks up each required id in the
 * source view, casts the view, and assigns it to the activity field; it fails if a view is missing
 * or has the wrong type. The close icon and the download button both get debouncing listeners that
 * forward to the activity's onClick. unbind may run only once: it nulls the fields and listeners,
 * then lets the base class release its own bindings.
 */
package com.ixtevan.zenbenix.view.activity.task;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class FilePreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FilePreviewActivity target;

    private View imgFilePreviewCloeView;
    private View butFilePreviewDownloadView;

    @UiThread
    public FilePreviewActivity_ViewBinding(FilePreviewActivity target) {
        // With no source given, the search covers the window's decor view, which holds the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilePreviewActivity_ViewBinding(final FilePreviewActivity target, View source) {
        // The base class binds its own fields first, using the same target and source.
        super(target, source);

        this.target = target;

        target.imgFilePreviewIcon = Utils.findRequiredViewAsType(source, R.id.img_file_preview_icon, "field 'imgFilePreviewIcon'", ImageView.class);
        target.imgFilePreviewName = Utils.findRequiredViewAsType(source, R.id.img_file_preview_name, "field 'imgFilePreviewName'", TextView.class);
        target.imgFilePreviewSchedule = Utils.findRequiredViewAsType(source, R.id.img_file_preview_schedule, "field 'imgFilePreviewSchedule'", TextView.class);
        target.imgFilePreviewProgressBar = Utils.findRequiredViewAsType(source, R.id.img_file_preview_progressBar, "field 'imgFilePreviewProgressBar'", ProgressBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_file_preview_cloe, "field 'imgFilePreviewCloe' and method 'onClick'");
        target.imgFilePreviewCloe = Utils.castView(view, R.id.img_file_preview_cloe, "field 'imgFilePreviewCloe'", ImageView.class);
        // The clickable views are kept in fields so unbind can remove their listeners later.
        imgFilePreviewCloeView = view;
        // The debouncing listener drops a click that arrives before the previous click has been
        // reset, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.but_file_preview_download, "field 'butFilePreviewDownload' and method 'onClick'");
        target.butFilePreviewDownload = Utils.castView(view, R.id.but_file_preview_download, "field 'butFilePreviewDownload'", Button.class);
        butFilePreviewDownloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lLyouatProgressBar = Utils.findRequiredViewAsType(source, R.id.llyouat_progressBar, "field 'lLyouatProgressBar'", LinearLayout.class);
        target.textHint = Utils.findRequiredViewAsType(source, R.id.text_file_preview_hint, "field 'textHint'", TextView.class);
    }

    @Override
    public void unbind() {
        FilePreviewActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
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

        // Clearing the listeners stops the views from keeping a reference to the activity.
        imgFilePreviewCloeView.setOnClickListener(null);
        imgFilePreviewCloeView = null;
        butFilePreviewDownloadView.setOnClickListener(null);
        butFilePreviewDownloadView = null;

        super.unbind();
    }
}
