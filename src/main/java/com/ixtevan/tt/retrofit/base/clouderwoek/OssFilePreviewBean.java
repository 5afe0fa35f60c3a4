/*
 * Extends BaseBeanTwo with a single data string, readable only through getData.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class OssFilePreviewBean extends BaseBeanTwo {

    private String data;

    public String getData() {
        return data;
    }
}
