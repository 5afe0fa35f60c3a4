/*
 * Holds a clock-in record as plain Java objects. The top bean wraps one ContentEntity. That entity
 * carries the rule settings (AppSignInfoVoEntity), the user's location and Wi-Fi readings, the
 * server time, and a list of per-slot entries (OnceSignVosEntity). Each type only stores and
 * returns values, and nothing is computed, validated or defaulted beyond Java's own defaults. So
 * an unset int or long reads as 0, and an unset string, list or nested object reads as null. Every
 * class implements Serializable with a fixed serialVersionUID, and the toString methods nest, so
 * printing the top bean prints the whole tree.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the content field to what BaseBeanTwo already holds. Java serialization of this bean
 * therefore also depends on the inherited part.
 */
public class DayClockInRecordBean extends BaseBeanTwo implements Serializable {

    /**
     * A fixed version id lets instances serialized earlier be read back after the class is
     * recompiled. Changing it makes reading those instances fail with InvalidClassException.
     */
    private static final long serialVersionUID = 5551401447777146908L;
    /**
     * Null until setContent is called, and no getter here creates a default. Callers must check
     * for null before reaching into the record.
     */
    private ContentEntity content;

    public ContentEntity getContent() {
        return content;
    }

    public void setContent(ContentEntity content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Prints only content, so fields inherited from BaseBeanTwo never appear in this output.
        return "DayClockInRecordBean{" +
                "content=" + content +
                '}';
    }

    /**
     * The payload of one record. The rule settings sit in appSignInfoVo, the clock-in slots in
     * onceSignVos, and the location and Wi-Fi readings in four string fields. The remaining fields
     * are a server time and two int codes.
     */
    public static class ContentEntity implements Serializable {

        /**
         * Each nested class has its own fixed version id, because Java serialization versions
         * every class separately; the same compatibility rule applies as for the outer class.
         */
        private static final long serialVersionUID = 822317800629301227L;
        private AppSignInfoVoEntity appSignInfoVo;
        /**
         * These four location and Wi-Fi fields are strings with no format check. Parsing latitude
         * and longitude to numbers, and handling null when they were never set, is left to the
         * caller.
         */
        private String userLat;//用户纬度
        private String userLon;//用户经度
        private String wifiBssid;//wifi MAC地址
        private String wifiSsid;//wifi 名称
        /**
         * A primitive long, so an instance that never had it set reads 0 rather than null, and
         * "missing" cannot be told apart from zero. It is also the one field that toString leaves
         * out.
         */
        private long currentServerTime;
        /**
         * The getter returns this same list object, not a copy, so adding or removing through it
         * changes the bean. It is null until set, so check for null before iterating.
         */
        private List<OnceSignVosEntity> onceSignVos;
        /**
         * Both of these are int codes that this class never interprets. 0 is the default as well
         * as any meaning 0 has to the caller.
         */
        private int isDeviceChange;
        private int scheduleResult;

        public int getScheduleResult() {
            return scheduleResult;
        }

        public void setScheduleResult(int scheduleResult) {
            this.scheduleResult = scheduleResult;
        }

        public long getCurrentServerTime() {
            return currentServerTime;
        }

        public void setCurrentServerTime(long currentServerTime) {
            this.currentServerTime = currentServerTime;
        }

        public int getIsDeviceChange() {
            return isDeviceChange;
        }

        public void setIsDeviceChange(int isDeviceChange) {
            this.isDeviceChange = isDeviceChange;
        }

        public AppSignInfoVoEntity getAppSignInfoVo() {
            return appSignInfoVo;
        }

        public void setAppSignInfoVo(AppSignInfoVoEntity appSignInfoVo) {
            this.appSignInfoVo = appSignInfoVo;
        }

        public String getUserLat() {
            return userLat;
        }

        public void setUserLat(String userLat) {
            this.userLat = userLat;
        }

        public String getUserLon() {
            return userLon;
        }

        public void setUserLon(String userLon) {
            this.userLon = userLon;
        }

        public String getWifiBssid() {
            return wifiBssid;
        }

        public void setWifiBssid(String wifiBssid) {
            this.wifiBssid = wifiBssid;
        }

        public String getWifiSsid() {
            return wifiSsid;
        }

        public void setWifiSsid(String wifiSsid) {
            this.wifiSsid = wifiSsid;
        }

        /**
         * Returns the stored list as is: null if never set, and possibly empty.
         */
        public List<OnceSignVosEntity> getOnceSignVos() {
            return onceSignVos;
        }

