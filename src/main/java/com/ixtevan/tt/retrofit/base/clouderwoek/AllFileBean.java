/*
 * Holds a BaseBean response whose data carries a list of files, a list of deleted-file entries and
 * a boolean next flag.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;
import java.util.List;

public class AllFileBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable because the enclosing bean is Serializable, and Java serialization of a bean
     * fails if a nested field's type is not; the lists stay null, not empty, when never filled.
     */
    public static class DataBean implements Serializable {

        private List<Msg.MultiFileBean> file_list;
        private List<DataBean.DeleteFileListBean> delete_file_list;
        private boolean next;

        public List<Msg.MultiFileBean> getFile_list() {
            return file_list;
        }

        public List<DataBean.DeleteFileListBean> getDelete_file_list() {
            return delete_file_list;
        }

        public boolean isNext() {
            return next;
        }

        /**
         * Each entry records a file name, a creator name and an integer creatat that defaults to
         * 0.
         */
        public static class DeleteFileListBean implements Serializable {

            private String file_name;
            private String creator_name;
            private int creatat;

            public String getFile_name() {
                return file_name;
            }

            public String getCreator_name() {
                return creator_name;
            }

            public int getCreatat() {
                return creatat;
            }
        }
    }
}
