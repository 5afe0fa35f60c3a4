/*
 * Holds a list of job offers plus a total count. Each OffersBean carries a title, a salary range,
 * requirement texts, company and publisher details and a nested location. All members are
 * read-only, so an instance keeps what was written into it.
 */
package com.ixtevan.tt.retrofit.model.job;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class JobListBean extends BaseBean {

    private List<OffersBean> offers;
    /**
     * Not derived from offers, so it can differ from offers.size().
     */
    private int total;

    public List<OffersBean> getOffers() {
        return offers;
    }

    public int getTotal() {
        return total;
    }

    public static class OffersBean implements Serializable {

        private int offer_prop;
        private String name;
        private int award;
        private int needs;
        /**
         * is_urgent is an int while is_web3 is a boolean, so the two flags need different checks.
         * An absent value reads as 0 or false.
         */
        private int is_urgent;
        private String publisher_avatar;
        private String uuid;
        private boolean is_web3;
        private OffersBean.LocationBean location;
        private String exper_text;
        private String degree_text;
        private String period;
        /**
         * Two plain ints. Nothing here checks that min_salary is at most max_salary, and both read
         * 0 when absent.
         */
        private int min_salary;
        private int max_salary;
        private String company_name;
        private String company_stage;
        private String publisher;
        private String publisher_title;

        public int getOffer_prop() {
            return offer_prop;
        }

        public String getName() {
            return name;
        }

        public int getAward() {
            return award;
        }

        public int getNeeds() {
            return needs;
        }

        public int getIs_urgent() {
            return is_urgent;
        }

        public String getPublisher_avatar() {
            return publisher_avatar;
        }

        public String getUuid() {
            return uuid;
        }

        public boolean isIs_web3() {
            return is_web3;
        }

        public OffersBean.LocationBean getLocation() {
            return location;
        }

        public String getExper_text() {
            return exper_text;
        }

        public String getDegree_text() {
            return degree_text;
        }

        public String getPeriod() {
            return period;
        }

        public int getMin_salary() {
            return min_salary;
        }

        public int getMax_salary() {
            return max_salary;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_stage() {
            return company_stage;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getPublisher_title() {
            return publisher_title;
        }

        /**
         * Pairs two int ids with two names: parent_name sits beside pid, and location_name beside
         * location_id. Nothing here checks that each pair matches.
         */
        public static class LocationBean implements Serializable {

            private int pid;
            private int location_id;
            private String parent_name;
            private String location_name;

            public int getPid() {
                return pid;
            }

            public int getLocation_id() {
                return location_id;
            }

            public String getParent_name() {
                return parent_name;
            }

            public String getLocation_name() {
                return location_name;
            }
        }
    }
}
