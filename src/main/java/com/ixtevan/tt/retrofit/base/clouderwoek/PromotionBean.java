/*
 * Holds a BaseBean response with a topic object carrying one text field.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromotionBean extends BaseBean {

    private TopicBean topic;

    public TopicBean getTopic() {
        return topic;
    }

    public static class TopicBean implements Serializable {

        /**
         * Maps the JSON key content onto contentX, so the Java field name differs from the wire
         * name.
         */
        @SerializedName("content")
        private String contentX;

        public String getContentX() {
            return contentX;
        }
    }
}
