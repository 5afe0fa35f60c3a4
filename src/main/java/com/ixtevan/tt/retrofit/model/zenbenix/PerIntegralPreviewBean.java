/*
 * Response model for a preview whose result combines a profile, a weekly ranking list, the user's
 * own rank, an overview of three counters with rate strings, and a trend list of dated counter
 * points. Each nested type only holds values; ResultBean ties them together, and callers reach
 * every part through its getters. The only setter is setAvatar_bg on the profile.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class PerIntegralPreviewBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Aggregates the five parts; user_rank is a primitive int, so an absent rank reads 0 rather
     * than null.
     */
    public static class ResultBean implements Serializable {

        private ResultBean.ProfileBean profile;
        private List<ResultBean.WeekRanksBean> week_ranks;
        private int user_rank;
        private ResultBean.OverviewBean overview;
        private List<ResultBean.TrendBean> trend;

        public ResultBean.ProfileBean getProfile() {
            return profile;
        }

        public List<ResultBean.WeekRanksBean> getWeek_ranks() {
            return week_ranks;
        }

        public int getUser_rank() {
            return user_rank;
        }

        public ResultBean.OverviewBean getOverview() {
            return overview;
        }

        public List<ResultBean.TrendBean> getTrend() {
            return trend;
        }

        /**
         * One ranking row; score is a string here, unlike the int score on ProfileBean, so rows
         * must be parsed before they can be compared.
         */
        public static class WeekRanksBean implements Serializable {

            private String name;
            private String score;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getScore() {
                return score;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Profile with score, next_score and level as ints; the gap to the next score can be
         * computed as next_score minus score, for example 500 and 320 give 180.
         */
        public static class ProfileBean implements Serializable {

            private int score;
            private int next_score;
            private int level;
            private String level_name;
            private String avatar_bg;
            private String avatar;
            private String real_name;

            public int getScore() {
                return score;
            }

            public int getNext_score() {
                return next_score;
            }

            public int getLevel() {
                return level;
            }

            public String getLevel_name() {
                return level_name;
            }

            public String getAvatar_bg() {
                return avatar_bg;
            }

            /**
             * Lets callers replace avatar_bg after the object is built, while the other profile
             * fields stay read-only.
             */
            public void setAvatar_bg(String avatar_bg) {
                this.avatar_bg = avatar_bg;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getReal_name() {
                return real_name;
            }
        }

        /**
         * Counts for task, monitor and okr, each paired with a rate kept as a string, so the rate
         * is not recomputed from the counts here.
         */
        public static class OverviewBean implements Serializable {

            private int task;
            private String task_rate;
            private int monitor;
            private String monitor_rate;
            private int okr;
            private String okr_rate;

            public int getTask() {
                return task;
            }

            public String getTask_rate() {
                return task_rate;
            }

            public int getMonitor() {
                return monitor;
            }

            public String getMonitor_rate() {
                return monitor_rate;
            }

            public int getOkr() {
                return okr;
            }

            public String getOkr_rate() {
                return okr_rate;
            }
        }

        /**
         * One dated point of the trend; its counters are longs, wider than the int counters in
         * OverviewBean.
         */
        public static class TrendBean implements Serializable {

            private long task;
            private long monitor;
            private long okr;
            private String date;

            public long getTask() {
                return task;
            }

            public long getMonitor() {
                return monitor;
            }

            public long getOkr() {
                return okr;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
