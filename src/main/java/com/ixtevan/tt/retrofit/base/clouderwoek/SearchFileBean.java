/*
 * Models one page of file search results: a data holder with a next flag and a list of file
 * entries, each of which also acts as an ISearchMessage. An entry's plain getters expose its
 * stored fields. Its interface methods map those fields onto search-item roles, using the file
 * name as title and the creator name as name. They return null or false for roles a file entry has
 * no field for.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import com.ixtevan.tt.retrofit.model.im.bean.ISearchMessage;

import java.util.List;

public class SearchFileBean extends BaseBean {

    private MsgFileContentBean data;

    public MsgFileContentBean getData() {
        return data;
    }

    public void setData(MsgFileContentBean data) {
        this.data = data;
    }

    /**
     * next tells whether another page follows. files is stored and returned by reference and is
     * null when never set.
     */
    public static class MsgFileContentBean {

        private boolean next;
        private List<FileList> files;

        public List<FileList> getFiles() {
            return files;
        }

        public void setFiles(List<FileList> files) {
            this.files = files;
        }

        public boolean isNext() {
            return next;
        }

        public void setNext(boolean next) {
            this.next = next;
        }

        /**
         * getDataType reports fileContent for every entry, while message entries report
         * messageContent. The keyword is only filled through setKeyword and is returned as given.
         */
        public static class FileList implements ISearchMessage {
            /**
             * file_type : jpg
             * createat : 1528968090
             * file_size : 357600
             */

            private String keyword;
            private String file_type;
            private String file_name;
            /**
             * Stored and returned as given. getDate returns it unscaled, so a value like
             * 1528968090 stays on that scale.
             */
            private long createat;
            private String file_id;
            private String url;
            private int file_size;
            private String creator_id;
            private String thumbnail;
            private String creator_avatar;
            private String creator_name;
            private String conversation_id;

            public String getFile_type() {
                return file_type;
            }

            public void setFile_type(String file_type) {
                this.file_type = file_type;
            }

            public String getFile_name() {
                return file_name;
            }

            /**
             * Returns the same field as getConversation_id.
             */
            @Override
            public String getConversationId() {
                return conversation_id;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public String getKeyword() {
                return keyword;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public long getCreateat() {
                return createat;
            }

            public void setCreateat(long createat) {
                this.createat = createat;
            }

            public String getFile_id() {
                return file_id;
            }

            public void setFile_id(String file_id) {
                this.file_id = file_id;
            }

            public int getFile_size() {
                return file_size;
            }

            public void setFile_size(int file_size) {
                this.file_size = file_size;
            }

            public String getConversation_id() {
                return conversation_id;
            }

            public void setConversation_id(String conversation_id) {
                this.conversation_id = conversation_id;
            }

            public String getCreator_avatar() {
                return creator_avatar;
            }

            public void setCreator_avatar(String creator_avatar) {
                this.creator_avatar = creator_avatar;
            }

            public String getCreator_name() {
                return creator_name;
            }

            public void setCreator_name(String creator_name) {
                this.creator_name = creator_name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getCreator_id() {
                return creator_id;
            }

            public void setCreator_id(String creator_id) {
                this.creator_id = creator_id;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            @Override
            public String getDisplayTitle() {
                return file_name;
            }

            /**
             * Returns null, not the empty string that message entries give, so callers reading
             * both kinds of entry have to handle null.
             */
            @Override
            public String getDescription() {
                return null;
            }

            @Override
            public String getName() {
                return creator_name;
            }

            /**
             * Returns file_name, not creator_avatar. The creator's avatar is reachable only
             * through getCreator_avatar.
             */
            @Override
            public String getAvatar() {
                return file_name;
            }

            @Override
            public long getDate() {
                return createat;
            }

            @Override
            public SearchItemType getDataType() {
                return SearchItemType.fileContent;
            }

            /**
             * A file entry holds no message id field. This method and the roles after it (original
             * data, conversation type, href title, sort string) return null, and isHrefMsg returns
             * false.
             */
            @Override
            public String getMsg_id() {
                return null;
            }

            @Override
            public String getOriginalData() {
                return null;
            }

            @Override
            public String getConversationType() {
                return null;
            }

            @Override
            public boolean isHrefMsg() {
                return false;
            }

            @Override
            public String getHrefTitle() {
                return null;
            }

            @Override
            public String getSortString() {
                return null;
            }
        }
    }
}
