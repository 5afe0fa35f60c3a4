/*
 * Extends BaseBeanTwo with a result object holding one integer, count_int, which reads 0 when
 * never set.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;

public class CompanyInfoPersentBean extends BaseBeanTwo {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private int count_int;

        public int getCount_int() {
            return count_int;
        }
    }
}
