/*
 * Response wrapper extending BaseBean whose nested data carries a single int, max_occupants. If
 * data was never set, getData returns null rather than a zero count.
 */
package com.ixtevan.tt.retrofit.model.dao.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;

public class VideoMemberCountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int max_occupants;

        public int getMax_occupants() {
            return max_occupants;
        }
    }
}
