/*
 * Carries a TeamList under data on top of BaseBean. The TeamList groups a proposal status string,
 * an int proposal id and a list of TeamBean, and only getters and setters move the values.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.TeamBean;

import java.util.List;

public class MyNewTeamBean extends BaseBean {

    private TeamList data;

    public TeamList getData() {
        return data;
    }

    public void setData(TeamList data) {
        this.data = data;
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing MyNewTeamBean and must
     * be created as outer.new TeamList(), unlike the static nested beans elsewhere.
     */
    public class TeamList {
        private String proposal_status;
        /**
         * A primitive int that reads 0 when unset, so 0 cannot be told apart from an id that was
         * never stored.
         */
        private int proposal_id;
        /**
         * The list reference is kept as given and is null until setTeams is called.
         */
        private List<TeamBean> teams;

        public String getProposal_status() {
            return proposal_status;
        }

        public void setProposal_status(String proposal_status) {
            this.proposal_status = proposal_status;
        }

        public int getProposal_id() {
            return proposal_id;
        }

        public void setProposal_id(int proposal_id) {
            this.proposal_id = proposal_id;
        }

        public List<TeamBean> getTeams() {
            return teams;
        }

        public void setTeams(List<TeamBean> teams) {
            this.teams = teams;
        }


    }
}
