/*
 * Holds a response whose single result carries earning and expense totals for five periods: today,
 * yesterday, week, month and year. The outer class adds only the result field and its accessors to
 * what BaseBeanTwo provides. ResultBean keeps the ten totals as plain strings, each with a
 * matching getter and setter. Nothing is computed here, so callers use the strings as delivered
 * and must parse them before any arithmetic.
 */
package com.ixtevan.tt.retrofit.model.shop;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class AcountOverviewDeatilBean extends BaseBeanTwo{
    /**
     * Stays null until setResult is called, so code reading getResult has to allow for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static, so a ResultBean can be created without an enclosing instance, unlike the
     * inner result class in FinanceDataStatisticBean.
     */
    public static class ResultBean{

        /**
         * Each period has one earning string and one expense string. A missing value stays null
         * rather than zero, because none of these fields has an initializer.
         */
        private String monthEarning;
        private String monthExpense;
        private String todayEarning;
        private String todayExpense;
        private String weekEarning;
        private String weekExpense;
        private String yearEarning;
        private String yearExpense;
        private String yesterdayEarning;
        private String yesterdayExpense;

        /**
         * Every accessor below reads or writes exactly one field, with no conversion or
         * validation.
         */
        public String getMonthEarning() {
            return monthEarning;
        }

        public void setMonthEarning(String monthEarning) {
            this.monthEarning = monthEarning;
        }

        public String getMonthExpense() {
            return monthExpense;
        }

        public void setMonthExpense(String monthExpense) {
            this.monthExpense = monthExpense;
        }

        public String getTodayEarning() {
            return todayEarning;
        }

        public void setTodayEarning(String todayEarning) {
            this.todayEarning = todayEarning;
        }

        public String getTodayExpense() {
            return todayExpense;
        }

        public void setTodayExpense(String todayExpense) {
            this.todayExpense = todayExpense;
        }

        public String getWeekEarning() {
            return weekEarning;
        }

        public void setWeekEarning(String weekEarning) {
            this.weekEarning = weekEarning;
        }

        public String getWeekExpense() {
            return weekExpense;
        }

        public void setWeekExpense(String weekExpense) {
            this.weekExpense = weekExpense;
        }

        public String getYearEarning() {
            return yearEarning;
        }

        public void setYearEarning(String yearEarning) {
            this.yearEarning = yearEarning;
        }

        public String getYearExpense() {
            return yearExpense;
        }

        public void setYearExpense(String yearExpense) {
            this.yearExpense = yearExpense;
        }

        public String getYesterdayEarning() {
            return yesterdayEarning;
        }

        public void setYesterdayEarning(String yesterdayEarning) {
            this.yesterdayEarning = yesterdayEarning;
        }

        public String getYesterdayExpense() {
            return yesterdayExpense;
        }

        public void setYesterdayExpense(String yesterdayExpense) {
            this.yesterdayExpense = yesterdayExpense;
        }
    }
}
