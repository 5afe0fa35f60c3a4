/*
 * Models a page of article summaries as data.lists. Each entry holds a title, author nickname and
 * avatar, creation time, cover, view, comment and like counts, and a uuid. Every field is a
 * read-only string, so the counts are not numbers until parsed.
 */
package com.ixtevan.tt.retrofit.model.zaime;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ArticleListsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean.ListsBean> lists;

        public List<DataBean.ListsBean> getLists() {
            return lists;
        }

        /**
         * Compared with ArticleDetitleBean.DataBean, these entries add views_count but lack tags,
         * description, summary and is_like, so a list item cannot stand in for a detail object.
         * Both types do carry a uuid field.
         */
        public static class ListsBean implements Serializable {

            private String title;
            private String user_nickname;
            private String user_avatar;
            private String create_at;
            private String cover;
            private String views_count;
            private String comment_count;
            private String like_count;
            private String uuid;

            public String getTitle() {
                return title;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public String getUser_avatar() {
                return user_avatar;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getCover() {
                return cover;
            }

            public String getViews_count() {
                return views_count;
            }

            public String getComment_count() {
                return comment_count;
            }

            public String getLike_count() {
                return like_count;
            }

            public String getUuid() {
                return uuid;
            }
        }
    }
}
