/*
 * Holds one message thread as a tree of serializable data holders. The outer bean's data points to
 * a DataEntityXX, and its thread is a ThreadEntity. That ThreadEntity carries the conversation
 * fields, a message list and topic of type Msg, a CreatorEntity, and a ReplyInfoEntity that lists
 * UserInfosEntity entries. The classes declare fields with plain getter and setter pairs, with no
 * checks and no defaults, so every field declared here stays null, zero or false until it is set.
 * Field names keep their underscore form, and each getter and setter mirrors it.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;

import java.io.Serializable;
import java.util.List;

/**
 * Only this level fixes serialVersionUID. The nested classes leave it to the JVM, which derives
 * one from each class's members. Adding, removing or retyping a member of a nested class therefore
 * changes its computed value, and older serialized copies no longer read back.
 */
public class OneMsgThreadsBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 6288965708661170384L;

    public DataEntityXX getData() {
        return data;
    }
    public void setData(DataEntityXX data) {
        this.data = data;
    }
    /**
     * The accessors above use this field; Java allows it to be declared after them. It is null
     * until set, so code walking data, then thread, then the fields must check each level.
     */
    private DataEntityXX data;
    /**
     * Wrapper level whose only content is the thread.
     */
    public static class DataEntityXX implements Serializable {
        public ThreadEntity getThread() {
            return thread;
        }
        public void setThread(ThreadEntity thread) {
            this.thread = thread;
        }
        private ThreadEntity thread;
        /**
         * Thread record. Its getters return the stored objects themselves, so changing the list
         * returned by getMsgs changes this thread's list too.
         */
        public static class ThreadEntity implements Serializable {
            private String conversation_name;//会话名字
            private int conversation_type;//会话类型
            private String headimage;//头像存在为空
            private List<Msg> msgs;//消息
            /**
             * createat and last_msg_time are Java ints, so they hold values only up to 2147483647;
             * this code fixes no unit for them.
             */
            private int createat;
            private String creator_id;
            private int status;
            /**
             * conversation_id, usergroup_id, creator_id and thread_id are separate Strings, and
             * nothing here relates them to each other.
             */
            private String conversation_id;
            private int last_msg_time;
            /**
             * Exposed through isNext rather than getNext, following the boolean getter form.
             */
            private boolean next;
            private ReplyInfoEntity reply_info;
            private int follow_thread_status;
            private String usergroup_id;
            /**
             * topic is a single Msg kept apart from the msgs list.
             */
            private Msg topic;
            private String thread_id;

            public String getThread_id() {
                return thread_id;
            }

            public void setThread_id(String thread_id) {
                this.thread_id = thread_id;
            }

            public Msg getTopic() {
                return topic;
            }

            public void setTopic(Msg topic) {
                this.topic = topic;
            }

            public int getCreateat() {
                return createat;
            }

            public void setCreateat(int createat) {
                this.createat = createat;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public void setCreator_id(String creator_id) {
                this.creator_id = creator_id;
            }

            public CreatorEntity getCreator() {
                return creator;
            }

            public void setCreator(CreatorEntity creator) {
                this.creator = creator;
            }

            /**
             * Declared among the methods, but it is an ordinary member of ThreadEntity like the
             * fields at the top.
             */
            private CreatorEntity creator;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }



            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public String getUsergroup_id() {
                return usergroup_id;
            }

            public void setUsergroup_id(String usergroup_id) {
                this.usergroup_id = usergroup_id;
            }

            public int getLast_msg_time() {
                return last_msg_time;
            }

            public void setLast_msg_time(int last_msg_time) {
                this.last_msg_time = last_msg_time;
            }

            public boolean isNext() {
                return next;
            }

            public void setNext(boolean next) {
                this.next = next;
            }

            public int getFollow_thread_status() {
                return follow_thread_status;
            }

            public void setFollow_thread_status(int follow_thread_status) {
                this.follow_thread_status = follow_thread_status;
            }

            public ReplyInfoEntity getReply_info() {
                return reply_info;
            }

            public void setReply_info(ReplyInfoEntity reply_info) {
                this.reply_info = reply_info;
            }


            /**
             * Reply summary with counts, a last-message time and a list of user entries. Nothing
             * here keeps reply_count or reply_user_count in step with the size of user_infos.
             */
            public static class ReplyInfoEntity implements Serializable {
                private int reply_count;
                /**
                 * Stored independently of ThreadEntity's own last_msg_time; setting one does not
                 * touch the other.
                 */
                private int last_msg_time;
                private int reply_user_count;
                public int getReply_count() {
                    return reply_count;
                }

                public void setReply_count(int reply_count) {
                    this.reply_count = reply_count;
                }

                public int getLast_msg_time() {
                    return last_msg_time;
                }

                public void setLast_msg_time(int last_msg_time) {
                    this.last_msg_time = last_msg_time;
                }

                public int getReply_user_count() {
                    return reply_user_count;
                }

                public void setReply_user_count(int reply_user_count) {
                    this.reply_user_count = reply_user_count;
                }

                /**
                 * Stored and returned by reference, and null until set.
                 */
                private List<UserInfosEntity> user_infos;
                public List<UserInfosEntity> getUser_infos() {
                    return user_infos;
                }

                public void setUser_infos(List<UserInfosEntity> user_infos) {
                    this.user_infos = user_infos;
                }

                /**
                 * Minimal user entry with only avatar, id and name, unlike CreatorEntity, which
                 * carries more profile fields.
                 */
                public static class UserInfosEntity implements Serializable {
                    private String avatar;
                    private String user_id;
                    private String name;
                    public String getAvatar() {
                        return avatar;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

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
                }
            }

            public String getConversation_name() {
                return conversation_name;
            }
            public void setConversation_name(String conversation_name) {
                this.conversation_name = conversation_name;
            }

            public int getConversation_type() {
                return conversation_type;
            }
            public void setConversation_type(int conversation_type) {
                this.conversation_type = conversation_type;
            }

            public String getHeadimage() {
                return headimage;
            }
            public void setHeadimage(String headimage) {
                this.headimage = headimage;
            }

            /**
             * Returns the stored list itself, or null when none was set; no empty list is
             * substituted.
             */
            public List<Msg> getMsgs() {
                return msgs;
            }
            public void setMsgs(List<Msg> msgs) {
                this.msgs = msgs;
            }


            /**
             * Profile of the thread's creator. The thread's creator_id is a separate field and is
             * not checked against user_id here.
             */
            public static class CreatorEntity implements Serializable {
                private String user_id;
                /**
                 * staff_type, workonline and gender are ints whose codes this class does not
                 * define; zero is also what an unset field holds.
                 */
                private int staff_type;
                private String name;
                private String nickname;
                private String avatar;
                private int workonline;
                private String phone;
                private int gender;
                private String birthday;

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

                public int getWorkonline() {
                    return workonline;
                }

                public void setWorkonline(int workonline) {
                    this.workonline = workonline;
                }

                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public int getGender() {
                    return gender;
                }

                public void setGender(int gender) {
                    this.gender = gender;
                }

                public String getBirthday() {
                    return birthday;
                }

                public void setBirthday(String birthday) {
                    this.birthday = birthday;
                }

                public int getStaff_type() {
                    return staff_type;
                }

                public void setStaff_type(int staff_type) {
                    this.staff_type = staff_type;
                }
            }

        }
    }
}
