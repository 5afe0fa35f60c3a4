/*
 * Response wrapper extending BaseBean whose data is a list of read-only entries. Each entry has an
 * id, uuid, name, avatar, attach text, an int status and a long updated_at.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class FriendNewBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private long updated_at;
        private String avatar;
        private String name;
        private String attach;
        /**
         * status is a raw int; this class defines no constants for its values.
         */
        private int status;
        private String uuid;
        /**
         * id and uuid are both strings, kept as separate fields, and nothing here checks any link
         * between them.
         */
        private String id;

        public long getUpdated_at() {
            return updated_at;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getAttach() {
            return attach;
        }

        public int getStatus() {
            return status;
        }

        public String getUuid() {
            return uuid;
        }

        public String getId() {
            return id;
        }
    }
}
