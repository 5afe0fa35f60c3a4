package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class JobsPatternBean extends BaseBean {

    private String patterns;

    public String getPatterns() {
        return patterns;
    }

    public static class PatternsBean implements Serializable {

        private String name;
        private int id;
        private String scope;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getScope() {
            return scope;
        }

        public static class ScopeBean implements Serializable {

            private String name;
            private String description;
            private int id;
            private String skills;

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getSkills() {
                return skills;
            }
        }
    }
}
