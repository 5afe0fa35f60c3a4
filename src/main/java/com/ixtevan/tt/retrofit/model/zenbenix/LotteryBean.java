/*
 * Holds a payload as plain mutable fields: a data object wrapping three separate nested records,
 * each with a name, a sub-name, an integer confirm_at and a win flag, the third adding a sub_id
 * string. Every method only reads or writes one field, so nothing keeps the records consistent or
 * fixes the order in which they are filled. All the classes here implement Serializable, so the
 * nested records can be serialized along with the outer object.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;

public class LotteryBean extends BaseBean implements Serializable{

    /**
     * Stays null until setData is called, so callers must check getData for null before reaching
     * the nested records.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the three slots may be null on its own, and setting one leaves the others untouched.
     */
    public static class DataBean implements Serializable {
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
         * Wz01Bean and Wz02Bean declare identical fields but are distinct types, so a value of one
         * cannot go into the other's slot without copying field by field.
         */
        public static class Wz01Bean implements Serializable {
            private String name;
            private String sub_name;
            /**
             * Because confirm_at is a primitive int, it reads as 0 when never set, and a caller
             * cannot tell an absent value from a real zero.
             */
            private int confirm_at;
            /**
             * An unset is_win reads as false, and its accessors isIs_win and setIs_win keep the
             * underscore name as it stands.
             */
            private boolean is_win;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public int getConfirm_at() {
                return confirm_at;
            }

            public void setConfirm_at(int confirm_at) {
                this.confirm_at = confirm_at;
            }

            public boolean isIs_win() {
                return is_win;
            }

            public void setIs_win(boolean is_win) {
                this.is_win = is_win;
            }
        }

        public static class Wz02Bean implements Serializable {
            private String name;
            private String sub_name;
            private int confirm_at;
            private boolean is_win;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public int getConfirm_at() {
                return confirm_at;
            }

            public void setConfirm_at(int confirm_at) {
                this.confirm_at = confirm_at;
            }

            public boolean isIs_win() {
                return is_win;
            }

            public void setIs_win(boolean is_win) {
                this.is_win = is_win;
            }
        }

        /**
         * Has the same shape as the other two records, plus sub_id, which stays null when not set.
         */
        public static class Wz03Bean implements Serializable {
            private String sub_id;
            private String name;
            private String sub_name;
            /**
             * As in the other records, an unset confirm_at reads as 0 and an unset is_win reads as
             * false.
             */
            private int confirm_at;
            private boolean is_win;

            public String getSub_id() {
                return sub_id;
            }

            public void setSub_id(String sub_id) {
                this.sub_id = sub_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSub_name() {
                return sub_name;
            }

            public void setSub_name(String sub_name) {
                this.sub_name = sub_name;
            }

            public int getConfirm_at() {
                return confirm_at;
            }

            public void setConfirm_at(int confirm_at) {
                this.confirm_at = confirm_at;
            }

            public boolean isIs_win() {
                return is_win;
            }

            public void setIs_win(boolean is_win) {
                this.is_win = is_win;
            }
        }
    }
}
