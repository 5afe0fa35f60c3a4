/*
 * Holds a BaseBean response whose data lists direct contacts, each with a nickname, name and
 * user_id string, all read-only.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class RecentContacts extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null rather than empty if never filled; the entries have no setters.
         */
        private List<DataBean.DirectsBean> directs;

        public List<DataBean.DirectsBean> getDirects() {
            return directs;
        }

        public static class DirectsBean implements Serializable {

            private String nickname;
            private String name;
            private String user_id;

            public String getNickname() {
                return nickname;
            }

            public String getName() {
                return name;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }
}
