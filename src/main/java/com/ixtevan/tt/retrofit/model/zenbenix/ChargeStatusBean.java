/*
 * Extends BaseBeanTwo with one ContentBean, returned by getContent as null until set. ContentBean
 * keeps two int status fields, an entity id, an expiration time held as text and a list of names,
 * each behind a getter and setter.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

import java.util.List;

public class ChargeStatusBean extends BaseBeanTwo {

    private ContentBean content;


    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * hasCharged and hasExpired are ints, not booleans; unset they read 0, and any other int
         * is stored unchanged.
         */
        private int hasCharged;
        private int hasExpired;
        private String entityUuid;
        /**
         * Stored as a String with no parsing, so its format is whatever the setter received.
         */
        private String purchaseExpirationTime;
        private List<String> paidAppNameList;

        public String getEntityUuid() {
            return entityUuid;
        }

        public void setEntityUuid(String entityUuid) {
            this.entityUuid = entityUuid;
        }

        public int getHasCharged() {
            return hasCharged;
        }

        public void setHasCharged(int hasCharged) {
            this.hasCharged = hasCharged;
        }

        public int getHasExpired() {
            return hasExpired;
        }

        public void setHasExpired(int hasExpired) {
            this.hasExpired = hasExpired;
        }

        public String getPurchaseExpirationTime() {
            return purchaseExpirationTime;
        }

        public void setPurchaseExpirationTime(String purchaseExpirationTime) {
            this.purchaseExpirationTime = purchaseExpirationTime;
        }

        public List<String> getPaidAppNameList() {
            return paidAppNameList;
        }

        /**
         * Keeps the caller's list object itself, so later changes to that list show through
         * getPaidAppNameList.
         */
        public void setPaidAppNameList(List<String> paidAppNameList) {
            this.paidAppNameList = paidAppNameList;
        }
    }
}
