/*
 * Shows an image fetched from a URL with Glide, but only while the view is attached to a window.
 * setImageUrl stores the URL; when the view is attached and the URL is non-empty, it starts a
 * bitmap load into this view with full disk caching and reports start, success and failure to an
 * optional callback. onAttachedToWindow sets the attached flag and calls setImageUrl again with
 * the stored URL, so a URL set before attachment is loaded once the view is shown.
 */
package com.ixtevan.zenbenix.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixtevan.zenbenix.R;

public class BubbleImageView extends AppCompatImageView {

    /**
     * Last URL passed to setImageUrl, kept so that onAttachedToWindow can start the load again.
     */
    protected String imageUrl = null;
    /**
     * Set by onAttachedToWindow and cleared by onDetachedFromWindow; setImageUrl only starts a
     * load while it is true.
     */
    protected boolean isAttachedOnWindow = false;
    protected int defaultImageRes = R.drawable.tt_message_image_default;

    public BubbleImageView(Context context) {
        super(context);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setImageLoaddingCallback(BubbleImageView.ImageLoaddingCallback imageLoaddingCallback) {
        this.imageLoaddingCallback = imageLoaddingCallback;
    }

    protected BubbleImageView.ImageLoaddingCallback imageLoaddingCallback;


    public void setImageUrl(final String url) {
        this.imageUrl = url;
        if (this.isAttachedOnWindow) {
            // A null or empty URL while attached does nothing: the current image stays and no
            // callback fires.
            if (!TextUtils.isEmpty(this.imageUrl)) {
                if (imageLoaddingCallback != null) {
                    this.imageLoaddingCallback.onLoadingStarted(url, this);
                }
                // Captured so the listener can pass this view, since inside the anonymous class
                // this is the listener.
                final BubbleImageView view = this;
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(getContext()).asBitmap().load(url).apply(options).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target target, boolean b) {
                        if (imageLoaddingCallback != null) {
                            // Both callbacks fire on failure, canceled first and then failed.
                            imageLoaddingCallback.onLoadingCanceled(url, view);
                            imageLoaddingCallback.onLoadingFailed(url, view);
                        }
                        // Returning false lets Glide go on with its own failure handling for the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                        if (imageLoaddingCallback != null) {
                            imageLoaddingCallback.onLoadingComplete(url, view, bitmap);
                        }
                        // Returning false lets Glide put the bitmap into this view; the callback
                        // only observes it.
                        return false;
                    }
                }).into(this);
            }
        } else {
            // While detached, the default drawable is shown, but the URL is still stored for the
            // next attach.
            this.setImageResource(R.drawable.tt_message_image_default);
        }

    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.isAttachedOnWindow = true;
        this.setImageUrl(this.imageUrl);
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.isAttachedOnWindow = false;
    }

    public interface ImageLoaddingCallback {
        void onLoadingStarted(String url, View view);

        void onLoadingFailed(String url, View view);

        void onLoadingComplete(String url, View view, Bitmap bitmap);

        void onLoadingCanceled(String url, View view);
    }
}
