/*
 * Adds one read-only result string to the BaseBean envelope.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class ResultStringBean extends BaseBean {

    private String result;

    public String getResult() {
        return result;
    }
}
