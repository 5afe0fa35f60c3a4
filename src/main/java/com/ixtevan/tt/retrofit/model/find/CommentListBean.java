/*
 * Response wrapper extending BaseBean whose data is a list of comments. Each comment has an int
 * id, a long create_time, its text, the author as a UserBean and the replied-to user as a
 * Reply_userBean.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CommentListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private DataBean.UserBean user;
        /**
         * create_time is a long here, whereas MessageListBean keeps it as a String.
         */
        private long create_time;
        /**
         * Reply_userBean carries only a name, so the replied-to user has no avatar or id here.
         */
        private DataBean.Reply_userBean reply_user;
        private String content;

        public int getId() {
            return id;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public long getCreate_time() {
            return create_time;
        }

        public DataBean.Reply_userBean getReply_user() {
            return reply_user;
        }

        public String getContent() {
            return content;
        }

        public static class UserBean implements Serializable {

            private String avatar;
            private String name;
            /**
             * The author id is a String, while the comment id is an int.
             */
            private String id;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }

        public static class Reply_userBean implements Serializable {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
