/*
 * Pairs a Msg with a stars id and the conversation's type and name. The nested MsgBean is a
 * separate read-only shape for a message: sequence id, message, conversation and thread ids, reply
 * info, creator, creation time and a DataBean payload. DataBean covers text, media, file and
 * multi-file content, and OriginalBean wraps an original message with its own DataBean. Because
 * OriginalBean holds a DataBean and DataBean holds an OriginalBean, the nesting can repeat to any
 * depth and ends where original is null.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.model.im.bean.socket.Msg;
import java.io.Serializable;
import java.util.List;

public class CollectMessageBean implements Serializable {

    /**
     * The top-level message is a Msg; the nested MsgBean below is a different type and is not what
     * this field holds.
     */
    private Msg msg;
    private String stars_id;
    private int conversation_type;
    private String conversation_name;

    public Msg getMsg() {
        return msg;
    }

    public String getStars_id() {
        return stars_id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public String getConversation_name() {
        return conversation_name;
    }

    public static class MsgBean implements Serializable {

        private long sid;
        private String msg_id;
        private String conversation_id;
        /**
         * Reply info reuses the Msg.ReplyInfo type rather than a nested class of this file.
         */
        private Msg.ReplyInfo reply_info;
        private String thread_id;
        private String creator_avatar;
        private String creator_name;
        /**
         * Creation time is a long; this class neither converts nor checks it.
         */
        private long createat;
        private MsgBean.DataBean data;

        public long getSid() {
            return sid;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public Msg.ReplyInfo getReply_info() {
            return reply_info;
        }

        public String getThread_id() {
            return thread_id;
        }

        public String getCreator_avatar() {
            return creator_avatar;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public long getCreateat() {
            return createat;
        }

        public MsgBean.DataBean getData() {
            return data;
        }

        public static class DataBean implements Serializable {

            private String text;
            private String thumbnail_url;
            /**
             * duration and size are ints, so values above Integer.MAX_VALUE cannot be stored here,
             * unlike the long file_size in the search file results.
             */
            private int duration;
            private String file_name;
            private String file_id;
            private int size;
            private String desc;
            /**
             * Holds another message's creator, payload and conversation details. Its data field is
             * again a DataBean that may carry its own original, so code walking the chain must
             * stop at a null original.
             */
            private MsgBean.DataBean.OriginalBean original;
            /**
             * The file list for multi-file content, typed as Msg.MultiFileBean.
             */
            private List<Msg.MultiFileBean> files;

            public String getText() {
                return text;
            }

            public String getThumbnail_url() {
                return thumbnail_url;
            }

            public int getDuration() {
                return duration;
            }

            public String getFile_name() {
                return file_name;
            }

            public String getFile_id() {
                return file_id;
            }

            public int getSize() {
                return size;
            }

            public String getDesc() {
                return desc;
            }

            public MsgBean.DataBean.OriginalBean getOriginal() {
                return original;
            }

            public List<Msg.MultiFileBean> getFiles() {
                return files;
            }

            /**
             * Every field here has only a getter, so an original cannot be edited through this
             * class after loading.
             */
            public static class OriginalBean implements Serializable {

                private String creator_avatar;
                private String creator_name;
                private MsgBean.DataBean data;
                /**
                 * Conversation type and name are repeated here, so an original can name its own
                 * conversation independently of the outer entry.
                 */
                private int conversation_type;
                private String conversation_name;
                private long createat;

                public String getCreator_avatar() {
                    return creator_avatar;
                }

                public String getCreator_name() {
                    return creator_name;
                }

                public MsgBean.DataBean getData() {
                    return data;
                }

                public int getConversation_type() {
                    return conversation_type;
                }

                public String getConversation_name() {
                    return conversation_name;
                }

                public long getCreateat() {
                    return createat;
                }
            }
        }
    }
}
