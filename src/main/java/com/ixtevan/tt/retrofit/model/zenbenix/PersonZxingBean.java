/*
 * Response model carrying a single qrcode string behind one getter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class PersonZxingBean extends BaseBean {

    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}
