/*
 * Serializable record of four String fields in which only status has a setter, so status is the
 * one value a caller can change after the object exists.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import java.io.Serializable;

public class ApplyContactBean implements Serializable {

    private String status;
    private String resume_uuid;
    private String candidate;
    private String delivery_id;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResume_uuid() {
        return resume_uuid;
    }

    public String getCandidate() {
        return candidate;
    }

    public String getDelivery_id() {
        return delivery_id;
    }
}
