/*
 * Static helpers that hand image loading to Glide. Most methods build a RequestOptions for one
 * kind of source: a web or local path, a drawable id, an in-memory Bitmap or a GIF, each with its
 * own placeholder and error drawable. They then send the result into an ImageView, or into a
 * BitmapImageViewTarget that reshapes the bitmap into a scaled copy, a circle or rounded corners.
 * Several web-address methods pass the path through resetUrl first. The class keeps no state, and
 * each call starts an independent asynchronous Glide request.
 */
package com.ixtevan.zenbenix.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.ixtevan.zenbenix.R;
import com.ixtevan.zenbenix.widget.CircleImageView;

import java.io.ByteArrayOutputStream;

/**
 * Glide 加载图片
 */
public class GlideUtils {

    /**
     * 加载普通图片或者GIF
     */
    public static void loadImage(Context context, final ImageView iv, String path, final int
            imageWidth, final int imageHeight) {
        // Sizes the view to imageWidth by imageHeight. For still images it replaces the loaded
        // bitmap with a scaled copy whose scale factors come from clamping the longer side into a
        // 60 to 200 dp band. GIFs skip the scaling and go straight into the view. Both dimensions
        // are divisors below, so callers pass positive values.
        final Matrix matrix;
        final boolean isGif;
        if (TextUtils.isEmpty(path)) {
            isGif = false;
        } else {
            // GIF detection goes by file suffix only and ignores case, so "a.GIF" counts, while a
            // GIF whose path lacks that suffix takes the bitmap path.
            isGif = path.toLowerCase().endsWith(".gif");
        }
        // The bounds are in pixels: with density 2.0, minSize is 120 and maxSize is 400.
        float density = context.getResources().getDisplayMetrics().density;
        float minSize = density * 60;
        float maxSize = density * 200;
        float fixWidth;
        float fixHeight;
        // The longer side is clamped into [minSize, maxSize], and the shorter side follows the
        // same ratio and is then clamped itself; a square image takes the height branch. At
        // density 2.0, 800x300 gives fixWidth 400 and 300*(400/800)=150, which is above 120, so
        // fixHeight is 150; 1000x100 gives fixWidth 400 and 40, which is raised to 120.
        if (imageWidth > imageHeight) {
            if (imageWidth > maxSize) {
                fixWidth = maxSize;
                float temp = imageHeight * ((float) fixWidth / imageWidth);
                if (temp > minSize) {
                    fixHeight = temp;
                } else {
                    fixHeight = minSize;
                }
            } else {
                // For a small image the long side is raised to minSize and the short side scales
                // up with it, capped at maxSize; at density 2.0, 100x50 gives fixWidth 120 and
                // fixHeight 60.
                if (imageWidth < minSize) {
                    fixWidth = minSize;
                    float temp = imageHeight * ((float) fixWidth / imageWidth);
                    if (temp < maxSize) {
                        fixHeight = temp;
                    } else {
                        fixHeight = maxSize;
                    }
                } else {
                    // The image already fits inside the band, so both sizes are kept and the
                    // matrix below is the identity.
                    fixWidth = imageWidth;
                    fixHeight = imageHeight;
                }
            }
        } else {
            // Mirrors the branch above with height as the longer or equal side; at density 2.0,
            // 300x900 gives fixHeight 400 and fixWidth 300*(400/900), about 133.3.
            if (imageHeight > maxSize) {
                fixHeight = maxSize;
                float temp = imageWidth * ((float) fixHeight / imageHeight);
                if (temp > minSize) {
                    fixWidth = temp;
                } else {
                    fixWidth = minSize;
                }
            } else {
                if (imageHeight < minSize) {
                    fixHeight = minSize;
                    float temp = imageWidth * ((float) fixHeight / imageHeight);
                    if (temp < maxSize) {
                        fixWidth = temp;
                    } else {
                        fixWidth = maxSize;
                    }
                } else {
                    fixWidth = imageWidth;
                    fixHeight = imageHeight;
                }
            }
        }

        // The layout size comes from the raw imageWidth and imageHeight; the clamped values are
        // used only for the matrix.
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        iv.setLayoutParams(params);
        // FIT_XY stretches whatever drawable is set so it fills the box exactly, ignoring its
        // aspect ratio.
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        // Shown at once so a recycled view never keeps the previous picture. For still images the
        // same drawable is also the placeholder and error image, so this stays visible if loading fails.
        iv.setImageResource(R.drawable.aurora_picture_not_found);


        // Built before the request because the callback reads it later; at density 2.0, 800x300
        // scales by 0.5 on both axes, and 1000x100 by 0.4 and 1.2.
        matrix = new Matrix();
        matrix.postScale(fixWidth / imageWidth, fixHeight / imageHeight);

        // GIFs go to the view unchanged, with no matrix and no placeholder; only an error drawable
        // is set.
        if (isGif) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.aurora_picture_not_found);
            Glide.with(context.getApplicationContext()).asGif()
                    .load(path)
                    .apply(options)
                    .into(iv);
            return;
        } else {
            // override(Target.SIZE_ORIGINAL) makes Glide decode at the image's own size rather
            // than the view's, so the callback crops from full-size pixels.
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原始数据和resource图片
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.drawable.aurora_picture_not_found)
                    .override(Target.SIZE_ORIGINAL)
                    .error(R.drawable.aurora_picture_not_found);
            Glide.with(context.getApplicationContext()).asBitmap()
                    .load(path)
                    .apply(options)
                    .into(new BitmapImageViewTarget(iv) {
                        // Overriding onResourceReady replaces the target's own handling, so the
                        // view only gets the reshaped bitmap. The callback takes the top-left
                        // region no larger than imageWidth by imageHeight, clipped to the bitmap's
                        // size, and applies the matrix. For example, a 600x400 bitmap for an
                        // 800x300 request keeps a 600x300 region, which the 0.5 matrix turns into
                        // 300x150.
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap>
                                transition) {
                            // resource就是加载出来的图片对象
                            int width = 0, height = 0;
                            if (imageWidth > resource.getWidth()) {
                                width = resource.getWidth();
                            } else {
                                width = imageWidth;
                            }
                            if (imageHeight > resource.getHeight()) {
                                height = resource.getHeight();
                            } else {
                                height = imageHeight;
                            }
                            // With filter set to true, createBitmap applies bilinear filtering
                            // while it scales the region.
                            iv.setImageBitmap(Bitmap.createBitmap(resource, 0, 0, width, height, matrix, true));
                        }
                    });
        }

    }

    /**
     * Sizes the view like loadImage but uses no matrix; Glide itself decodes at the requested box
     * through override. Still images use a gray drawable as placeholder and error image, while
     * GIFs use the not-found drawable as their error image.
     */
    public static void loadImage1(Context context, final ImageView iv, String path, final int
            imageWidth, final int imageHeight) {
        final boolean isGif;
        if (TextUtils.isEmpty(path)) {
            isGif = false;
        } else {
            isGif = path.toLowerCase().endsWith(".gif");
        }
        // override reads params after they have been set from imageWidth and imageHeight, so the
        // decode size equals the requested box.
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        // Set before the request so a reused view drops its old picture; for still images the
        // placeholder then takes over while loading.
        iv.setImageResource(R.drawable.aurora_picture_not_found);
        if (isGif) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.aurora_picture_not_found)
                    .override(params.width, params.height);
            Glide.with(context.getApplicationContext()).asGif()
                    .load(path)
                    .apply(options)
                    .into(iv);
        } else {
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原始数据和resource图片
                    .dontAnimate()
                    .placeholder(R.drawable.bg_video_gray_4)
                    .centerCrop()
                    .error(R.drawable.bg_video_gray_4)
                    .override(params.width, params.height);
            Glide.with(context.getApplicationContext()).asBitmap()
                    .load(path)
                    .apply(options)
                    .into(iv);
        }

    }

    /**
     * Same as the overload above, but resId serves as the initial image and the error drawable for
     * both kinds, and also as the placeholder for still images.
     */
    public static void loadImage1(Context context, final ImageView iv, String path, final int
            imageWidth, final int imageHeight, int resId) {
        final boolean isGif;
        if (TextUtils.isEmpty(path)) {
            isGif = false;
        } else {
            isGif = path.toLowerCase().endsWith(".gif");
        }
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        params.width = imageWidth;
        params.height = imageHeight;
        iv.setLayoutParams(params);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);

        iv.setImageResource(resId);
        if (isGif) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(resId)
                    .override(params.width, params.height);
            Glide.with(context.getApplicationContext()).asGif()
                    .load(path)
                    .apply(options)
                    .into(iv);
        } else {
            RequestOptions options = new RequestOptions()
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原始数据和resource图片
                    .dontAnimate()
                    .placeholder(resId)
                    .centerCrop()
                    .error(resId)
                    .override(params.width, params.height);
            Glide.with(context.getApplicationContext()).asBitmap()
                    .load(path)
                    .apply(options)
                    .into(iv);
        }

    }

    /**
     * Returns options whose only bitmap transformation is RoundedCorners, with the radius in
     * pixels; they suit the loadImage overload that accepts RequestOptions.
     */
    public static RequestOptions getRoundedCornersOptions(int radius) {
        return RequestOptions.bitmapTransform(new RoundedCorners(radius));
    }

    /**
     * 加载本地资源图片
     *
     * @param resourceId drawable id
     * @param iv         显示图片View
     */
    public static void loadImage(int resourceId, final ImageView iv) {
        // Loads a drawable id as a bitmap, so a GIF resource shows as a still frame.
        Glide.with(iv.getContext().getApplicationContext())
                .asBitmap()
                .load(resourceId)
                .into(iv);
    }

    public static void loadImage(Bitmap resourceId, final ImageView iv) {
        // The in-memory Bitmap itself is the model, and no options are applied.
        Glide.with(iv.getContext().getApplicationContext())
                .asBitmap()
                .load(resourceId)
                .into(iv);
    }

    /**
     * A null view ends the call. GIFs get an error drawable, and other paths load with Glide's
     * default type and no placeholder.
     */
    public static void loadAllImage(String resourceId, final ImageView iv) {
        if (iv == null) {
            return;
        }
        boolean isGif;
        if (TextUtils.isEmpty(resourceId)) {
            isGif = false;
        } else {
            isGif = resourceId.toLowerCase().endsWith(".gif");
        }

        if (isGif) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.aurora_picture_not_found);
            // Glide.with on the view's context binds the request to the hosting screen's
            // lifecycle, unlike the application context most methods here use, so the request is
            // cleared when that screen is destroyed.
            Glide.with(iv.getContext())
                    .asGif()
                    .load(resourceId)
                    .apply(options)
                    .into(iv);
            return;
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // Without asGif or asBitmap, Glide picks the decoded type itself, so an animated image
        // without the .gif suffix can still animate.
        Glide.with(iv.getContext())
                .load(resourceId)
                .apply(options)
                .into(iv);
    }

    /**
     * Uses the same GIF split as loadAllImage. For still images, materia also loads as a thumbnail
     * that shows in the view until resourceId arrives; the thumbnail request has default options.
     */
    public static void loadDownloadImage(String materia, String resourceId, final ImageView iv) {
        if (iv == null) {
            return;
        }
        boolean isGif;
        if (TextUtils.isEmpty(resourceId)) {
            isGif = false;
        } else {
            isGif = resourceId.toLowerCase().endsWith(".gif");
        }
        if (isGif) {
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.aurora_picture_not_found);
            Glide.with(iv.getContext())
                    .asGif()
                    .load(resourceId)
                    .apply(options)
                    .into(iv);
            return;
        }
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(iv.getContext())
                .asDrawable()
                .load(resourceId)
                .apply(options)
                .thumbnail(Glide.with(iv.getContext()).load(materia))
                .into(iv);
    }

    /**
     * 加载网络图片，使用默认头像占位
     *
     * @param imagePath 图片地址
     * @param iv        显示图片View
     */
    public static void loadImage(String imagePath, final ImageView iv) {
        // Decodes at the view's current layout width and height, with the avatar drawable covering
        // both loading and failure.
        ViewGroup.LayoutParams params = iv.getLayoutParams();
        int width = params.width;
        int height = params.height;
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.msg_img_touxiang)
                .error(R.drawable.msg_img_touxiang)
                .override(width, height);
        Glide.with(iv.getContext().getApplicationContext())
                .load(resetUrl(imagePath))
                .apply(options)
                .into(iv);
    }

    /**
     * A gray drawable serves as placeholder and error image. With no override or disk-cache
     * setting, Glide sizes the image to the view and uses its default caching.
     */
    public static void loadImageGrayPlaceholder(String imagePath, final ImageView iv) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(R.drawable.bg_placeholder_gray)
                .error(R.drawable.bg_placeholder_gray);
        Glide.with(iv.getContext().getApplicationContext())
                .load(resetUrl(imagePath))
                .apply(options)
                .into(iv);
    }

    /**
     * The caller-chosen drawable serves as both placeholder and error image.
     */
    public static void loadImage(String imagePath, int placeholderId, final ImageView iv) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(placeholderId)
                .error(placeholderId);
        Glide.with(iv.getContext().getApplicationContext())
                .load(resetUrl(imagePath))
                .apply(options)
                .into(iv);
    }

    /**
     * Only resetUrl and the given options are applied, so callers own the whole option set, for
     * example one from getRoundedCornersOptions.
     */
    public static void loadImage(String imagePath, final ImageView iv, RequestOptions options) {
        Glide.with(iv.getContext().getApplicationContext())
                .load(resetUrl(imagePath))
                .apply(options)
                .into(iv);
    }

    /**
     * 加载网络大图
     */
    public static void loadBigImage(String imagePath, final ImageView iv) {
        // Same as loadImageGrayPlaceholder but with the loading drawable for both states.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading);
        Glide.with(iv.getContext().getApplicationContext())
                .load(resetUrl(imagePath))
                .apply(options)
                .into(iv);
    }

    /**
     * 加载网络图片
     */
    public static void loadImageCacheStrategy(String imagePath, final ImageView iv) {
        // An empty path returns before the view is touched, so it keeps whatever it showed before.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        // The signature value joins Glide's cache key, so when getAvatarUpdata returns a new
        // value, earlier cached copies of the same URL miss and the image is fetched again.
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(SharedPreferencesUtil.instance().getAvatarUpdata()))
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error);
        Glide.with(iv.getContext().getApplicationContext())
                .load(resetUrl(imagePath))
                .apply(options)
                .into(iv);
    }

    /**
     * A null view or null path ends the call. Unlike the String and ImageView overload, the path
     * skips resetUrl and no signature is set, so Glide caches the image by path alone.
     */
    public static void loadImageCacheStrategy(final String imagePath, final CircleImageView containe) {
        if (containe == null || imagePath == null) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error)
                .centerCrop();
        Glide.with(containe.getContext().getApplicationContext())
                .asBitmap()
                .load(imagePath)
                .apply(options)
                .into(containe);


    }

    /**
     * 设置圆形头像
     */
    public static void loadImageCircle(String imagePath, final
    ImageView container) {
        // The application context is captured because the target callback needs its resources
        // after this method has returned.
        final Context context = container.getContext().getApplicationContext();
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(SharedPreferencesUtil.instance().getAvatarUpdata()))
                .placeholder(R.drawable.login_icon_touxiang)
                .error(R.drawable.login_icon_touxiang)
                .centerCrop();
        // setResource is overridden so the loaded bitmap is wrapped in a circular
        // RoundedBitmapDrawable instead of being set directly; the signature works as in
        // loadImageCacheStrategy.
        Glide.with(context)
                .asBitmap()
                .load(resetUrl(imagePath))
                .apply(options)
                .into(new BitmapImageViewTarget(container) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // A null bitmap leaves the view's current drawable in place.
                        if (resource == null) {
                            return;
                        }
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        container.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * A null bitmap ends the call. Otherwise the bitmap is compressed to PNG, which is lossless
     * and ignores the quality of 100, and loaded as bytes. It then goes through Glide's decoding,
     * options and circular target like a downloaded image.
     */
    public static void loadImageCircle(Bitmap resource, final
    ImageView container) {
        if (resource == null) {
            return;
        }
        final Context context = container.getContext().getApplicationContext();
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.login_icon_touxiang)
                .error(R.drawable.login_icon_touxiang)
                .centerCrop();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        resource.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        Glide.with(context)
                .asBitmap()
                .load(b)
                .apply(options)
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
     * 设置圆角矩形
     */
    public static void loadImageFillet(String imagePath, final
    ImageView container) {
        // Draws a rounded rectangle with a fixed 4-pixel radius, loading the path as given without
        // resetUrl.
        loadImageCircleSize(imagePath, container, 4);
    }

    /**
     * 设置圆形头像
     */
    public static void loadImageCircle(int resId, final
    ImageView container) {
        // Crops a drawable id to a circle; no placeholder or error drawable is set.
        final Context context = container.getContext().getApplicationContext();

        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(resId)
                .apply(options)
                .into(new BitmapImageViewTarget(container) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context
                                .getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        container.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 设置圆形矩形圆角
     */
    public static void loadImageCircleSize(String imagePath, final
    ImageView container, final int size) {
        // setCornerRadius takes pixels, so size is not scaled by screen density, and anti-aliasing
        // smooths the curved edges. The path goes to Glide as given.
        final Context context = container.getContext().getApplicationContext();

        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(imagePath)
                .apply(options)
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
     * 设置圆形矩形圆角
     */
    public static void loadImageCircleSize(int resId, final
    ImageView container, final int size) {
        // Same rounded-corner drawing as above, but for a drawable id.
        final Context context = container.getContext().getApplicationContext();

        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(context)
                .asBitmap()
                .load(resId)
                .apply(options)
                .into(new BitmapImageViewTarget(container) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context
                                .getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(size);
                        circularBitmapDrawable.setAntiAlias(true);
                        container.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    private static String resetUrl(String url) {
        if (url == null) {
            return "";
        }
        if (url.contains("http://") || url.contains("https://")) {
            return url;
        }

        return "";
    }

    /**
     * 显示本地图片文件
     *
     * @param file 本地图片文件
     */
    public static void displayLocal(String file, ImageView imageView) {
        if (TextUtils.isEmpty(file)) {
            return;
        }
        if (!file.contains("file://")) {
            file = "file://" + file;
        }
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_loading)
                .error(R.drawable.ic_loading_error);
        Glide.with(imageView.getContext().getApplicationContext())
                .load(file)
                .apply(options)
                .into(imageView);
    }

    /**
     * 清除内存缓存
     */
    public static void clearImageMemoryCache(Context context) {
        // Any exception from Glide is caught and dropped, so this call never throws.
        try {
            Glide.get(context.getApplicationContext()).clearMemory();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
