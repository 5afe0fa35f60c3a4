/*
 * Response model with one profile holding a favourite flag, avatar, name, overview, id and a
 * nested location made of a name and a parent_name.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class TeamProfileBean extends BaseBean {

    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    /**
     * is_favorite is the only mutable field: setIs_favorite lets callers flip the flag in place
     * without rebuilding the profile, while every other field is read-only.
     */
    public static class ProfileBean implements Serializable {

        private boolean is_favorite;
        private String avatar;
        private String name;
        private String overview;
        private String id;
        private ProfileBean.LocationBean location;

        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getOverview() {
            return overview;
        }

        public String getId() {
            return id;
        }

        public ProfileBean.LocationBean getLocation() {
            return location;
        }

        /**
         * Location as two separate strings, name and parent_name; nothing here combines them into
         * one value.
         */
        public static class LocationBean implements Serializable {

            private String parent_name;
            private String name;

            public String getParent_name() {
                return parent_name;
            }

            public String getName() {
                return name;
            }
        }
    }
}
