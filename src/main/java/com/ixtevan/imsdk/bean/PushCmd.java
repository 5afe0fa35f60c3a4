/*
 * Contract exposing a push command's type, action, event id and sid.
 */
package com.ixtevan.imsdk.bean;

public interface PushCmd {
    String getCmdType();

    String getCmdAction();

    String getCmdEventId();

    long getCmdSid();
}
