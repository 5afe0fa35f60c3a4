/*
 * Holds a BaseBean response whose data describes one stored file: index, URL, id, size, thumbnail
 * URL, two pairs of integer dimensions and a file name. Only index has a setter.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class UpFileBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The only writable field; setIndex can change it after the bean is built.
         */
        private int index;
        private String file_url;
        private String file_id;
        /**
         * An int, so sizes above Integer.MAX_VALUE cannot be represented.
         */
        private int size;
        private String thumbnail_url;
        /**
         * file_h, file_w, w and h are four independent integers, each 0 if never set.
         */
        private int file_h;
        private int file_w;
        private int w;
        private int h;
        private String file_name;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getFile_id() {
            return file_id;
        }

        public int getSize() {
            return size;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public int getFile_h() {
            return file_h;
        }

        public int getFile_w() {
            return file_w;
        }

        public int getW() {
            return w;
        }

        public int getH() {
            return h;
        }

        public String getFile_name() {
            return file_name;
        }
    }
}
