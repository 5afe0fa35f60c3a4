/*
 * Models one organisation group as a single result object: its ResultBean carries the group's ids,
 * name, sequence, audit strings, two sets of per-type counts, a list of leaders and a list of
 * child groups. Values move only through plain getters and setters. Nothing here computes,
 * validates or links them, so a child's parentUuid and the result's uuid are related only by what
 * the caller stores. The nesting stops after one level, because ChildrenBean repeats the group
 * fields but has no leaders or children of its own. Each stat block and each child has its own
 * class even where the layouts match.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

/**
 * Inherits whatever BaseBean carries and adds only the result field, so the group data sits one
 * level down, under getResult().
 */
public class IntegralCompanyOrg extends BaseBean {
    /**
     * Null until setResult is called.
     */
    private ResultBean result;

    /**
     * Returns the stored reference as is, null included, so a caller must check it before reaching
     * into the group fields or lists.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Replaces the whole ResultBean at once and keeps no link to the previous one; nothing here
     * merges the old and new values.
     */
    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created and filled without an enclosing IntegralCompanyOrg
     * and attached later through setResult.
     */
    public static class ResultBean {
        /**
         * A plain string with no format or uniqueness check; it is the only key a child can refer
         * back to, since ChildrenBean holds no object reference to its parent.
         */
        private String uuid;
        /**
         * Stored as given and never checked against any other uuid in this file; nothing builds a
         * tree from it.
         */
        private String parentUuid;
        private String entityUuid;
        /**
         * Typed Object, so the getter returns whatever was stored with no conversion. A caller
         * that needs a number or text has to test the runtime type first, and the value is null
         * when unset.
         */
        private Object groupNo;
        private String groupName;
        /**
         * Same Object typing and null default as groupNo, with the same need to check the runtime
         * type before use.
         */
        private Object groupTag;
        /**
         * A primitive int, so an unset sequence reads as 0 and cannot be told apart from a stored
         * 0; nothing here sorts children by it.
         */
        private int groupSeq;
        private String creator;
        private String updator;
        /**
         * createdAt and updatedAt are kept as raw strings. No parsing or ordering happens here, so
         * any comparison needs a parser elsewhere, and an odd format passes through untouched.
         */
        private String createdAt;
        private String updatedAt;
        /**
         * groupStat and groupStatRecursive have the same seven int fields but are separate
         * classes, so one cannot be assigned to the other. Copying means moving total and
         * memberType0 to memberType5 one by one.
         */
        private GroupStatBean groupStat;
        /**
         * No code here derives these counts from the children or from groupStat; they hold only
         * what was stored, and the fields read 0 while the object itself is null until set.
         */
        private GroupStatRecursiveBean groupStatRecursive;
        /**
         * memberType1 to memberType5 and noMemberType sit directly on the group, apart from the
         * stat objects. They are never reconciled with those objects here, and each defaults to 0.
         */
        private int memberType1;
        private int memberType2;
        private int memberType3;
        private int memberType4;
        private int memberType5;
        /**
         * The stat beans carry a memberType0 field and the group carries this field instead. The
         * code does not tie the two together, so each must be read from its own place.
         */
        private int noMemberType;
        /**
         * Stored by reference: setLeaders keeps the caller's list object, so later edits through
         * either reference show in both. The value is null rather than empty until set.
         */
        private List<LeadersBean> leaders;
        /**
         * Holds ChildrenBean, not ResultBean, so the children have no leaders or children of their
         * own and a walk can go only one level down through this type.
         */
        private List<ChildrenBean> children;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getParentUuid() {
            return parentUuid;
        }

        public void setParentUuid(String parentUuid) {
            this.parentUuid = parentUuid;
        }

        public String getEntityUuid() {
            return entityUuid;
        }

        public void setEntityUuid(String entityUuid) {
            this.entityUuid = entityUuid;
        }

        public Object getGroupNo() {
            return groupNo;
        }

