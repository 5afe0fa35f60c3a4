/*
 * Response wrapper extending BaseBean whose data holds one group notice: its content, id, creation
 * string and creator. The creator type is nested inside GroupNoticeData, which declares no fields
 * and serves only as an enclosing name.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class GroupNoticeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class GroupNoticeData implements Serializable {

        public static class GroupNoticeCreator implements Serializable {

            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class DataBean implements Serializable {

        private String notice_content;
        private String notice_id;
        /**
         * creator carries only an avatar and a name, with no user id.
         */
        private GroupNoticeData.GroupNoticeCreator creator;
        /**
         * createat is a String, not a numeric time.
         */
        private String createat;

        public String getNotice_content() {
            return notice_content;
        }

        public String getNotice_id() {
            return notice_id;
        }

        public GroupNoticeData.GroupNoticeCreator getCreator() {
            return creator;
        }

        public String getCreateat() {
            return createat;
        }
    }
}
