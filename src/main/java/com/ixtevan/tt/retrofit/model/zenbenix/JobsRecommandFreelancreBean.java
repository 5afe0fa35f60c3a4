/*
 * Paged response model listing UserProfileBean entries together with pagenum and count; it has the
 * same shape as the job list responses but carries users instead of jobs.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import java.util.List;

public class JobsRecommandFreelancreBean extends BaseBean {

    private List<UserProfileBean> users;
    private int pagenum;
    private int count;

    public List<UserProfileBean> getUsers() {
        return users;
    }

    public int getPagenum() {
        return pagenum;
    }

    public int getCount() {
        return count;
    }
}
