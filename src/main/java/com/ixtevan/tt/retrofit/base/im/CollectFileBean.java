/*
 * Represents one favorited file: the star record id and star time, plus a nested Fileinfo with the
 * file's id, name, size, type, creator, thumbnail, pixel dimensions and oss_name. There is no
 * logic, only getters and setters. Fileinfo is a non-static inner class, so each instance belongs
 * to an enclosing CollectFileBean.
 */
package com.ixtevan.tt.retrofit.base.im;

public class CollectFileBean {

    private Fileinfo fileinfo;
    private String stars_id;
    /**
     * Kept on the outer record, separate from Fileinfo.creatat.
     */
    private long starat;

    public Fileinfo getFileinfo() {
        return fileinfo;
    }

    public void setFileinfo(Fileinfo fileinfo) {
        this.fileinfo = fileinfo;
    }


    public long getStarat() {
        return starat;
    }

    public void setStarat(long starat) {
        this.starat = starat;
    }

    public String getStars_id() {
        return stars_id;
    }

    public void setStars_id(String stars_id) {
        this.stars_id = stars_id;
    }

    /**
     * Because this inner class is not static, code that builds one directly needs an outer
     * instance, as in outer.new Fileinfo().
     */
    public class Fileinfo {
        private String file_id;
        private String file_name;
        private String creator_name;
        /**
         * The field and its accessors are spelled creatat, not createat as in CollectAllBean;
         * getCreatat and setCreatat follow that spelling.
         */
        private long creatat;
        /**
         * Stored as a long here, while CollectAllBean keeps its file_size as an int, so large
         * sizes fit here but values above 2147483647 cannot be copied across without loss.
         */
        private long file_size;
        private String file_type;
        private String thumbnail;
        /**
         * A boolean, exposed through isIs_favor because the accessor name follows the field name.
         */
        private boolean is_favor;
        private String creator_id;
        private String creator_avatar;
        /**
         * file_w and file_h describe the file itself; thumbnail_w and thumbnail_h below are kept
         * separately for the thumbnail, and all four stay 0 until set.
         */
        private int file_w;
        private int file_h;
        private int thumbnail_w;
        private int thumbnail_h;
        private String oss_name;

        public String getFile_id() {
            return file_id;
        }

        public void setFile_id(String file_id) {
            this.file_id = file_id;
        }

        public String getFile_name() {
            return file_name;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public String getCreator_name() {
            return creator_name;
        }

        public void setCreator_name(String creator_name) {
            this.creator_name = creator_name;
        }

        public long getCreatat() {
            return creatat;
        }

        public void setCreatat(long creatat) {
            this.creatat = creatat;
        }

        public long getFile_size() {
            return file_size;
        }

        public void setFile_size(long file_size) {
            this.file_size = file_size;
        }

        public String getFile_type() {
            return file_type;
        }

        public void setFile_type(String file_type) {
            this.file_type = file_type;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public boolean isIs_favor() {
            return is_favor;
        }

        public void setIs_favor(boolean is_favor) {
            this.is_favor = is_favor;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public void setCreator_id(String creator_id) {
            this.creator_id = creator_id;
        }

        public String getCreator_avatar() {
            return creator_avatar;
        }

        public void setCreator_avatar(String creator_avatar) {
            this.creator_avatar = creator_avatar;
        }

        public int getFile_w() {
            return file_w;
        }

        public void setFile_w(int file_w) {
            this.file_w = file_w;
        }

        public int getFile_h() {
            return file_h;
        }

        public void setFile_h(int file_h) {
            this.file_h = file_h;
        }

        public int getThumbnail_w() {
            return thumbnail_w;
        }

        public void setThumbnail_w(int thumbnail_w) {
            this.thumbnail_w = thumbnail_w;
        }

        public int getThumbnail_h() {
            return thumbnail_h;
        }

        public void setThumbnail_h(int thumbnail_h) {
            this.thumbnail_h = thumbnail_h;
        }

        public String getOss_name() {
            return oss_name;
        }

        public void setOss_name(String oss_name) {
            this.oss_name = oss_name;
        }
    }
}
