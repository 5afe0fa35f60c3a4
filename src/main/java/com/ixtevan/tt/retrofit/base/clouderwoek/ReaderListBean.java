/*
 * Holds a BaseBean response whose data holds two lists of the same reader type, readers and
 * unreaders. Each reader record carries avatar, name, nickname, an integer status and a user_id,
 * all editable through setters.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class ReaderListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both lists use ReadersBean, so code handling one list works on the other; either is
         * null, not empty, if never filled.
         */
        private List<DataBean.ReadersBean> readers;
        private List<DataBean.ReadersBean> unreaders;

        public List<DataBean.ReadersBean> getReaders() {
            return readers;
        }

        public List<DataBean.ReadersBean> getUnreaders() {
            return unreaders;
        }

        /**
         * Fully mutable: each field has a getter and a setter.
         */
        public static class ReadersBean implements Serializable {

            private String avatar;
            private String name;
            private String nickname;
            /**
             * Integer status defaulting to 0; its values are not interpreted in this class.
             */
            private int status;
            private String user_id;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
