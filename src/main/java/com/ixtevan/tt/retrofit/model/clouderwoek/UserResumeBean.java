/*
 * Groups one UserEvaluateBean with lists of UserPfsBean, UserEmpsBean, UserEdusBean and TeamBean
 * entries on top of BaseBean. Every member is a plain getter or setter with no checks, so each
 * field stays null until it is set.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEdusBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEmpsBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserEvaluateBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserPfsBean;

import java.util.List;

public class UserResumeBean extends BaseBean {
    private UserEvaluateBean evaluates;
    /**
     * Lists are held by reference with no copy, so a caller editing a list returned by getPfs or
     * the other list getters changes this bean.
     */
    private List<UserPfsBean> pfs;
    private List<UserEmpsBean> emps;
    private List<UserEdusBean> edus;
    private List<TeamBean> teams;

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
