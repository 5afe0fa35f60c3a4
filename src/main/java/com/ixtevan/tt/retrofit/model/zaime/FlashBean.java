/*
 * Models a page of short news items as data.lists, each with a uuid, creation time, title, source
 * and description, all strings. It has no author, cover or counts, and its entry type is unrelated
 * to ArticleListsBean.ListsBean, so code written for those entries cannot accept these items.
 */
package com.ixtevan.tt.retrofit.model.zaime;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class FlashBean extends BaseBean {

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

            private String uuid;
            private String create_at;
            private String title;
            private String source;
            private String description;

            public String getUuid() {
                return uuid;
            }

            public String getCreate_at() {
                return create_at;
            }

            public String getTitle() {
                return title;
            }

            public String getSource() {
                return source;
            }

            public String getDescription() {
                return description;
            }
        }
    }
}
