/*
 * Response model with a three-level tree: patterns, each holding scopes, each holding a list of
 * skill strings.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class JobsPatternBean extends BaseBean {

    private List<PatternsBean> patterns;

    public List<PatternsBean> getPatterns() {
        return patterns;
    }

    /**
     * One pattern, identified by an int id and a name; its scope list is the next level down.
     */
    public static class PatternsBean implements Serializable {

        private String name;
        private int id;
        private List<ScopeBean> scope;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public List<ScopeBean> getScope() {
            return scope;
        }

        /**
         * A scope under a pattern; it has its own int id, so ids are read per level and nothing
         * here ties a scope id to its parent's id.
         */
        public static class ScopeBean implements Serializable {

            private String name;
            private String description;
            private int id;
            private List<String> skills;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public List<String> getSkills() {
                return skills;
            }
        }
    }
}
