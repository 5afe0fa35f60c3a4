/*
 * Groups nine option lists under one params object beneath BaseBean, and every list uses the same
 * NameBean element type. NameBean overrides equality so that list lookups and hash-based
 * collections match entries by their name text, whatever their id or salary bounds. All other
 * accessors only store and return references.
 */
package com.ixtevan.tt.retrofit.model.job;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;
import java.util.Objects;

public class JobParamsBean extends BaseBean {

    /**
     * Null until set, and each list inside it may also be null.
     */
    private ParamsBean params;

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    public static class ParamsBean {
        /**
         * All nine lists share NameBean, so entries outside a salary list still carry min_salary
         * and max_salary, which stay 0 when not set.
         */
        private List<NameBean> technical_direction;
        private List<NameBean> expected_salary;
        private List<NameBean> education_requirements;
        private List<NameBean> resident_period;
        private List<NameBean> renewal;
        private List<NameBean> remote_interview;
        private List<NameBean> offer_publish;
        private List<NameBean> hot_location;
        private List<NameBean> working_years;

        public List<NameBean> getTechnical_direction() {
            return technical_direction;
        }

        public void setTechnical_direction(List<NameBean> technical_direction) {
            this.technical_direction = technical_direction;
        }

        public List<NameBean> getExpected_salary() {
            return expected_salary;
        }

        public void setExpected_salary(List<NameBean> expected_salary) {
            this.expected_salary = expected_salary;
        }

        public List<NameBean> getEducation_requirements() {
            return education_requirements;
        }

        public void setEducation_requirements(List<NameBean> education_requirements) {
            this.education_requirements = education_requirements;
        }

        public List<NameBean> getResident_period() {
            return resident_period;
        }

        public void setResident_period(List<NameBean> resident_period) {
            this.resident_period = resident_period;
        }

        public List<NameBean> getRenewal() {
            return renewal;
        }

        public void setRenewal(List<NameBean> renewal) {
            this.renewal = renewal;
        }

        public List<NameBean> getRemote_interview() {
            return remote_interview;
        }

        public void setRemote_interview(List<NameBean> remote_interview) {
            this.remote_interview = remote_interview;
        }

        public List<NameBean> getOffer_publish() {
            return offer_publish;
        }

        public void setOffer_publish(List<NameBean> offer_publish) {
            this.offer_publish = offer_publish;
        }

        public List<NameBean> getHot_location() {
            return hot_location;
        }

        public void setHot_location(List<NameBean> hot_location) {
            this.hot_location = hot_location;
        }

        public List<NameBean> getWorking_years() {
            return working_years;
        }

        public void setWorking_years(List<NameBean> working_years) {
            this.working_years = working_years;
        }

        public static class NameBean {
            private int id;
            private String name;
            /**
             * No check keeps min_salary at or below max_salary.
             */
            private int min_salary;
            private int max_salary;

            public int getMin_salary() {
                return min_salary;
            }

            public void setMin_salary(int min_salary) {
                this.min_salary = min_salary;
            }

            public int getMax_salary() {
                return max_salary;
            }

            public void setMax_salary(int max_salary) {
                this.max_salary = max_salary;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            /**
             * Because name drives equals and hashCode, changing it on an entry already held in a
             * HashSet or used as a HashMap key changes its hash, and the collection will then fail
             * to find it.
             */
            public void setName(String name) {
                this.name = name;
            }

            // Equality is by name only
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                // Uses getClass rather than instanceof, so a subclass instance never equals a
                // plain NameBean, even with the same name.
                if (o == null || getClass() != o.getClass()) return false;
                NameBean nameBean = (NameBean) o;
                // Example: {id 1, name "Java"} and {id 7, name "Java"} are equal, so List.contains
                // or indexOf finds either one through the other, and a HashSet keeps only the
                // first added; two entries with null names are also equal, since
                // Objects.equals(null, null) is true.
                return Objects.equals(name, nameBean.name);
            }

            @Override
            public int hashCode() {
                // Hashes the same single field that equals compares, so equal objects share a hash
                // code and must stay in step with equals; a null name gives the fixed value 31
                // from Objects.hash.
                return Objects.hash(name);
            }
        }
    }
}