        public void setOnceSignVos(List<OnceSignVosEntity> onceSignVos) {
            this.onceSignVos = onceSignVos;
        }

        @Override
        public String toString() {
            // Lists every field except currentServerTime. Strings are wrapped in quotes, a null
            // prints as the word null, and nested beans and list elements print through their own
            // toString.
            return "ContentEntity{" +
                    "appSignInfoVo=" + appSignInfoVo +
                    ", userLat='" + userLat + '\'' +
                    ", userLon='" + userLon + '\'' +
                    ", wifiBssid='" + wifiBssid + '\'' +
                    ", wifiSsid='" + wifiSsid + '\'' +
                    ", onceSignVos=" + onceSignVos +
                    ", isDeviceChange=" + isDeviceChange +
                    ", scheduleResult=" + scheduleResult +
                    '}';
        }

        /**
         * Rule settings for the record: an id and a name, int flags, a rule type code, the allowed
         * modes and the schedules. Nothing here checks that the flags agree with ruleType or with
         * the lists.
         */
        public static class AppSignInfoVoEntity implements Serializable {

            private static final long serialVersionUID = -6503927624489677441L;
            private String id;
            /**
             * All the is* fields in this class are ints rather than booleans. They are stored
             * unchanged and given no meaning here, so any value, not just 0 or 1, passes through.
             */
            private int isLateRemarks;
            private int isLocationRemarks;
            private int isLocationPhoto;
            private int isPhoto;
            private String ruleName;
            /**
             * The element type is taken from OASignRuleBean.Content. A change to that class
             * changes what this list holds, and for Java serialization its elements must be
             * serializable too.
             */
            private List<OASignRuleBean.Content.OaSigninInfoModesEntity> oaSigninInfoModes;
            private int isAllowSelfChoose;
            private int ruleType;
            /**
             * One entry per schedule, each with its own work time ranges. It is null when not set,
             * and the getter hands back the stored list itself.
             */
            private List<ScheduleParamsEntity> scheduleParams;

            public List<ScheduleParamsEntity> getScheduleParams() {
                return scheduleParams;
            }

            public void setScheduleParams(List<ScheduleParamsEntity> scheduleParams) {
                this.scheduleParams = scheduleParams;
            }


            public int getIsAllowSelfChoose() {
                return isAllowSelfChoose;
            }

            public void setIsAllowSelfChoose(int isAllowSelfChoose) {
                this.isAllowSelfChoose = isAllowSelfChoose;
            }


            public int getRuleType() {
                return ruleType;
            }

            public void setRuleType(int ruleType) {
                this.ruleType = ruleType;
            }

            /**
             * Returns the stored list object, typed with the element class from OASignRuleBean.
             */
            public List<OASignRuleBean.Content.OaSigninInfoModesEntity> getOaSigninInfoModes() {
                return oaSigninInfoModes;
            }

            public void setOaSigninInfoModes(List<OASignRuleBean.Content.OaSigninInfoModesEntity> oaSigninInfoModes) {
                this.oaSigninInfoModes = oaSigninInfoModes;
            }



            public int getIsLateRemarks() {
                return isLateRemarks;
            }

            public void setIsLateRemarks(int isLateRemarks) {
                this.isLateRemarks = isLateRemarks;
            }

            public int getIsLocationRemarks() {
                return isLocationRemarks;
            }

            public void setIsLocationRemarks(int isLocationRemarks) {
                this.isLocationRemarks = isLocationRemarks;
            }

            public int getIsLocationPhoto() {
                return isLocationPhoto;
            }

            public void setIsLocationPhoto(int isLocationPhoto) {
                this.isLocationPhoto = isLocationPhoto;
            }

            public int getIsPhoto() {
                return isPhoto;
            }

            public void setIsPhoto(int isPhoto) {
                this.isPhoto = isPhoto;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            @Override
            public String toString() {
                // The output order differs from the declaration order, with ruleName printed
                // second. This matters only to code that reads this text back.
                return "AppSignInfoVoEntity{" +
                        "id='" + id + '\'' +
                        ", ruleName='" + ruleName + '\'' +
                        ", isLateRemarks=" + isLateRemarks +
                        ", isLocationRemarks=" + isLocationRemarks +
                        ", isLocationPhoto=" + isLocationPhoto +
                        ", isPhoto=" + isPhoto +
                        ", oaSigninInfoModes=" + oaSigninInfoModes +
                        ", isAllowSelfChoose=" + isAllowSelfChoose +
                        ", ruleType=" + ruleType +
                        ", scheduleParams=" + scheduleParams +
                        '}';
            }
        }

