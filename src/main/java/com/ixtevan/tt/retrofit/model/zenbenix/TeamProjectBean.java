/*
 * Response model listing pfs entries, each with a name, pattern, detail, link, id and start and
 * end values.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class TeamProjectBean extends BaseBean {

    private List<PfsBean> pfs;

    public List<PfsBean> getPfs() {
        return pfs;
    }

    /**
     * start_at is a string while end_at is a long, so the two bounds must be converted to a common
     * form before comparing; every field is read-only.
     */
    public static class PfsBean implements Serializable {

        private String name;
        private String start_at;
        private long end_at;
        private String pattern;
        private String detail;
        private String link;
        private String id;

        public String getName() {
            return name;
        }

        public String getStart_at() {
            return start_at;
        }

        public long getEnd_at() {
            return end_at;
        }

        public String getPattern() {
            return pattern;
        }

        public String getDetail() {
            return detail;
        }

        public String getLink() {
            return link;
        }

        public String getId() {
            return id;
        }
    }
}
