package com.ixtevan.imsdk.bean.db;

/**
 * A local file with its name, key and thumbnail.
 */
public class FileItem {

    public enum Type {
        File, Video
    }

    private String mFilePath;
    private String mFileName;
    private String mFileKey;
    private String mThumbnail;

    public FileItem(String filePath, String fileName, String fileKey, String thumbnail) {
        mFilePath = filePath;
        mFileName = fileName;
        mFileKey = fileKey;
        mThumbnail = thumbnail;
    }

    public Type getType() {
        return Type.File;
    }
}
