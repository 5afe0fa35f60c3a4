/*
 * Wraps a DataBean that carries only banner, address, nav, newnav and pattern version strings.
 * These are the same names that VersionBean.DataBean holds among its wider set. There is no logic
 * beyond getters and setters.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class VersionV2Bean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean{
        /**
         * These fields have no access modifier, so classes in this package can read and write them
         * directly as well as through the accessors.
         */
        String banner_version;
        String address_version;
        String nav_version;
        String newnav_version;
        String pattern_version;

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
