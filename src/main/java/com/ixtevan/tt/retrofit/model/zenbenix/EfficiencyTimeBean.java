/*
 * Carries results split into four lists, work, no_work, no_type and free, all of the same TimeBean
 * type, which holds one int num. The class extends BaseBeanTwo. num is the only writable value, so
 * callers can adjust an entry's count in place. Because the getters return the stored lists, such
 * changes are seen by every holder of the bean.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;
import java.util.List;

public class EfficiencyTimeBean extends BaseBeanTwo {

    private ResultsBean results;

    public ResultsBean getResults() {
        return results;
    }

    public static class ResultsBean implements Serializable {

        private List<ResultsBean.TimeBean> work;
        private List<ResultsBean.TimeBean> no_work;
        private List<ResultsBean.TimeBean> no_type;
        private List<ResultsBean.TimeBean> free;

        public List<ResultsBean.TimeBean> getWork() {
            return work;
        }

        public List<ResultsBean.TimeBean> getNo_work() {
            return no_work;
        }

        public List<ResultsBean.TimeBean> getNo_type() {
            return no_type;
        }

        public List<ResultsBean.TimeBean> getFree() {
            return free;
        }

        public static class TimeBean implements Serializable {

            private int num;

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
