/*
 * Holds one response whose data payload carries a recent count, two has-more flags, a history id
 * and a list of recent AtListCommonBean entries, on top of whatever BaseBean supplies. The outer
 * class only wraps that payload. DataEntity is static, so it can be built without an AtListBean
 * instance.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class AtListBean extends BaseBean{


    /**
     * data : {"recent_num":0,"recent_next":false,"history_id":"","history_next":false,"recent":null,"history":null}
     */

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {
        /**
         * recent_num : 0
         * recent_next : false
         * history_id :
         * history_next : false
         * recent : null
         * history : null
         */

        private int recent_num;
        private boolean recent_next;
        /**
         * Empty in the sample payload above, where history_next is also false.
         */
        private String history_id;
        private boolean history_next;
        /**
         * May be null rather than an empty list, as the sample payload shows with recent as null,
         * so callers must check before iterating.
         */
        private List<AtListCommonBean> recent;

        public int getRecent_num() {
            return recent_num;
        }

        public void setRecent_num(int recent_num) {
            this.recent_num = recent_num;
        }

        public boolean isRecent_next() {
            return recent_next;
        }

        public void setRecent_next(boolean recent_next) {
            this.recent_next = recent_next;
        }

        public String getHistory_id() {
            return history_id;
        }

        public void setHistory_id(String history_id) {
            this.history_id = history_id;
        }

        public boolean isHistory_next() {
            return history_next;
        }

        public void setHistory_next(boolean history_next) {
            this.history_next = history_next;
        }

        public List<AtListCommonBean> getRecent() {
            return recent;
        }

        public void setRecent(List<AtListCommonBean> recent) {
            this.recent = recent;
        }


    }
}
