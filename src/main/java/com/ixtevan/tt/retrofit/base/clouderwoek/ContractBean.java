/*
 * Models a contract with its parties, a list of StonesBean entries and a status code. Every
 * timestamp is stored in seconds. Each getter returns milliseconds by multiplying by 1000, while
 * the matching setter stores its argument unchanged, so a value read from a getter must be divided
 * by 1000 before it is written back. getStatusStr turns the status code into a display label once
 * and caches it in statusStr. UserBean and StonesBean are nested types for the user and the stones
 * list.
 */
package com.ixtevan.tt.retrofit.base.clouderwoek;

import java.io.Serializable;
import java.util.List;

public class ContractBean implements Serializable {

    private String id;
    private int amount;
    /**
     * Seconds, exposed in milliseconds by getStart_at; the other *_at fields below follow the same
     * rule.
     */
    private long start_at;
    private long end_at;
    private long accept_at;
    private long actual_end_at;
    private String message;
    private String question;
    private String reason;
    /**
     * Kept apart from amount; nothing here computes one from the other or from the stones list.
     */
    private int total_amount;
    private String invoice;
    private boolean is_timing;
    private boolean manual;
    private String name;
    private UserBean user;
    private UserProfileBean client;
    private List<StonesBean> stones;
    private long create_at;
    /**
     * 进行中，已结束等状态
     */
    private String status;
    private int hourly;
    private int workload;
    private String stone_unit;

    public int getWorkload() {
        return workload;
    }

    public void setWorkload(int workload) {
        this.workload = workload;
    }

    public String getStone_unit() {
        return stone_unit;
    }

    public void setStone_unit(String stone_unit) {
        this.stone_unit = stone_unit;
    }

    public String getStatus() {
        return status;
    }

    public UserProfileBean getClient() {
        return client;
    }

    public void setClient(UserProfileBean client) {
        this.client = client;
    }


    /**
     * Cache for getStatusStr, package-private and null until the first call with a non-null
     * status; setStatus does not clear it, so a label computed before a status change is still
     * returned afterwards.
     */
    String statusStr;
    public String getStatusStr(){
        // A null status yields an empty string and leaves the cache unset, so a status set later
        // is still translated.
        if(status == null){
            return "";
        }
        // Only the first call with a status runs the comparisons; later calls return the stored
        // label.
        if(statusStr == null){
            if(status.equals("unpaid")){
                statusStr = "待支付";
            }else if(status.equals("paid")){
                statusStr = "待处理";
            }else if(status.equals("revoke")){
                statusStr = "已撤回";
            }else if(status.equals("refuse")){
                statusStr = "已拒绝";
            }else if(status.equals("carry")){
                statusStr = "进行中";
            }else if(status.equals("dispute")){
                statusStr = "争议中";
            }else if(status.equals("expire")){
                statusStr = "已过期";
            }else if(status.equals("pause")){
                statusStr = "已暂停";
            }else if(status.equals("finish") || status.equals("service")){
                statusStr = "已结束";
            }else {
                // Unknown codes fall through unchanged, e.g. status "draft" is returned and cached
                // as "draft".
                statusStr = status;
            }
        }
        return statusStr;
    }




    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 返回合同的开始时间
     *
     * @return
     */
    public long getStart_at() {
        // Seconds to milliseconds: a stored 1700000000 returns 1700000000000; the field is long,
        // so the product cannot overflow for any int-sized input.
        return start_at * 1000;
    }

    /**
     * Takes int seconds and stores them as is; the long millisecond value from getStart_at cannot
     * be passed here without a cast, and a cast would also skip the needed division by 1000.
     */
    public void setStart_at(int start_at) {
        this.start_at = start_at;
    }

    public long getActual_end_at() {
        return actual_end_at * 1000;
    }

    public void setActual_end_at(int actual_end_at) {
        this.actual_end_at = actual_end_at;
    }

    public long getAccept_at() {
        return accept_at * 1000;
    }

    public void setAccept_at(int accept_at) {
        this.accept_at = accept_at;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public int getHourly() {
        return hourly;
    }

    public void setHourly(int hourly) {
        this.hourly = hourly;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isIs_timing() {
        return is_timing;
    }

    public void setIs_timing(boolean is_timing) {
        this.is_timing = is_timing;
    }

    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public List<StonesBean> getStones() {
        return stones;
    }

    public void setStones(List<StonesBean> stones) {
        this.stones = stones;
    }

    /**
     * 返回合同的结束时间
     *
     * @return
     */
    public long getEnd_at() {
        // An unset end_at returns 0, as does every other time getter here, which is the epoch
        // rather than a missing marker.
        return end_at * 1000;
    }

    public void setEnd_at(int end_at) {
        this.end_at = end_at;
    }

    public long getCreate_at() {
        return create_at * 1000;
    }

    public void setCreate_at(int create_at) {
        this.create_at = create_at;
    }

    /**
     * Adds owner and member profiles on top of the UserProfileBean fields it inherits; either may
     * be null independently of the other.
     */
    public static class UserBean extends UserProfileBean {

        private UserProfileBean owner;
        private UserProfileBean member;

        public UserProfileBean getMember() {
            return member;
        }

        public void setMember(UserProfileBean member) {
            this.member = member;
        }

        public UserProfileBean getOwner() {
            return owner;
        }

        public void setOwner(UserProfileBean owner) {
            this.owner = owner;
        }


    }

    /**
     * Implements Serializable itself; its two times follow the same seconds-in, milliseconds-out
     * rule as ContractBean.
     */
    public static class StonesBean implements Serializable {

        private int id;
        private String name;
        private int amount;
        private long start_at;
        private long end_at;
        private String status;
        private int term;
        private int audit_amount;
        private int audit_period;
        private int period;


        /**
         * 实际支出费用
         */
        private int actual_amount;


        public long getStart_at() {
            return start_at*1000;
        }

        /**
         * Takes a long here while setEnd_at takes an int, so an end time must fit in int range to
         * pass through its setter.
         */
        public void setStart_at(long start_at) {
            this.start_at = start_at;
        }

        public int getAudit_amount() {
            return audit_amount;
        }

        public void setAudit_amount(int audit_amount) {
            this.audit_amount = audit_amount;
        }

        public int getAudit_period() {
            return audit_period;
        }

        public void setAudit_period(int audit_period) {
            this.audit_period = audit_period;
        }

        public int getPeriod() {
            return period;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getTerm() {
            return term;
        }

        public void setTerm(int term) {
            this.term = term;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getEnd_at() {
            return end_at * 1000;
        }

        public void setEnd_at(int end_at) {
            this.end_at = end_at;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getActual_amount() {
            return actual_amount;
        }

        public void setActual_amount(int actual_amount) {
            this.actual_amount = actual_amount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
