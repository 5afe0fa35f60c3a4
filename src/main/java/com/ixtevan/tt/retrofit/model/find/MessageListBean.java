/*
 * Response wrapper extending BaseBean whose data is a list of posts. Each DataBean bundles the
 * post text, address, images string, zone, author, counters and the list of users who gave an up.
 * Only ups_count, comments_count, is_up and state have setters, so those four are the only values
 * a caller can change after the list is built.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import java.io.Serializable;
import java.util.List;

public class MessageListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int id;
        private DataBean.ZoneBean zone;
        private String content;
        private String addr;
        /**
         * create_time is a String here, unlike the long used in CommentListBean.
         */
        private String create_time;
        private int ups_count;
        private int comments_count;
        /**
         * is_up is an int flag, not a boolean; this class fixes no set of valid values for it.
         */
        private int is_up;
        /**
         * images is one String, not a list, so any splitting into several images must happen
         * outside this class.
         */
        private String images;
        private int state;
        private int relays;
        private DataBean.UserBean user;
        /**
         * up_users uses TeamBean from the base package rather than a nested type.
         */
        private List<TeamBean> up_users;

        public int getId() {
            return id;
        }

        public DataBean.ZoneBean getZone() {
            return zone;
        }

        public String getContent() {
            return content;
        }

        public String getAddr() {
            return addr;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getUps_count() {
            return ups_count;
        }

        public void setUps_count(int ups_count) {
            this.ups_count = ups_count;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }

        public int getIs_up() {
            return is_up;
        }

        public void setIs_up(int is_up) {
            this.is_up = is_up;
        }

        public String getImages() {
            return images;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getRelays() {
            return relays;
        }

        public DataBean.UserBean getUser() {
            return user;
        }

        public List<TeamBean> getUp_users() {
            return up_users;
        }

        public static class ZoneBean implements Serializable {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * UserBean has the same three fields as CommentListBean's author type but is a separate
         * class, so neither can be assigned to the other.
         */
        public static class UserBean implements Serializable {

            private String name;
            private String avatar;
            private String id;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getId() {
                return id;
            }
        }
    }
}
