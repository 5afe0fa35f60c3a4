/*
 * Static helpers that load images into ImageViews through Glide, building a RequestOptions with
 * placeholder, error or crop settings for each request. Sources are resource ids, Bitmaps, byte
 * arrays, network URLs and local file paths. Several URL loaders pass the string through resetUrl
 * first, which keeps only strings containing an http or https scheme. The circle and
 * rounded-corner variants load a Bitmap into an anonymous BitmapImageViewTarget, whose setResource
 * wraps the result in a RoundedBitmapDrawable before setting it on the view. Calls share no state
 * except Glide's own caches, which clearImageMemoryCache empties.
 */
package com.ixtevan.imui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.ixtevan.imui.R;
import com.ixtevan.imui.view.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class GlideHelper {

    /**
     * Uses the application context, so the request is not bound to the view's Activity lifecycle,
     * and the resource id is decoded as a Bitmap.
     */
    public static void loadImage(int resource, ImageView view){
        Glide.with(view.getContext().getApplicationContext())
                .asBitmap()
                .load(resource)
                .into(view);
    }

    public static void loadImage(Bitmap bitmap, ImageView view){
        Glide.with(view.getContext().getApplicationContext())
                .asBitmap()
                .load(bitmap)
                .into(view);
    }

    public static void loadImageCircle(String url, ImageView view) {
        // Held weakly, and setResource checks that it is still reachable before applying the
        // circular drawable.
        final WeakReference<ImageView> target = new WeakReference<>(view);
        final Context context = view.getContext().getApplicationContext();
        // The signature comes from IMSPUtil's avatar-update value, so when that value changes
        // Glide treats cached copies under the old key as different and fetches the avatar again;
        // the default head icon serves as both placeholder and error.
        RequestOptions options = new RequestOptions()
                .signature(new ObjectKey(IMSPUtil.instance().getAvatarUpdata()))
                .placeholder(R.drawable.aurora_headicon_default)
                .error(R.drawable.aurora_headicon_default)
                .centerCrop();
                Glide.with(context)
                    .asBitmap()
                    .load(resetUrl(url))
                    .apply(options)
                    .into(new BitmapImageViewTarget(view) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // A null bitmap leaves the view unchanged, keeping whatever
                            // placeholder or earlier image it already shows.
                            if (resource == null) {
                                return;
                            }
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            // setCircular clips the bitmap to a circle whose diameter is its
                            // shorter side, after centerCrop has already filled the target.
                            circularBitmapDrawable.setCircular(true);
                            if (target.get() != null)
                                target.get().setImageDrawable(circularBitmapDrawable);
                        }
                    });
    }


    public static void loadAllImage(String url, ImageView view) {
        if(view == null){
            return;
        }
        // GIF is chosen only by a case-insensitive .gif suffix: "a.GIF" goes to asGif, but
        // "a.gif?x=1" and a null or empty url take the plain branch.
        boolean isGif = !TextUtils.isEmpty(url) && url.toLowerCase().endsWith(".gif");
        if (isGif) {

            RequestOptions requestOptions  = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.aurora_picture_not_found);

            // Only the GIF branch sets an error drawable; DiskCacheStrategy.ALL keeps both the
            // original data and the decoded result on disk.
            Glide.with(view.getContext()).asGif().load(url).apply(requestOptions).into(view);

        } else {
            RequestOptions requestOptions  = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(view.getContext()).load(url).apply(requestOptions).into(view);
        }
    }


    /**
     * url is the preview source and url1 the full image; the GIF check looks only at url1.
     */
    public static void loadDownloadImage(String url,String url1, ImageView view) {
        if(view == null){
            return;
        }
        boolean isGif = !TextUtils.isEmpty(url1) && url1.toLowerCase().endsWith(".gif");
        if (isGif) {

            RequestOptions requestOptions  = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.aurora_picture_not_found);

            Glide.with(view.getContext()).asGif().load(url1).apply(requestOptions).into(view);

        } else {
            RequestOptions requestOptions  = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // Passed below as the thumbnail, so the url image is shown while url1 loads, if it
            // arrives first, and is replaced once url1 completes.
            RequestBuilder<Drawable> thumbnail = Glide.with(view.getContext()).load(url);

            Glide.with(view.getContext()).asDrawable().load(url1).apply(requestOptions).thumbnail(thumbnail).into(view);
        }
    }


    public static void loadImage(String url, ImageView view) {
        RequestOptions requestOptions  = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(R.drawable.aurora_headicon_default)
                .error(R.drawable.aurora_headicon_default);

        Glide.with(view.getContext().getApplicationContext())
                .load(resetUrl(url))
                .apply(requestOptions)
                .into(view);
    }

    /**
     * Same flow as loadImage(String, ImageView), except that the caller's drawable resource serves
     * as both placeholder and error.
     */
    public static void loadImage(String url,int resource, ImageView holeder) {
        RequestOptions  requestOptions  = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(resource)
                .error(resource);

        Glide.with(holeder.getContext().getApplicationContext())
                .load(resetUrl(url))
                .apply(requestOptions)
                .into(holeder);
    }


    /**
     *
     * @param url
     * @param holder
     */
    public static void loadBigImage(String url, ImageView holder) {
        // Same options and flow as loadImage(String, ImageView).
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .fitCenter()
                .placeholder(R.drawable.aurora_headicon_default)
                .error(R.drawable.aurora_headicon_default);
        Glide.with(holder.getContext().getApplicationContext())
                .load(resetUrl(url))
                .apply(requestOptions)
                .into(holder);
    }

    /**
     * 以 Bitmap 形式加载后设置到头像控件
     * @param url
     * @param holeder
     */
    public static void loadImageCacheStrategy(String url, final CircleImageView holeder) {

        // A null view or url returns without starting a request; the url is not filtered through
        // resetUrl, so other schemes and local paths reach Glide as given.
        if (holeder == null || url == null) return;

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.aurora_headicon_default)
                .error(R.drawable.aurora_headicon_default)
                .centerCrop();

                // Loaded as a Bitmap through Glide's default view target; no RoundedBitmapDrawable
                // is built here, unlike loadImageCircle.
                Glide.with(holeder.getContext().getApplicationContext())
                        .asBitmap()
                        .load(url)
                        .apply(requestOptions)
                        .into(holeder);
    }




    /**
     * 直接使用Bitmap加载图片
     *
     * @param bitmap
     * @param holder
     */
    public static void loadImageCircle(Bitmap bitmap, ImageView holder) {
        // Only the bitmap is null-checked; holder must be non-null because its context is read
        // next.
        if (bitmap == null) {
            return;
        }
        final Context context = holder.getContext().getApplicationContext();
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.aurora_headicon_default)
                .error(R.drawable.aurora_headicon_default)
                .centerCrop();

        //思路：先压缩，转化为byte后加载
        ByteArrayOutputStream stream=new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 100 has no effect. The whole bitmap is
        // re-encoded into memory, and Glide then decodes those bytes with the options above.
        bitmap.compress(Bitmap.CompressFormat.PNG,100,stream);
        byte[] bitmaps = stream.toByteArray();

        Glide.with(context)
                .asBitmap()
                .load(bitmaps)
                .apply(requestOptions)
                .into(new BitmapImageViewTarget(holder) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                holder.setImageDrawable(circularBitmapDrawable);
            }
        });
    }






    /**
     * 将图片变成圆角
     *
     * @param url            资源路径
     * @param holder         布局view
     */
    public static void loadImageFillet(String url, ImageView holder) {
        // A radius of 4 goes to setCornerRadius, which takes pixels, so the corners are 4 px
        // whatever the screen density.
        loadImageCircleSize(url, holder, 4);
    }



    /**
     * Local-drawable version of the circular load; no placeholder or error drawable is set.
     */
    public static void loadImageCircle(int resource, final ImageView view) {
        //glidea获取本地图片
        final Context context = view.getContext().getApplicationContext();
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();

                Glide.with(context)
                .asBitmap()
                .load(resource).apply(requestOptions).into(new BitmapImageViewTarget(view) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        view.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }



    /**
     * 将图片变成圆角
     *
     * @param url            资源路径
     * @param holder         布局view
     */
    public static void loadImageCircleSize(String url, final ImageView holder, final int size) {


        //glidea获取网络图片
        final Context context = holder.getContext().getApplicationContext();
        // Unlike the avatar loaders, url is not passed through resetUrl. size is a corner radius
        // in pixels, applied after centerCrop.
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();

        Glide.with(context)
                .asBitmap()
                .load(url).apply(requestOptions).into(new BitmapImageViewTarget(holder) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circularBitmapDrawable.setCornerRadius(size);
                // Anti-aliasing smooths the curved edges of the rounded corners.
                circularBitmapDrawable.setAntiAlias(true);
                holder.setImageDrawable(circularBitmapDrawable);
            }
        });
    }

    /**
     * 将图片变成圆角
     *
     * @param resource       资源
     * @param holder         布局view
     */
    public static void loadImageCircleSize(int resource, final ImageView holder, final int size) {

        // Resource-id counterpart of loadImageCircleSize(String, ImageView, int), with the same
        // pixel radius and anti-aliasing.
        final Context context = holder.getContext().getApplicationContext();
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop();

                Glide.with(context)
                    .asBitmap()
                    .load(resource)
                    .apply(requestOptions).into(new BitmapImageViewTarget(holder) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(size);
                        circularBitmapDrawable.setAntiAlias(true);
                        holder.setImageDrawable(circularBitmapDrawable);
                    }

                });
    }

    /*************************************************** 私有方法、复用 **********************************************************************/

    /**
     * 地址重置
     *
     * @param url 传入的地址
     * @return 合法的 http/https 地址，否则为空串
     */
    private static String resetUrl(String url) {
        if (url != null && (url.contains("http://") || url.contains("https://"))) {
            return url;
        }
        return "";
    }

    /**
     * 加载本地文件
     *
     * @param uri        资源
     * @param carouImage 目标
     */
    public static void displayLocal(String uri, final ImageView carouImage) {
        // A null or empty uri returns before any request.
        if (TextUtils.isEmpty(uri)) return;
        if (!uri.contains("file://")) uri = "file://" + uri;

        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.aurora_headicon_default)
                .error(R.drawable.aurora_headicon_default);

        // Uses the view's own context, whereas most helpers here use the application context.
        Context context = carouImage.getContext();
        Glide
                .with(context)
                .load(uri)
                .apply(requestOptions)
                .into(carouImage);
    }

    public static void clearImageMemoryCache(Context context) {
        try {
            // Any Exception from Glide.get or clearMemory is caught and not rethrown; Glide
            // requires clearMemory to run on the main thread.
            Glide.get(context.getApplicationContext()).clearMemory();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
