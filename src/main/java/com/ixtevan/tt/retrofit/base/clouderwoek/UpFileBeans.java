/*
 * Holds a BaseBean response whose data lists several files, reusing UpFileBean.DataBean so each
 * entry has the same fields as a single UpFileBean entry.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class UpFileBeans extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<UpFileBean.DataBean> files;

        public List<UpFileBean.DataBean> getFiles() {
            return files;
        }
    }
}
