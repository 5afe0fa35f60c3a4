package com.ixtevan.imsdk.bean;

public class SubscribeChangeCmd extends BaseCmd {
    private boolean subscibe;

    public boolean isSubscibe() {
        return subscibe;
    }
}
