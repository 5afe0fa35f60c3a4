/*
 * Wraps a popup entry holding an id, a link, a picture url, a frequency string and an int persist
 * value. If popup is never assigned, getPopup returns null, so callers must check it before
 * reading any field.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class AdBean extends BaseBean {

    private PopupBean popup;

    public PopupBean getPopup() {
        return popup;
    }

    public static class PopupBean implements Serializable {

        private String frequency;
        private int id;
        private String link;
        private String pic_url;
        private int persist;

        public String getFrequency() {
            return frequency;
        }

        public int getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public String getPic_url() {
            return pic_url;
        }

        public int getPersist() {
            return persist;
        }
    }
}
