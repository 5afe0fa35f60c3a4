/*
 * Maps each system sender to the creator id string it carries, returned by value().
 */
package com.ixtevan.imui.enumdef;

/**
 * Creator ids of system senders.
 */
public enum CommonCreatorIdType {
    NoticeAssistant("notice_assistant");

    private final String value;

    CommonCreatorIdType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
