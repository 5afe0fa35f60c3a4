/*
 * Serializable holder of a file's id, name, URL and size, with plain getters and setters.
 */
package com.ixtevan.im.widget.bean;

import java.io.Serializable;

/** The file a WorkLineWebActivity page previews (for its title and file menu). */
public class FileBeanForWebview implements Serializable {
    private String fileId;
    private String fileName;
    private String fileUrl;
    /**
     * Stored as an int, so it cannot hold values above Integer.MAX_VALUE.
     */
    private int size;

    public String getFileId() { return fileId; }
    public void setFileId(String fileId) { this.fileId = fileId; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String fileUrl) { this.fileUrl = fileUrl; }
    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
}
