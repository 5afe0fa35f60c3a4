/*
 * Plain holder for one album image, filled through setters; any field left unset reads as null.
 */
package com.ixtevan.zenbenix.utils;

/**
 * An image of the phone's album: its id, file path and thumbnail path.
 */
public class ImageItem {
    private String imageId;
    private String imagePath;
    private String thumbnailPath;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
