/*
 * Holds one static instance that hands out a Glide-backed ImageLoader, using a Context kept in a
 * static field. setContext must be called before any loader method that calls Glide.with, since
 * they read that field. getInstance creates the instance lazily under a double-checked lock on the
 * class. While imageLoader is null, getImageLoader builds a new anonymous loader that sizes chat
 * images, picks GIF or bitmap decoding and loads avatars; three of its methods have empty bodies.
 */
package com.ixtevan.imui.messages.msgview;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixtevan.imui.R;
import com.ixtevan.imui.commons.ImageLoader;

public class MsgSoupportMode {

    private ImageLoader imageLoader;
    public static MsgSoupportMode getInstance() {
        if (mInstance == null) {
            synchronized (MsgSoupportMode.class) {
                if (mInstance == null) {
                    mInstance = new MsgSoupportMode();
                }
            }
        }
        return mInstance;
    }

    /**
     * Static, so the Context set through the instance is shared by every loader it hands out.
     */
    private static Context mContext;
    public void setContext(Context context){
        mContext = context;
    }

    private static MsgSoupportMode mInstance;


    public ImageLoader getImageLoader(){
        // The new loader is not stored, so each call while imageLoader is null returns a distinct
        // object.
        return imageLoader == null ? (new ImageLoader() {
            @Override
            public void loadImage(ImageView imageView, String path,int width,int height) {

            }

            @Override
            public void loadImage1(ImageView imageView, String path, int width, int height, int radius) {

            }

            @Override
            public void loadImage1(ImageView imageView, String path, int width, int height) {
                // A zero size falls back to 200, e.g. width 0 and height 150 give a 200x150 view;
                // the values go straight into the layout params, so they are pixels.
                width = width == 0 ? 200 : width;
                height = height == 0 ? 200 : height;
                boolean gif = false;
                if(!TextUtils.isEmpty(path)){
                    // GIFs are detected only by a case-insensitive .gif suffix; a null or empty
                    // path is treated as a still image.
                    gif = path.toLowerCase().endsWith(".gif");
                }
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                layoutParams.width = width ;
                layoutParams.height = height;
                // The view is sized and given the gray image before the request starts, so it
                // takes its final size and no earlier image remains visible while Glide loads.
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(R.drawable.bg_video_gray_4);
                if(gif){
                    // GIFs decode at the view's size with no crop transformation.
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.bg_video_gray_4)
                            .override( layoutParams.width,
                                    layoutParams.height);
                    Glide.with(mContext)
                            .asGif()
                            .load(path)
                            .apply(options)
                            .into(imageView);
                }else{
                    // Still images are cropped to fill the override size; centerCrop comes after
                    // fitCenter, so it replaces fitCenter as the bitmap transformation.
                    RequestOptions options = new RequestOptions()
                            .fitCenter()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .placeholder(R.drawable.bg_video_gray_4)
                            .centerCrop()
                            .error(R.drawable.bg_video_gray_4)
                            .override(
                                    layoutParams.width,
                                    layoutParams.height );
                    Glide.with(mContext)
                            .asBitmap()
                            .load(path)
                            .apply( options)
                            .into(imageView);
                }


            }

            @Override
            public void loadVideo(ImageView imageView, String path) {
            }

            @Override
            public void loadAvatarImage(ImageView imageView, String avater, RequestOptions options) {
                // Applies the caller's options unchanged, so sizing and caching are up to the
                // caller.
                Glide.with(mContext)
                        .asBitmap()
                        .load(avater)
                        .apply(options)
                        .into(imageView);
            }


            @Override
            public void loadAvatarImage(ImageView imageView, String avater) {
                // The override size is read from the layout params rather than measured, so it is
                // whatever width and height are set there.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                int width = layoutParams.width;
                int height = layoutParams.height;
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(width,height);

                Glide.with(mContext)
                        .asBitmap()
                        .load(avater)
                        .apply(options)
                        .into(imageView);
            }

            @Override
            public void loadAvatarImage(ImageView imageView, String avater,RoundedCorners roundedCorners) {
                // Uses the caller's RoundedCorners as the transformation, with full disk caching
                // and no override, so Glide takes the target size from the view.
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .transform(roundedCorners)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(mContext)
                        .asBitmap()
                        .load(avater)
                        .apply(options)
                        .into(imageView);
            }
        }):imageLoader;
    }
}
