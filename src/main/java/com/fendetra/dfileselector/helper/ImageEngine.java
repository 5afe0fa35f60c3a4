package com.fendetra.dfileselector.helper;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the thumbnail of an image or video file into a list row.
 */
public interface ImageEngine {
    void loadImage(Context context, String filePath, ImageView imageView);
}
