/*
 * Extends BaseBean with a data payload holding two int settings, way and display_mode, both
 * editable through setters.
 */
package com.ixtevan.tt.retrofit.base.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class NoticeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Both values are int codes with no range check, and unset fields default to 0.
         */
        private int way;
        private int display_mode;

        public int getWay() {
            return way;
        }

        public void setWay(int way) {
            this.way = way;
        }

        public int getDisplay_mode() {
            return display_mode;
        }

        public void setDisplay_mode(int display_mode) {
            this.display_mode = display_mode;
        }
    }
}
