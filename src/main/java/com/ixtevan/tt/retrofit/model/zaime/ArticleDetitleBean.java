/*
 * Carries one article's details under data: title, author nickname and avatar, creation time,
 * tags, cover, counts, a like flag, text fields and a uuid. Every value except is_like is a
 * string, so counts and times must be parsed by the caller. like_count is the only field that can
 * be changed after the object is filled.
 */
package com.ixtevan.tt.retrofit.model.zaime;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class ArticleDetitleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String title;
        private String user_nickname;
        private String user_avatar;
        private String create_at;
        private String tags;
        private String cover;
        /**
         * The count is kept as a string, so a null or non-numeric value reaches callers unchanged.
         */
        private String like_count;
        private String comment_count;
        private boolean is_like;
        private String description;
        private String summary;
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

        public String getTags() {
            return tags;
        }

        public String getCover() {
            return cover;
        }

        public String getLike_count() {
            return like_count;
        }

        /**
         * Replaces the stored count exactly as given, with no parsing or check. is_like has no
         * setter and is left untouched by this call.
         */
        public void setLike_count(String like_count) {
            this.like_count = like_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public boolean isIs_like() {
            return is_like;
        }

        public String getDescription() {
            return description;
        }

        public String getSummary() {
            return summary;
        }

        public String getUuid() {
            return uuid;
        }
    }
}
