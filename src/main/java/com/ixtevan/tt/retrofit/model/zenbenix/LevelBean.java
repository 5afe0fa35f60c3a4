/*
 * Response model listing levels, each with a min_score threshold and a list of named items that
 * carry a logo string.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class LevelBean extends BaseBean {

    private List<LevelsBean> levels;

    public List<LevelsBean> getLevels() {
        return levels;
    }

    /**
     * One level entry; min_score is an int threshold, and items holds the name and logo pairs
     * belonging to that level.
     */
    public static class LevelsBean implements Serializable {

        private int min_score;
        private List<LevelsBean.ItemsBean> items;

        public int getMin_score() {
            return min_score;
        }

        public List<LevelsBean.ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean implements Serializable {

            private String name;
            private String logo;

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }
        }
    }
}
