/*
 * Holds a BaseBean response with a list of phone entries; each entry pairs a phone number with
 * boolean flags and an optional nested user record whose fields are all strings. Entry and user
 * fields can be changed through setters, except is_reg and yunwoke, which have getters only.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class ContastsBean extends BaseBean {

    /**
     * Null, not empty, when never filled, so code iterating it must check first.
     */
    private List<PhonesBean> phones;

    public List<PhonesBean> getPhones() {
        return phones;
    }

    public static class PhonesBean implements Serializable {

        /**
         * Null when no user record is attached; check it before reading nested fields.
         */
        private PhonesBean.UserBean user;
        /**
         * The boolean flags in this entry default to false when never set.
         */
        private boolean is_invite;
        private String phone;
        private boolean is_reg;
        private boolean yunwoke;
        private boolean is_yunwoke;

        public PhonesBean.UserBean getUser() {
            return user;
        }

        public void setUser(PhonesBean.UserBean user) {
            this.user = user;
        }

        public boolean isIs_invite() {
            return is_invite;
        }

        public void setIs_invite(boolean is_invite) {
            this.is_invite = is_invite;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isIs_reg() {
            return is_reg;
        }

        public boolean isYunwoke() {
            return yunwoke;
        }

        public void setIs_yunwoke(boolean is_yunwoke) {
            this.is_yunwoke = is_yunwoke;
        }

        /**
         * Every field is a String, including id, and each has a getter and setter pair so the
         * record can be edited in place.
         */
        public static class UserBean implements Serializable {

            private String id;
            private String phone;
            private String name;
            private String avatar;
            private String nickname;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }
}
