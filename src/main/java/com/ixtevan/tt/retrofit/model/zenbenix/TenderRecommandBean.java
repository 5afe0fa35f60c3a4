/*
 * Holds a list of recommended job entries as a plain data object, with one nested record per job
 * and two smaller records for the client and the company details attached to a job. The outer bean
 * extends BaseBean and keeps only the job list. Each JobsEntity field is named with the snake_case
 * key style shown in the sample block comment, and every field has a matching getter and setter.
 * None of the classes check, convert or default values themselves. Unset primitives read as 0 or
 * false, and unset objects, strings and lists read as null.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

/**
 * Outer wrapper; the block comment below lists sample keys and values for a single job, while the
 * only field here is the list of such jobs.
 */
public class TenderRecommandBean extends BaseBean{
    /**
     * name : 资深酒店空间成员互访与工作效率
     * summary : 谁跟谁已经是公开数据了 则
     * hires : 25
     * applicants : 58
     * work_status : 1
     * offer : budget
     * max_budget : 0
     * paymethod : hd
     * min_budget : 0
     * id : 995586547
     * period : 1
     * pattern : direct
     * finish_at : 1527004800
     * status : finish
     * finish_at_text
     */


    private List<JobsEntity> jobs;

    /**
     * Returns the stored list reference as is, so it is null when no list was set and may be empty
     * when the payload had no jobs; callers must handle both before iterating.
     */
    public List<JobsEntity> getJobs() {
        return jobs;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show through getJobs.
     */
    public void setJobs(List<JobsEntity> jobs) {
        this.jobs = jobs;
    }



    /**
     * One recommended job. Fields mix ints, booleans, strings, a string list and two nested
     * records; several flag-like values such as is_first, is_ent and is_resident are ints rather
     * than booleans, so callers compare them to numbers, not true/false.
     */
    public static class JobsEntity {
        private String name;
        private String summary;
        /**
         * Count field held as an int. When the key is absent it stays 0, which cannot be told
         * apart from an explicit 0.
         */
        private int hires;
        private int applicants;
        private int workload;
        private String offer;
        /**
         * max_budget and min_budget are plain ints with no ordering enforced here. The sample
         * shows both at 0 while offer reads "budget", so a 0 pair does not on its own mean the
         * values are missing.
         */
        private int max_budget;
        private String paymethod;
        private int min_budget;
        /**
         * Kept as a String even though the sample value is numeric, unlike job_id, user_id and
         * scope_id, which are ints; compare ids with equals, not ==.
         */
        private String id;
        private int period;
        private String pattern;
        /**
         * Numeric form of the finish time as a 32-bit int, so it holds values up to 2147483647;
         * finish_at_text below carries a separate string form that is not derived from this number
         * here.
         */
        private int finish_at;
        private String status;
        private int work_status;
        private int cover_type;
        private String finish_at_text;
        private int create_at;
        private int scope_id;
        private int publish_at;
        private int user_id;
        private String publish_at_text;
        /**
         * Real boolean, so its bean-style getter is isIs_favorite rather than getIs_favorite.
         */
        private boolean is_favorite;
        private String cover;
        private String level;
        private boolean is_invoice;
        /**
         * Int flag, unlike is_favorite and is_invoice, which are booleans; a missing key leaves it
         * at 0.
         */
        private int is_first;
        /**
         * Nested poster record; null when the job carries no client object, so dereference with a
         * null check.
         */
        private ClientEntity client;
        /**
         * Nested company record; it stays null when absent, the same as client.
         */
        private EntInfoEntity ent_info;
        /**
         * Skill names as a list of strings; null when absent, and the order is whatever the list
         * was given in.
         */
        private List<String> skills;
        private String scope;
        private String job_tag_name;
        private int job_tag_id;
        private int stick;
        private int is_ent;
        private String resident_uuid;
        private int views_count;
        /**
         * Int id alongside the String id field; the two are independent here and nothing keeps
         * them equal.
         */
        private int job_id;
        private int is_resident;
        private int pattern_id;
        private int recommand_end_at;
        private String recommand_loc2;
        private int recommand_sort;
        private String special_link;

        /**
         * Accessors in this class follow the get/set plus exact field name pattern, underscores
         * included, so the property names match the snake_case keys.
         */
        public int getIs_resident() {
            return is_resident;
        }

        public void setIs_resident(int is_resident) {
            this.is_resident = is_resident;
        }

        public int getIs_first() {
            return is_first;
        }

        public void setIs_first(int is_first) {
            this.is_first = is_first;
        }

        public int getViews_count() {
            return views_count;
        }

        public void setViews_count(int views_count) {
            this.views_count = views_count;
        }

        public int getPattern_id() {
            return pattern_id;
        }

        public void setPattern_id(int pattern_id) {
            this.pattern_id = pattern_id;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public int getFinish_at() {
            return finish_at;
        }

        public void setFinish_at(int finish_at) {
            this.finish_at = finish_at;
        }

        public int getWork_status() {
            return work_status;
        }

        public void setWork_status(int work_status) {
            this.work_status = work_status;
        }

        /**
         * Boolean getter using the is prefix on a field that already starts with is_, giving the
         * doubled name; the property it exposes is still is_favorite.
         */
        public boolean isIs_favorite() {
            return is_favorite;
        }

        public void setIs_favorite(boolean is_favorite) {
            this.is_favorite = is_favorite;
        }

        public String getJob_tag_name() {
            return job_tag_name;
        }

        public void setJob_tag_name(String job_tag_name) {
            this.job_tag_name = job_tag_name;
        }

        /**
         * Returns the String id; null if never set, since String fields have no numeric default.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public EntInfoEntity getEnt_info() {
            return ent_info;
        }

        public void setEnt_info(EntInfoEntity ent_info) {
            this.ent_info = ent_info;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getPublish_at_text() {
            return publish_at_text;
        }

        public void setPublish_at_text(String publish_at_text) {
            this.publish_at_text = publish_at_text;
        }

        public int getRecommand_end_at() {
            return recommand_end_at;
        }

        public void setRecommand_end_at(int recommand_end_at) {
            this.recommand_end_at = recommand_end_at;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public String getRecommand_loc2() {
            return recommand_loc2;
        }

        public void setRecommand_loc2(String recommand_loc2) {
            this.recommand_loc2 = recommand_loc2;
        }

        public int getJob_id() {
            return job_id;
        }

        public void setJob_id(int job_id) {
            this.job_id = job_id;
        }

        public String getSpecial_link() {
            return special_link;
        }

        public void setSpecial_link(String special_link) {
            this.special_link = special_link;
        }

        public int getIs_ent() {
            return is_ent;
        }

        public void setIs_ent(int is_ent) {
            this.is_ent = is_ent;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getFinish_at_text() {
            return finish_at_text;
        }

        public void setFinish_at_text(String finish_at_text) {
            this.finish_at_text = finish_at_text;
        }

        public String getResident_uuid() {
            return resident_uuid;
        }

        public void setResident_uuid(String resident_uuid) {
            this.resident_uuid = resident_uuid;
        }

        public int getHires() {
            return hires;
        }

        public void setHires(int hires) {
            this.hires = hires;
        }

        /**
         * Reads update_at, a field declared further down the class; declaration order does not
         * matter for instance fields.
         */
        public int getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(int update_at) {
            this.update_at = update_at;
        }

        /**
         * Int time value declared after its accessors; it defaults to 0 like the other int fields.
         */
        private int update_at;

        public int getCover_type() {
            return cover_type;
        }

        public void setCover_type(int cover_type) {
            this.cover_type = cover_type;
        }

        public String getOffer() {
            return offer;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public int getScope_id() {
            return scope_id;
        }

        public void setScope_id(int scope_id) {
            this.scope_id = scope_id;
        }

        public int getJob_tag_id() {
            return job_tag_id;
        }

        public void setJob_tag_id(int job_tag_id) {
            this.job_tag_id = job_tag_id;
        }

        public int getMin_budget() {
            return min_budget;
        }

        public void setMin_budget(int min_budget) {
            this.min_budget = min_budget;
        }

        public int getPublish_at() {
            return publish_at;
        }

        public void setPublish_at(int publish_at) {
            this.publish_at = publish_at;
        }

        public int getApplicants() {
            return applicants;
        }

        public void setApplicants(int applicants) {
            this.applicants = applicants;
        }

        public int getWorkload() {
            return workload;
        }

        public void setWorkload(int workload) {
            this.workload = workload;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public boolean isIs_invoice() {
            return is_invoice;
        }

        public void setIs_invoice(boolean is_invoice) {
            this.is_invoice = is_invoice;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getCreate_at() {
            return create_at;
        }

        public void setCreate_at(int create_at) {
            this.create_at = create_at;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public int getMax_budget() {
            return max_budget;
        }

        public void setMax_budget(int max_budget) {
            this.max_budget = max_budget;
        }

        /**
         * May return null when no client object was set; callers reading getName or getAvatar need
         * a null check first.
         */
        public ClientEntity getClient() {
            return client;
        }

        public void setClient(ClientEntity client) {
            this.client = client;
        }

        public int getRecommand_sort() {
            return recommand_sort;
        }

        public void setRecommand_sort(int recommand_sort) {
            this.recommand_sort = recommand_sort;
        }

        public int getStick() {
            return stick;
        }

        public void setStick(int stick) {
            this.stick = stick;
        }

        /**
         * Returns the same list instance that was set, not a copy, so mutating the result changes
         * this job's skills.
         */
        public List<String> getSkills() {
            return skills;
        }

        /**
         * Keeps the given reference; passing null clears the skills so getSkills returns null.
         */
        public void setSkills(List<String> skills) {
            this.skills = skills;
        }

        /**
         * Client attached to a job: an id kept as a String, plus a display name and an avatar
         * string, each null when absent.
         */
        public static class ClientEntity {
            private String id;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
        /**
         * Company details for a job: logo, link, name, company_name and company_uuid, all strings
         * with no validation or formatting applied.
         */
        public static class EntInfoEntity {
            private String logo;
            private String link;
            private String name;
            private String company_name;
            private String company_uuid;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCompany_uuid() {
                return company_uuid;
            }

            public void setCompany_uuid(String company_uuid) {
                this.company_uuid = company_uuid;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }
        }
    }
}
