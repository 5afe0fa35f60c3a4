/*
 * Response model carrying two string identifiers, booking_id and job_id, each exposed through a
 * plain getter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class JobsBean extends BaseBean {

    private String booking_id;
    private String job_id;

    public String getBooking_id() {
        return booking_id;
    }

    public String getJob_id() {
        return job_id;
    }
}
