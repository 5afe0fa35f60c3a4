/*
 * Models one page of message search results: a data holder with a next flag and a list of message
 * entries. Each entry implements ISearchMessage and keeps its text and link-preview data in a
 * nested TextData. The interface methods map the creator name to title, the conversation name to
 * name and the text to description, and they guard against a missing TextData. isMainMsg and
 * isReplyMsg split entries by comparing msg_id with thread_id, and isHrefMsg picks out entries
 * whose subtype is href.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import android.text.TextUtils;

import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

import java.util.List;

public class SearchMsgBean extends BaseBean {

    private MsgContenBean data;

    public MsgContenBean getData() {
        return data;
    }

    public void setData(MsgContenBean data) {
        this.data = data;
    }

    public static class MsgContenBean {

        /**
         * Set when another page follows. messages is stored and returned by reference and stays
         * null if never set.
         */
        private boolean next;
        private List<Messages> messages;

        public List<Messages> getMessages() {
            return messages;
        }

        public void setMessages(List<Messages> messages) {
            this.messages = messages;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        /**
         * Every entry reports messageContent as its data type, and the file-related roles return
         * null. The keyword is only filled through setKeyword.
         */
        public static class Messages implements ISearchMessage {

            private String avatar;
            private String msg_id;
            private String creator_name;
            private String conversation_name;
            private String default_content;
            /**
             * sid and createat are longs stored as given; getDate returns createat unscaled.
             */
            private long sid;
            private long createat;
            private String conversation_id;
            private boolean is_starred;
            /**
             * May be null; getDescription and getHrefTitle both check it before reading.
             */
            private TextData data;
            private String creator_id;
            private String head_image;
            private String conversation_type;
            private String type;
            private String event_id;
            private String subtype;
            private String thread_id;
            private String keyword;

            @Override
            public String getKeyword() {
                return keyword;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getThread_id() {
                return thread_id;
            }

            public void setThread_id(String thread_id) {
                this.thread_id = thread_id;
            }

            public String getConversation_name() {
                return conversation_name;
            }

            public void setConversation_name(String conversation_name) {
                this.conversation_name = conversation_name;
            }

            public String getHead_image() {
                return head_image;
            }

            public void setHead_image(String head_image) {
                this.head_image = head_image;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public void setMsg_id(String msg_id) {
                this.msg_id = msg_id;
            }

            public String getDefault_content() {
                return default_content;
            }

            public void setDefault_content(String default_content) {
                this.default_content = default_content;
            }


            public long getCreateat() {
                return createat;
            }

            public void setCreateat(long createat) {
                this.createat = createat;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public boolean isIs_starred() {
                return is_starred;
            }

            public void setIs_starred(boolean is_starred) {
                this.is_starred = is_starred;
            }

            public TextData getData() {
                return data;
            }

            public void setData(TextData data) {
                this.data = data;
            }

            public String getCreator_name() {
                return creator_name;
            }

            public void setCreator_name(String creator_name) {
                this.creator_name = creator_name;
            }

            public String getEvent_id() {
                return event_id;
            }

            public void setEvent_id(String event_id) {
                this.event_id = event_id;
            }

            public String getSubtype() {
                return subtype;
            }

            public void setSubtype(String subtype) {
                this.subtype = subtype;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public void setCreator_id(String creator_id) {
                this.creator_id = creator_id;
            }

            public String getConversation_type() {
                return conversation_type;
            }

            public void setConversation_type(String conversation_type) {
                this.conversation_type = conversation_type;
            }

            /**
             * Uses the sender's name as title. getName uses the conversation name, and getAvatar
             * uses the avatar field rather than head_image.
             */
            @Override
            public String getDisplayTitle() {
                return creator_name;
            }

            /**
             * Returns the text only when data exists and its text is non-empty; otherwise it
             * returns "", never null.
             */
            @Override
            public String getDescription() {
                return (data != null && !TextUtils.isEmpty(data.getText()))
                        ? data.getText() : "";
            }

            @Override
            public String getName() {
                return conversation_name;
            }

            @Override
            public String getAvatar() {
                return avatar;
            }


            @Override
            public long getDate() {
                return createat;
            }

            @Override
            public SearchItemType getDataType() {
                return SearchItemType.messageContent;
            }

            @Override
            public String getOriginalData() {
                return null;
            }


            @Override
            public String getConversationType() {
                return conversation_type;
            }

            /**
             * Returns the same field as getConversation_id.
             */
            @Override
            public String getConversationId() {
                return conversation_id;
            }

            /**
             * The constant-first equals makes a null subtype give false instead of throwing.
             */
            @Override
            public boolean isHrefMsg() {
                return "href".equals(subtype);
            }

            /**
             * Guards only against a null data object. With data present it returns og_title as is,
             * which can still be null, and with no data it returns "".
             */
            @Override
            public String getHrefTitle() {
                return getData() != null ? getData().getOg_title() : "";
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public long getSid() {
                return sid;
            }

            public void setSid(long sid) {
                this.sid = sid;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * A message counts as main when msg_id is non-empty and thread_id either equals it or
             * is null or empty. For example, msg_id "a" with thread_id "a" or "" is main, while
             * "a" with "b" is not. An empty msg_id is never main, whatever thread_id holds.
             */
            public boolean isMainMsg() {
                return (!TextUtils.isEmpty(getMsg_id()) && getMsg_id().equals(getThread_id()))
                        || (!TextUtils.isEmpty(getMsg_id()) && TextUtils.isEmpty(getThread_id()));
            }

            /**
             * Plain negation of isMainMsg, so an entry with an empty msg_id also counts as a
             * reply.
             */
            public boolean isReplyMsg() {
                return !isMainMsg();
            }

            /**
             * File roles return null for message entries, and getSortString and getOriginalData
             * likewise return null.
             */
            @Override
            public String getFile_id() {
                return null;
            }

            @Override
            public String getFile_name() {
                return null;
            }

            @Override
            public String getSortString() {
                return null;
            }


            /**
             * Declared as an inner, non-static class, so each instance holds a reference to an
             * enclosing Messages object. Code outside this class needs a Messages instance to
             * create one with new.
             */
            public class TextData {

                /**
                 * Message text read by getDescription; when it is null or empty, that method
                 * returns "".
                 */
                private String text;
                private String og_type;
                private String og_site_name;
                private String og_description;
                private String og_url;
                /**
                 * og_title is the only preview field read inside this class, by getHrefTitle; the
                 * others are reached only through their getters.
                 */
                private String og_title;
                private String og_image;

                public String getOg_image() {
                    return og_image;
                }

                public void setOg_image(String og_image) {
                    this.og_image = og_image;
                }

                public String getOg_description() {
                    return og_description;
                }

                public void setOg_description(String og_description) {
                    this.og_description = og_description;
                }

                public String getOg_site_name() {
                    return og_site_name;
                }

                public void setOg_site_name(String og_site_name) {
                    this.og_site_name = og_site_name;
                }

                public String getOg_type() {
                    return og_type;
                }

                public void setOg_type(String og_type) {
                    this.og_type = og_type;
                }

                public String getOg_title() {
                    return og_title;
                }

                public void setOg_title(String og_title) {
                    this.og_title = og_title;
                }

                public String getOg_url() {
                    return og_url;
                }

                public void setOg_url(String og_url) {
                    this.og_url = og_url;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
