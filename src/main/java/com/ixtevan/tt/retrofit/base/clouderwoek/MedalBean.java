/*
 * Holds a BaseBean response with a list of medal entries, each carrying string count, name,
 * content and two icon fields, an is_get flag and an integer mtype.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class MedalBean extends BaseBean {

    private List<MedalsBean> medals;

    public List<MedalsBean> getMedals() {
        return medals;
    }

    public static class MedalsBean implements Serializable {

        /**
         * Count is kept as a String, so numeric use needs parsing and a null check.
         */
        private String count;
        private String name;
        private String content;
        /**
         * Defaults to false when never set.
         */
        private boolean is_get;
        private String icon_s;
        private String icon;
        private int mtype;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public boolean isIs_get() {
            return is_get;
        }

        public String getIcon_s() {
            return icon_s;
        }

        public String getIcon() {
            return icon;
        }

        public int getMtype() {
            return mtype;
        }
    }
}
