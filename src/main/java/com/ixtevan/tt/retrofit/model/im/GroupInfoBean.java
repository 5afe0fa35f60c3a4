/*
 * Response wrapper extending BaseBean whose data describes one group: its gid, name, creator, an
 * int type, a time string, an avatar and the member list as UserProfileBean entries.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import java.io.Serializable;
import java.util.List;

public class GroupInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<UserProfileBean> member;
        private String gid;
        private String name;
        /**
         * creator is a plain String, not a UserProfileBean, so it is not resolved against the
         * member list here.
         */
        private String creator;
        private int type;
        /**
         * time is kept as a String, not as a numeric timestamp.
         */
        private String time;
        private String avatar;

        public List<UserProfileBean> getMember() {
            return member;
        }

        public String getGid() {
            return gid;
        }

        public String getName() {
            return name;
        }

        public String getCreator() {
            return creator;
        }

        public int getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
