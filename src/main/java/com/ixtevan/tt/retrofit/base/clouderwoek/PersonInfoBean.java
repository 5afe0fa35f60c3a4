/*
 * Holds a BaseBean response for a person's profile: data nests a userinfo record, a direct record
 * of two integers and an integer is_new_pin. Some userinfo fields have setters so the profile can
 * be edited locally, while user_id, phone, workonline, staff_type, status and usergroup_name can
 * only be read.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class PersonInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Nested types are Serializable so the whole object graph can pass through Java serialization;
     * userinfo or direct is null whenever never filled.
     */
    public static class DataBean implements Serializable {

        private DataBean.UserinfoBean userinfo;
        private DataBean.DirectBean direct;
        /**
         * An int, not a boolean; it defaults to 0 when never set.
         */
        private int is_new_pin;

        public DataBean.UserinfoBean getUserinfo() {
            return userinfo;
        }

        public DataBean.DirectBean getDirect() {
            return direct;
        }

        public int getIs_new_pin() {
            return is_new_pin;
        }

        /**
         * Editable fields are name, avatar, nickname, gender, birthday and desc; their setters
         * change only this object.
         */
        public static class UserinfoBean implements Serializable {

            private String user_id;
            private String name;
            private String avatar;
            private String nickname;
            /**
             * Integer code defaulting to 0; its values are not interpreted in this class.
             */
            private int gender;
            /**
             * Kept as a String, so any date handling needs parsing.
             */
            private String birthday;
            private String phone;
            private String desc;
            private int workonline;
            private int staff_type;
            private int status;
            private String usergroup_name;

            public String getUser_id() {
                return user_id;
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

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getPhone() {
                return phone;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getWorkonline() {
                return workonline;
            }

            public int getStaff_type() {
                return staff_type;
            }

            public int getStatus() {
                return status;
            }

            public String getUsergroup_name() {
                return usergroup_name;
            }
        }

        /**
         * Two integers, starat and receive_status, each 0 when never set; this type is distinct
         * from AddAttentionBean's DataBean despite the shared starat name.
         */
        public static class DirectBean implements Serializable {

            private int starat;
            private int receive_status;

            public int getStarat() {
                return starat;
            }

            public int getReceive_status() {
                return receive_status;
            }
        }
    }
}
