/*
 * Plain mutable group record with a no-argument constructor, an all-fields constructor, and a
 * getter and setter for each field. Unlike the collection wrappers beside it, it neither extends
 * BaseBean nor implements Serializable.
 */
package com.ixtevan.tt.retrofit.model.dao.bean;

public class MyGroupBean {

    private String conversation_id; // 群ID
    private int conversation_type; // 会话类型
    private String name; // 群名称
    private String headimage; // 群头像地址
    private int status; // 群状态

    /**
     * Leaves the strings null and both ints at 0 until the setters run.
     */
    public MyGroupBean() {
    }

    /**
     * Takes its arguments in field order (id, type, name, image, status) and stores them as given
     * with no checks, so null strings stay null.
     */
    public MyGroupBean(String conversation_id, int conversation_type, String name, String headimage, int status) {
        this.conversation_id = conversation_id;
        this.conversation_type = conversation_type;
        this.name = name;
        this.headimage = headimage;
        this.status = status;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(String conversation_id) {
        this.conversation_id = conversation_id;
    }

    public int getConversation_type() {
        return conversation_type;
    }

    public void setConversation_type(int conversation_type) {
        this.conversation_type = conversation_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
