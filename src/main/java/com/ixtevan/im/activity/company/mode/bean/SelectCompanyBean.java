/*
 * Wraps a ContentBean under the content field, pairing two uuid strings with an int funcTemplate.
 * Every read goes through getContent(), which returns null until setContent has run.
 */
package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class SelectCompanyBean extends BaseBeanTwo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        private String currentEntityUuid;
        /**
         * Primitive int, so it reads 0 both when it was never set and when it was set to 0.
         * Callers cannot tell those two cases apart.
         */
        private int funcTemplate;
        private String userUuid;

        public int getFuncTemplate() {
            return funcTemplate;
        }

        public void setFuncTemplate(int funcTemplate) {
            this.funcTemplate = funcTemplate;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }

        public String getCurrentEntityUuid() {
            return currentEntityUuid;
        }

        public void setCurrentEntityUuid(String currentEntityUuid) {
            this.currentEntityUuid = currentEntityUuid;
        }
    }
}
