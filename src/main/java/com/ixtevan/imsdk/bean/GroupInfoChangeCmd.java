/*
 * Push command for a changed group property. Besides the BaseCmd fields, it holds the creator's
 * name, the conversation type and a ChangeBean with the kind of change plus the old and new
 * values.
 */
package com.ixtevan.imsdk.bean;

import com.google.gson.annotations.SerializedName;

public class GroupInfoChangeCmd extends BaseCmd {
    private String creator_name;
    private int conversation_type;
    private ChangeBean change;

    public String getCreator_name() {
        return creator_name;
    }

    public void setCreator_name(String creator_name) {
        this.creator_name = creator_name;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public ChangeBean getChange() {
        return change;
    }

    public void setChange(ChangeBean change) {
        this.change = change;
    }

    public static class ChangeBean {


        @SerializedName("type")
        private String typeX;
        @SerializedName("new")
        private String newX;
        private String old;

        public String getTypeX() {
            return typeX;
        }

        public void setTypeX(String typeX) {
            this.typeX = typeX;
        }

        public String getNewX() {
            return newX;
        }

        public void setNewX(String newX) {
            this.newX = newX;
        }

        public String getOld() {
            return old;
        }

        public void setOld(String old) {
            this.old = old;
        }

        //类型为name
        public boolean isUpdateName(){
            // Each check puts the literal first, so a null type gives false; at most one of the
            // four checks can be true, and any other type makes all four false.
            return "name".equals(getTypeX());
        }

        //类型为avatar
        public boolean isUpdateAvatar(){
            return "avatar".equals(getTypeX());
        }

        //类型为topic
        public boolean isUpdateTopic(){
            return "topic".equals(getTypeX());
        }

        //类型为purpose
        public boolean isUpdatePurpose(){
            return "purpose".equals(getTypeX());
        }
    }
}
