package com.ixtevan.imsdk.bean;

import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;

/**
 * Name or avatar change of conversations. The raw "conversations" object (chat id to
 * {name, avatar}) is attached by the receiver through setMap.
 */
public class UpdateChatInfoCmd extends BaseCmd {
    private ConversationsBean conversations;

    public ConversationsBean getConversations() {
        return conversations;
    }

    public static class ConversationsBean {
        private transient LinkedTreeMap<String, Map<String, String>> map;

        public LinkedTreeMap<String, Map<String, String>> getMap() {
            return map;
        }

        public void setMap(LinkedTreeMap<String, Map<String, String>> map) {
            this.map = map;
        }
    }
}