        public void setGroupNo(Object groupNo) {
            this.groupNo = groupNo;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public Object getGroupTag() {
            return groupTag;
        }

        public void setGroupTag(Object groupTag) {
            this.groupTag = groupTag;
        }

        public int getGroupSeq() {
            return groupSeq;
        }

        public void setGroupSeq(int groupSeq) {
            this.groupSeq = groupSeq;
        }

        public String getCreator() {
            return creator;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getUpdator() {
            return updator;
        }

        public void setUpdator(String updator) {
            this.updator = updator;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
        }

        public GroupStatBean getGroupStat() {
            return groupStat;
        }

        public void setGroupStat(GroupStatBean groupStat) {
            this.groupStat = groupStat;
        }

        public GroupStatRecursiveBean getGroupStatRecursive() {
            return groupStatRecursive;
        }

        public void setGroupStatRecursive(GroupStatRecursiveBean groupStatRecursive) {
            this.groupStatRecursive = groupStatRecursive;
        }

        public int getMemberType1() {
            return memberType1;
        }

        public void setMemberType1(int memberType1) {
            this.memberType1 = memberType1;
        }

        public int getMemberType2() {
            return memberType2;
        }

        public void setMemberType2(int memberType2) {
            this.memberType2 = memberType2;
        }

        public int getMemberType3() {
            return memberType3;
        }

        public void setMemberType3(int memberType3) {
            this.memberType3 = memberType3;
        }

        public int getMemberType4() {
            return memberType4;
        }

        public void setMemberType4(int memberType4) {
            this.memberType4 = memberType4;
        }

        public int getMemberType5() {
            return memberType5;
        }

        public void setMemberType5(int memberType5) {
            this.memberType5 = memberType5;
        }

        public int getNoMemberType() {
            return noMemberType;
        }

        public void setNoMemberType(int noMemberType) {
            this.noMemberType = noMemberType;
        }

        /**
         * Can return null, so iterating the result needs a null check first.
         */
        public List<LeadersBean> getLeaders() {
            return leaders;
        }

        public void setLeaders(List<LeadersBean> leaders) {
            this.leaders = leaders;
        }

        /**
         * Returns the live list. Toggling isSelect on its elements changes the same ChildrenBean
         * objects that every other holder of this list sees.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Counts for the group itself: total plus memberType0 to memberType5, each an int that
         * reads 0 when absent. No sum is checked against total.
         */
        public static class GroupStatBean {
            private int total;
            private int memberType0;
            private int memberType1;
            private int memberType2;
            private int memberType3;
            private int memberType4;
            private int memberType5;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getMemberType0() {
                return memberType0;
            }

            public void setMemberType0(int memberType0) {
                this.memberType0 = memberType0;
            }

            public int getMemberType1() {
                return memberType1;
            }

            public void setMemberType1(int memberType1) {
                this.memberType1 = memberType1;
            }

            public int getMemberType2() {
                return memberType2;
            }

            public void setMemberType2(int memberType2) {
                this.memberType2 = memberType2;
            }

            public int getMemberType3() {
                return memberType3;
            }

            public void setMemberType3(int memberType3) {
                this.memberType3 = memberType3;
            }

            public int getMemberType4() {
                return memberType4;
            }

            public void setMemberType4(int memberType4) {
                this.memberType4 = memberType4;
            }

            public int getMemberType5() {
                return memberType5;
            }

            public void setMemberType5(int memberType5) {
                this.memberType5 = memberType5;
            }
        }

        /**
         * Same seven counts as GroupStatBean in a distinct type. Nothing here fills or checks them
         * from the child groups.
         */
        public static class GroupStatRecursiveBean {
            private int total;
            private int memberType0;
            private int memberType1;
            private int memberType2;
            private int memberType3;
            private int memberType4;
            private int memberType5;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getMemberType0() {
                return memberType0;
            }

            public void setMemberType0(int memberType0) {
                this.memberType0 = memberType0;
            }

            public int getMemberType1() {
                return memberType1;
            }

            public void setMemberType1(int memberType1) {
                this.memberType1 = memberType1;
            }

            public int getMemberType2() {
                return memberType2;
            }

            public void setMemberType2(int memberType2) {
                this.memberType2 = memberType2;
            }

            public int getMemberType3() {
                return memberType3;
            }

            public void setMemberType3(int memberType3) {
                this.memberType3 = memberType3;
            }

            public int getMemberType4() {
                return memberType4;
            }

            public void setMemberType4(int memberType4) {
                this.memberType4 = memberType4;
            }

            public int getMemberType5() {
                return memberType5;
            }

            public void setMemberType5(int memberType5) {
                this.memberType5 = memberType5;
            }
        }

        /**
         * Pairs a member id with a display name; no lookup ties memberUuid to any other bean here.
         */
        public static class LeadersBean {

            private String memberUuid;
            private String memberName;

            public String getMemberUuid() {
                return memberUuid;
            }

            public void setMemberUuid(String memberUuid) {
                this.memberUuid = memberUuid;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }
        }

        /**
         * Repeats the ResultBean group fields for one child, adds a selection flag, and uses the
         * X-suffixed stat classes nested below instead of ResultBean's.
         */
        public static class ChildrenBean {
            private String uuid;
            private String parentUuid;
            private String entityUuid;
            private Object groupNo;
            private String groupName;
            private Object groupTag;
            private int groupSeq;
            private String creator;
            private String updator;
            private String createdAt;
            private String updatedAt;
            /**
             * Because this is GroupStatBeanX rather than GroupStatBean, a parent and a child
             * cannot share one stat object; values must be copied field by field.
             */
            private GroupStatBeanX groupStat;
            private GroupStatRecursiveBeanX groupStatRecursive;
            private int memberType1;
            private int memberType2;
            private int memberType3;
            private int memberType4;
            private int memberType5;
            private int noMemberType;
            /**
             * Starts false on every new child. It is the only field in this file with an explicit
             * initializer, and no code shown sets it, so it changes only through setSelect.
             */
            private boolean isSelect=false;

            /**
             * The pair isSelect/setSelect makes bean-style introspection see a boolean property
             * named select, not isSelect.
             */
            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Overwrites the flag on this child only; other children in the same list are left as
             * they are, so any single-choice rule must be enforced by the caller.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getParentUuid() {
                return parentUuid;
            }

            public void setParentUuid(String parentUuid) {
                this.parentUuid = parentUuid;
            }

            public String getEntityUuid() {
                return entityUuid;
            }

            public void setEntityUuid(String entityUuid) {
                this.entityUuid = entityUuid;
            }

            public Object getGroupNo() {
                return groupNo;
            }

            public void setGroupNo(Object groupNo) {
                this.groupNo = groupNo;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public Object getGroupTag() {
                return groupTag;
            }

            public void setGroupTag(Object groupTag) {
                this.groupTag = groupTag;
            }

            public int getGroupSeq() {
                return groupSeq;
            }

            public void setGroupSeq(int groupSeq) {
                this.groupSeq = groupSeq;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getUpdator() {
                return updator;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getUpdatedAt() {
                return updatedAt;
            }

            public void setUpdatedAt(String updatedAt) {
                this.updatedAt = updatedAt;
            }

            public GroupStatBeanX getGroupStat() {
                return groupStat;
            }

            public void setGroupStat(GroupStatBeanX groupStat) {
                this.groupStat = groupStat;
            }

            public GroupStatRecursiveBeanX getGroupStatRecursive() {
                return groupStatRecursive;
            }

            public void setGroupStatRecursive(GroupStatRecursiveBeanX groupStatRecursive) {
                this.groupStatRecursive = groupStatRecursive;
            }

            public int getMemberType1() {
                return memberType1;
            }

            public void setMemberType1(int memberType1) {
                this.memberType1 = memberType1;
            }

            public int getMemberType2() {
                return memberType2;
            }

            public void setMemberType2(int memberType2) {
                this.memberType2 = memberType2;
            }

            public int getMemberType3() {
                return memberType3;
            }

            public void setMemberType3(int memberType3) {
                this.memberType3 = memberType3;
            }

            public int getMemberType4() {
                return memberType4;
            }

            public void setMemberType4(int memberType4) {
                this.memberType4 = memberType4;
            }

            public int getMemberType5() {
                return memberType5;
            }

            public void setMemberType5(int memberType5) {
                this.memberType5 = memberType5;
            }

            public int getNoMemberType() {
                return noMemberType;
            }

            public void setNoMemberType(int noMemberType) {
                this.noMemberType = noMemberType;
            }

            /**
             * Field-for-field twin of GroupStatBean, used only under ChildrenBean; all seven
             * counts default to 0.
             */
            public static class GroupStatBeanX {
                private int total;
                private int memberType0;
                private int memberType1;
                private int memberType2;
                private int memberType3;
                private int memberType4;
                private int memberType5;

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getMemberType0() {
                    return memberType0;
                }

                public void setMemberType0(int memberType0) {
                    this.memberType0 = memberType0;
                }

                public int getMemberType1() {
                    return memberType1;
                }

                public void setMemberType1(int memberType1) {
                    this.memberType1 = memberType1;
                }

                public int getMemberType2() {
                    return memberType2;
                }

                public void setMemberType2(int memberType2) {
                    this.memberType2 = memberType2;
                }

                public int getMemberType3() {
                    return memberType3;
                }

                public void setMemberType3(int memberType3) {
                    this.memberType3 = memberType3;
                }

                public int getMemberType4() {
                    return memberType4;
                }

                public void setMemberType4(int memberType4) {
                    this.memberType4 = memberType4;
                }

                public int getMemberType5() {
                    return memberType5;
                }

                public void setMemberType5(int memberType5) {
                    this.memberType5 = memberType5;
                }
            }

            /**
             * Field-for-field twin of GroupStatRecursiveBean, used only under ChildrenBean. As
             * with the parent's copy, nothing derives these values.
             */
            public static class GroupStatRecursiveBeanX {
                private int total;
                private int memberType0;
                private int memberType1;
                private int memberType2;
                private int memberType3;
                private int memberType4;
                private int memberType5;

                public int getTotal() {
                    return total;
                }

                public void setTotal(int total) {
                    this.total = total;
                }

                public int getMemberType0() {
                    return memberType0;
                }

                public void setMemberType0(int memberType0) {
                    this.memberType0 = memberType0;
                }

                public int getMemberType1() {
                    return memberType1;
                }

                public void setMemberType1(int memberType1) {
                    this.memberType1 = memberType1;
                }

                public int getMemberType2() {
                    return memberType2;
                }

                public void setMemberType2(int memberType2) {
                    this.memberType2 = memberType2;
                }

                public int getMemberType3() {
                    return memberType3;
                }

                public void setMemberType3(int memberType3) {
                    this.memberType3 = memberType3;
                }

                public int getMemberType4() {
                    return memberType4;
                }

                public void setMemberType4(int memberType4) {
                    this.memberType4 = memberType4;
                }

                public int getMemberType5() {
                    return memberType5;
                }

                public void setMemberType5(int memberType5) {
                    this.memberType5 = memberType5;
                }
            }
        }
    }
}
