/*
 * Extends BaseBean with a data payload whose only value is a users string.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class AddUserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Kept as a single String, not as a list of the nested UsersBean type.
         */
        private String users;

        public String getUsers() {
            return users;
        }

        public static class UsersBean implements Serializable {
        }
    }
}
