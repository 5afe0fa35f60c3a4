/*
 * Stores a sign-in rule response as a plain tree of data holders. The outer bean wraps one
 * Content, which carries two string lists, two int fields, a list of groups that each nest a list
 * of per-entry records, and a list of mode records with string, double, int and long fields. Each
 * class only stores and hands back values through getters and setters, with no checks or derived
 * values, so readers get exactly what a caller or deserializer set. Each nested class implements
 * Serializable with a fixed serialVersionUID, so the whole tree can go through Java serialization,
 * and each toString walks down the tree through the nested lists.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the content field to BaseBeanTwo, so the rule data itself is reached through
 * getContent and is null until setContent is called.
 */
public class OASignRuleBean extends BaseBeanTwo implements Serializable {

    /**
     * Fixed ids keep the serialized form stable, and changing any of them makes streams written
     * earlier fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -7247039684061448402L;
    private Content content;

    public void setContent(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    /**
     * Static nested so it can be created without an outer bean instance, which reflective builders
     * and Java deserialization both need.
     */
    public static class Content implements Serializable {

        private static final long serialVersionUID = 8246282246686414706L;
        /**
         * Reference fields start as null and the int fields start as 0 until set, so callers must
         * null-check every list before iterating.
         */
        private List<String> locationList;
        private List<String> wifiList;
        private List<AppSignInfoDetailTimePartVosEntity> appSignInfoDetailTimePartVos;
        private int isReplenish;
        private int replenishNum;
        private List<OaSigninInfoModesEntity> oaSigninInfoModes;

        /**
         * Returns the stored list itself and not a copy, so adding to or removing from the result
         * changes this Content.
         */
        public List<String> getLocationList() {
            return locationList;
        }

        public void setLocationList(List<String> locationList) {
            this.locationList = locationList;
        }

        public List<String> getWifiList() {
            return wifiList;
        }

        public void setWifiList(List<String> wifiList) {
            this.wifiList = wifiList;
        }

        public List<AppSignInfoDetailTimePartVosEntity> getAppSignInfoDetailTimePartVos() {
            return appSignInfoDetailTimePartVos;
        }

        public void setAppSignInfoDetailTimePartVos(List<AppSignInfoDetailTimePartVosEntity> appSignInfoDetailTimePartVos) {
            this.appSignInfoDetailTimePartVos = appSignInfoDetailTimePartVos;
        }

        public int getIsReplenish() {
            return isReplenish;
        }

        public void setIsReplenish(int isReplenish) {
            this.isReplenish = isReplenish;
        }

        public int getReplenishNum() {
            return replenishNum;
        }

        public void setReplenishNum(int replenishNum) {
            this.replenishNum = replenishNum;
        }

        public List<OaSigninInfoModesEntity> getOaSigninInfoModes() {
            return oaSigninInfoModes;
        }

        public void setOaSigninInfoModes(List<OaSigninInfoModesEntity> oaSigninInfoModes) {
            this.oaSigninInfoModes = oaSigninInfoModes;
        }

        @Override
        public String toString() {
            // Lists are printed with their own toString, which calls each element's toString, so
            // one call prints the whole nested tree, and a null list prints as null.
            return "Content{" +
                    "locationList=" + locationList +
                    ", wifiList=" + wifiList +
                    ", appSignInfoDetailTimePartVos=" + appSignInfoDetailTimePartVos +
                    ", isReplenish=" + isReplenish +
                    ", replenishNum=" + replenishNum +
                    ", oaSigninInfoModes=" + oaSigninInfoModes +
                    '}';
        }

        /**
         * A single flat record inside the modes list; none of its fields depend on another, and no
         * value is checked or range-limited on set.
         */
        public static class OaSigninInfoModesEntity implements Serializable {

            /**
             * Java serialization writes each nested class with its own id, so this one can change
             * without touching the ids of the other classes.
             */
            private static final long serialVersionUID = -5310684029269341322L;
            private String id;
            private String entityUuid;
            private String oaSigninInfoId;
            private int signinType;
            private String signinPlace;
            private String signinPlaceDesc;
            /**
             * Unset doubles read as 0.0, so an entry that never had its coordinates set cannot be
             * told apart from one set to 0.0 by these getters alone.
             */
            private double longitude;
            private double latitude;
            private String geohash;
            private int signinRange;
            private String ssid;
            private String bssid;
            private String macAddr;
            /**
             * Unset longs read as 0, and like every field here they are stored exactly as given,
             * with no conversion of units.
             */
            private long addTime;
            private long updateTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getEntityUuid() {
                return entityUuid;
            }

            public void setEntityUuid(String entityUuid) {
                this.entityUuid = entityUuid;
            }

            public String getOaSigninInfoId() {
                return oaSigninInfoId;
            }

            public void setOaSigninInfoId(String oaSigninInfoId) {
                this.oaSigninInfoId = oaSigninInfoId;
            }

            public int getSigninType() {
                return signinType;
            }

            public void setSigninType(int signinType) {
                this.signinType = signinType;
            }

            public String getSigninPlace() {
                return signinPlace;
            }

            public void setSigninPlace(String signinPlace) {
                this.signinPlace = signinPlace;
            }

            public String getSigninPlaceDesc() {
                return signinPlaceDesc;
            }

