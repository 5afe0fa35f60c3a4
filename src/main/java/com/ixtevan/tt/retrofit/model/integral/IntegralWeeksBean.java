/*
 * Describes a week calendar under result. A CurrentBean holds year, week and month as ints, and a
 * list of DatesBean entries holds start, end and week as Strings. Both nested types are static, so
 * they can be built or read without an outer ResultBean instance.
 */
package com.ixtevan.tt.retrofit.model.integral;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class IntegralWeeksBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {

        private ResultBean.CurrentBean current;
        private List<ResultBean.DatesBean> dates;

        public ResultBean.CurrentBean getCurrent() {
            return current;
        }

        public List<ResultBean.DatesBean> getDates() {
            return dates;
        }

        public static class DatesBean implements Serializable {

            /**
             * All three are Strings, so comparing or sorting entries by date needs parsing, and
             * this class does none.
             */
            private String start;
            private String end;
            private String week;

            public String getStart() {
                return start;
            }

            public String getEnd() {
                return end;
            }

            public String getWeek() {
                return week;
            }
        }

        public static class CurrentBean implements Serializable {

            /**
             * These ints default to 0 when absent, so a 0 here may mean the value was never filled
             * in.
             */
            private int year;
            private int week;
            private int month;

            public int getYear() {
                return year;
            }

            public int getWeek() {
                return week;
            }

            public int getMonth() {
                return month;
            }
        }
    }
}
