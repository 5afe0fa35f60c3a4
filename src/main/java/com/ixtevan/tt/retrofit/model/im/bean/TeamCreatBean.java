/*
 * Describes a list of conversation records under data, each with ids, type codes, timestamps, a
 * creator and display fields. Most ConversationsBean fields have both a getter and a setter, so
 * callers can edit a record in place. The status, creator and headimage fields can only be read.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class TeamCreatBean extends BaseBean {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {

        /**
         * Null when nothing was written. getConversations returns this same list reference, so
         * changes made through it alter this bean.
         */
        private List<DataBeanX.ConversationsBean> conversations;

        public List<DataBeanX.ConversationsBean> getConversations() {
            return conversations;
        }

        /**
         * Serializable, like every nested type here, so writing one with Java serialization also
         * serializes its CreatorBean.
         */
        public static class ConversationsBean implements Serializable {

            private String conversation_id;
            /**
             * Raw int code whose meanings are not defined in this class; an absent value reads as
             * 0.
             */
            private int belong;
            private String name;
            private int conversation_type;
            private int status;
            private String purpose;
            /**
             * Kept as a String even though it names a count, so arithmetic needs parsing and a
             * null check first.
             */
            private String member_num;
            /**
             * Both timestamps are longs with no unit conversion here, and a missing value reads as
             * 0 rather than null.
             */
            private long createat;
            private long last_msg_time;
            private DataBeanX.ConversationsBean.CreatorBean creator;
            private String business_type;
            private String creator_id;
            private String member_title;
            private String headimage;

            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public int getBelong() {
                return belong;
            }

            public void setBelong(int belong) {
                this.belong = belong;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public void setConversation_type(int conversation_type) {
                this.conversation_type = conversation_type;
            }

            /**
             * Read-only: unlike its neighbours, status has no setter, so it keeps whatever value
             * it was filled with.
             */
            public int getStatus() {
                return status;
            }

            public String getPurpose() {
                return purpose;
            }

            public void setPurpose(String purpose) {
                this.purpose = purpose;
            }

            public String getMember_num() {
                return member_num;
            }

            public void setMember_num(String member_num) {
                this.member_num = member_num;
            }

            public long getCreateat() {
                return createat;
            }

            public void setCreateat(long createat) {
                this.createat = createat;
            }

            public long getLast_msg_time() {
                return last_msg_time;
            }

            public void setLast_msg_time(long last_msg_time) {
                this.last_msg_time = last_msg_time;
            }

            /**
             * Returns the nested creator object or null. creator_id is a separate String field,
             * and nothing here keeps the two in step.
             */
            public DataBeanX.ConversationsBean.CreatorBean getCreator() {
                return creator;
            }

            public String getBusiness_type() {
                return business_type;
            }

            public void setBusiness_type(String business_type) {
                this.business_type = business_type;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public void setCreator_id(String creator_id) {
                this.creator_id = creator_id;
            }

            public String getMember_title() {
                return member_title;
            }

            public void setMember_title(String member_title) {
                this.member_title = member_title;
            }

            /**
             * Like status and creator, headimage has no setter.
             */
            public String getHeadimage() {
                return headimage;
            }

            /**
             * Only getters, so user_id, nickname and name stay at what was filled in. This name is
             * separate from the record's own name field.
             */
            public static class CreatorBean implements Serializable {

                private String user_id;
                private String nickname;
                private String name;

                public String getUser_id() {
                    return user_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
