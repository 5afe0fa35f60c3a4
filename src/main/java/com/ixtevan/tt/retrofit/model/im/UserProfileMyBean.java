/*
 * Wraps one im UserProfileBean in data; unlike the other beans here, it does not extend BaseBean.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.im.UserProfileBean;

public class UserProfileMyBean {

    UserProfileBean data;

    public UserProfileBean getData() {
        return data;
    }

    public void setData(UserProfileBean data) {
        this.data = data;
    }
}
