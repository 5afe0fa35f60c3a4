/*
 * Response model listing notifications; each carries a creation time, a read time, a message type,
 * content, a data block of related identifiers and a list of users with avatars.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class NotifyProjectBean extends BaseBean {

    private List<NotifyBean> notify;

    public List<NotifyBean> getNotify() {
        return notify;
    }

    /**
     * One notification; create_at is an int while read_at is a long, so the two times have
     * different ranges, and both read 0 until set.
     */
    public static class NotifyBean implements Serializable {

        private int create_at;
        private NotifyBean.DataBean data;
        private long read_at;
        private List<NotifyBean.UsersBean> users;
        private String content;
        private int id;
        private String mtype;

        public int getCreate_at() {
            return create_at;
        }

        public NotifyBean.DataBean getData() {
            return data;
        }

        public long getRead_at() {
            return read_at;
        }

        public List<NotifyBean.UsersBean> getUsers() {
            return users;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getMtype() {
            return mtype;
        }

        /**
         * Related data for a notification: a name, an ftype, a job_id, an id and a field named t,
         * all kept as strings.
         */
        public static class DataBean implements Serializable {

            private String name;
            private String ftype;
            private String job_id;
            private String t;
            private String id;

            public String getName() {
                return name;
            }

            public String getFtype() {
                return ftype;
            }

            public String getJob_id() {
                return job_id;
            }

            public String getT() {
                return t;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * One user attached to a notification; only the avatar string is held.
         */
        public static class UsersBean implements Serializable {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
