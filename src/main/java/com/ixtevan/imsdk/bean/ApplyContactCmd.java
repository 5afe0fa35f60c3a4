package com.ixtevan.imsdk.bean;

/**
 * A contact application was handled: extra.status is the new state of the card message msg_id.
 */
public class ApplyContactCmd {
    private String msg_id;
    private ExtraBean extra;

    public String getMsg_id() {
        return msg_id;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public static class ExtraBean {
        private String status;

        public String getStatus() {
            return status;
        }
    }
}
