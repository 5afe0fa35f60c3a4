/*
 * Lists favorites, each pointing to a user profile and a job, plus an int ftype and a long
 * create_at.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import java.io.Serializable;
import java.util.List;

public class FavoriteListBean extends BaseBean {

    private List<FavoriteBean> favorites;

    public List<FavoriteBean> getFavorites() {
        return favorites;
    }

    /**
     * Serializing a FavoriteBean also serializes user and job, so their types must be serializable
     * as well.
     */
    public static class FavoriteBean implements Serializable {

        private UserProfileBean user;
        /**
         * Written fully qualified because, inside FavoriteBean, the simple name JobBean means the
         * nested class declared below, which holds only an id.
         */
        private com.ixtevan.tt.retrofit.base.clouderwoek.JobBean job;
        private int ftype;
        private long create_at;

        public UserProfileBean getUser() {
            return user;
        }

        public com.ixtevan.tt.retrofit.base.clouderwoek.JobBean getJob() {
            return job;
        }

        public int getFtype() {
            return ftype;
        }

        public long getCreate_at() {
            return create_at;
        }

        public static class JobBean implements Serializable {

            private String id;

            public String getId() {
                return id;
            }
        }
    }
}
