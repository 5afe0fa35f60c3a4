/*
 * Holds one job listing as a Serializable bean with a nested client record, mostly plain getters
 * and setters over private fields. A few getters turn stored values into display values instead of
 * returning them raw. Level codes and certain status words become Chinese labels, and integer
 * budgets become grouped number strings. The publish time is scaled from seconds to milliseconds,
 * and the cover fields are reduced to a 0/1/2 image style. Each derived getter reads its field
 * when called, so no call order is required.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

public class JobBean implements Serializable {

    private String id;
    private String hires;
    private String name;
    private String pattern;
    private String summary;
    private int min_budget;
    private int scope_id;
    private String user_id;
    private int max_budget;
    private ClientBean client;
    private String scope;
    private boolean is_favorite;
    private boolean is_invoice;
    private String status;
    private int views_count;
    private String cover;
    private int cover_type;
    /**
     * Held in seconds: getPublish_at multiplies it by 1000 to give milliseconds, while both
     * setPublish_at overloads store the value unchanged.
     */
    private long publish_at;
    private List<String> skills;
    private int pattern_id;
    /**
     * Unlike publish_at, getCreate_at returns this unscaled, so callers must not assume the two
     * timestamp getters use the same unit.
     */
    private long create_at;
    private int applicants;
    private boolean is_invite;
    private int period;
    private int work_status;
    private double amount;
    /**
     * Starts as an empty string, so getPaymethod returns "" rather than null until a setter stores
     * another value.
     */
    private String paymethod = "";
    private String offer;
    private String level;
    private String audit_status;
    private String description;
    private int is_first;
    private String job_tag_name;
    private int is_ent;
    private long update_at;

    public long getUpdate_at() {
        return update_at;
    }

    public void setUpdate_at(long update_at) {
        this.update_at = update_at;
    }

    public int getIs_ent() {
        return is_ent;
    }

    public void setIs_ent(int is_ent) {
        this.is_ent = is_ent;
    }

    public String getJob_tag_name() {
        return job_tag_name;
    }

    public void setJob_tag_name(String job_tag_name) {
        this.job_tag_name = job_tag_name;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getWork_status() {
        return work_status;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

    public String getAudit_status() {
        return audit_status;
    }

    public void setAudit_status(String audit_status) {
        this.audit_status = audit_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Maps the codes "1", "2" and "3" to the labels junior, intermediate and senior. Null or empty
     * gives "", and any other value, such as "4", is returned unchanged. No other getter exposes
     * the raw code.
     */
    public String getLevel() {
        if (TextUtils.isEmpty(level)) {
            return "";
        }
        if (level.equals("1")) {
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

    public int getCover_type() {
        return cover_type;
    }

    public void setCover_type(int cover_type) {
        this.cover_type = cover_type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getViews_count() {
        return views_count;
    }

    public void setViews_count(int views_count) {
        this.views_count = views_count;
    }

    public boolean is_invite() {
        return is_invite;
    }

    public void setIs_invite(boolean is_invite) {
        this.is_invite = is_invite;
    }




    /**
     * Overloaded with setPublish_at(int) further down; both store the argument as given, and an
     * int argument is widened to long.
     */
    public void setPublish_at(long publish_at) {
        this.publish_at = publish_at;
    }

    public void setCreate_at(long create_at) {
        this.create_at = create_at;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Gives the same result as is_favorite(), since both read the one field.
     */
    public boolean isIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }

    /**
     * Returns the budget as a formatted string rather than the stored int; see getPriceStr for the
     * format.
     */
    public String getMin_budget() {
        return getPriceStr(min_budget);
    }

    /**
     * Formats an integer with digit grouping. For example, 12500 becomes "12,500" in a locale that
     * groups with commas.
     */
    private String getPriceStr(int price) {
        String pattern;
        if (("" + price).contains(".")) {
            pattern = "#,###.00";
        } else {
            pattern = "#,###";
        }
        // The separators come from the default locale, because the DecimalFormat is built from a
        // pattern alone.
        DecimalFormat df = new DecimalFormat(pattern);
        return df.format(price);
    }

    public void setMin_budget(int min_budget) {
        this.min_budget = min_budget;
    }

    /**
     * 返回的时间为毫秒时间戳
     *
     * @return
     */
    public long getPublish_at() {
        // The multiplication is done in long arithmetic, so a seconds value such as 1600000000
        // becomes 1600000000000 without int overflow.
        return publish_at * 1000;
    }

    public void setPublish_at(int publish_at) {
        this.publish_at = publish_at;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHires() {
        return hires;
    }

    public void setHires(String hires) {
        this.hires = hires;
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

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * Formatted the same way as getMin_budget, through getPriceStr.
     */
    public String getMax_budget() {
        return getPriceStr(max_budget);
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

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public List<String> getSkills() {
        return skills;
    }

    public void setSkills(List<String> skills) {
        this.skills = skills;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public boolean is_invoice() {
        return is_invoice;
    }

    public void setIs_invoice(boolean is_invoice) {
        this.is_invoice = is_invoice;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Turns the statuses close, private and delete into messages saying the requester closed, made
     * private or deleted the project. Null or empty gives "", and any other status is returned as
     * is. getStatus still returns the raw value.
     */
    public String getStatus_Str() {
        if (TextUtils.isEmpty(status)) {
            return "";
        }
        if (status.equals("close")) {
            return "此项目已被需求方关闭";
        } else if (status.equals("private")) {
            return "此项目已被需求方私有";
        } else if (status.equals("delete")) {
            return "此项目已被需求方删除";
        }

        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getScope_id() {
        return scope_id;
    }

    public void setScope_id(int scope_id) {
        this.scope_id = scope_id;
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

    public long getCreate_at() {
        return create_at;
    }

    /**
     * Second overload: the int argument is widened to long and stored, exactly as
     * setCreate_at(long) does.
     */
    public void setCreate_at(int create_at) {
        this.create_at = create_at;
    }


    /**
     * Example: a non-empty cover with cover_type 3 gives 1, the same cover with cover_type 0 gives
     * 2, and a null or empty cover gives 0 whatever cover_type holds.
     */
    public int getImageType() {
        // 0 ---> 空白显示
        // 1 ---> 第一种
        // 2 ---> 第二种
        if (TextUtils.isEmpty(cover)) {
            return 0;
        } else {
            if (cover_type == 0) {
                //第二种图片样式
                return 2;
            } else {
                //第一种图片样式
                return 1;
            }
        }
    }

    /**
     * Minimal client record with id, name and avatar strings, stored in the client field and
     * reached through getClient. It has only plain accessors and no derived getters.
     */
    public static class ClientBean {

        private String id;
        private String name;
        private String avatar;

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
    }
}
