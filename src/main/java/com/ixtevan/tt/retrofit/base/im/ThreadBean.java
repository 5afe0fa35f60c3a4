/*
 * Extends BaseBean with a page of threads plus a boolean next flag. Each ThreadsBean carries the
 * thread's ids, its conversation's id, type and name, the last message time and sequence, a topic
 * Msg, reply statistics, a creator and two lists of Msg. The reply statistics are a Reply_infoBean
 * whose user list is typed by the separate ReplyInfoBean.UserInfosBean, so both similarly named
 * nested classes are needed to read who replied.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;
import java.util.List;

public class ThreadBean extends BaseBean {

    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public static class DataBeanXX implements Serializable {

        private List<DataBeanXX.ThreadsBean> threads;
        private boolean next;

        public List<DataBeanXX.ThreadsBean> getThreads() {
            return threads;
        }

        public boolean isNext() {
            return next;
        }

        public static class ThreadsBean implements Serializable {

            /**
             * last_msg_time and last_msg_seq are ints while sid is a long, so a time value that
             * needs more than 32 bits would not fit in last_msg_time.
             */
            private int last_msg_time;
            private int last_msg_seq;
            private String thread_id;
            private long sid;
            private String conversation_id;
            private int conversation_type;
            private String conversation_name;
            private DataBeanXX.ThreadsBean.Reply_infoBean reply_info;
            private DataBeanXX.ThreadsBean.CreatorBean creator;
            /**
             * The thread's topic is a full Msg, kept separate from the msgs and unread_msgs lists
             * below.
             */
            private Msg topic;
            /**
             * creator_id is kept as its own string apart from the creator object, so either one
             * can be null on its own.
             */
            private String creator_id;
            /**
             * unread_msgs and msgs are separate lists; this class does not derive one from the
             * other.
             */
            private List<Msg> unread_msgs;
            private List<Msg> msgs;

            public int getLast_msg_time() {
                return last_msg_time;
            }

            public int getLast_msg_seq() {
                return last_msg_seq;
            }

            public String getThread_id() {
                return thread_id;
            }

            public long getSid() {
                return sid;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public int getConversation_type() {
                return conversation_type;
            }

            public String getConversation_name() {
                return conversation_name;
            }

            public DataBeanXX.ThreadsBean.Reply_infoBean getReply_info() {
                return reply_info;
            }

            public DataBeanXX.ThreadsBean.CreatorBean getCreator() {
                return creator;
            }

            public Msg getTopic() {
                return topic;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public List<Msg> getUnread_msgs() {
                return unread_msgs;
            }

            public List<Msg> getMsgs() {
                return msgs;
            }

            /**
             * Has no fields of its own; it only encloses UserInfosBean, the type that
             * Reply_infoBean's user list refers to.
             */
            public static class ReplyInfoBean implements Serializable {

                /**
                 * One replying user's avatar, name and user id; all three have setters.
                 */
                public static class UserInfosBean implements Serializable {

                    private String avatar;
                    private String name;
                    private String user_id;

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getUser_id() {
                        return user_id;
                    }

                    public void setUser_id(String user_id) {
                        this.user_id = user_id;
                    }
                }
            }

            /**
             * A reply summary: the users who replied plus two counts. The name differs from
             * ReplyInfoBean only by the underscore, and this is the class that the reply_info
             * field of ThreadsBean uses.
             */
            public static class Reply_infoBean implements Serializable {

                private List<DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean> user_infos;
                /**
                 * Both counts are stored as given; nothing here checks them against the size of
                 * user_infos or against each other.
                 */
                private int reply_user_count;
                private int reply_count;

                public List<DataBeanXX.ThreadsBean.ReplyInfoBean.UserInfosBean> getUser_infos() {
                    return user_infos;
                }

                public int getReply_user_count() {
                    return reply_user_count;
                }

                public int getReply_count() {
                    return reply_count;
                }
            }

            /**
             * The creator's avatar, name and user id, all read-only after loading.
             */
            public static class CreatorBean implements Serializable {

                private String avatar;
                private String name;
                private String user_id;

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }

                public String getUser_id() {
                    return user_id;
                }
            }
        }
    }
}
