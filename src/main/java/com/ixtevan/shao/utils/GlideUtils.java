/*
 * Static helpers that start Glide image loads into ImageViews from resource ids, bitmaps, web URLs
 * or local file paths, and can size, crop or round the result. Every load is tied to the view's
 * application context, so it follows the app's lifecycle rather than an activity's. String URLs
 * that pass through resetUrl become an empty string unless they contain an http or https scheme,
 * so other strings are not loaded as given. The circular and rounded variants swap in a custom
 * target that wraps the decoded bitmap in a RoundedBitmapDrawable before showing it.
 */
package com.ixtevan.shao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.signature.StringSignature;
import com.ixtevan.shao.R;
import com.ixtevan.shao.widget.CircleImageView;

import java.util.UUID;

public class GlideUtils {
    /**
     * 图片加载
     *
     * @param resId
     * @param containe
     */
    public static void loadImage(final int resId, final ImageView containe) {
        // asBitmap decodes to a single static bitmap, so an animated GIF resource shows only as a
        // still frame.
        Glide.with(containe.getContext().getApplicationContext())
                .load(resId)
                .asBitmap()
                .into(containe);
    }

    /**
     * 图片加载
     *
     * @param resId
     * @param containe
     */
    public static void loadImage(final Bitmap resId, final ImageView containe) {
        Glide.with(containe.getContext().getApplicationContext())
                .load(resId)
                .asBitmap()
                .into(containe);
    }

    /**
     * 图片加载
     *
     * @param url
     * @param containe
     */
    public static void loadImage(final String url, final ImageView containe) {
        // The URL goes through resetUrl first, so a relative path or null becomes an empty string;
        // placeholder and error both use the loading drawable, so a failed load looks the same as
        // one still in progress.
        Glide.with(containe.getContext().getApplicationContext())
                .load(resetUrl(url))
                .centerCrop()
                .fitCenter()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading)
                .into(containe);
    }

    public static void loadImageCacheStrategy(final String url, final ImageView containe) {
        // An empty or null URL returns before any request is made, leaving whatever the view
        // already shows; unlike loadImage, a failure shows the separate error drawable.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(containe.getContext().getApplicationContext())
                .load(resetUrl(url))
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error)
                .into(containe);
    }

    /**
     * CircleImageView overload: it returns on a null view or a null URL, and passes the URL
     * unchanged without resetUrl, so strings without a web scheme reach Glide as they are.
     */
    public static void loadImageCacheStrategy(final String url, final CircleImageView containe) {
        if (null == containe ||url==null) {
            return;
        }
        Glide.with(containe.getContext().getApplicationContext())
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error)
                .centerCrop()

                .into(containe);
    }

    public static void display(final String url, final ImageView containe) {
        // A fresh random UUID signature makes each call a new cache key, so Glide never reuses a
        // cached result for this URL and always fetches it again, then cross-fades it in.
        Glide.with(containe.getContext().getApplicationContext())
                .load(resetUrl(url))
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .crossFade()
                .into(containe);
    }

    /**
     * 图片加载
     *
     * @param url
     * @param containe
     * @param w
     * @param h
     */
    public static void loadImageSize(final String url, final ImageView containe, final int w, final int h) {
        // override(w, h) decodes to the given pixel size instead of the view's measured size, and
        // centerCrop then fills that box.
        Glide.with(containe.getContext().getApplicationContext())
                .load(resetUrl(url))
                .centerCrop()
                .crossFade()
                .override(w, h)
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error)
                .into(containe);
    }

    /**
     * Circle avatar load: the custom BitmapImageViewTarget takes the decoded bitmap and shows it
     * through a circular RoundedBitmapDrawable, while the default avatar drawable covers both
     * loading and failure.
     */
    public static void loadImageCircle(final String url, final ImageView container) {
        // Held as final because the anonymous target needs its Resources to build the drawable.
        final Context context = container.getContext().getApplicationContext();
        Glide.with(context)
                .load(resetUrl(url))
                .asBitmap()
                .placeholder(R.drawable.login_icon_touxiang)
                .error(R.drawable.login_icon_touxiang)
                .centerCrop()
                .into(new BitmapImageViewTarget(container) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // setCircular rounds to a circle whose diameter is the bitmap's shorter
                        // side; the centerCrop above first makes the bitmap fill the view's shape.
                        circularBitmapDrawable.setCircular(true);
                        container.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }



    public static void loadImageFillet(final String url, final ImageView container){
        // Rounded corners with a fixed radius of 4 pixels, through the String overload, which
        // skips resetUrl.
        loadImageCircleSize(url, container,4);
    }


    /**
     * Resource-id version of the circle load, with no placeholder or error drawable.
     */
    public static void loadImageCircle(final int url, final ImageView container) {
        final Context context = container.getContext().getApplicationContext();
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(container) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        container.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * Rounded-rectangle load: size is the corner radius in pixels, so size 4 on a 100x100 bitmap
     * curves each corner with a 4px arc and leaves the edges straight; anti-aliasing smooths the
     * curves.
     */
    public static void loadImageCircleSize(final String url, final ImageView container,final int size) {
        final Context context = container.getContext().getApplicationContext();
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(container) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(size);
                        circularBitmapDrawable.setAntiAlias(true);
                        container.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    /**
     * Same as the String overload, but loads a drawable resource id.
     */
    public static void loadImageCircleSize(final int url, final ImageView container,final int size) {
        final Context context = container.getContext().getApplicationContext();
        Glide.with(context)
                .load(url)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(container) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(size);
                        circularBitmapDrawable.setAntiAlias(true);
                        container.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }


    private static String resetUrl(final String url) {
        String pic = "";
        if (url != null && (url.contains("http://") || url.contains("https://"))) {
            pic = url;
        }

        return pic;
    }

    /**
     * file 路径
     *
     * @param path
     * @param containe
     */
    public static void displayLocal(final String path, final ImageView containe) {
        // An empty or null path returns without starting a request.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String fileUrl;
        if (path.contains("file://")) {
            fileUrl = path;
        } else {
            fileUrl = "file://" + path;
        }
        Glide.with(containe.getContext().getApplicationContext())
                .load(fileUrl)
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error)
                .into(containe);
    }

    public static void clearImageMemoryCache(final Context context) {
        try {
            // Glide expects clearMemory on the main thread; any exception thrown here is caught
            // and dropped, so callers get no sign that clearing failed.
            Glide.get(context.getApplicationContext()).clearMemory();

        } catch (final Exception e) {
            e.getMessage();
        }
    }
}
