// Stand-in for PictureSelector (not served): one local image.
package com.lucksiege.picture_selector;

public class LocalMedia {
    private String path;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
