/*
 * Response model whose single result object carries a user's avatar, real name, level name and
 * member type, all exposed through getters only.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class IntegralInfoBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Nested payload implementing Serializable; memberType is a primitive int, so it reads 0
     * rather than null until set.
     */
    public static class ResultBean implements Serializable {

        private String avatar;
        private String real_name;
        private String level_name;
        private int memberType;

        public String getAvatar() {
            return avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getMemberType() {
            return memberType;
        }
    }
}
