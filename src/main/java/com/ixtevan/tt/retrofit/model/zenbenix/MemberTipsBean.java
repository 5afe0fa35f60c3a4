/*
 * Wraps one ContentBean holding an entity id, a member id and an int isTippedCharge. Unlike the
 * other beans here, it extends BaseBeanTwo.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class MemberTipsBean extends BaseBeanTwo  {

    /**
     * Null until setContent is called; getContent returns it unchanged.
     */
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean {
        private String entityUuid;
        /**
         * Held as an int, not a boolean, so callers compare numbers. It reads 0 until set, and
         * this code gives no meaning to any value.
         */
        private int isTippedCharge;
        private String memberUuid;

        public String getEntityUuid() {
            return entityUuid;
        }

        public void setEntityUuid(String entityUuid) {
            this.entityUuid = entityUuid;
        }

        public int getIsTippedCharge() {
            return isTippedCharge;
        }

        public void setIsTippedCharge(int isTippedCharge) {
            this.isTippedCharge = isTippedCharge;
        }

        public String getMemberUuid() {
            return memberUuid;
        }

        public void setMemberUuid(String memberUuid) {
            this.memberUuid = memberUuid;
        }
    }
}