            public void setSigninPlaceDesc(String signinPlaceDesc) {
                this.signinPlaceDesc = signinPlaceDesc;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public String getGeohash() {
                return geohash;
            }

            public void setGeohash(String geohash) {
                this.geohash = geohash;
            }

            public int getSigninRange() {
                return signinRange;
            }

            public void setSigninRange(int signinRange) {
                this.signinRange = signinRange;
            }

            public String getSsid() {
                return ssid;
            }

            public void setSsid(String ssid) {
                this.ssid = ssid;
            }

            public String getBssid() {
                return bssid;
            }

            public void setBssid(String bssid) {
                this.bssid = bssid;
            }

            public String getMacAddr() {
                return macAddr;
            }

            public void setMacAddr(String macAddr) {
                this.macAddr = macAddr;
            }

            public long getAddTime() {
                return addTime;
            }

            public void setAddTime(long addTime) {
                this.addTime = addTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            @Override
            public String toString() {
                // String fields are wrapped in single quotes but not escaped, so a null id prints
                // as id='null', the same as the literal text null.
                return "OaSigninInfoModesEntity{" +
                        "id='" + id + '\'' +
                        ", entityUuid='" + entityUuid + '\'' +
                        ", oaSigninInfoId='" + oaSigninInfoId + '\'' +
                        ", signinType=" + signinType +
                        ", signinPlace='" + signinPlace + '\'' +
                        ", signinPlaceDesc='" + signinPlaceDesc + '\'' +
                        ", longitude=" + longitude +
                        ", latitude=" + latitude +
                        ", geohash='" + geohash + '\'' +
                        ", signinRange=" + signinRange +
                        ", ssid='" + ssid + '\'' +
                        ", bssid='" + bssid + '\'' +
                        ", macAddr='" + macAddr + '\'' +
                        ", addTime=" + addTime +
                        ", updateTime=" + updateTime +
                        '}';
            }
        }

        /**
         * Groups a list of time records under one text label, giving a two-level nesting: Content
         * holds many groups and each group holds many records.
         */
        public static class AppSignInfoDetailTimePartVosEntity implements Serializable {

            private static final long serialVersionUID = -8630124883573137079L;
            private String timeText;
            /**
             * Like the other lists it is null until set, and the getter hands back the stored
             * reference.
             */
            private List<AppSignInfoDetailTimeVosEntity> appSignInfoDetailTimeVos;

            public String getTimeText() {
                return timeText;
            }

            public void setTimeText(String timeText) {
                this.timeText = timeText;
            }

            public List<AppSignInfoDetailTimeVosEntity> getAppSignInfoDetailTimeVos() {
                return appSignInfoDetailTimeVos;
            }

            public void setAppSignInfoDetailTimeVos(List<AppSignInfoDetailTimeVosEntity> appSignInfoDetailTimeVos) {
                this.appSignInfoDetailTimeVos = appSignInfoDetailTimeVos;
            }

            @Override
            public String toString() {
                return "AppSignInfoDetailTimePartVosEntity{" +
                        "timeText='" + timeText + '\'' +
                        ", appSignInfoDetailTimeVos=" + appSignInfoDetailTimeVos +
                        '}';
            }

            /**
             * Static nested inside a static nested class, so it can be built on its own without a
             * group or Content instance.
             */
            public static class AppSignInfoDetailTimeVosEntity implements Serializable {

                private static final long serialVersionUID = 8326356546750199759L;
                private String signinWeek;
                private String workStartTime;
                private String workEndTime;
                private String signinWeekText;
                /**
                 * Typed as Object, so any runtime value can be stored, but Java serialization of
                 * this record throws NotSerializableException if that value is not Serializable.
                 */
                private Object workStartEndText;

                public String getSigninWeek() {
                    return signinWeek;
                }

                public void setSigninWeek(String signinWeek) {
                    this.signinWeek = signinWeek;
                }

                public String getWorkStartTime() {
                    return workStartTime;
                }

                public void setWorkStartTime(String workStartTime) {
                    this.workStartTime = workStartTime;
                }

                public String getWorkEndTime() {
                    return workEndTime;
                }

                public void setWorkEndTime(String workEndTime) {
                    this.workEndTime = workEndTime;
                }

                public String getSigninWeekText() {
                    return signinWeekText;
                }

                public void setSigninWeekText(String signinWeekText) {
                    this.signinWeekText = signinWeekText;
                }

                /**
                 * Callers get an Object back and must check its runtime type before casting, since
                 * the setter accepts any value.
                 */
                public Object getWorkStartEndText() {
                    return workStartEndText;
                }

                public void setWorkStartEndText(Object workStartEndText) {
                    this.workStartEndText = workStartEndText;
                }

                @Override
                public String toString() {
                    // workStartEndText is printed without quotes through its own toString, unlike
                    // the String fields, and prints as null when unset.
                    return "AppSignInfoDetailTimeVosEntity{" +
                            "signinWeek='" + signinWeek + '\'' +
                            ", workStartTime='" + workStartTime + '\'' +
                            ", workEndTime='" + workEndTime + '\'' +
                            ", signinWeekText='" + signinWeekText + '\'' +
                            ", workStartEndText=" + workStartEndText +
                            '}';
                }
            }
        }
    }
}
