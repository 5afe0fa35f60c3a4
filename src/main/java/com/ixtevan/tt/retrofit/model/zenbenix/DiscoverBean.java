/*
 * Lists navigation groups in navs. Each group has a name, a list of scopes given as id and name,
 * an int teams value, a string freelancers value, and a list of users who carry only an avatar.
 * Because teams is an int and freelancers is a String, code that shows both must handle them
 * differently.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class DiscoverBean extends BaseBean {

    private List<NavsBean> navs;

    public List<NavsBean> getNavs() {
        return navs;
    }

    public static class NavsBean implements Serializable {

        private String name;
        private List<NavsBean.ScopesBean> scopes;
        private int teams;
        private String freelancers;
        private List<NavsBean.UsersBean> users;

        public String getName() {
            return name;
        }

        public List<NavsBean.ScopesBean> getScopes() {
            return scopes;
        }

        public int getTeams() {
            return teams;
        }

        public String getFreelancers() {
            return freelancers;
        }

        public List<NavsBean.UsersBean> getUsers() {
            return users;
        }

        public static class ScopesBean implements Serializable {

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
         * Holds only an avatar string; no id or name is kept for these users.
         */
        public static class UsersBean implements Serializable {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
