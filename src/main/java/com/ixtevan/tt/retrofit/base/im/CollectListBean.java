/*
 * Wraps one page of favorites in a BaseBean response. The payload keeps files and messages as
 * separate lists, plus a next flag.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class CollectListBean extends BaseBean {

    private CollectData data;

    public CollectData getData() {
        return data;
    }

    public void setData(CollectData data) {
        this.data = data;
    }

    /**
     * An inner, non-static class tied to its CollectListBean. Each list field stays null until its
     * setter is called.
     */
    public class CollectData {
        private List<CollectFileBean> files;
        private List<CollectMessageBean> messages;
        private boolean next;

        public List<CollectMessageBean> getMessages() {
            return messages;
        }

        public void setMessages(List<CollectMessageBean> messages) {
            this.messages = messages;
        }

        public List<CollectFileBean> getFiles() {
            return files;
        }

        public void setFiles(List<CollectFileBean> files) {
            this.files = files;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

    }
}
