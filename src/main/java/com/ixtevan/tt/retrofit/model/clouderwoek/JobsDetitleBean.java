/*
 * Wraps a response whose top-level job object, not a data field, is a JobDetitleBean, on top of
 * BaseBean. The sample above lists the keys that object carries.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.JobDetitleBean;

public class JobsDetitleBean extends BaseBean {


    /**
     * job : {"user_id":"1","title":"个税代缴","sub_title":"服务外包","budget":[10000,100000],"paymethod":"month","location":"","content":"服务外包个税代缴，包过","skills":[{"name":"商","level":2,"id":"sk187698"}],"max_budget":10000,"status":"wait","duration":"","id":1,"job_type":"software","min_budget":8000,"company":"","city":[]}
     * msg : 操作成功
     * error_code : 0
     */

    private JobDetitleBean job;



    /**
     * Returns null until setJob is called or a response fills the field.
     */
    public JobDetitleBean getJob() {
        return job;
    }

    public void setJob(JobDetitleBean job) {
        this.job = job;
    }

}