        /**
         * One clock-in slot. It holds the rule times for the slot, what was recorded (time, place,
         * Wi-Fi, remark and image), result codes with their display texts, and int flags named for
         * buttons. It can also hold a nested entry of its own type in updateOnceSignVo.
         */
        public static class OnceSignVosEntity implements Serializable {

            private static final long serialVersionUID = -3094347999648332550L;
            private String id;
            private int isLeave;
            /**
             * missCardEnd and missCardStart are independent ints with no relation enforced between
             * them, and both read 0 when not set.
             */
            private int missCardEnd;
            private int missCardStart;
            /**
             * ruleSigninTime, fullRuleSignTime and fullRuleSigninTime are three separate strings
             * whose names differ only slightly. Setting one never fills the others, so use the
             * exact setter that matches the field you need.
             */
            private String ruleSigninTime;
            private String fullRuleSignTime;
            private String fullRuleSigninTime;
            /**
             * The show*Btn fields and isSignBtnEnable are ints, not booleans, and nothing here
             * ties one flag to another or to the result codes.
             */
            private int showSignApplyBtn;
            private int showSignBtn;
            private int showSignDetailBtn;
            private int showSignUpdateBtn;
            private String signBssid;
            private int signBtnType;
            /**
             * Each code/text pair (signBtnType with signBtnTypeText, signLocationResult with its
             * text, signRuleType with its text) is stored independently. Nothing keeps a text in
             * step with its code, so whoever changes one must change the other.
             */
            private String signBtnTypeText;
            private int signLocationResult;
            private String signLocationResultText;
            private int signModeType;
            private String signPlaceDesc;
            private String signRemark;
            private String signRemarkImg;
            /**
             * signReplenishResult and signResult are separate codes; setting one leaves the other
             * unchanged.
             */
            private int signReplenishResult;
            private int signResult;
            private int signRuleType;
            private String signRuleTypeText;
            private String signSsid;
            /**
             * signTime and fullSignTime are independent strings, like the rule-time fields above,
             * with no format check.
             */
            private String signTime;
            private String fullSignTime;
            /**
             * Has the same type as its holder, so entries can nest to any depth. toString and Java
             * serialization both follow this reference. A chain that leads back to an earlier
             * entry is handled by serialization but would make toString recurse until the stack
             * overflows.
             */
            private OnceSignVosEntity updateOnceSignVo;
            private String oaSignReplenishRecordId;   // OA补卡记录ID
            private int showSignReplenishDetailBtn;
            private int isSignBtnEnable;

            /**
             * Returns fullRuleSigninTime, not fullRuleSignTime, which has its own getter further
             * down.
             */
            public String getFullRuleSigninTime() {
                return fullRuleSigninTime;
            }

            public void setFullRuleSigninTime(String fullRuleSigninTime) {
                this.fullRuleSigninTime = fullRuleSigninTime;
            }

            public int getIsSignBtnEnable() {
                return isSignBtnEnable;
            }

            public void setIsSignBtnEnable(int isSignBtnEnable) {
                this.isSignBtnEnable = isSignBtnEnable;
            }

            public String getOaSignReplenishRecordId() {
                return oaSignReplenishRecordId;
            }

            public void setOaSignReplenishRecordId(String oaSignReplenishRecordId) {
                this.oaSignReplenishRecordId = oaSignReplenishRecordId;
            }

            public int getShowSignReplenishDetailBtn() {
                return showSignReplenishDetailBtn;
            }

            public void setShowSignReplenishDetailBtn(int showSignReplenishDetailBtn) {
                this.showSignReplenishDetailBtn = showSignReplenishDetailBtn;
            }

            public String getFullSignTime() {
                return fullSignTime;
            }

            public void setFullSignTime(String fullSignTime) {
                this.fullSignTime = fullSignTime;
            }

            /**
             * Returns fullRuleSignTime, which is distinct from fullRuleSigninTime above.
             */
            public String getFullRuleSignTime() {
                return fullRuleSignTime;
            }

