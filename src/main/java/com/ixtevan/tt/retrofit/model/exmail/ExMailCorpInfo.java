/*
 * Passes ContentBean as BaseBean's type argument and declares no field of its own. ContentBean
 * holds a corp id and its paired secret, both read-only.
 */
package com.ixtevan.tt.retrofit.model.exmail;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class ExMailCorpInfo extends BaseBean<ExMailCorpInfo.ContentBean> {

    public static class ContentBean implements Serializable {

        private String corpId;
        private String corpSecret;

        public String getCorpId() {
            return corpId;
        }

        public String getCorpSecret() {
            return corpSecret;
        }
    }
}
