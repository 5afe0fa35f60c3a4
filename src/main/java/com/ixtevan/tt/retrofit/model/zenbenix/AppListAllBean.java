/*
 * Describes a set of apps returned in content. Each app has display flags, names, a service type,
 * a link, a logo url and a tab description, and each tab holds its own list of sub-app entries.
 * The class extends BaseBeanTwo rather than BaseBean. Most fields are read-only. On each app,
 * appName, appTitle and drawAbleId have setters; on each tab, appServiceType and selected have
 * setters. The same objects can therefore carry both received data and values changed locally.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;
import java.util.List;

public class AppListAllBean extends BaseBeanTwo {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {

        /**
         * showTab and showOnHome are kept as ints rather than booleans, so callers must compare
         * them against specific values instead of testing true or false.
         */
        private int showTab;
        private ContentBean.OrgAppEntityTabVoBean orgAppEntityTabVo;
        private int showOnHome;
        private String appName;
        private String appTitle;
        /**
         * Defaults to 0 until set through setDrawAbleId or filled from outside, so 0 is also what
         * an entry that never had a value reports.
         */
        private int drawAbleId;
        private int appServiceType;
        private String appLinkForApp;
        private String appId;
        private String logoUrlForApp;

        public int getShowTab() {
            return showTab;
        }

        public ContentBean.OrgAppEntityTabVoBean getOrgAppEntityTabVo() {
            return orgAppEntityTabVo;
        }

        public int getShowOnHome() {
            return showOnHome;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getAppTitle() {
            return appTitle;
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public int getDrawAbleId() {
            return drawAbleId;
        }

        public void setDrawAbleId(int drawAbleId) {
            this.drawAbleId = drawAbleId;
        }

        public int getAppServiceType() {
            return appServiceType;
        }

        public String getAppLinkForApp() {
            return appLinkForApp;
        }

        public String getAppId() {
            return appId;
        }

        public String getLogoUrlForApp() {
            return logoUrlForApp;
        }

        /**
         * Repeats appId, appTitle, appServiceType and appName from the owning ContentBean as
         * separate fields. Setting appServiceType here, or appName or appTitle on the ContentBean,
         * does not update the other copy, so the two can differ.
         */
        public static class OrgAppEntityTabVoBean implements Serializable {

            private String appId;
            private int tabSeqNo;
            private String appTitle;
            private int appServiceType;
            private List<ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean> orgAppTabSubVoList;
            /**
             * A mutable selection flag that is false by default. Nothing in this class clears the
             * other tabs when one is set, so keeping a single selected tab is up to the caller.
             */
            private boolean selected;
            private String appName;

            public String getAppId() {
                return appId;
            }

            public int getTabSeqNo() {
                return tabSeqNo;
            }

            public String getAppTitle() {
                return appTitle;
            }

            public int getAppServiceType() {
                return appServiceType;
            }

            public void setAppServiceType(int appServiceType) {
                this.appServiceType = appServiceType;
            }

            public List<ContentBean.OrgAppEntityTabVoBean.OrgAppTabSubVoListBean> getOrgAppTabSubVoList() {
                return orgAppTabSubVoList;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getAppName() {
                return appName;
            }

            public static class OrgAppTabSubVoListBean implements Serializable {

                private String subAppName;
                private String subAppLink;
                private String subLogoUrl;

                public String getSubAppName() {
                    return subAppName;
                }

                public String getSubAppLink() {
                    return subAppLink;
                }

                public String getSubLogoUrl() {
                    return subLogoUrl;
                }
            }
        }
    }
}