            public void setFullRuleSignTime(String fullRuleSignTime) {
                this.fullRuleSignTime = fullRuleSignTime;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsLeave() {
                return isLeave;
            }

            public void setIsLeave(int isLeave) {
                this.isLeave = isLeave;
            }

            public int getMissCardEnd() {
                return missCardEnd;
            }

            public void setMissCardEnd(int missCardEnd) {
                this.missCardEnd = missCardEnd;
            }

            public int getMissCardStart() {
                return missCardStart;
            }

            public void setMissCardStart(int missCardStart) {
                this.missCardStart = missCardStart;
            }

            public String getRuleSigninTime() {
                return ruleSigninTime;
            }

            public void setRuleSigninTime(String ruleSigninTime) {
                this.ruleSigninTime = ruleSigninTime;
            }

            public int getShowSignApplyBtn() {
                return showSignApplyBtn;
            }

            public void setShowSignApplyBtn(int showSignApplyBtn) {
                this.showSignApplyBtn = showSignApplyBtn;
            }

            public int getShowSignBtn() {
                return showSignBtn;
            }

            public void setShowSignBtn(int showSignBtn) {
                this.showSignBtn = showSignBtn;
            }

            public int getShowSignDetailBtn() {
                return showSignDetailBtn;
            }

            public void setShowSignDetailBtn(int showSignDetailBtn) {
                this.showSignDetailBtn = showSignDetailBtn;
            }

            public int getShowSignUpdateBtn() {
                return showSignUpdateBtn;
            }

            public void setShowSignUpdateBtn(int showSignUpdateBtn) {
                this.showSignUpdateBtn = showSignUpdateBtn;
            }

            public String getSignBssid() {
                return signBssid;
            }

            public void setSignBssid(String signBssid) {
                this.signBssid = signBssid;
            }

            public int getSignBtnType() {
                return signBtnType;
            }

            public void setSignBtnType(int signBtnType) {
                this.signBtnType = signBtnType;
            }

            public String getSignBtnTypeText() {
                return signBtnTypeText;
            }

            public void setSignBtnTypeText(String signBtnTypeText) {
                this.signBtnTypeText = signBtnTypeText;
            }

            public int getSignLocationResult() {
                return signLocationResult;
            }

            public void setSignLocationResult(int signLocationResult) {
                this.signLocationResult = signLocationResult;
            }

            public String getSignLocationResultText() {
                return signLocationResultText;
            }

            public void setSignLocationResultText(String signLocationResultText) {
                this.signLocationResultText = signLocationResultText;
            }

            public int getSignModeType() {
                return signModeType;
            }

            public void setSignModeType(int signModeType) {
                this.signModeType = signModeType;
            }

            public String getSignPlaceDesc() {
                return signPlaceDesc;
            }

            public void setSignPlaceDesc(String signPlaceDesc) {
                this.signPlaceDesc = signPlaceDesc;
            }

            public String getSignRemark() {
                return signRemark;
            }

            public void setSignRemark(String signRemark) {
                this.signRemark = signRemark;
            }

            public String getSignRemarkImg() {
                return signRemarkImg;
            }

            public void setSignRemarkImg(String signRemarkImg) {
                this.signRemarkImg = signRemarkImg;
            }

            public int getSignReplenishResult() {
                return signReplenishResult;
            }

            public void setSignReplenishResult(int signReplenishResult) {
                this.signReplenishResult = signReplenishResult;
            }

            public int getSignResult() {
                return signResult;
            }

            public void setSignResult(int signResult) {
                this.signResult = signResult;
            }

            public int getSignRuleType() {
                return signRuleType;
            }

            public void setSignRuleType(int signRuleType) {
                this.signRuleType = signRuleType;
            }

            public String getSignRuleTypeText() {
                return signRuleTypeText;
            }

            public void setSignRuleTypeText(String signRuleTypeText) {
                this.signRuleTypeText = signRuleTypeText;
            }

            public String getSignSsid() {
                return signSsid;
            }

            public void setSignSsid(String signSsid) {
                this.signSsid = signSsid;
            }

            public String getSignTime() {
                return signTime;
            }

            public void setSignTime(String signTime) {
                this.signTime = signTime;
            }

            /**
             * Returns the nested entry itself, not a copy; it is null unless set.
             */
            public OnceSignVosEntity getUpdateOnceSignVo() {
                return updateOnceSignVo;
            }

            public void setUpdateOnceSignVo(OnceSignVosEntity updateOnceSignVo) {
                this.updateOnceSignVo = updateOnceSignVo;
            }

            @Override
            public String toString() {
                // Prints all 31 instance fields in declaration order, except that updateOnceSignVo
                // comes before the last three. The nested entry prints in full, so the output
                // grows with nesting depth.
                return "OnceSignVosEntity{" +
                        "id='" + id + '\'' +
                        ", isLeave=" + isLeave +
                        ", missCardEnd=" + missCardEnd +
                        ", missCardStart=" + missCardStart +
                        ", ruleSigninTime='" + ruleSigninTime + '\'' +
                        ", fullRuleSignTime='" + fullRuleSignTime + '\'' +
                        ", fullRuleSigninTime='" + fullRuleSigninTime + '\'' +
                        ", showSignApplyBtn=" + showSignApplyBtn +
                        ", showSignBtn=" + showSignBtn +
                        ", showSignDetailBtn=" + showSignDetailBtn +
                        ", showSignUpdateBtn=" + showSignUpdateBtn +
                        ", signBssid='" + signBssid + '\'' +
                        ", signBtnType=" + signBtnType +
                        ", signBtnTypeText='" + signBtnTypeText + '\'' +
                        ", signLocationResult=" + signLocationResult +
                        ", signLocationResultText='" + signLocationResultText + '\'' +
                        ", signModeType=" + signModeType +
                        ", signPlaceDesc='" + signPlaceDesc + '\'' +
                        ", signRemark='" + signRemark + '\'' +
                        ", signRemarkImg='" + signRemarkImg + '\'' +
                        ", signReplenishResult=" + signReplenishResult +
                        ", signResult=" + signResult +
                        ", signRuleType=" + signRuleType +
                        ", signRuleTypeText='" + signRuleTypeText + '\'' +
                        ", signSsid='" + signSsid + '\'' +
                        ", signTime='" + signTime + '\'' +
                        ", fullSignTime='" + fullSignTime + '\'' +
                        ", updateOnceSignVo=" + updateOnceSignVo +
                        ", oaSignReplenishRecordId='" + oaSignReplenishRecordId + '\'' +
                        ", showSignReplenishDetailBtn=" + showSignReplenishDetailBtn +
                        ", isSignBtnEnable=" + isSignBtnEnable +
                        '}';
            }
        }

