/*
 * Response wrapper extending BaseBean. Its nested data object holds one list of TeamAndFriendBean
 * named conversations, the same shape as MyAttentionCollect but a separate type.
 */
package com.ixtevan.tt.retrofit.model.dao.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MyGroupBeanCollect extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TeamAndFriendBean> conversations;

        public List<TeamAndFriendBean> getConversations() {
            return conversations;
        }
    }
}
