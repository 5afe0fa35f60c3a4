/*
 * Response wrapper extending BaseBean whose data gives an uploaded file's path, with width and
 * height as Strings. Callers must parse w and h before using them as numbers.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class UploadBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String path;
        private String w;
        private String h;

        public String getPath() {
            return path;
        }

        public String getW() {
            return w;
        }

        public String getH() {
            return h;
        }
    }
}
