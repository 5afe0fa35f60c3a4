/*
 * Groups the parts of a user's resume: certificates, portfolio entries, education entries,
 * employment entries and teams as lists, and evaluates as a single UserEvaluateBean. Each list is
 * stored and returned as the same reference, and any part can be null when it is absent, so
 * callers need to check each one before use.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;

import java.util.List;

public class UserResumeBean extends BaseBean {

    private List<CertificatesBean> certificates;
    /**
     * Single object, not a list, unlike the other resume parts.
     */
    private UserEvaluateBean evaluates;
    private List<UserPfsBean> pfs;
    private List<UserEdusBean> edus;
    private List<UserEmpsBean> emps;
    private List<TeamBean> teams;

    public List<CertificatesBean> getCertificates() {
        return certificates;
    }

    public void setCertificates(List<CertificatesBean> certificates) {
        this.certificates = certificates;
    }

    public UserEvaluateBean getEvaluates() {
        return evaluates;
    }

    public void setEvaluates(UserEvaluateBean evaluates) {
        this.evaluates = evaluates;
    }

    public List<UserPfsBean> getPfs() {
        return pfs;
    }

    public void setPfs(List<UserPfsBean> pfs) {
        this.pfs = pfs;
    }

    /**
     * Getters and setters do not follow the field declaration order; edus is declared before emps
     * but their accessors appear in the reverse order.
     */
    public List<UserEmpsBean> getEmps() {
        return emps;
    }

    public void setEmps(List<UserEmpsBean> emps) {
        this.emps = emps;
    }

    public List<UserEdusBean> getEdus() {
        return edus;
    }

    public void setEdus(List<UserEdusBean> edus) {
        this.edus = edus;
    }

    public List<TeamBean> getTeams() {
        return teams;
    }

    public void setTeams(List<TeamBean> teams) {
        this.teams = teams;
    }
}
