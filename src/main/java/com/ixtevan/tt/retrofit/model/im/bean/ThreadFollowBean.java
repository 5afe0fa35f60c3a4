/*
 * Exposes a single int status under data. An absent status reads as 0, which callers cannot tell
 * apart from a real 0.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class ThreadFollowBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
