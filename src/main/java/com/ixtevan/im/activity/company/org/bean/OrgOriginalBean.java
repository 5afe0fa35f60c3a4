/*
 * Models the department tree: the base class is typed to a list of OrgConent. Each OrgConent node
 * carries its own uuid, its parent's and its company's uuids, a name, member counts and its child
 * nodes. OrgConent is an inner, non-static class, so an instance can only be made through an
 * enclosing OrgOriginalBean.
 */
package com.ixtevan.im.activity.company.org.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrgOriginalBean extends BaseBean<List<OrgOriginalBean.OrgConent>> implements Serializable{
    //返回的的顶层，返回的内容部分
    public class OrgConent implements Serializable{
        private String uuid;
        private String groupName;
        private String parentUuid;
        private String entityUuid;
        private GroupStatRecursiveBean groupStatRecursive;
        /**
         * The children are nodes of the same type, so the tree nests to any depth and walking it
         * takes recursion or a stack.
         */
        private List<OrgConent> children;
        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public GroupStatRecursiveBean getGroupStatRecursive() {
            return groupStatRecursive;
        }

        public void setGroupStatRecursive(GroupStatRecursiveBean groupStatRecursive) {
            this.groupStatRecursive = groupStatRecursive;
        }

        public List<OrgConent> getChildren() {
            return children;
        }

        public void setChildren(List<OrgConent> children) {
            this.children = children;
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
    }
}
