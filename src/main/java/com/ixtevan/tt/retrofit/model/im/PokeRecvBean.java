/*
 * Extends BaseBean with data typed as a list of strings. It also declares a nested read-only
 * DataBean with poke fields: poke_id, cid, name, avatar, content, a long time and an int
 * confirmed.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class PokeRecvBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * confirmed is an int flag; its values are not defined in this class.
         */
        private int confirmed;
        private String name;
        private String content;
        private long time;
        private String cid;
        private String avatar;
        private String poke_id;

        public int getConfirmed() {
            return confirmed;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public long getTime() {
            return time;
        }

        public String getCid() {
            return cid;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPoke_id() {
            return poke_id;
        }
    }
}
