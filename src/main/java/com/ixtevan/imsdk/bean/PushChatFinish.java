package com.ixtevan.imsdk.bean;

import java.util.List;

/**
 * End of a chat sync: data.conversation_ids lists every conversation the server pushed.
 */
public class PushChatFinish {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> conversation_ids;

        public List<String> getConversation_ids() {
            return conversation_ids;
        }
    }
}
