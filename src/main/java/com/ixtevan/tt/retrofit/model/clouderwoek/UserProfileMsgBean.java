/*
 * Holds one UserProfileBean under profile. getProfile returns it, and the void method named
 * UserProfileBean is what stores it.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class UserProfileMsgBean extends BaseBean {

    private UserProfileBean profile;

    public UserProfileBean getProfile() {
        return profile;
    }

    public void UserProfileBean(UserProfileBean profile) {
        this.profile = profile;
    }
}
