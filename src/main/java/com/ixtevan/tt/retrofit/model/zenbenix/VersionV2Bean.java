/*
 * Holds five resource version strings under data. Each string is stored as given, with no parsing
 * or comparison in this class.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class VersionV2Bean extends BaseBean{

    /**
     * banner_version : 2018020505
     * code : 0
     * address_version : 2018012401
     * nav_version : 2018012401
     * newnav_version : 2018020505
     * pattern_version : 2018013116
     */

    private DataBean data;

    /**
     * Returns the nested record, or null when none was set; check it before reading the version
     * strings.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Static nested holder for the five version strings, all null until set.
     */
    public static class DataBean {
        /**
         * Five package-private String fields on one line; code in the same package can also reach
         * them directly without the accessors.
         */
        String banner_version,address_version,nav_version,newnav_version,pattern_version;

        public String getBanner_version() {
            return banner_version;
        }

        public void setBanner_version(String banner_version) {
            this.banner_version = banner_version;
        }

        public String getAddress_version() {
            return address_version;
        }

        public void setAddress_version(String address_version) {
            this.address_version = address_version;
        }
        public String getNav_version() {
            return nav_version;
        }

        public void setNav_version(String nav_version) {
            this.nav_version = nav_version;
        }

        public String getNewnav_version() {
            return newnav_version;
        }

        public void setNewnav_version(String newnav_version) {
            this.newnav_version = newnav_version;
        }

        public String getPattern_version() {
            return pattern_version;
        }

        public void setPattern_version(String pattern_version) {
            this.pattern_version = pattern_version;
        }
    }
}
