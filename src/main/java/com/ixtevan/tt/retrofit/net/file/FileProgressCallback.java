/*
 * Receives the current and total byte counts of a file transfer, plus a completion flag.
 */
package com.ixtevan.tt.retrofit.net.file;

public interface FileProgressCallback {
    /*
     *获取上传进度和总进度
     */
    void onProgress(long currentBytesCount, long totalBytesCount, boolean isUpDone);
}
