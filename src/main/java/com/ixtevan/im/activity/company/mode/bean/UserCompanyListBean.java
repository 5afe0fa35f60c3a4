package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;
import java.util.List;

public class UserCompanyListBean extends BaseBeanTwo {
    private List<ContentBean> content;
    public static class ContentBean implements Serializable {
        private String entityUuid;
        private String entityName;
        private String entityLogoUrl;
        private String userUuid;
        private int entityActivated;
        private int funcTemplate;
        public String getEntityUuid() { return entityUuid; }
        public void setEntityUuid(String entityUuid) { this.entityUuid = entityUuid; }
        public String getEntityName() { return entityName; }
        public void setEntityName(String entityName) { this.entityName = entityName; }
        public String getEntityLogoUrl() { return entityLogoUrl; }
        public void setEntityLogoUrl(String entityLogoUrl) { this.entityLogoUrl = entityLogoUrl; }
        public String getUserUuid() { return userUuid; }
        public void setUserUuid(String userUuid) { this.userUuid = userUuid; }
        public int getEntityActivated() { return entityActivated; }
        public void setEntityActivated(int entityActivated) { this.entityActivated = entityActivated; }
        public int getFuncTemplate() { return funcTemplate; }
        public void setFuncTemplate(int funcTemplate) { this.funcTemplate = funcTemplate; }
    }
    public List<ContentBean> getContent() { return content; }
    public void setContent(List<ContentBean> content) { this.content = content; }
}
