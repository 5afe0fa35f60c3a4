/*
 * Describes a remind-list payload as three nested levels. The outer object holds one DataBean.
 * DataBean holds counters, a paging flag, a type code and a list of RemindsBean. Each RemindsBean
 * holds conversation and creator details plus a list of RemindUser entries. Gson binds JSON keys
 * to fields by field name, with msgX as the single exception, so each other field name is also its
 * wire key. The classes only store values, and callers walk data, then reminds, then remind_users,
 * any of which is null when its key is missing.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 全部讨论@列表实体类
 */
public class AllPokeBean extends BaseBean {

    /**
     * Stays null when the payload has no data key, so getData() needs a null check before any
     * counter is read.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Read straight from the payload; nothing in this class sets it or derives it from the
         * length of reminds.
         */
        private boolean next;
        /**
         * The four counts are stored independently; no code here keeps all_num equal to recv_num
         * plus send_num, so values such as 10, 4 and 5 arrive and stay unchanged.
         */
        private int all_num;
        private int recv_num;
        private int me_unread_num;
        private int send_num;
        /**
         * Numeric code passed through as received; this class has no mapping for its values.
         */
        private int rtype;
        /**
         * Null if the key is absent and empty if the array is empty; Gson fills this List field
         * with an ArrayList.
         */
        private List<RemindsBean> reminds;

        public int getMe_unread_num() {
            return me_unread_num;
        }

        public void setMe_unread_num(int me_unread_num) {
            this.me_unread_num = me_unread_num;
        }

        public int getSend_num() {
            return send_num;
        }

        public void setSend_num(int send_num) {
            this.send_num = send_num;
        }

        public int getRtype() {
            return rtype;
        }

        public void setRtype(int rtype) {
            this.rtype = rtype;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        public int getAll_num() {
            return all_num;
        }

        public void setAll_num(int all_num) {
            this.all_num = all_num;
        }

        public int getRecv_num() {
            return recv_num;
        }

        public void setRecv_num(int recv_num) {
            this.recv_num = recv_num;
        }

        public List<RemindsBean> getReminds() {
            return reminds;
        }

        public void setReminds(List<RemindsBean> reminds) {
            this.reminds = reminds;
        }

        public static class RemindsBean {

            private boolean confimed;
            private String conversation_id;
            private String creator_id;
            private String creator_name;
            /**
             * Held as int, so Gson fails the whole parse if the payload number does not fit in 32
             * bits or has a fractional part.
             */
            private int createat;
            private String conversation_name;
            /**
             * Maps the JSON key msg onto msgX. Because the field is declared as Object, Gson fills
             * it with a LinkedTreeMap for an object, an ArrayList for an array, a Double for a
             * number, or a String or Boolean, so callers must check the runtime type before
             * casting.
             */
            @SerializedName("msg")
            private Object msgX;
            private String remind_id;
            private String remind_content;
            private String creator_avatar;
            /**
             * A separate count, not derived from remind_users, so it may differ from that list's
             * size.
             */
            private int remind_user_num;
            /**
             * Null when the key is missing; an empty array gives an empty list instead.
             */
            private List<RemindUser> remind_users;
            private int conversation_type;
            private String tag;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public int getRemind_user_num() {
                return remind_user_num;
            }

            public void setRemind_user_num(int remind_user_num) {
                this.remind_user_num = remind_user_num;
            }

            public List<RemindUser> getRemind_users() {
                return remind_users;
            }

            public void setRemind_users(List<RemindUser> remind_users) {
                this.remind_users = remind_users;
            }

            public String getCreator_avatar() {
                return creator_avatar;
            }

            public void setCreator_avatar(String creator_avatar) {
                this.creator_avatar = creator_avatar;
            }

            public String getRemind_content() {
                return remind_content;
            }

            public void setRemind_content(String remind_content) {
                this.remind_content = remind_content;
            }

            public String getRemind_id() {
                return remind_id;
            }

            public void setRemind_id(String remind_id) {
                this.remind_id = remind_id;
            }

            public boolean isConfimed() {
                return confimed;
            }

            public void setConfimed(boolean confimed) {
                this.confimed = confimed;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public String getConversation_name() {
                return conversation_name;
            }

            public void setConversation_name(String conversation_name) {
                this.conversation_name = conversation_name;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public void setCreator_id(String creator_id) {
                this.creator_id = creator_id;
            }

            public String getCreator_name() {
                return creator_name;
            }

            public void setCreator_name(String creator_name) {
                this.creator_name = creator_name;
            }

            public int getCreateat() {
                return createat;
            }

            public void setCreateat(int createat) {
                this.createat = createat;
            }

            public Object getMsgX() {
                return msgX;
            }

            public void setMsgX(Object msgX) {
                this.msgX = msgX;
            }

           public int getConversation_type() {
                return conversation_type;
            }

            public void setConversation_type(int conversation_type) {
                this.conversation_type = conversation_type;
            }


            public static class MsgBean {
            }

            /**
             * One user attached to a remind; its fields bind by name just like those of the
             * enclosing class.
             */
            public static class RemindUser {

                private String user_id;
                private String name;
                private String nickname;
                private String avatar;
                /**
                 * Zero when the key is missing, so a real zero cannot be told apart from an absent
                 * value here.
                 */
                private int readat;
                private String usergroup_id;

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getReadat() {
                    return readat;
                }

                public void setReadat(int readat) {
                    this.readat = readat;
                }

                public String getUsergroup_id() {
                    return usergroup_id;
                }

                public void setUsergroup_id(String usergroup_id) {
                    this.usergroup_id = usergroup_id;
                }
            }
        }
    }
}
