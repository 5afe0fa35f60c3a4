/*
 * Holds six member counts, one for each member type numbered 0 to 5, plus a total, and is attached
 * to each department node as its groupStatRecursive. It is Serializable so it can travel with the
 * OrgConent that holds it. Nothing here ties total to the sum of the six counts, since each field
 * is set on its own and starts at 0.
 */
package com.ixtevan.im.activity.company.org.bean;

import java.io.Serializable;

public class GroupStatRecursiveBean implements Serializable {
    private int memberType0;
    private int memberType1;
    private int memberType2;
    private int memberType3;
    private int memberType4;
    private int memberType5;
    /**
     * Stored independently of the six counts, so read it directly rather than adding them up.
     */
    private int total ;

    public int getMemberType0() {
        return memberType0;
    }

    public void setMemberType0(int memberType0) {
        this.memberType0 = memberType0;
    }

    public int getMemberType1() {
        return memberType1;
    }

    public void setMemberType1(int memberType1) {
        this.memberType1 = memberType1;
    }

    public int getMemberType2() {
        return memberType2;
    }

    public void setMemberType2(int memberType2) {
        this.memberType2 = memberType2;
    }

    public int getMemberType3() {
        return memberType3;
    }

    public void setMemberType3(int memberType3) {
        this.memberType3 = memberType3;
    }

    public int getMemberType4() {
        return memberType4;
    }

    public void setMemberType4(int memberType4) {
        this.memberType4 = memberType4;
    }

    public int getMemberType5() {
        return memberType5;
    }

    public void setMemberType5(int memberType5) {
        this.memberType5 = memberType5;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
