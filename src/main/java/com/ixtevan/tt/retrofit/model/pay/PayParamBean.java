/*
 * Holds payment parameters: one alipayUrl String and a WechatBean whose prepayid, noncestr,
 * timestamp and sign are all Strings. It does not extend BaseBean and has no setters, and either
 * part may be null when absent.
 */
package com.ixtevan.tt.retrofit.model.pay;

import java.io.Serializable;

public class PayParamBean implements Serializable {

    private String alipayUrl;
    private WechatBean wechat;

    public String getAlipayUrl() {
        return alipayUrl;
    }

    public WechatBean getWechat() {
        return wechat;
    }

    public static class WechatBean implements Serializable {

        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getPrepayid() {
            return prepayid;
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
