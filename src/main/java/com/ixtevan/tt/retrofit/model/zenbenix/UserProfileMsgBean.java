/*
 * Wraps a single UserProfileBean under a profile field.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;

public class UserProfileMsgBean extends BaseBean {

    private UserProfileBean profile;

    public UserProfileBean getProfile() {
        return profile;
    }

    /**
     * Stores the given profile so getProfile returns that same reference.
     */
    public void UserProfileBean(UserProfileBean profile) {
        this.profile = profile;
    }

}
