/*
 * Models a response whose data record holds three fixed entries, wz01, wz02 and wz03. Each entry
 * has a name, a sub_name, an int confirm_at and an is_win flag, and wz03 also carries a sub_id.
 * The three entry classes are separate nested types with the same four shared fields, so a change
 * to one entry's shape must be copied into the others by hand. LotteryBean declares only the data
 * field itself; everything else comes from BaseBean.
 */
package com.ixtevan.tt.retrofit.model.clouderwoek;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

/**
 * Nested types must keep implementing Serializable for Java serialization of this object to
 * succeed.
 */
public class LotteryBean extends BaseBean implements Serializable {

    /**
     * data : {"wz01":{"confirm_at":0,"name":"V客","sub_name":"","is_win":false},"wz02":{"confirm_at":0,"name":"广告","sub_name":"","is_win":false},"wz03":{"confirm_at":0,"sub_name":"","name":"","is_win":false,"sub_id":""}}
     * msg : 操作成功
     * error_code : 0
     */

    private DataBean data;




    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The entries are three distinct fields rather than a list or map, so callers read each
     * through its own getter, and any entry stays null until set.
     */
    public static class DataBean implements Serializable {
        /**
         * wz01 : {"confirm_at":0,"name":"V客","sub_name":"","is_win":false}
         * wz02 : {"confirm_at":0,"name":"广告","sub_name":"","is_win":false}
         * wz03 : {"confirm_at":0,"sub_name":"","name":"","is_win":false,"sub_id":""}
         */

        private Wz01Bean wz01;
        private Wz02Bean wz02;
        private Wz03Bean wz03;

        public Wz01Bean getWz01() {
            return wz01;
        }

        public void setWz01(Wz01Bean wz01) {
            this.wz01 = wz01;
        }

        public Wz02Bean getWz02() {
            return wz02;
        }

        public void setWz02(Wz02Bean wz02) {
            this.wz02 = wz02;
        }

        public Wz03Bean getWz03() {
            return wz03;
        }

        public void setWz03(Wz03Bean wz03) {
            this.wz03 = wz03;
        }

        /**
         * In the sample this entry has a name, an empty sub_name, confirm_at 0 and is_win false.
         */
        public static class Wz01Bean implements Serializable {
            /**
             * confirm_at : 0
             * name : V客
             * sub_name :
             * is_win : false
             */

            private int confirm_at;
            private String name;
            private String sub_name;
            /**
             * Primitive flag, so an entry that was never set reads as false rather than null.
             */
            private boolean is_win;

            /**
             * Returned as stored, with no scaling; the sample value is 0.
             */
            public int getConfirm_at() {
                return confirm_at;
            }

            public void setConfirm_at(int confirm_at) {
                this.confirm_at = confirm_at;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public boolean isIs_win() {
                return is_win;
            }

            public void setIs_win(boolean is_win) {
                this.is_win = is_win;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Same fields and accessors as Wz01Bean; the two are independent classes with no common
         * supertype here.
         */
        public static class Wz02Bean implements Serializable {
            /**
             * confirm_at : 0
             * name : 广告
             * sub_name :
             * is_win : false
             */

            private int confirm_at;
            private String name;
            private String sub_name;
            /**
             * Defaults to false, the same value the sample carries.
             */
            private boolean is_win;

            public int getConfirm_at() {
                return confirm_at;
            }

            public void setConfirm_at(int confirm_at) {
                this.confirm_at = confirm_at;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public boolean isIs_win() {
                return is_win;
            }

            public void setIs_win(boolean is_win) {
                this.is_win = is_win;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Adds sub_id to the four fields the other two entries share; in the sample both name and
         * sub_id are empty.
         */
        public static class Wz03Bean implements Serializable {
            /**
             * confirm_at : 0
             * sub_name :
             * name :
             * is_win : false
             * sub_id :
             */

            private int confirm_at;
            private String sub_name;
            private String name;
            private boolean is_win;
            /**
             * String id, empty in the sample; it stays null if never set.
             */
            private String sub_id;

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
            }

            public int getConfirm_at() {
                return confirm_at;
            }

            public void setConfirm_at(int confirm_at) {
                this.confirm_at = confirm_at;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public boolean isIs_win() {
                return is_win;
            }

            public void setIs_win(boolean is_win) {
                this.is_win = is_win;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
