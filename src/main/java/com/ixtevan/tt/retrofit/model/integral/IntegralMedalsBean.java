/*
 * Holds a plain list of Strings in result, returned as stored, or null.
 */
package com.ixtevan.tt.retrofit.model.integral;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.util.List;

public class IntegralMedalsBean extends BaseBean {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
