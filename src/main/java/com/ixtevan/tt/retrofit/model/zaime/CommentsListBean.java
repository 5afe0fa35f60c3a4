/*
 * Models a page of comments as data.lists. Each entry gives the commenter's avatar and nickname,
 * the comment text in description, and create_at as a string. Entries carry no uuid or id, so
 * nothing in this bean tells two identical comments apart.
 */
package com.ixtevan.tt.retrofit.model.zaime;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class CommentsListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean.ListsBean> lists;

        public List<DataBean.ListsBean> getLists() {
            return lists;
        }

        public static class ListsBean implements Serializable {

            private String user_avatar;
            private String user_nickname;
            private String description;
            private String create_at;

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getDescription() {
                return description;
            }

            public String getCreate_at() {
                return create_at;
            }
        }
    }
}
