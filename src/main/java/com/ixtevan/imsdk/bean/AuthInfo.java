/*
 * Holds the authentication details for an IM connection, built only through the nested Builder
 * because the constructor is private. The builder collects the user id, platform, accepted values
 * and key. The constructor fills defaults for empty values, passes the chosen key to IMToken, and
 * adds the device serial, a workspace room id and a creation timestamp. Public setters can still
 * overwrite any field after building.
 */
package com.ixtevan.imsdk.bean;

import android.text.TextUtils;

import com.ixtevan.imsdk.enumdef.MsgPlatform;
import com.ixtevan.imsdk.utils.DevicesUtils;
import com.ixtevan.tt.retrofit.net.api.im.api.IMToken;
import com.ixtevan.tt.retrofit.utils.Workspace;

public class AuthInfo {

    /**
     * mid is read and written through getUserId and setUserId.
     */
    private String mid, platform, room_id,deviceId,key;
    private int[] accepts;
    private long random;


    public long getRandom() {
        return random;
    }

    public void setRandom(long random) {
        this.random = random;
    }



    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return mid;
    }

    public void setUserId(String mid) {
        this.mid = mid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public int[] getAccepts() {
        return accepts;
    }

    public void setAccepts(int[] accepts) {
        this.accepts = accepts;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 鉴权信息
     */
    private AuthInfo(Builder builder) {
        this.mid = builder.userId;
        this.accepts = builder.accepts;
        // A null or empty platform falls back to MsgPlatform.android's numeric value as a string.
        this.platform = TextUtils.isEmpty(builder.platform)?String.valueOf(MsgPlatform.android.value()):builder.platform;
        // The builder key starts as "", so unless setKey was given a non-empty value, a fresh
        // DevicesUtils.getUUID() value is used. The next line hands that key to IMToken, so
        // construction has a side effect.
        this.key=TextUtils.isEmpty(builder.key)?DevicesUtils.getUUID():builder.key;
        IMToken.init().setDEVICE(this.key);
        this.deviceId=DevicesUtils.getSerialNumber();
        this.room_id="workspace://"+Workspace.getWorkspaceId();
        // random holds the build time in epoch milliseconds.
        this.random= System.currentTimeMillis();
    }

    public static class Builder {

        private String key="";
        private String userId, platform;
        private int[] accepts;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setAccepts(int[] accepts) {
            this.accepts = accepts;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        /**
         * Each call makes a new instance and repeats the defaults and the IMToken call.
         */
        public AuthInfo build() {
            return new AuthInfo(this);
        }
    }
}
