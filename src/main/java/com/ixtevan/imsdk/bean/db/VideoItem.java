/*
 * Describes a video file as a FileItem that also carries a duration, passed in at construction and
 * changeable later, and reports its kind as Type.Video.
 */
package com.ixtevan.imsdk.bean.db;

public class VideoItem extends FileItem {
    private long mDuration;

    public VideoItem(String filePath, String fileName, String fileKey, String thumbnail, long duration) {
        super(filePath, fileName, fileKey, thumbnail);
        mDuration = duration;
    }

    @Override
    public Type getType() {
        return Type.Video;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long duration) {
        this.mDuration = duration;
    }

}
