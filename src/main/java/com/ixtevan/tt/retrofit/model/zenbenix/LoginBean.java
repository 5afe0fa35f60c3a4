/*
 * Response model holding id, uuid, token and expire_at; expire_at is a primitive int, so it reads
 * 0 until set and cannot exceed int range.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

public class LoginBean extends BaseBean {

    private String id;
    private String uuid;
    private String token;
    private int expire_at;

    public String getId() {
        return id;
    }

    public String getUuid() {
        return uuid;
    }

    public String getToken() {
        return token;
    }

    public int getExpire_at() {
        return expire_at;
    }
}
