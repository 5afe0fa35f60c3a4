/*
 * Wraps earning and expense under result as Strings, so any arithmetic on them needs parsing. Both
 * are null when absent.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class AccountOverviewBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String earning;
        private String expense;

        public String getEarning() {
            return earning;
        }

        public String getExpense() {
            return expense;
        }
    }
}
