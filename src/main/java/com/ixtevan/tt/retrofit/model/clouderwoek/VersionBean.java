/*
 * Wraps a single DataBean under data. DataBean describes a release through its version,
 * version_code, size, url, description and force values. It also carries banner, address, nav,
 * newnav, pattern and locale version strings, a nonce and a version_show flag. Apart from
 * accessors, the only behavior is in DataBean.getDescription, which turns <br/> markers in the
 * description into newlines before returning it.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import android.text.TextUtils;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class VersionBean extends BaseBean {

    /**
     * data : {"size":17593336,"version":"1.4.10","url":"https://download.example/app.apk","description":"Fix bugs","update_at":"*","up_rate":0,"force":false}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat holder matching the data object shown above. Each field is read and written through its
     * own accessor, and only getDescription alters a value on the way out.
     */
    public static class DataBean {
        /**
         * size : 17593336
         * version : 1.4.10
         * url : https://download.example/app.apk
         * description : Fix bugs
         * update_at : *
         * up_rate : 0
         * force : false
         * version_code : XXX
         */

        private int size;
        /**
         * Kept as text, as in the sample's 1.4.10, so nothing here compares versions numerically.
         * version_code is the separate int field.
         */
        private String version;
        private String url;
        private String description;
        private String update_at;
        private int up_rate;
        private boolean force;
        private int version_code;
        private String banner_version;
        private String address_version;
        private String nav_version;
        private String newnav_version;
        private String pattern_version;
        private String locale_version;
        private String nonce;
        private boolean version_show;

        public boolean isVersion_show() {
            return version_show;
        }

        public void setVersion_show(boolean version_show) {
            this.version_show = version_show;
        }

        public String getNonce() {
            return nonce;
        }

        public void setNonce(String nonce) {
            this.nonce = nonce;
        }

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

        public int getVersion_code() {
            return version_code;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public int getUp_rate() {
            return up_rate;
        }

        public void setUp_rate(int up_rate) {
            this.up_rate = up_rate;
        }

        public String getLocale_version() {
            return locale_version;
        }

        public void setLocale_version(String locale_version) {
            this.locale_version = locale_version;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getDescription() {
            // Replaces every "<br/>" with a newline and writes the result back into the field, so
            // later calls and any other reader of description see the converted text. For example,
            // "Fixed crash<br/>Faster start" comes back as two lines. Calling it again changes
            // nothing further, because no "<br/>" remains. TextUtils.isEmpty skips null and empty
            // text, which are returned unchanged. Only the exact "<br/>" form is replaced, so
            // "<br>" or "<BR/>" stays as it is.
            if (!TextUtils.isEmpty(description)){
                description = description.replace("<br/>","\n");
            }
            return description;
        }

        /**
         * Stores the raw text. The <br/> conversion happens only when getDescription is called.
         */
        public void setDescription(String description) {
            this.description = description;
        }

        public boolean isForce() {
            return force;
        }

        public void setForce(boolean force) {
            this.force = force;
        }


    }
}
