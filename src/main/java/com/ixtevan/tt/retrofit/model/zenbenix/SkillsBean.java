/*
 * Response model wrapping a flat list of skill strings behind a single getter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.util.List;

public class SkillsBean extends BaseBean {

    private List<String> skills;

    public List<String> getSkills() {
        return skills;
    }
}
