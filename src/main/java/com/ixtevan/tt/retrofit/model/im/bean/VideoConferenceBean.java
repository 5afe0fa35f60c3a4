/*
 * Describes a conference for a conversation under data: a room string, an audio_only code, the
 * conversation id and whether a conference exists.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class VideoConferenceBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String room;
        /**
         * An int, not a boolean. It reads 0 when absent, just as has_conference reads false.
         */
        private int audio_only;
        private String conversation_id;
        private boolean has_conference;

        public String getRoom() {
            return room;
        }

        public int getAudio_only() {
            return audio_only;
        }

        public String getConversation_id() {
            return conversation_id;
        }

        public boolean isHas_conference() {
            return has_conference;
        }
    }
}
