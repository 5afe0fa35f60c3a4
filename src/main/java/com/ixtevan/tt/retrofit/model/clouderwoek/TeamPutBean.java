/*
 * Carries one team_id string on top of BaseBean, read and written through a plain getter and
 * setter with no validation.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class TeamPutBean extends BaseBean {

    private String team_id;

    public String getTeam_id() {
        return team_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
