/*
 * Wraps a BaseBean response whose data holds a single file_icon_path string, null until filled and
 * without a setter.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class FileIconPath extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String file_icon_path;

        public String getFile_icon_path() {
            return file_icon_path;
        }
    }
}
