/*
 * Response model with one profile that lists its members. The profile has an id, name, avatar,
 * overview, client_verify, total_num and completeness, and each member has its own id, mtype,
 * skills, a single scopes object and an is_member flag. ProfileBean holds the members and each
 * MembersBean holds its ScopesBean, so callers walk from profile to members to scopes.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class TeamProfileInsideBean extends BaseBean {

    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    /**
     * total_num is stored separately from members, so it need not equal the size of the members
     * list.
     */
    public static class ProfileBean implements Serializable {

        private String id;
        private List<ProfileBean.MembersBean> members;
        private String client_verify;
        private String avatar;
        private String name;
        private String overview;
        private int total_num;
        private int completeness;

        public String getId() {
            return id;
        }

        public List<ProfileBean.MembersBean> getMembers() {
            return members;
        }

        public String getClient_verify() {
            return client_verify;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public int getTotal_num() {
            return total_num;
        }

        public int getCompleteness() {
            return completeness;
        }

        /**
         * One member; completeness here is the member's own value, separate from the profile's
         * completeness.
         */
        public static class MembersBean implements Serializable {

            private String id;
            private String mtype;
            private String avatar;
            /**
             * A primitive boolean, so it reads false until set.
             */
            private boolean is_member;
            private String name;
            private ProfileBean.MembersBean.ScopesBean scopes;
            private String accept_at;
            private int completeness;
            private String overview;
            private List<String> skills;

            public String getId() {
                return id;
            }

            public String getMtype() {
                return mtype;
            }

            public String getAvatar() {
                return avatar;
            }

            public boolean isIs_member() {
                return is_member;
            }

            public String getName() {
                return name;
            }

            public ProfileBean.MembersBean.ScopesBean getScopes() {
                return scopes;
            }

            public String getAccept_at() {
                return accept_at;
            }

            public int getCompleteness() {
                return completeness;
            }

            public String getOverview() {
                return overview;
            }

            public List<String> getSkills() {
                return skills;
            }

            /**
             * Despite its plural name, scopes is a single object holding one name.
             */
            public static class ScopesBean implements Serializable {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
