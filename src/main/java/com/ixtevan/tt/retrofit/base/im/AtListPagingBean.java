/*
 * Extends BaseBean with a page of mention entries, each an AtListCommonBean, plus a boolean next
 * flag.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class AtListPagingBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<AtListCommonBean> messages;
        /**
         * Read through isNext(); it stays false when never set.
         */
        private boolean next;

        public List<AtListCommonBean> getMessages() {
            return messages;
        }

        public boolean isNext() {
            return next;
        }
    }
}
