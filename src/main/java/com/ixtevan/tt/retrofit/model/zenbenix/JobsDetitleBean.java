/*
 * Wraps a single JobDetitleBean under the job field on top of BaseBean, through a plain getter and
 * setter with no checks.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;

public class JobsDetitleBean extends BaseBean {
    private JobDetitleBean job;

    public JobDetitleBean getJob() {
        return job;
    }

    public void setJob(JobDetitleBean job) {
        this.job = job;
    }
}
