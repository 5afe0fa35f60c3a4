/*
 * Extends BaseBean and adds one profile object that groups score bounds, level, growth, a count
 * and a can_get flag. All of these are plain fields whose accessors store and return values with
 * no logic.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

public class MemberBean extends BaseBean {
    /**
     * profile : {"min_score":0,"score":0,"red_count":0,"level":0,"max_score":0,"can_get":true,"growth":0}
     */

    private ProfileBean profile;

    public ProfileBean getProfile() {
        return profile;
    }

    public void setProfile(ProfileBean profile) {
        this.profile = profile;
    }

    /**
     * Plain holder: each setter stores its argument as given and each getter returns it, with no
     * range checks.
     */
    public static class ProfileBean {
        /**
         * min_score : 0
         * score : 0
         * red_count : 0
         * level : 0
         * max_score : 0
         * can_get : true
         * growth : 0
         */

        private int min_score;
        /**
         * Nothing keeps score between min_score and max_score. The class stores whatever is set,
         * even when min_score exceeds max_score.
         */
        private int score;
        private int red_count;
        private int level;
        private int max_score;
        /**
         * Read through isCan_get. A profile where it was never set reports false, the Java
         * default.
         */
        private boolean can_get;
        private int growth;

        public int getMin_score() {
            return min_score;
        }

        public void setMin_score(int min_score) {
            this.min_score = min_score;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRed_count() {
            return red_count;
        }

        public void setRed_count(int red_count) {
            this.red_count = red_count;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getMax_score() {
            return max_score;
        }

        public void setMax_score(int max_score) {
            this.max_score = max_score;
        }

        public boolean isCan_get() {
            return can_get;
        }

        public void setCan_get(boolean can_get) {
            this.can_get = can_get;
        }

        public int getGrowth() {
            return growth;
        }

        public void setGrowth(int growth) {
            this.growth = growth;
        }
    }
}
