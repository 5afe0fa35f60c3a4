/*
 * Holds a response whose result carries earning and expense totals, as strings, for today,
 * yesterday, week, month and year. The result field and all ten totals are public and also have
 * getters and setters. Direct field access and accessor calls therefore read and write the same
 * values. AcountOverviewDeatilBean.ResultBean holds the same ten totals but sits under BaseBeanTwo
 * instead of BaseBean.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

/**
 * <p>描述：今日，昨日账目统计</p>
 */

public class FinanceDataStatisticBean extends BaseBean {

    /**
     * Public, so code can read or replace it without the setter; both routes write this one field.
     */
    public FinanceDataStatisticResult result;

    public FinanceDataStatisticResult getResult() {
        return result;
    }

    public void setResult(FinanceDataStatisticResult result) {
        this.result = result;
    }

    /**
     * A non-static inner class, so creating one needs an enclosing FinanceDataStatisticBean, as in
     * bean.new FinanceDataStatisticResult(). Each instance keeps a hidden reference to that outer
     * bean.
     */
    public class FinanceDataStatisticResult {

        /**
         * A total that was never set stays null, since no field has an initializer. Callers must
         * parse these strings before summing or comparing them.
         */
        public String todayExpense;
        public String todayEarning;
        public String yesterdayExpense;
        public String yesterdayEarning;
        public String weekExpense;
        public String weekEarning;
        public String monthExpense;
        public String monthEarning;
        public String yearExpense;
        public String yearEarning;

        /**
         * The accessors duplicate the public fields one to one; a field write shows through the
         * getter and the setter overwrites the field.
         */
        public String getTodayExpense() {
            return todayExpense;
        }

        public void setTodayExpense(String todayExpense) {
            this.todayExpense = todayExpense;
        }

        public String getTodayEarning() {
            return todayEarning;
        }

        public void setTodayEarning(String todayEarning) {
            this.todayEarning = todayEarning;
        }

        public String getYesterdayExpense() {
            return yesterdayExpense;
        }

        public void setYesterdayExpense(String yesterdayExpense) {
            this.yesterdayExpense = yesterdayExpense;
        }

        public String getYesterdayEarning() {
            return yesterdayEarning;
        }

        public void setYesterdayEarning(String yesterdayEarning) {
            this.yesterdayEarning = yesterdayEarning;
        }

        public String getWeekExpense() {
            return weekExpense;
        }

        public void setWeekExpense(String weekExpense) {
            this.weekExpense = weekExpense;
        }

        public String getWeekEarning() {
            return weekEarning;
        }

        public void setWeekEarning(String weekEarning) {
            this.weekEarning = weekEarning;
        }

        public String getMonthExpense() {
            return monthExpense;
        }

        public void setMonthExpense(String monthExpense) {
            this.monthExpense = monthExpense;
        }

        public String getMonthEarning() {
            return monthEarning;
        }

        public void setMonthEarning(String monthEarning) {
            this.monthEarning = monthEarning;
        }

        public String getYearExpense() {
            return yearExpense;
        }

        public void setYearExpense(String yearExpense) {
            this.yearExpense = yearExpense;
        }

        public String getYearEarning() {
            return yearEarning;
        }

        public void setYearEarning(String yearEarning) {
            this.yearEarning = yearEarning;
        }
    }
}
