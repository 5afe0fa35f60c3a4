/*
 * Extends BaseBeanTwo with a list of templates, each holding an id, templateName and
 * templateIconCode string.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class TemPlateNameBean extends BaseBeanTwo {

    /**
     * BaseBeanTwo has no content field, so this list is the only payload of the response object.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {

        private String id;
        private String templateName;
        private String templateIconCode;

        public String getId() {
            return id;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getTemplateIconCode() {
            return templateIconCode;
        }
    }
}
