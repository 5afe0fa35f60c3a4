/*
 * Holds a list of users, each with an avatar, a name, overview text, a list of skill strings, an
 * int vip_expire, a string id and a string ftype. All fields are read-only. vip_expire reads 0
 * when never assigned, and skills may be null rather than empty.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class DiscoverTypeBean extends BaseBean {

    private List<UsersBean> users;

    public List<UsersBean> getUsers() {
        return users;
    }

    public static class UsersBean implements Serializable {

        private String avatar;
        private String name;
        private String overview;
        private List<String> skills;
        private int vip_expire;
        private String id;
        private String ftype;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public List<String> getSkills() {
            return skills;
        }

        public int getVip_expire() {
            return vip_expire;
        }

        public String getId() {
            return id;
        }

        public String getFtype() {
            return ftype;
        }
    }
}
