/*
 * Response wrapper extending BaseBean. Its nested data object holds one list of TeamAndFriendBean
 * named users, where the group and attention collections use conversations.
 */
package com.ixtevan.tt.retrofit.model.dao.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MyFriendBeanCollect extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TeamAndFriendBean> users;

        public List<TeamAndFriendBean> getUsers() {
            return users;
        }
    }
}
