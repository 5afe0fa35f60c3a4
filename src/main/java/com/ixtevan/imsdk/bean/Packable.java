/*
 * Outgoing packet that pairs a sequence id and an IMOperation, both fixed at construction, with a
 * body that can be replaced later.
 */
package com.ixtevan.imsdk.bean;

import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

public final class Packable<T> {

    private IMOperation operation;

    private T sendBody;

    private int sequenceId;

    public Packable(int sequenceId, IMOperation operation, T sendBody) {
        this.sequenceId = sequenceId;
        this.operation = operation;
        this.sendBody = sendBody;
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public IMOperation getOperation() {
        return operation;
    }

    public T getSendBody() {
        return sendBody;
    }
    public void setSendBody(T body) {
         sendBody=body;
    }
    /**
     * A null body gives "", a String body is sent as is without JSON quoting, and any other body
     * goes through GsonUtils.toJson.
     */
    public String getBodyData() {
        if (null == sendBody) {
            return "";
        }
        if (sendBody instanceof String) {
            return sendBody.toString();
        }
        return GsonUtils.toJson(sendBody);
    }

}
