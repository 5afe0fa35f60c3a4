/*
 * Carries a list of PreBean entries and an index into that list, all Serializable. Each PreBean
 * holds file and thumbnail URLs, message, file and chat ids, a message type, a section type
 * string, and two positions. An optional deleted-file detail, when present, marks the entry as
 * deleted through isDelete.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.AllFileBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <pre>
 *     @description  : 文件信息类
 * </pre>
 */
public class FilePreBean implements Serializable {
    /**
     * Refers to a slot in preBeanList, but nothing here checks it against the list size, so
     * callers must keep it in range, for example 0 to 2 for a three-entry list.
     */
    private int index;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public ArrayList<PreBean> getPreBeanList() {
        return preBeanList;
    }

    public void setPreBeanList(ArrayList<PreBean> preBeanList) {
        this.preBeanList = preBeanList;
    }

    /**
     * Null until set.
     */
    private ArrayList<PreBean> preBeanList;

    public static class PreBean implements Serializable {

        private String fileUrl;
        private String thumbUrl;
        private String msgId;

        public int getMsgType() {
            return msgType;
        }

        public void setMsgType(int msgType) {
            this.msgType = msgType;
        }

        public String getMsgSectionType() {
            return msgSectionType;
        }

        public void setMsgSectionType(String msgSectionType) {
            this.msgSectionType = msgSectionType;
        }

        private int msgType;
        /**
         * position and position_files are stored independently; nothing in this class links one to
         * the other.
         */
        private int position;
        private String msgSectionType;//消息记录类型

        private int position_files;

        public int getPosition_files() {
            return position_files;
        }

        public void setPosition_files(int position_files) {
            this.position_files = position_files;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Null means the entry is not deleted. isDelete returns true as soon as any detail object
         * is set, whatever it contains.
         */
        private AllFileBean.DataBean.DeleteFileListBean fileDeleteDetail;


        private String chatId;

        public String getChatId() {
            return chatId;
        }

        public void setChatId(String chatId) {
            this.chatId = chatId;
        }

        public AllFileBean.DataBean.DeleteFileListBean getFileDeleteDetail() {
            return fileDeleteDetail;
        }

        public void setFileDeleteDetail(AllFileBean.DataBean.DeleteFileListBean fileDeleteDetail) {
            this.fileDeleteDetail = fileDeleteDetail;
        }

        public boolean isDelete() {
            return fileDeleteDetail != null;
        }


        public String getThumbUrl() {
            return thumbUrl;
        }

        public void setThumbUrl(String thumbUrl) {
            this.thumbUrl = thumbUrl;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }


        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getFileId() {
            return fileId;
        }

        public void setFileId(String fileId) {
            this.fileId = fileId;
        }
        /**
         * Declared after its accessors, but like every other PreBean field it is part of the
         * serialized state.
         */
        private String fileId;

    }


}
