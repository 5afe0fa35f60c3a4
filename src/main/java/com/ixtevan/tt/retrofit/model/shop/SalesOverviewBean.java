/*
 * BaseBean subclass whose result groups three statistic blocks: sales, orders and counts. Sales
 * and orders each carry six String figures, for today, today's rate, yesterday, week, month and
 * year, while counts carries only today and today's rate. Every figure is a String, so arithmetic
 * or comparison needs parsing first. A block stays null if it was never filled.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class SalesOverviewBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        /**
         * ResultBean.SalesBean and the similar names below resolve to the nested classes of this
         * same ResultBean.
         */
        private ResultBean.SalesBean sales;
        private ResultBean.OrdersBean orders;
        private ResultBean.CountsBean counts;

        public ResultBean.SalesBean getSales() {
            return sales;
        }

        public ResultBean.OrdersBean getOrders() {
            return orders;
        }

        public ResultBean.CountsBean getCounts() {
            return counts;
        }

        /**
         * Has the same fields as OrdersBean but is a separate type, so a value of one cannot be
         * assigned to the other.
         */
        public static class SalesBean implements Serializable {

            private String today;
            /**
             * Held as a String like the other figures; this class sets no format for it.
             */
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

        public static class OrdersBean implements Serializable {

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
         * Holds only the two today figures, without yesterday, week, month or year.
         */
        public static class CountsBean implements Serializable {

            private String today;
            private String today_rate;

            public String getToday() {
                return today;
            }

            public String getToday_rate() {
                return today_rate;
            }
        }
    }
}
