/*
 * Serializable notice made of a push text plus an ordered list of content pieces. Each piece has
 * text, a colour string, a url and an int is_native flag.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import java.io.Serializable;
import java.util.List;

public class CommonNoticeBean implements Serializable {

    private String msg_push_content;
    private List<ContentsEntity> content;

    public String getMsg_push_content() {
        return msg_push_content;
    }

    public List<ContentsEntity> getContent() {
        return content;
    }

    public static class ContentsEntity implements Serializable {

        private String text;
        private String color;
        private String url;
        /**
         * is_native is an int rather than a boolean; its values are not defined here.
         */
        private int is_native;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public String getUrl() {
            return url;
        }

        public int getIs_native() {
            return is_native;
        }
    }
}
