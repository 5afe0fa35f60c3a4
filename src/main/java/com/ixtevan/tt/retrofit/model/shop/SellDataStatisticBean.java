/*
 * BaseBean subclass carrying statistics in the same shape as SalesOverviewBean, but built from
 * shared types. SellDataStatisticResult only hosts the Sales and Counts classes, and ResultBean
 * holds the values. Orders reuses the Sales type because both blocks have the same six String
 * figures.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class SellDataStatisticBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Declares no fields of its own; it only contains the two nested types, and in this file it is
     * never used as a field type.
     */
    public static class SellDataStatisticResult implements Serializable {

        public static class Sales implements Serializable {

            private String today;
            private String today_rate;
            private String yesterday;
            private String week;
            private String month;
            private String year;

            public String getToday() {
                return today;
            }

            public String getToday_rate() {
                return today_rate;
            }

            public String getYesterday() {
                return yesterday;
            }

            public String getWeek() {
                return week;
            }

            public String getMonth() {
                return month;
            }

            public String getYear() {
                return year;
            }
        }

        /**
         * Carries the same two today figures as SalesOverviewBean.CountsBean, in the opposite
         * order, which does not change how they are read.
         */
        public static class Counts implements Serializable {

            private String today_rate;
            private String today;

            public String getToday_rate() {
                return today_rate;
            }

            public String getToday() {
                return today;
            }
        }
    }

    public static class ResultBean implements Serializable {

        private SellDataStatisticResult.Sales sales;
        /**
         * Typed as Sales, so order figures are read through the same six getters as sales figures.
         */
        private SellDataStatisticResult.Sales orders;
        private SellDataStatisticResult.Counts counts;

        public SellDataStatisticResult.Sales getSales() {
            return sales;
        }

        public SellDataStatisticResult.Sales getOrders() {
            return orders;
        }

        public SellDataStatisticResult.Counts getCounts() {
            return counts;
        }
    }
}
