/*
 * Defines RxBus event payloads for jobs, bids, contract terms and scheduling, plus a data-less
 * close signal. Each type is a plain holder whose public fields are set once by its constructor
 * and read directly by subscribers; none of them validates or converts its values. StageEvent is
 * the exception: its milestone list is filled in afterwards through setMilestone, and it carries
 * live EditText views instead of extracted strings. Subscribers choose their handler by the
 * event's class, so the class identity is itself part of the message.
 */
package com.ixtevan.zenbenix.utils.rxbus;

import android.widget.EditText;

import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;

import java.util.List;

public class ContractBean {
    /**
     * Every value is a String, and the constructor takes ftype first, unlike the field order; an
     * argument passed in the wrong position still compiles.
     */
    public static class JobEvent {
        public String job_id, JobName, user_id, team_id, name, ftype;
        public String second;
        public String oneself_avatar;
        public String others_avatar;

        public JobEvent(String ftype, String job_id, String JobName, String user_id, String team_id, String name, String second, String oneself_avatar, String others_avatar) {
            this.ftype = ftype;
            this.job_id = job_id;
            this.JobName = JobName;
            this.user_id = user_id;
            this.team_id = team_id;
            this.name = name;
            this.second = second;
            this.oneself_avatar = oneself_avatar;
            this.others_avatar = others_avatar;
        }
    }

    /**
     * The constructor takes user before jobBean, the reverse of the field order; both objects are
     * stored by reference, so later changes to them show through the event.
     */
    public static class BidJobEvent {
        public JobBean jobBean;
        public String JobName;
        public ProposalBean.UserBean user;
        public String oneself_avatar, oneself_name;

        public BidJobEvent(ProposalBean.UserBean user, JobBean jobBean, String JobName, String oneself_avatar, String oneself_name) {
            this.jobBean = jobBean;
            this.JobName = JobName;
            this.user = user;
            this.oneself_avatar = oneself_avatar;
            this.oneself_name = oneself_name;
        }
    }

    /**
     * 时薪
     * mContractName	合同名称
     * mContractMoney	合同金额
     * mWoekContent	工作内容描述
     * mStartDay	合同开始时间
     * mWorkDuration	每日的工作时间
     * mHourlyState 发薪资周期
     * mHourlyTime 管理员是否启用时间管控
     * mHourlyElse 查看mHourlyTime=true则可用
     */
    public static class HourlyEvent {
        /**
         * Money, dates and durations are kept as raw strings with no parsing here, so each
         * subscriber must parse and check them itself.
         */
        public String mContractName;
        public String mContractMoney;
        public String mWoekContent;
        public String mStartDay;
        public String mWorkDuration;
        public String mHourlyState;
        public boolean mHourlyTime;
        public boolean mHourlyElse;

        /**
         * Assigns the arguments in declared order; the two trailing booleans share a type, so
         * swapping them is not caught by the compiler.
         */
        public HourlyEvent(String mContractName, String mContractMoney, String mWoekContent,
                           String mStartDay, String mWorkDuration, String mHourlyState, boolean
                                   mHourlyTime, boolean mHourlyElse) {
            this.mContractName = mContractName;
            this.mContractMoney = mContractMoney;
            this.mWoekContent = mWoekContent;
            this.mStartDay = mStartDay;
            this.mWorkDuration = mWorkDuration;
            this.mHourlyState = mHourlyState;
            this.mHourlyTime = mHourlyTime;
            this.mHourlyElse = mHourlyElse;
        }
    }

    /**
     * OnceOrWage 0一次性 1工资
     * 一次性/固定工资
     */
    public static class OnceEvent {
        public String mName;
        public String mMoney;
        public String mRequire;
        public String mDay;
        /**
         * Any int is accepted; the class comment documents only 0 and 1.
         */
        public int OnceOrWage;

        public OnceEvent(String mName, String mMoney, String mRequire, String mDay, int
                onceOrWage) {
            this.mName = mName;
            this.mMoney = mMoney;
            this.mRequire = mRequire;
            this.mDay = mDay;
            this.OnceOrWage = onceOrWage;
        }
    }

    /**
     * 阶段性
     * mName	名字
     * mRequire	要求
     */
    public static class StageEvent {
        public String mName;
        public String mRequire;
        /**
         * Holds the EditText views themselves, so readers see their current text rather than a
         * snapshot, and the views stay reachable for as long as the event does.
         */
        public List<EditText> skyList;
        /**
         * The constructor leaves this unset, so it is null until setMilestone is called.
         */
        public List<MilestoneBean> mMilestone;

        public List<MilestoneBean> getMilestone() {
            return mMilestone;
        }

        public void setMilestone(List<MilestoneBean> milestone) {
            mMilestone = milestone;
        }

        public StageEvent(String mName, String mRequire, List<EditText> skyList) {
            this.mName = mName;
            this.mRequire = mRequire;
            this.skyList = skyList;
        }

        /**
         * One milestone entry whose amount and end_at are stored as given strings, unparsed.
         */
        public static class MilestoneBean {
            private String name;
            private String amount;
            private String end_at;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getEnd_at() {
                return end_at;
            }

            public void setEnd_at(String end_at) {
                this.end_at = end_at;
            }
        }
    }

    /**
     * 面试约时间-修改
     */
    public static class SelfOrMotionEvent {
        /**
         * The event's only state; what true or false means is decided by the code that posts it.
         */
        public boolean SelfOrMotion;

        public SelfOrMotionEvent(boolean SelfOrMotion) {
            this.SelfOrMotion = SelfOrMotion;
        }
    }

    //关闭前3个activity
    public static class CloseEvent {
    }
}
