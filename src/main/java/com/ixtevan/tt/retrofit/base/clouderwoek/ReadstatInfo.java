/*
 * Holds a BaseBean response whose data maps string keys to records holding a single unread_num
 * count.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.HashMap;

public class ReadstatInfo extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * HashMap.get returns null for an absent key, so check the result before calling
         * getUnread_num.
         */
        private HashMap<String,DataBean.ReadstatInfoBean> readstat_info;

        public HashMap<String,DataBean.ReadstatInfoBean> getReadstat_info() {
            return readstat_info;
        }

        public static class ReadstatInfoBean implements Serializable {

            private int unread_num;

            public int getUnread_num() {
                return unread_num;
            }
        }
    }
}
