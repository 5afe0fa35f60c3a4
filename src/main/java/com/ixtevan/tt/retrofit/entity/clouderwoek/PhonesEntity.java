/*
 * Mutable holder for one phone contact: a number, an integer id and three flags, with one getter
 * and one setter per field.
 */
package com.ixtevan.tt.retrofit.entity.clouderwoek;

public class PhonesEntity {

    private String phone;
    private int imid;
    private boolean is_friend;
    private boolean is_reg;
    /**
     * Primitive fields start as false and 0 until a setter runs.
     */
    private boolean is_invite;

    /**
     * This getter is named after the field itself, unlike isIs_friend and isIs_reg.
     */
    public boolean is_invite() {
        return is_invite;
    }

    public void setIs_invite(boolean is_invite) {
        this.is_invite = is_invite;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getImid() {
        return imid;
    }

    public void setImid(int imid) {
        this.imid = imid;
    }

    public boolean isIs_friend() {
        return is_friend;
    }

    public void setIs_friend(boolean is_friend) {
        this.is_friend = is_friend;
    }

    public boolean isIs_reg() {
        return is_reg;
    }

    public void setIs_reg(boolean is_reg) {
        this.is_reg = is_reg;
    }
}
