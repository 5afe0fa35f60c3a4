/*
 * Gives BaseBean the type argument List<ContentBean>, unlike the raw BaseBean used by the other
 * beans here. ContentBean forms a tree of any depth, where each node has a value, a label and a
 * list of child ContentBean nodes.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class AreaDataBean extends BaseBean<List<AreaDataBean.ContentBean>> {

    public static class ContentBean implements Serializable {

        private String value;
        /**
         * Code walking the tree must stop when this is null or empty.
         */
        private List<ContentBean> children;
        private String label;

        public String getValue() {
            return value;
        }

        public List<ContentBean> getChildren() {
            return children;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Has the same fields as ContentBean, and its children list also holds ContentBean, not
         * ChildrenBean.
         */
        public static class ChildrenBean implements Serializable {

            private String value;
            private List<ContentBean> children;
            private String label;

            public String getValue() {
                return value;
            }

            public List<ContentBean> getChildren() {
                return children;
            }

            public String getLabel() {
                return label;
            }
        }
    }
}
