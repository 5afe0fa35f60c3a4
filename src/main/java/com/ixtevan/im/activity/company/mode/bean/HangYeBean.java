package com.ixtevan.im.activity.company.mode.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class HangYeBean {
    private String label;
    private String value;
    private List<ChildrenBean> children;
    private transient int position;
    private transient boolean select;

    public String getLabel() { return label; }
    public String getValue() { return value; }
    public List<ChildrenBean> getChildren() { return children; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public boolean isSelect() { return select; }
    public void setSelect(boolean select) { this.select = select; }

    public static class ChildrenBean {
        private String label;
        private String value;

        public String getLabel() { return label; }
        public String getValue() { return value; }
    }

    public static class HangYeSection extends SectionEntity<ChildrenBean> {
        public HangYeSection(boolean isHeader, String header) { super(isHeader, header); }
        public HangYeSection(ChildrenBean childrenBean) { super(childrenBean); }
    }
}
