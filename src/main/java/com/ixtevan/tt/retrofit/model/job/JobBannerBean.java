/*
 * Lists banners, each with a path and a link String. Both are returned as stored and may be null
 * when absent.
 */
package com.ixtevan.tt.retrofit.model.job;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class JobBannerBean extends BaseBean {

    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public static class BannersBean implements Serializable {

        private String path;
        private String link;

        public String getPath() {
            return path;
        }

        public String getLink() {
            return link;
        }
    }
}
