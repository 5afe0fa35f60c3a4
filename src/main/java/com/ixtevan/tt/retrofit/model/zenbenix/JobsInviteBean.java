/*
 * Response model wrapping a list of JobBean items, with no paging fields, unlike the other job
 * list responses here.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import java.util.List;

public class JobsInviteBean extends BaseBean {

    private List<JobBean> jobs;

    public List<JobBean> getJobs() {
        return jobs;
    }
}
