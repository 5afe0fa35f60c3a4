/*
 * Reads the rotation recorded in a photo file's EXIF orientation tag, and rotates a bitmap by an
 * angle. The degrees from readPictureDegree fit the angle parameter of rotaingImageView, so a
 * photo's bitmap can be turned upright in two calls.
 */
package com.ixtevan.zenbenix.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reading a photo's EXIF rotation and turning a bitmap upright.
 */
public class PhotoHelper {

    /** The rotation (0, 90, 180, 270) stored in the photo's EXIF data. */
    public static int readPictureDegree(String path) {
        try {
            // A file without the tag falls back to ORIENTATION_NORMAL, which the switch maps to 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                // Mirrored and transposed orientations also land here and give 0; only the three
                // plain rotations are reported.
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file that can't be read counts as not rotated.
            return 0;
        }
    }

    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        // With no rotation or no bitmap, the input itself is returned, not a copy.
        if (angle == 0 || bitmap == null) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Builds a new bitmap through the matrix, with filtering on; for 90 or 270 degrees the
        // sides swap, e.g. 400x300 becomes 300x400.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
