/*
 * Response model listing navs, each with an int id, an a_name string and a list of integer scope
 * ids.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class TallNewnavBean extends BaseBean {

    private List<NavsBean> navs;

    public List<NavsBean> getNavs() {
        return navs;
    }

    /**
     * scopes holds Integer objects rather than ints, so its elements can be null.
     */
    public static class NavsBean implements Serializable {

        private int id;
        private String a_name;
        private List<Integer> scopes;

        public int getId() {
            return id;
        }

        public String getA_name() {
            return a_name;
        }

        public List<Integer> getScopes() {
            return scopes;
        }
    }
}
