/*
 * Response model listing entries in a data list, each with amounts, a name, start and end values
 * and an int id.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class RedpackBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * use_amount is a double while amount is an int, and start_at is a string while end_at is a
     * long, so neither the two amounts nor the two bounds can be compared without conversion.
     */
    public static class DataBean implements Serializable {

        private double use_amount;
        private int amount;
        private String name;
        private long end_at;
        private String start_at;
        private int id;

        public double getUse_amount() {
            return use_amount;
        }

        public int getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public long getEnd_at() {
            return end_at;
        }

        public String getStart_at() {
            return start_at;
        }

        public int getId() {
            return id;
        }
    }
}
