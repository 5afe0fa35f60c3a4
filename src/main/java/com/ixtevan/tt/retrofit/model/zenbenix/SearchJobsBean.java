/*
 * Paged response model for job searches: a list of JobBean items plus pagenum and count, with the
 * same shape as JobsClientBean.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import java.util.List;

public class SearchJobsBean extends BaseBean {

    private List<JobBean> jobs;
    private int pagenum;
    private int count;

    public List<JobBean> getJobs() {
        return jobs;
    }

    public int getPagenum() {
        return pagenum;
    }

    public int getCount() {
        return count;
    }
}
