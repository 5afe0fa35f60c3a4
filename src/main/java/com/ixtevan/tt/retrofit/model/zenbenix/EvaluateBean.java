/*
 * Wraps two parallel groups, c and f, under data, each splitting strings into excellent, good and
 * bad lists. CBean and FBean declare the same three lists but are distinct types, so a method
 * written for one cannot take the other.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class EvaluateBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private DataBean.CBean c;
        private DataBean.FBean f;

        public DataBean.CBean getC() {
            return c;
        }

        public DataBean.FBean getF() {
            return f;
        }

        /**
         * Each of the three lists may be null on its own, so an empty category and a missing one
         * need different checks.
         */
        public static class CBean implements Serializable {

            private List<String> excellent;
            private List<String> good;
            private List<String> bad;

            public List<String> getExcellent() {
                return excellent;
            }

            public List<String> getGood() {
                return good;
            }

            public List<String> getBad() {
                return bad;
            }
        }

        public static class FBean implements Serializable {

            private List<String> excellent;
            private List<String> good;
            private List<String> bad;

            public List<String> getExcellent() {
                return excellent;
            }

            public List<String> getGood() {
                return good;
            }

            public List<String> getBad() {
                return bad;
            }
        }
    }
}
