package com.ixtevan.imsdk.bean;

public class UpdateUserInfoCmd extends BaseCmd {
    private UserBean user;

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private String user_id, name, nickname, avatar, score_adress;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getScore_adress() {
            return score_adress;
        }
    }
}
