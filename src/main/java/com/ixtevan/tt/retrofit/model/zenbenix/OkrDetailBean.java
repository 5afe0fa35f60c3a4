/*
 * Subtype of BaseBeanTwo whose nested ResultBean only declares KrsBean, a record with a name, a
 * progress string, a double score and an int status.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;
import java.io.Serializable;

public class OkrDetailBean extends BaseBeanTwo {

    public static class ResultBean implements Serializable {

        /**
         * score is a double while progress is a string, so only score can be used in arithmetic
         * without parsing.
         */
        public static class KrsBean implements Serializable {

            private String name;
            private String progress;
            private double score;
            private int status;

            public String getName() {
                return name;
            }

            public String getProgress() {
                return progress;
            }

            public double getScore() {
                return score;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
