/*
 * Extends BaseBean with data as a plain list of strings and no nested type.
 */
package com.ixtevan.tt.retrofit.model.find;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.util.List;

public class ZoneUseBean extends BaseBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