        /**
         * One schedule: a name, a color string, rest start and end times next to an isOpenRest
         * int, and the work time ranges. The class does not check the rest times against the flag,
         * so they may be set while the flag is 0.
         */
        public static class ScheduleParamsEntity implements Serializable {

            private static final long serialVersionUID = 3253200540114486234L;
            private String color;
            private String id;
            private int isOpenRest;
            /**
             * Rest times are strings with no format check and no check that the start comes before
             * the end.
             */
            private String restEndTime;
            private String restStartTime;
            private String scheduleName;
            /**
             * Ranges are kept in whatever order they were set, with no sorting or overlap check
             * between them.
             */
            private List<WorkTimeListEntity> workTimeList;

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsOpenRest() {
                return isOpenRest;
            }

            public void setIsOpenRest(int isOpenRest) {
                this.isOpenRest = isOpenRest;
            }

            public String getRestEndTime() {
                return restEndTime;
            }

            public void setRestEndTime(String restEndTime) {
                this.restEndTime = restEndTime;
            }

            public String getRestStartTime() {
                return restStartTime;
            }

            public void setRestStartTime(String restStartTime) {
                this.restStartTime = restStartTime;
            }

            public String getScheduleName() {
                return scheduleName;
            }

            public void setScheduleName(String scheduleName) {
                this.scheduleName = scheduleName;
            }

            /**
             * Returns the stored list itself, or null when no ranges were set.
             */
            public List<WorkTimeListEntity> getWorkTimeList() {
                return workTimeList;
            }

            public void setWorkTimeList(List<WorkTimeListEntity> workTimeList) {
                this.workTimeList = workTimeList;
            }

            @Override
            public String toString() {
                // Prints the nested ranges through WorkTimeListEntity.toString, so each range
                // shows its start, end and timeId.
                return "ScheduleParamsEntity{" +
                        "color='" + color + '\'' +
                        ", id='" + id + '\'' +
                        ", isOpenRest=" + isOpenRest +
                        ", restEndTime='" + restEndTime + '\'' +
                        ", restStartTime='" + restStartTime + '\'' +
                        ", scheduleName='" + scheduleName + '\'' +
                        ", workTimeList=" + workTimeList +
                        '}';
            }

            /**
             * One work time range, given as start and end strings plus a timeId. No ordering
             * between start and end is checked.
             */
            public static class WorkTimeListEntity implements Serializable {

                private static final long serialVersionUID = 7763543351681165162L;
                private String endTime;
                private String startTime;
                private String timeId;

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getTimeId() {
                    return timeId;
                }

                public void setTimeId(String timeId) {
                    this.timeId = timeId;
                }

                @Override
                public String toString() {
                    return "WorkTimeListEntity{" +
                            "endTime='" + endTime + '\'' +
                            ", startTime='" + startTime + '\'' +
                            ", timeId='" + timeId + '\'' +
                            '}';
                }
            }
        }
    }
}
