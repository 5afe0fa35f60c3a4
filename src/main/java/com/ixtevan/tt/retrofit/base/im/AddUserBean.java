/*
 * Response wrapper that adds a data field to BaseBean. Its user list holds entries whose class
 * declares no fields, so only the count of entries carries information.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.ArrayList;

public class AddUserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private ArrayList<UsersBean> users;

        public ArrayList<UsersBean> getUsers() {
            return users;
        }

        public static class UsersBean implements Serializable {
        }
    }
}
