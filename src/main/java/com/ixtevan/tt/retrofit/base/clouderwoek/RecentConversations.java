/*
 * Holds a BaseBean response whose data lists channels, each pairing a name with a conversation_id
 * string.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class RecentConversations extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<DataBean.ChannelsBean> channels;

        public List<DataBean.ChannelsBean> getChannels() {
            return channels;
        }

        public static class ChannelsBean implements Serializable {

            private String name;
            /**
             * Same field name as ConversationIdBean's conversation_id, but the two types are
             * unrelated and cannot be assigned to each other.
             */
            private String conversation_id;

            public String getName() {
                return name;
            }

            public String getConversation_id() {
                return conversation_id;
            }
        }
    }
}
