/*
 * Response model that passes ContentBean as BaseBean's type argument, so its payload is a list of
 * ListBean entries, each with a notice name and an id.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class NoticeBean extends BaseBean<NoticeBean.ContentBean> {

    public static class ContentBean implements Serializable {

        private List<ContentBean.ListBean> list;

        public List<ContentBean.ListBean> getList() {
            return list;
        }

        /**
         * A single entry; noticeName is the only field with a setter, so callers can rename an
         * entry after it is built while id stays read-only.
         */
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
