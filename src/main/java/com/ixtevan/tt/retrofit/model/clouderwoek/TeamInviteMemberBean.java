/*
 * Holds a single UserProfileBean under user on top of BaseBean; the same reference is stored and
 * returned, with no checks.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class TeamInviteMemberBean extends BaseBean{
    private UserProfileBean user;

    public UserProfileBean getUser() {
        return user;
    }

    public void setUser(UserProfileBean user) {
        this.user = user;
    }
}
