/*
 * Carries an attachment_id int and an avatar string, both read-only; the id reads 0 if never
 * assigned.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class AttachmentBean extends BaseBean {

    private int attachment_id;
    private String avatar;

    public int getAttachment_id() {
        return attachment_id;
    }

    public String getAvatar() {
        return avatar;
    }
}
