/*
 * Models a two-level area tree: a list of CitysBean entries, each with an id, a name and a list of
 * ChildrenBean entries that have no children of their own. Both levels carry a select flag with a
 * setter, so the tree also holds selection state that callers change in place.
 */
package com.ixtevan.tt.retrofit.model.job;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class JobAreaBean extends BaseBean {

    private List<CitysBean> citys;

    public List<CitysBean> getCitys() {
        return citys;
    }

    public static class CitysBean implements Serializable {

        /**
         * Kept separately on the parent and on each child. Nothing here sets one from the other,
         * so callers must keep them consistent if they need to.
         */
        private boolean select;
        private List<CitysBean.ChildrenBean> children;
        private int id;
        private String name;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<CitysBean.ChildrenBean> getChildren() {
            return children;
        }

        /**
         * Replaces the list reference itself and leaves the old list unchanged.
         */
        public void setChildren(List<CitysBean.ChildrenBean> children) {
            this.children = children;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ChildrenBean implements Serializable {

            private String name;
            private int id;
            private boolean select;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
