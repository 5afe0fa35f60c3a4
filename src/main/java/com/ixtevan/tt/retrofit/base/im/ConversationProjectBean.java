/*
 * Extends BaseBean with a data payload whose only value is a ref_id string, read through
 * getData().getRef_id(). getData() returns null if no payload was set.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class ConversationProjectBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String ref_id;

        public String getRef_id() {
            return ref_id;
        }
    }
}
