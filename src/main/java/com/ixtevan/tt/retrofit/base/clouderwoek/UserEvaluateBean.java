/*
 * Holds a user's evaluation summary: counts of finished and successful cooperations, an average
 * score, two further counts and a list of per-contract reviews, each with its reviewer. Every type
 * here implements Serializable, so the whole graph can go through Java serialization together.
 * Only the per-contract end flag can be changed through a method once the object is filled.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class UserEvaluateBean implements Serializable {

    private int coop_finish;
    private int coop_success;
    /**
     * The average score is kept as text, not as a number, so callers must parse it before doing
     * arithmetic.
     */
    private String aver_score;
    private int sys_count;
    private int total_count;
    /**
     * Null until something fills it, so callers that iterate the contracts should check for null
     * first.
     */
    private List<ContractsBean> contracts;

    public int getCoop_finish() {
        return coop_finish;
    }

    public int getCoop_success() {
        return coop_success;
    }

    public String getAver_score() {
        return aver_score;
    }

    public int getSys_count() {
        return sys_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public List<ContractsBean> getContracts() {
        return contracts;
    }

    public static class ContractsBean implements Serializable {

        private ContractsBean.UserBean user;
        private String content;
        private String tags;
        private String name;
        private int score;
        /**
         * The only field in this file with a setter, so it can be flipped after loading while the
         * other fields keep their loaded values.
         */
        private boolean end;

        public ContractsBean.UserBean getUser() {
            return user;
        }

        public String getContent() {
            return content;
        }

        public String getTags() {
            return tags;
        }

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public boolean isEnd() {
            return end;
        }

        public void setEnd(boolean end) {
            this.end = end;
        }

        public static class UserBean implements Serializable {

            private String name;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
