package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class HuangDouUserInfoBean extends BaseBeanTwo {
    private UserBean user;
    public static class UserBean {
        private int completeness;
        public int getCompleteness() { return completeness; }
        public void setCompleteness(int completeness) { this.completeness = completeness; }
    }
    public UserBean getUser() { return user; }
    public void setUser(UserBean user) { this.user = user; }
}
