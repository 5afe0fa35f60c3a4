// Stand-in for PictureSelector (not served): media type codes.
package com.lucksiege.picture_selector;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
