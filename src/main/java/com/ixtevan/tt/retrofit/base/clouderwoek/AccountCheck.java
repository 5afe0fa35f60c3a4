/*
 * Adds a single boolean check result to what BaseBean holds; it reads false until set.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class AccountCheck extends BaseBean {

    private boolean check_result;

    public boolean isCheck_result() {
        return check_result;
    }

    public void setCheck_result(boolean check_result) {
        this.check_result = check_result;
    }
}
