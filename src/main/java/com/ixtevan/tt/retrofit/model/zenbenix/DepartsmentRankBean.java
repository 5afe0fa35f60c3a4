/*
 * Models a ranking. result holds staff_count and user_rank as strings plus a list of ranked
 * people, each with an avatar, name, position and total. count sits beside result at the top
 * level. Every ranking number except count is a string, so sorting or comparing them needs parsing
 * first: in string order "10" comes before "9".
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class DepartsmentRankBean extends BaseBean {

    private ResultBean result;
    /**
     * An int at the outer level, separate from staff_count inside result; nothing here ties the
     * two together.
     */
    private int count;

    public ResultBean getResult() {
        return result;
    }

    public int getCount() {
        return count;
    }

    public static class ResultBean implements Serializable {

        private String staff_count;
        private String user_rank;
        private List<ResultBean.RanksBean> ranks;

        public String getStaff_count() {
            return staff_count;
        }

        public String getUser_rank() {
            return user_rank;
        }

        public List<ResultBean.RanksBean> getRanks() {
            return ranks;
        }

        public static class RanksBean implements Serializable {

            private String avatar;
            private String name;
            private String position;
            private String total;

            public String getAvatar() {
                return avatar;
            }

            public String getName() {
                return name;
            }

            public String getPosition() {
                return position;
            }

            public String getTotal() {
                return total;
            }
        }
    }
}
