/*
 * Holds a list of feed entries, each tying a user, a comment and an optional nested message
 * together, as a bean that Gson can fill and write out. Several entry getters derive values
 * instead of returning fields as stored: the message id falls back to the nested message, the
 * image string comes from the message's images, and the creation time is scaled to milliseconds.
 * The user can be set as an object or as a JSON string that Gson parses, and getUserStr serializes
 * it back.
 */
package com.ixtevan.tt.retrofit.model.find;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.UserProfileBean;
import com.ixtevan.tt.retrofit.base.find.MessageBean;

import java.util.List;

public class FeedListBean extends BaseBean {

    /**
     * id : 69
     * ftype : 2
     * create_time : 1565832823
     * message_id : 60
     * comment : 很实在
     */

    private List<FeedsBean> feeds;

    public List<FeedsBean> getFeeds() {
        return feeds;
    }

    public void setFeeds(List<FeedsBean> feeds) {
        this.feeds = feeds;
    }

    public static class FeedsBean {
        private long id;
        private int ftype;
        private long create_time;
        private int message_id;
        /**
         * message_img and comment start as empty strings rather than null.
         */
        private String message_img="";

        private MessageBean message;

        private UserProfileBean user;
        private String comment="";

        public int getMessage_id() {
            // When message_id is 0 and a nested message exists, the id is taken from it instead.
            if(0==message_id&&message!=null){
                // For example, message_id 0 with a message whose id is 60 returns 60, while any
                // nonzero message_id is returned as is.
                return message.getId();
            }
            return message_id;
        }

        public void setMessage_id(int message_id) {
            this.message_id = message_id;
        }

        public String getMessage_img() {
            return message_img;
        }
        // first entry of the ';'-separated image list
        public String getMessage_img_str(){
            // A missing message or null or empty images gives ""; "a.jpg;b.jpg" gives "a.jpg", and
            // ";b.jpg" gives "" since the first piece is empty.
            if(message!=null&&!TextUtils.isEmpty(message.getImages())) {
                String url = message.getImages();
                String[] urls = url.split(";");
                return urls[0];
            }else{
                return "";
            }
        }

        public void setMessage_img(String message_img) {
            this.message_img = message_img;
        }

        public MessageBean getMessage() {
            return message;
        }

        public void setMessage(MessageBean message) {
            this.message = message;
        }

        public int getFtype() {
            return ftype;
        }

        public void setFtype(int ftype) {
            this.ftype = ftype;
        }

        // seconds to milliseconds
        public long getCreate_time() {
            // The multiplication is done in long, so 1565832823 becomes 1565832823000 without int
            // overflow.
            return create_time*1000;
        }
        public long getCreate_time_s() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public UserProfileBean getUser() {
            return user;
        }
        public String getUserStr(){
            // A new Gson is built on each call; a null user serializes to the text "null".
            Gson gson = new Gson();
            return gson.toJson(user);
        }

        public void setUser(UserProfileBean user) {
            this.user = user;
        }

        public void setUser(String user) {
            Gson gson = new Gson();
            // If the JSON is malformed Gson throws before the assignment, so the previous user is
            // kept.
            this.user = gson.fromJson(user, UserProfileBean.class);
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }
    }
}
