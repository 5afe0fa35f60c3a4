/*
 * Holds one conversation's details under data, plus four boolean flags kept beside data on the
 * outer bean. Every member is read-only, so an instance keeps exactly what was written into it:
 * missing numbers read as 0 and missing booleans as false. The nested DataBean repeats many record
 * fields of TeamCreatBean's ConversationsBean and adds topic, notice, pin and receive values.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class TeamInfoBean extends BaseBean {

    private DataBean data;
    /**
     * These four flags sit outside data, so they stay readable even when getData() returns null.
     */
    private boolean owner;
    private boolean otherGroup;
    private boolean depGroup;
    private boolean wholeGroup;

    public DataBean getData() {
        return data;
    }

    public boolean isOwner() {
        return owner;
    }

    public boolean isOtherGroup() {
        return otherGroup;
    }

    public boolean isDepGroup() {
        return depGroup;
    }

    public boolean isWholeGroup() {
        return wholeGroup;
    }

    public static class DataBean implements Serializable {

        private int status;
        private String conversation_id;
        private String name;
        private long createat;
        private DataBean.CreatorBean creator;
        private String purpose;
        private String topic;
        private int belong;
        private int conversation_type;
        private String business_type;
        /**
         * Values such as starat, receive_status and is_new_pin are ints, not booleans. Compare
         * them with explicit numbers, and note that 0 is also what they read when absent.
         */
        private int starat;
        private String simply_notice;
        private int receive_status;
        /**
         * A String, as in TeamCreatBean, so counting needs parsing and a null check.
         */
        private String member_num;
        private String headimage;
        private int is_new_pin;

        public int getStatus() {
            return status;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public String getName() {
            return name;
        }

        public long getCreateat() {
            return createat;
        }

        public DataBean.CreatorBean getCreator() {
            return creator;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getTopic() {
            return topic;
        }

        public int getBelong() {
            return belong;
        }

        public int getConversation_type() {
            return conversation_type;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public int getStarat() {
            return starat;
        }

        public String getSimply_notice() {
            return simply_notice;
        }

        public int getReceive_status() {
            return receive_status;
        }

        public String getMember_num() {
            return member_num;
        }

        public String getHeadimage() {
            return headimage;
        }

        public int getIs_new_pin() {
            return is_new_pin;
        }

        /**
         * Same three fields as TeamCreatBean's CreatorBean but a separate type, so one cannot be
         * used where the other is expected without copying.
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
