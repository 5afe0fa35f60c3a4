/*
 * Response model grouping scopes under named domains; each domain holds a list of scopes with a
 * name and an id.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class ScopeListBean extends BaseBean {

    private List<DomainsBean> domains;

    public List<DomainsBean> getDomains() {
        return domains;
    }

    public static class DomainsBean implements Serializable {

        private String name;
        private List<DomainsBean.ScopesBean> scopes;

        public String getName() {
            return name;
        }

        public List<DomainsBean.ScopesBean> getScopes() {
            return scopes;
        }

        /**
         * Scope ids are strings here, unlike the int ids in JobsPatternBean's scopes, so the two
         * cannot be matched without conversion.
         */
        public static class ScopesBean implements Serializable {

            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
