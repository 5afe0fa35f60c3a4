package com.ixtevan.imsdk.bean;

public class UnReadThreadCmd extends BaseCmd {
    private int thread_unread_num;

    public int getThread_unread_num() {
        return thread_unread_num;
    }
}
