/*
 * Wraps a BaseBean response with a data object holding one integer, starat, which reads 0 when
 * never set.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class AddAttentionBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int starat;

        public int getStarat() {
            return starat;
        }
    }
}
