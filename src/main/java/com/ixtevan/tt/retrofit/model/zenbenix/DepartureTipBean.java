/*
 * Carries content holding a default entity and a list of plain strings in entityShowList.
 * DefaultEntity holds a logo url, a short and a full name, a uuid, and two ints, deleteFlag and
 * funcTemplate. The class extends BaseBeanTwo, and every nested field is read-only, so a missing
 * defaultEntity shows up as null from getDefaultEntity.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;
import java.util.List;

public class DepartureTipBean extends BaseBeanTwo {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class DefaultEntity implements Serializable {

        private String entityLogoUrl;
        private String shortName;
        private String entityUuid;
        private int deleteFlag;
        private String entityName;
        private int funcTemplate;

        public String getEntityLogoUrl() {
            return entityLogoUrl;
        }

        public String getShortName() {
            return shortName;
        }

        public String getEntityUuid() {
            return entityUuid;
        }

        public int getDeleteFlag() {
            return deleteFlag;
        }

        public String getEntityName() {
            return entityName;
        }

        public int getFuncTemplate() {
            return funcTemplate;
        }
    }

    public static class ContentBean implements Serializable {

        private DefaultEntity defaultEntity;
        private List<String> entityShowList;

        public DefaultEntity getDefaultEntity() {
            return defaultEntity;
        }

        public List<String> getEntityShowList() {
            return entityShowList;
        }
    }
}
