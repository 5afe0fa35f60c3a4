/*
 * Response wrapper extending BaseBean. Its data carries an access key id, a key secret and a
 * security token, alongside end_point, bucket and host strings, all read-only.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class AliToken extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String access_key_id;
        private String access_key_secret;
        /**
         * All six values are independent Strings. Nothing here checks that they are present or
         * pairs them, so a missing field simply reads as null.
         */
        private String security_token;
        private String end_point;
        private String bucket;
        private String host;

        public String getAccess_key_id() {
            return access_key_id;
        }

        public String getAccess_key_secret() {
            return access_key_secret;
        }

        public String getSecurity_token() {
            return security_token;
        }

        public String getEnd_point() {
            return end_point;
        }

        public String getBucket() {
            return bucket;
        }

        public String getHost() {
            return host;
        }
    }
}
