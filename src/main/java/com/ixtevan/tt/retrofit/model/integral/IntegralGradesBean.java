/*
 * Carries a list of grade entries beneath the shared BaseBean parent. Each entry pairs an integer
 * rank, level and current score with text fields for earlier decorations, upgrade targets and an
 * award. Nothing orders the list or links one entry to another.
 */
package com.ixtevan.tt.retrofit.model.integral;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class IntegralGradesBean extends BaseBean {


    /**
     * May be null or empty; any order by level or rankId is whatever the setter's caller supplied,
     * since no code here sorts it.
     */
    private List<ResultEntity> result;

    public List<ResultEntity> getResult() {
        return result;
    }

    public void setResult(List<ResultEntity> result) {
        this.result = result;
    }

    public static class ResultEntity {

        private int rankId;
        private int level;
        /**
         * currentLevelScore is an int while upgradeScore and upgradeDays are Strings, so comparing
         * a score against its upgrade target needs parsing; a non-numeric string makes
         * Integer.parseInt throw NumberFormatException.
         */
        private int currentLevelScore;
        /**
         * The old* fields are Strings whose format this class never checks.
         */
        private String oldHeadBorder;
        private String oldHonorTitle;
        private String oldMedal;
        private String upgradeScore;
        private String upgradeDays;
        private String award;

        public int getRankId() {
            return rankId;
        }

        public void setRankId(int rankId) {
            this.rankId = rankId;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCurrentLevelScore() {
            return currentLevelScore;
        }

        public void setCurrentLevelScore(int currentLevelScore) {
            this.currentLevelScore = currentLevelScore;
        }

        public String getOldHeadBorder() {
            return oldHeadBorder;
        }

        public void setOldHeadBorder(String oldHeadBorder) {
            this.oldHeadBorder = oldHeadBorder;
        }

        public String getOldHonorTitle() {
            return oldHonorTitle;
        }

        public void setOldHonorTitle(String oldHonorTitle) {
            this.oldHonorTitle = oldHonorTitle;
        }

        public String getOldMedal() {
            return oldMedal;
        }

        public void setOldMedal(String oldMedal) {
            this.oldMedal = oldMedal;
        }

        public String getUpgradeScore() {
            return upgradeScore;
        }

        public void setUpgradeScore(String upgradeScore) {
            this.upgradeScore = upgradeScore;
        }

        public String getUpgradeDays() {
            return upgradeDays;
        }

        public void setUpgradeDays(String upgradeDays) {
            this.upgradeDays = upgradeDays;
        }

        public String getAward() {
            return award;
        }

        public void setAward(String award) {
            this.award = award;
        }
    }
}
