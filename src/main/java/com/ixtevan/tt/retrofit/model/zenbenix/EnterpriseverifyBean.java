/*
 * Describes an enterprise profile: company name, person, phone, and permit and organisation
 * numbers as strings, plus two image records, one for the permit and one for the organisation. All
 * fields are read-only, and a missing image shows up as null from its getter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class EnterpriseverifyBean extends BaseBean {

    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    public static class ProfileBean implements Serializable {

        private String company_name;
        private String person;
        private String phone;
        private String permit_number;
        private ProfileBean.Permit_imgBean permit_img;
        private ProfileBean.Org_imgBean org_img;
        private String org_number;

        public String getCompany_name() {
            return company_name;
        }

        public String getPerson() {
            return person;
        }

        public String getPhone() {
            return phone;
        }

        public String getPermit_number() {
            return permit_number;
        }

        public ProfileBean.Permit_imgBean getPermit_img() {
            return permit_img;
        }

        public ProfileBean.Org_imgBean getOrg_img() {
            return org_img;
        }

        public String getOrg_number() {
            return org_number;
        }

        /**
         * Holds the name, path and id of the permit image. It has the same fields as Org_imgBean
         * but is a separate type, so the two cannot be passed in place of each other.
         */
        public static class Permit_imgBean implements Serializable {

            private String name;
            private String path;
            private int id;

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public int getId() {
                return id;
            }
        }

        /**
         * Has the same shape as Permit_imgBean with its fields declared in another order;
         * declaration order has no effect on what the getters return.
         */
        public static class Org_imgBean implements Serializable {

            private int id;
            private String path;
            private String name;

            public int getId() {
                return id;
            }

            public String getPath() {
                return path;
            }

            public String getName() {
                return name;
            }
        }
    }
}
