/*
 * Extends BaseBean with data typed as a list of strings. It also declares a nested read-only
 * DataBean for a sent poke: poke_id, cid, content, time, name, avatar, the target users and two
 * counts.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import java.io.Serializable;
import java.util.List;

public class PokeSendBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String content;
        /**
         * time is a long, matching the receive-side DataBean.
         */
        private long time;
        private String cid;
        private List<UserProfileBean> users;
        /**
         * total and remain are independent ints. Nothing here checks that remain is at most total,
         * or derives either count from the users list.
         */
        private int total;
        private int remain;
        private String name;
        private String avatar;
        private String poke_id;

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        public String getCid() {
            return cid;
        }

        public List<UserProfileBean> getUsers() {
            return users;
        }

        public int getTotal() {
            return total;
        }

        public int getRemain() {
            return remain;
        }

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPoke_id() {
            return poke_id;
        }
    }
}
