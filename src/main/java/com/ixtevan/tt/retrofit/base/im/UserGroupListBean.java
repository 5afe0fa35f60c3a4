/*
 * Extends BaseBean with a data payload holding a list of UserGroupInfoBean entries under the name
 * usergroups. Both the payload and the list may be null if they were never set.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class UserGroupListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<UserGroupInfoBean> usergroups;

        public List<UserGroupInfoBean> getUsergroups() {
            return usergroups;
        }
    }
}
