package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.util.List;

public class CompanyFinanceAndStuffsBean extends BaseBeanTwo {
    private List<ContentEntity> content;
    public static class ContentEntity {
        private String name;
        private String value;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
    public List<ContentEntity> getContent() { return content; }
    public void setContent(List<ContentEntity> content) { this.content = content; }
}
