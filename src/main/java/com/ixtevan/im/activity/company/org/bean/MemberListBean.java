/*
 * Holds a list of member entries, each a uuid and name string pair, on top of BaseBeanTwo.
 */
package com.ixtevan.im.activity.company.org.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.util.List;

public class MemberListBean extends BaseBeanTwo {
    /**
     * Null unless setContent is called; getContent returns this same list reference, so changes
     * made through it change the bean.
     */
    private List<MemberBeanContent> content;
    public static class MemberBeanContent {
        private String memberUuid;
        private String memberName;
        public String getMemberUuid() { return memberUuid; }
        public void setMemberUuid(String memberUuid) { this.memberUuid = memberUuid; }
        public String getMemberName() { return memberName; }
        public void setMemberName(String memberName) { this.memberName = memberName; }
    }
    public List<MemberBeanContent> getContent() { return content; }
    public void setContent(List<MemberBeanContent> content) { this.content = content; }
}
