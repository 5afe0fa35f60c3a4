package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class NoticeBean extends BaseBean {

    public static class ContentBean implements Serializable {

        public static class ListBean implements Serializable {

            private String noticeName;
            private String id;

            public String getNoticeName() {
                return noticeName;
            }

            public void setNoticeName(String noticeName) {
                this.noticeName = noticeName;
            }

            public String getId() {
                return id;
            }
        }
    }
}
