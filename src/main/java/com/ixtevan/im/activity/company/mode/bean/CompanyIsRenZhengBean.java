package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class CompanyIsRenZhengBean extends BaseBeanTwo {
    private ContentBean content;
    public static class ContentBean {
        private String entityUuid;
        private int checkStatus;
        public String getEntityUuid() { return entityUuid; }
        public void setEntityUuid(String entityUuid) { this.entityUuid = entityUuid; }
        public int getCheckStatus() { return checkStatus; }
        public void setCheckStatus(int checkStatus) { this.checkStatus = checkStatus; }
    }
    public ContentBean getContent() { return content; }
    public void setContent(ContentBean content) { this.content = content; }
}
