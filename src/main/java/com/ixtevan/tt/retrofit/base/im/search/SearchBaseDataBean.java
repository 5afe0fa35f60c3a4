/*
 * Declares no fields and only encloses the search result entities for users, conversations, single
 * messages, message groups and files. ConversationsEntity reuses UsersEntity for its members.
 * MessagesEntity wraps a list of MsgEntity, so one message result is a group rather than a single
 * message. Each entity is read-only through getters and implements Serializable.
 */
package com.ixtevan.tt.retrofit.base.im.search;

import java.io.Serializable;
import java.util.List;

public class SearchBaseDataBean implements Serializable {

    /**
     * A user result with three separate name fields, nickname, user_name and name; this class does
     * not choose between them.
     */
    public static class UsersEntity implements Serializable {

        private String user_id;
        private String nickname;
        private String avatar;
        private String user_name;
        private String position;
        private String name;

        public String getUser_id() {
            return user_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getPosition() {
            return position;
        }

        public String getName() {
            return name;
        }
    }

    public static class ConversationsEntity implements Serializable {

        private String head_image;
        /**
         * Members reuse UsersEntity, so a conversation result carries the same user shape as a
         * user result.
         */
        private List<UsersEntity> members;
        /**
         * conversation_type is an int code, while business_type is a String.
         */
        private int conversation_type;
        private String business_type;
        private String conversation_id;
        private String name;

        public String getHead_image() {
            return head_image;
        }

        public List<UsersEntity> getMembers() {
            return members;
        }

        public int getConversation_type() {
            return conversation_type;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * One matched message with its conversation id, a long sequence id, creator name, avatar and a
     * long creation time; its payload carries only text.
     */
    public static class MsgEntity implements Serializable {

        private String conversation_id;
        private long sid;
        private String creator_name;
        private String avatar;
        private long createat;
        private MsgEntity.DataBean data;

        public String getConversation_id() {
            return conversation_id;
        }

        public long getSid() {
            return sid;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public long getCreateat() {
            return createat;
        }

        public MsgEntity.DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String text;

            public String getText() {
                return text;
            }
        }
    }

    public static class FilesEntity implements Serializable {

        private String file_name;
        /**
         * file_size is a long, so sizes beyond the int range fit, unlike the int size in the
         * saved-message payload.
         */
        private long file_size;
        private long createat;
        private String file_id;
        private String conversation_id;

        public String getFile_name() {
            return file_name;
        }

        public long getFile_size() {
            return file_size;
        }

        public long getCreateat() {
            return createat;
        }

        public String getFile_id() {
            return file_id;
        }

        public String getConversation_id() {
            return conversation_id;
        }
    }

    /**
     * Wraps a list of MsgEntity, so each message result in SearchAllDataBean holds several matched
     * messages rather than one.
     */
    public static class MessagesEntity implements Serializable {

        private List<MsgEntity> msgs;

        public List<MsgEntity> getMsgs() {
            return msgs;
        }
    }
}
