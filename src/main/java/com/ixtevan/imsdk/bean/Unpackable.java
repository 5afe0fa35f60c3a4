package com.ixtevan.imsdk.bean;

import com.ixtevan.imsdk.enumdef.IMOperation;
import com.ixtevan.tt.retrofit.utils.GsonUtils;

/**
 * Incoming packet: sequence id, operation and the body parsed from JSON. The reply body is null
 * when there is no body or it cannot be parsed.
 */
public final class Unpackable<T> {

    private final int sequenceId;
    private final IMOperation operation;
    private T replyBody;

    public Unpackable(int sequenceId, IMOperation operation) {
        this.sequenceId = sequenceId;
        this.operation = operation;
    }

    public Unpackable(int sequenceId, IMOperation operation, String body, Class<T> clazz) {
        this(sequenceId, operation);
        try {
            replyBody = GsonUtils.fromJson(body, clazz);
        } catch (Exception e) {
            replyBody = null;
        }
    }

    public int getSequenceId() {
        return sequenceId;
    }

    public IMOperation getOperation() {
        return operation;
    }

    public T getReplyBody() {
        return replyBody;
    }
}
