/*
 * Wraps one OrgMemberContent, which pairs an int total with a list of OrgMemberData entries, on
 * top of BaseBeanTwo.
 */
package com.ixtevan.im.activity.company.org.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;
import java.util.List;

public class OrgMemberBean extends BaseBeanTwo {
    private OrgMemberContent content;
    /**
     * Serializable, so serializing it also writes the data list, whose element type OrgMemberData
     * is Serializable too; total is stored separately and nothing ties it to the list size.
     */
    public static class OrgMemberContent implements Serializable {
        private int total;
        private List<OrgMemberData> data;
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }
        public List<OrgMemberData> getData() { return data; }
        public void setData(List<OrgMemberData> data) { this.data = data; }
    }
    public OrgMemberContent getContent() { return content; }
    public void setContent(OrgMemberContent content) { this.content = content; }
}
