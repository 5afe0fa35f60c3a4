package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class JiXiaoManagerUserInfoBean extends BaseBeanTwo {
    private String permission;
    public String getPermission() { return permission; }
    public void setPermission(String permission) { this.permission = permission; }
}
