/*
 * Lists avatar entries, each pairing an int lv with an image url. The list is returned as stored,
 * so edits through getResult() change this bean.
 */
package com.ixtevan.tt.retrofit.model.integral;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class IntegralAvatarsBean extends BaseBean {

    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public static class ResultEntity implements Serializable {

        private int lv;
        private String url;

        public int getLv() {
            return lv;
        }

        public String getUrl() {
            return url;
        }
    }
}
