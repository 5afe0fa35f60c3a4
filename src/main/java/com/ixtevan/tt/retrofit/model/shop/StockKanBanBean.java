/*
 * BaseBean subclass whose result holds one sku String and two int thresholds, warning_bellow and
 * warning_above; each int reads 0 if never set.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class StockKanBanBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private String sku;
        private int warning_bellow;
        private int warning_above;

        public String getSku() {
            return sku;
        }

        public int getWarning_bellow() {
            return warning_bellow;
        }

        public int getWarning_above() {
            return warning_above;
        }
    }
}
