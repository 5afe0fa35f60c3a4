package com.ixtevan.imui.commons;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading the message list delegates to the app (avatars, pictures, video covers).
 */
public interface ImageLoader {

    void loadAvatarImage(ImageView avatarImageView, String path);

    void loadAvatarImage(ImageView avatarImageView, String path, RoundedCorners roundedCorners);

    void loadAvatarImage(ImageView avatarImageView, String path, RequestOptions options);

    void loadImage(ImageView imageView, String path, int width, int height);

    void loadImage1(ImageView imageView, String path, int width, int height);

    /**
     * The fifth int is the corner radius or the placeholder resource, as the implementation defines.
     */
    void loadImage1(ImageView imageView, String path, int width, int height, int radius);

    void loadVideo(ImageView imageCover, String uri);
}
