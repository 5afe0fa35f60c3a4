package com.ixtevan.im.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.view.activity.BaseActivity_ViewBinding;

public class PicPreviewActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PicPreviewActivity target;

    @UiThread
    public PicPreviewActivity_ViewBinding(PicPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicPreviewActivity_ViewBinding(PicPreviewActivity target, View source) {
        super(target, source);
        this.target = target;

        target.photoView = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photoView'", PhotoView.class);
    }

    @Override
    public void unbind() {
        PicPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoView = null;

        super.unbind();
    }
}
