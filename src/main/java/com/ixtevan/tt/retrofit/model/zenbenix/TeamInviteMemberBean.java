/*
 * Extends BaseBean with a single UserProfileBean held in user. It is stored and returned as the
 * same reference with no checks and reads null until setUser is called.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class TeamInviteMemberBean extends BaseBean {

    private UserProfileBean user;

    public UserProfileBean getUser() {
        return user;
    }

    public void setUser(UserProfileBean user) {
        this.user = user;
    }
}
