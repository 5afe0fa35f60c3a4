/*
 * Wraps a reply whose content field carries a list of OrgMemberData entries, on top of whatever
 * BaseBeanTwo supplies.
 */
package com.ixtevan.im.activity.company.org.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

import java.util.List;

/**
*  describe : 群内人员
*/
public class OrgGroupsMemberBean extends BaseBeanTwo{
   private List<OrgMemberData> content;

    public List<OrgMemberData> getContent() {
        return content;
    }

    public void setContent(List<OrgMemberData> content) {
        this.content = content;
    }
}
