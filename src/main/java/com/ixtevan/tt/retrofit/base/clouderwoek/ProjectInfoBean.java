/*
 * Holds a BaseBean response whose job object carries a single status string, read through getJob
 * then getStatus.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class ProjectInfoBean extends BaseBean {

    private JobBean job;

    public JobBean getJob() {
        return job;
    }

    public static class JobBean implements Serializable {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
