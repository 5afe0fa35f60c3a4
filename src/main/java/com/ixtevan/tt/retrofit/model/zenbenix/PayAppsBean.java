/*
 * Response model built on BaseBeanTwo, listing content entries that each name an app and give the
 * logoUrlForApp string for it.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;
import java.util.List;

public class PayAppsBean extends BaseBeanTwo {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    /**
     * One entry with two read-only string fields.
     */
    public static class ContentBean implements Serializable {

        private String appName;
        private String logoUrlForApp;

        public String getAppName() {
            return appName;
        }

        public String getLogoUrlForApp() {
            return logoUrlForApp;
        }
    }
}
