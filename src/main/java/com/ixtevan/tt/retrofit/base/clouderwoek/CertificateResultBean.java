/*
 * Holds a list of CertificatesBean under result alongside BaseBean's fields; the list stays null
 * until set and is returned as stored.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import com.ixtevan.tt.retrofit.model.zenbenix.CertificatesBean;

import java.util.List;

/**
 * 证书
 */
public class CertificateResultBean extends BaseBean {
    private List<CertificatesBean> result;

    public List<CertificatesBean> getResult() {
        return result;
    }

    public void setResult(List<CertificatesBean> result) {
        this.result = result;
    }
}
