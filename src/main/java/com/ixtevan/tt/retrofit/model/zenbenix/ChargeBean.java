/*
 * Carries a url string and a data object whose prepay_id, noncestr, timestamp and sign are all
 * kept as strings, with no parsing or checking. Either url or data may be null depending on what
 * was filled, so callers must test both.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class ChargeBean extends BaseBean {

    private String url;
    private DataBean data;

    public String getUrl() {
        return url;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String prepay_id;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
