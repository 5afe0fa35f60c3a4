/*
 * Response wrapper extending BaseBean whose data holds two separate UserProfileBean lists, uncon
 * and con, each read through its own getter with no merging.
 */
package com.ixtevan.tt.retrofit.model.im;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import com.ixtevan.tt.retrofit.base.im.UserProfileBean;
import java.io.Serializable;
import java.util.List;

public class PokeReadUserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<UserProfileBean> uncon;
        private List<UserProfileBean> con;

        public List<UserProfileBean> getUncon() {
            return uncon;
        }

        public List<UserProfileBean> getCon() {
            return con;
        }
    }
}
