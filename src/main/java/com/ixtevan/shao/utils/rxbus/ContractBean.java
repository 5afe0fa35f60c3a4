/*
 * Event payloads with public fields, each built in one constructor call and carrying no behaviour,
 * meant to be posted on the rx bus its package names and told apart by their class. The contract
 * types carry names, money, requirements and durations as raw strings, with no parsing or
 * validation here. The job types carry user, team and avatar strings, or references to JobBean and
 * ProposalBean.UserBean objects held as given.
 */
package com.ixtevan.shao.utils.rxbus;

import android.widget.EditText;

import com.ixtevan.tt.retrofit.base.clouderwoek.JobBean;
import com.ixtevan.tt.retrofit.base.clouderwoek.ProposalBean;

import java.util.List;

/**
 * Serves only as a container for the static nested event classes.
 */
public class ContractBean {
    /**
     * The constructor leaves mMilestone null; it is filled only by setMilestone.
     */
    public static class StageEvent {
        public String mName;
        public String mRequire;
        public List<MilestoneBean> mMilestone;
        /**
         * Holds the EditText views themselves, so an event kept by a subscriber also keeps those
         * views reachable.
         */
        public List<EditText> skyList;

        public List<MilestoneBean> getMilestone() {
            return mMilestone;
        }

        public void setMilestone(List<MilestoneBean> milestone) {
            mMilestone = milestone;
        }

        public StageEvent(String name, String require, List<EditText> skyList) {
            this.mName = name;
            this.mRequire = require;
            this.skyList = skyList;
        }

        /**
         * Amount and end date are plain strings in the formats shown in the field comment, with no
         * conversion.
         */
        static public class MilestoneBean {
            /**
             * name : 根据需求文档完成界面
             * amount : 1900.00
             * end_at : 2017-12-29
             */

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

    public static class OnceEvent {
        public String mName;
        public String mMoney;
        public String mRequire;
        public String mDay;
        /**
         * Integer flag whose values are not interpreted anywhere in this class.
         */
        public int OnceOrWage;

        public OnceEvent(String name, String money, String require, String day, int onceOrWage) {
            mName = name;
            mMoney = money;
            mRequire = require;
            mDay = day;
            OnceOrWage = onceOrWage;
        }
    }

    public static class HourlyEvent {
        public String mContractName;
        public String mContractMoney;
        public String mWoekContent;
        public String mStartDay;
        public String mWorkDuration;
        public String mHourlyState;
        public boolean mHourlyTime;
        public boolean mHourlyElse;

        /**
         * All eight values are copied straight into the fields; the two booleans are flags chosen
         * by the caller.
         */
        public HourlyEvent(String contractName, String contractMoney, String woekContent,
                           String startDay, String workDuration,String hourlyState, boolean hourlyTime,
                           boolean hourlyElse) {
            mContractName = contractName;
            mContractMoney = contractMoney;
            mWoekContent = woekContent;
            mStartDay = startDay;
            mWorkDuration = workDuration;
            mHourlyState = hourlyState;
            mHourlyTime = hourlyTime;
            mHourlyElse = hourlyElse;
        }
    }

    public static class JobEvent {
        public String ftype;
        public String job_id;
        public String JobName;
        public String user_id;
        public String team_id;
        public String name;
        public String second;
        public String oneself_avatar;
        public String others_avatar;
        /**
         * Takes nine String arguments, so a swapped pair still compiles; callers must pass them in
         * the declared parameter order.
         */
        public JobEvent(String ftype, String job_id, String jobName, String user_id, String team_id
                , String name, String second, String oneself_avatar, String others_avatar) {
            this.ftype = ftype;
            this.job_id = job_id;
            JobName = jobName;
            this.user_id = user_id;
            this.team_id = team_id;
            this.name = name;
            this.second = second;
            this.oneself_avatar = oneself_avatar;
            this.others_avatar = others_avatar;
        }

    }

    public static class BidJobEvent {
        public JobBean jobBean;
        public String JobName;
        public ProposalBean.UserBean user;
        public String oneself_avatar;
        public String oneself_name;
        /**
         * The user argument comes first, ahead of jobBean, unlike the field order.
         */
        public BidJobEvent(ProposalBean.UserBean user
                , JobBean jobBean, String jobName, String oneself_avatar, String oneself_name) {
            this.jobBean = jobBean;
            JobName = jobName;
            this.user = user;
            this.oneself_avatar = oneself_avatar;
            this.oneself_name = oneself_name;
        }

    }

    /**
     * Has no fields, so receiving the type is the whole message; it is a different class from
     * RxBusBean.CloseEvent despite the shared simple name.
     */
    public static class CloseEvent {
        public CloseEvent() {
        }
    }
    public static class SelfOrMotionEvent {
        public boolean SelfOrMotion;

        public SelfOrMotionEvent(boolean selfOrMotion) {
            SelfOrMotion = selfOrMotion;
        }
    }
}
