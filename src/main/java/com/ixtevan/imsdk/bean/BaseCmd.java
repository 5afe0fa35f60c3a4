/*
 * Shared shape of push commands: ids of the file, thread, message, event, creator, user group and
 * conversation, plus type, action, sid, creation time and an optional extra block. Subclasses add
 * the fields for each kind of command and inherit these accessors. Every accessor is a plain get
 * or set with no checks, so absent values stay null for strings and 0 for ints.
 */
package com.ixtevan.imsdk.bean;

import java.util.HashMap;

public class BaseCmd {
    /**
     * Field names are kept in snake case; a reflection-based JSON mapper such as Gson matches
     * fields to keys by name, so renaming a field changes the key it reads.
     */
    private String file_id,thread_id,file_new_name,msg_id,event_id,type,action,creator_id;
    private ExtraBean extra;
    private String usergroup_id;
    private String conversation_id;
    /**
     * Plain ints, so a value above Integer.MAX_VALUE cannot be held here.
     */
    private int sid,createat;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    public String getFile_id() {
        return file_id;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public String getThread_id() {
        return thread_id;
    }

    public void setThread_id(String thread_id) {
        this.thread_id = thread_id;
    }

    public String getFile_new_name() {
        return file_new_name;
    }

    public void setFile_new_name(String file_new_name) {
        this.file_new_name = file_new_name;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public String getEvent_id() {
        return event_id;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCreateat() {
        return createat;
    }

    public void setCreateat(int createat) {
        this.createat = createat;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public void setUsergroup_id(String usergroup_id) {
        this.usergroup_id = usergroup_id;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing BaseCmd; its file_name map
     * is stored and returned by reference.
     */
    public class ExtraBean{
        private HashMap<String,String> file_name;

        public HashMap<String, String> getFile_name() {
            return file_name;
        }

        public void setFile_name(HashMap<String, String> file_name) {
            this.file_name = file_name;
        }
    }
}
