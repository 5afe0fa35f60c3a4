package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class CreateCompanyBean extends BaseBeanTwo {
    private ContentBean content;
    public static class ContentBean {
        private String uuid;
        public String getUuid() { return uuid; }
        public void setUuid(String uuid) { this.uuid = uuid; }
    }
    public ContentBean getContent() { return content; }
    public void setContent(ContentBean content) { this.content = content; }
}
