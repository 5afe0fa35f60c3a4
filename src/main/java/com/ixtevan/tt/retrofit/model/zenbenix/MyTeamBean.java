/*
 * Response model wrapping a list of TeamBean items from the base package behind a single getter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;
import java.util.List;

public class MyTeamBean extends BaseBean {

    private List<TeamBean> teams;

    public List<TeamBean> getTeams() {
        return teams;
    }
}
