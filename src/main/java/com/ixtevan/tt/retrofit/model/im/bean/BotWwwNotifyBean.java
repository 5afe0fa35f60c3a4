/*
 * Serializable notification payload made of a content string, a list of users that each hold only
 * a name, and one DataEntity with a url and a name.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import java.io.Serializable;
import java.util.List;

public class BotWwwNotifyBean implements Serializable {

    private List<UsersEntity> users;
    private DataEntity data;
    private String content;

    public List<UsersEntity> getUsers() {
        return users;
    }

    public DataEntity getData() {
        return data;
    }

    public String getContent() {
        return content;
    }

    public static class UsersEntity implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * DataEntity is a single object, not a list, so the payload carries at most one url.
     */
    public static class DataEntity implements Serializable {

        private String url;
        private String name;

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }
    }
}
