/*
 * Models a group search reply by extending BaseBean without a type argument. It holds data, which
 * holds a list of conversations, each with a head image, a business type, a conversation type and
 * id, a name and a status. Both nested classes are inner, non-static classes, so a SearchGroupData
 * needs an enclosing SearchGroupBean and a SearchConversations needs an enclosing SearchGroupData.
 * Neither nested class implements Serializable.
 */
package com.ixtevan.im.activity.company.org.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class SearchGroupBean extends BaseBean {
    private SearchGroupData data;

    public SearchGroupData getData() {
        return data;
    }

    public void setData(SearchGroupData data) {
        this.data = data;
    }

    public class SearchGroupData{
        /**
         * Starts as null until a list is set.
         */
        private List<SearchConversations> conversations;

        public List<SearchConversations> getConversations() {
            return conversations;
        }

        public void setConversations(List<SearchConversations> conversations) {
            this.conversations = conversations;
        }

        public class SearchConversations{
            private String head_image;
            private String business_type;
            private int conversation_type;
            private String conversation_id;
            private String name;
            private int status;

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getBusiness_type() {
                return business_type;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public void setConversation_type(int conversation_type) {
                this.conversation_type = conversation_type;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
