/*
 * Holds one job posting's details as plain fields with accessors, plus three nested holders for
 * the posting's client, attached files and enterprise info. Most accessors pass fields through
 * unchanged, but a few derive display values. getLevel and getProposal_statusStr turn codes into
 * Chinese labels, getPublish_at scales the stored timestamp by 1000, and getImageType picks 0 or 2
 * depending on whether a cover is set. Setters always store raw values, so output from these
 * derived getters must not be fed back into the matching setters.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class JobDetitleBean {

    private String id;
    private String name;
    private String summary;
    private String cover;
    private String description;
    /**
     * Both budget bounds are whole numbers, and no accessor checks that min_budget stays at or
     * below max_budget.
     */
    private int max_budget;
    private int min_budget;
    private int period;
    private int pattern_id;
    private String pattern;
    /**
     * Holds the raw level code. There is no getter that returns it unchanged, because getLevel
     * maps it to a label, so code that needs the code itself cannot read it back through this
     * class.
     */
    private String level;
    private String month;
    private String workload;
    private int views_count;
    private String status;
    private boolean is_invoice;
    private int is_first;
    private boolean is_favorite;
    private String email;
    private String phone;
    private int applicants;
    private String hires;
    /**
     * Raw status code as set. getProposal_status returns it unchanged, while getProposal_statusStr
     * maps it to a label.
     */
    private String proposal_status;
    private String paymethod;
    private String offer;
    private ClientBean client;
    private int is_ent;
    private EntInfoBean ent_info;
    /**
     * Returned exactly as stored, unlike publish_at, whose getter multiplies by 1000. If both are
     * stored on the same scale, the two getters therefore answer on different scales.
     */
    private long update_at;
    /**
     * These lists are stored and returned by reference without copies, so changing a returned list
     * changes this bean. A list never set stays null.
     */
    private List<String> skills;
    private List<UserProfileBean> views_user;
    private List<AttachmentBean> attachments;
    private LocationBean location;
    private String proposal_team_status;
    private String scope;
    private int work_status;


    private boolean owner;
    /**
     * Raw stored value; the scaling happens only when it is read through getPublish_at.
     */
    private long publish_at;
    private boolean is_proposal;

    public String getProposal_team_status() {
        return proposal_team_status;
    }

    public void setProposal_team_status(String proposal_team_status) {
        this.proposal_team_status = proposal_team_status;
    }

    public int getWork_status() {
        return work_status;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public String getWorkload() {
        return workload;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getHires() {
        return hires;
    }

    public void setHires(String hires) {
        this.hires = hires;
    }

    /**
     * Maps code "1", "2" and "3" to the Chinese labels for junior, intermediate and senior. Null
     * or empty gives "", and any other code comes back unchanged, e.g. "4" returns "4". The match
     * is exact, so " 1" with a leading space is not mapped.
     */
    public String getLevel() {
        if (TextUtils.isEmpty(level)) {
            return "";
        } else if (level.equals("1")) {
            return "初级";
        } else if (level.equals("2")) {
            return "中级";
        } else if (level.equals("3")) {
            return "高级";
        }
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getProposal_status() {
        return proposal_status;
    }

    /**
     * Turns the status code into a Chinese label by exact string match. Null or empty reads as not
     * bid, "active" as bid, "refuse" as refused, "revoke" as revoked, and both "offer" and "hire"
     * as hired. Any code not listed returns itself, so "pending" returns "pending" rather than the
     * not-bid label.
     */
    public String getProposal_statusStr() {
        if (TextUtils.isEmpty(proposal_status)) {//pending未投标；revoke用户主动撤销；active已递交；refuse被拒绝；hire被雇佣
            return "未投标";
        } else if (proposal_status.equals("active")) {
            return "已投标";
        } else if (proposal_status.equals("refuse")) {
            return "已拒绝";
        } else if (proposal_status.equals("revoke")) {//那就是已撤销
            return "已撤销";
        } else if (proposal_status.equals("offer")) {//offer,雇佣
            return "已雇佣";
        } else if (proposal_status.equals("hire")) {
            return "已雇佣";
        } else { //直接返回接口返回的数据
            return proposal_status;
        }
    }

    public void setProposal_status(String proposal_status) {
        this.proposal_status = proposal_status;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public int getApplicants() {
        return applicants;
    }

    public void setApplicants(int applicants) {
        this.applicants = applicants;
    }

    public int getPattern_id() {
        return pattern_id;
    }

    public void setPattern_id(int pattern_id) {
        this.pattern_id = pattern_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getViews_count() {
        return views_count;
    }

    /**
     * Reads the same field as isIs_invoice; both names return is_invoice.
     */
    public boolean is_invoice() {
        return is_invoice;
    }

    /**
     * Reads the same field as isIs_favorite.
     */
    public boolean is_favorite() {
        return is_favorite;
    }

    /**
     * Long overload. setPublish_at(int) further down writes the same field after widening, and
     * either way the value is kept unscaled.
     */
    public void setPublish_at(long publish_at) {
        this.publish_at = publish_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads the same field as isIs_proposal.
     */
    public boolean is_proposal() {
        return is_proposal;
    }

    public void setViews_count(int views_count) {
        this.views_count = views_count;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public boolean isIs_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(boolean is_invoice) {
        this.is_invoice = is_invoice;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getMax_budget() {
        return max_budget;
    }

    public void setMax_budget(int max_budget) {
        this.max_budget = max_budget;
    }

    public ClientBean getClient() {
        return client;
    }

    public void setClient(ClientBean client) {
        this.client = client;
    }

    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    public int getMin_budget() {
        return min_budget;
    }

    public void setMin_budget(int min_budget) {
        this.min_budget = min_budget;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public boolean isOwner() {
        return owner;
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
    }

    /**
     * Multiplies the stored value by 1000 on every read, e.g. 1528968090 becomes 1528968090000,
     * turning a count of seconds into milliseconds. The multiply is done in long arithmetic, so
     * values of that size do not wrap. A value read here and passed back to a setter would be
     * scaled again on the next read.
     */
    public long getPublish_at() {
        return publish_at * 1000;
    }

    /**
     * Int overload of the setter. The int widens to long, so its sign and size are kept.
     */
    public void setPublish_at(int publish_at) {
        this.publish_at = publish_at;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIs_proposal() {
        return is_proposal;
    }

    public void setIs_proposal(boolean is_proposal) {
        this.is_proposal = is_proposal;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<UserProfileBean> getViews_user() {
        return views_user;
    }

    public void setViews_user(List<UserProfileBean> views_user) {
        this.views_user = views_user;
    }

    public List<String> getSkills() {
        return skills;
    }

    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachmentBean> attachments) {
        this.attachments = attachments;
    }

    /**
     * Returns 0 when cover is null or empty and 2 otherwise; no other value is produced.
     */
    public int getImageType() {
        return TextUtils.isEmpty(cover) ? 0 : 2;
    }

    public int getIs_ent() {
        return is_ent;
    }

    public void setIs_ent(int is_ent) {
        this.is_ent = is_ent;
    }

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    public EntInfoBean getEnt_info() {
        return ent_info;
    }

    public void setEnt_info(EntInfoBean ent_info) {
        this.ent_info = ent_info;
    }

    /**
     * Describes the client who posted the job: id, avatar, name and a nested statistics object,
     * which stays null if never set.
     */
    public static class ClientBean {

        private String id;
        private String avatar;
        private String name;
        private StatisticsBean statistics;


        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * jobs : 雇主发布总数
         * total_amount : 总支付金额
         * aver_score : 工作评价平均分
         * score : 服务评价平均分
         * open_jobs : 正在招聘
         * hires : 雇主雇佣人数
         * eveluate_num : 评价总数
         */

        public static class StatisticsBean {
            /**
             * Counts are kept as ints, while the amount and both scores are doubles.
             */
            private int jobs;
            private double total_amount;
            private double aver_score;
            private double score;
            private int open_jobs;
            private int hires;
            private int eveluate_num;

            public int getJobs() {
                return jobs;
            }

            public void setJobs(int jobs) {
                this.jobs = jobs;
            }

            public double getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(double total_amount) {
                this.total_amount = total_amount;
            }

            public double getAver_score() {
                return aver_score;
            }

            /**
             * Takes an int although the field and getter are double, so a value given through this
             * setter is always whole, e.g. 4 is read back as 4.0.
             */
            public void setAver_score(int aver_score) {
                this.aver_score = aver_score;
            }

            public double getScore() {
                return score;
            }

            /**
             * Same int-to-double widening as setAver_score.
             */
            public void setScore(int score) {
                this.score = score;
            }

            public int getOpen_jobs() {
                return open_jobs;
            }

            public void setOpen_jobs(int open_jobs) {
                this.open_jobs = open_jobs;
            }

            public int getHires() {
                return hires;
            }

            public void setHires(int hires) {
                this.hires = hires;
            }

            public int getEveluate_num() {
                return eveluate_num;
            }

            public void setEveluate_num(int eveluate_num) {
                this.eveluate_num = eveluate_num;
            }
        }
    }

    /**
     * The only nested holder marked Serializable, with just String and int fields. Attachments can
     * therefore go through Java serialization on their own, while the enclosing bean and the other
     * holders are not Serializable.
     */
    public static class AttachmentBean implements Serializable {

        private String path;
        private String name;
        /**
         * Size is an int, so sizes above Integer.MAX_VALUE cannot be held.
         */
        private int size;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }

    /**
     * Name and logo pair stored in ent_info. Nothing in this class ties it to the is_ent flag.
     */
    public static class EntInfoBean {

        private String name;
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
