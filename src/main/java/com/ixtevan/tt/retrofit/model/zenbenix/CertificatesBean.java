/*
 * Describes one certificate entry: a name, an id, end and payed flags, and an attachment with a
 * file path. It implements Serializable directly rather than extending BaseBean, and end is the
 * only field with a setter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import java.io.Serializable;

public class CertificatesBean implements Serializable {

    private boolean end;
    private String name;
    private boolean payed;
    private int id;
    private AttachmentBean attachment;

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public String getName() {
        return name;
    }

    public boolean isPayed() {
        return payed;
    }

    public int getId() {
        return id;
    }

    public AttachmentBean getAttachment() {
        return attachment;
    }

    /**
     * Inside this class, this nested type shadows the package's top-level AttachmentBean, so the
     * attachment field holds only file_path.
     */
    public static class AttachmentBean implements Serializable {

        private String file_path;

        public String getFile_path() {
            return file_path;
        }
    }
}
