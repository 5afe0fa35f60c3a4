package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class UploadOrgFileBean extends BaseBeanTwo {
    private ContentBean content;
    public static class ContentBean {
        private String uuid;
        private String objUrl;
        public String getUuid() { return uuid; }
        public void setUuid(String uuid) { this.uuid = uuid; }
        public String getObjUrl() { return objUrl; }
        public void setObjUrl(String objUrl) { this.objUrl = objUrl; }
    }
    public ContentBean getContent() { return content; }
    public void setContent(ContentBean content) { this.content = content; }
}
