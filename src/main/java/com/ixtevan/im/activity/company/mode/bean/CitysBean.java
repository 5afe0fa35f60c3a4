package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;
import java.util.List;

public class CitysBean extends BaseBeanTwo {
    private List<ContentBean> content;
    public static class ContentBean implements Serializable {
        private String label;
        private String value;
        private List<ChildrenBeanX> children;
        public static class ChildrenBeanX implements Serializable {
            private String label;
            private String value;
            private List<ChildrenBean> children;
            public static class ChildrenBean implements Serializable {
                private String label;
                private String value;
                public String getLabel() { return label; }
                public void setLabel(String label) { this.label = label; }
                public String getValue() { return value; }
                public void setValue(String value) { this.value = value; }
            }
            public String getLabel() { return label; }
            public void setLabel(String label) { this.label = label; }
            public String getValue() { return value; }
            public void setValue(String value) { this.value = value; }
            public List<ChildrenBean> getChildren() { return children; }
            public void setChildren(List<ChildrenBean> children) { this.children = children; }
        }
        public String getLabel() { return label; }
        public void setLabel(String label) { this.label = label; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
        public List<ChildrenBeanX> getChildren() { return children; }
        public void setChildren(List<ChildrenBeanX> children) { this.children = children; }
    }
    public List<ContentBean> getContent() { return content; }
    public void setContent(List<ContentBean> content) { this.content = content; }
}
