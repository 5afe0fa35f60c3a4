/*
 * Describes a card-style command message. It has header text and colors, an optional picture with
 * an orientation, a push text, a title, a list of action buttons and a list of styled content
 * segments. The outer class and its two nested entity classes only store strings, ints and lists.
 * The only logic is toString, which joins every outer field into one string.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import java.util.List;

/**
 * des: 指令消息实体
 */
public class CommonCardBean {

    /**
     * head_title : 待办通知
     * head_text_color : #000000
     * head_bg_color : #ffffff
     * pic_orientation : 0
     * msg_push_content : [待办通知]从X公司收到一条营业执照待办通知，请查收，我们继续
     * title : 从X公司收到一条待办通知
     * button_list : [{"action_url":"zuji://openPage###page_type=1&id=6148765&rid=250","action_txt":"立即查收"},{"action_url":"zuji://openPage###page_type=2&id=6148765&rid=250","action_txt":"立即查收2"}]
     * content : [{"color":"#9B9B9B","text":"文本内容","action_url":"yzj://openPage###page_type=1&id=1&rid=2"},{"color":"#F20707","text":"高亮内容","action_url":"yzj://openPage###page_type=1&id=1&rid=2"}]
     */

    private String head_title;
    /**
     * Colors are kept as strings in the form shown in the sample, e.g. "#000000"; nothing in this
     * class parses or checks them.
     */
    private String head_text_color;
    private String head_bg_color;
    /**
     * pic_url and pic_orientation describe the picture. The orientation is a plain int, 0 in the
     * sample, with no range check here.
     */
    private String pic_url;
    private int pic_orientation;
    private String msg_push_content;
    private String title;
    /**
     * Each button pairs an action URL with its label. The getter returns the same list reference
     * that was set, so callers who change it change the card's own list.
     */
    private List<ButtonListEntity> button_list;
    /**
     * Content is a sequence of segments, as in the two-segment sample, and each segment carries
     * its own color, text and action URL.
     */
    private List<ContentEntity> content;
    /**
     * 指令消息标题
     */
    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    /**
     * 卡片消息推送类型时标题
     */
    public String getHead_title() {
        return head_title;
    }
    public void setHead_title(String head_title) {
        this.head_title = head_title;
    }
    public String getHead_text_color() {
        return head_text_color;
    }

    public void setHead_text_color(String head_text_color) {
        this.head_text_color = head_text_color;
    }

    public String getHead_bg_color() {
        return head_bg_color;
    }

    public void setHead_bg_color(String head_bg_color) {
        this.head_bg_color = head_bg_color;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public int getPic_orientation() {
        return pic_orientation;
    }

    public void setPic_orientation(int pic_orientation) {
        this.pic_orientation = pic_orientation;
    }

    public String getMsg_push_content() {
        return msg_push_content;
    }

    public void setMsg_push_content(String msg_push_content) {
        this.msg_push_content = msg_push_content;
    }

    public List<ButtonListEntity> getButton_list() {
        return button_list;
    }

    public void setButton_list(List<ButtonListEntity> button_list) {
        this.button_list = button_list;
    }

    public List<ContentEntity> getContent() {
        return content;
    }

    public void setContent(List<ContentEntity> content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Prints every field, with title placed before msg_push_content rather than in field
        // order. The nested entities have no toString of their own, so list elements print as
        // class name and hash code.
        return "CommonCardBean{" +
                "head_title='" + head_title + '\'' +
                ", head_text_color='" + head_text_color + '\'' +
                ", head_bg_color='" + head_bg_color + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", pic_orientation=" + pic_orientation +
                ", title='" + title + '\'' +
                ", msg_push_content='" + msg_push_content + '\'' +
                ", button_list=" + button_list +
                ", content=" + content +
                '}';
    }

    /**
     * One button entry: action_url holds the action target and action_txt its label. Neither value
     * is checked or parsed here.
     */
    public static class ButtonListEntity {
        /**
         * action_url : zuji://openPage###page_type=1&id=6148765&rid=250
         * action_txt : 立即查收
         */

        private String action_url;
        private String action_txt;

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getAction_txt() {
            return action_txt;
        }

        public void setAction_txt(String action_txt) {
            this.action_txt = action_txt;
        }
    }

    /**
     * One content segment. color uses the same string form as the header colors, e.g. "#9B9B9B",
     * and action_url can differ from segment to segment.
     */
    public static class ContentEntity {
        /**
         * color : #9B9B9B
         * text : 文本内容
         * action_url : yzj://openPage###page_type=1&id=1&rid=2
         */

        private String action_url;
        private String color;
        private String text;

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
