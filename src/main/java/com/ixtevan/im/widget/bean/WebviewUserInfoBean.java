package com.ixtevan.im.widget.bean;

/** The signed-in user handed to H5 pages. */
public class WebviewUserInfoBean {
    private String token;
    private String type;
    private String entityId;
    private String username;
    private String uuid;
    private String phone;
    private int hidePunchClockFooter;

    public void setToken(String token) { this.token = token; }
    public void setType(String type) { this.type = type; }
    public void setEntityId(String entityId) { this.entityId = entityId; }
    public void setUsername(String username) { this.username = username; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setHidePunchClockFooter(int hidePunchClockFooter) { this.hidePunchClockFooter = hidePunchClockFooter; }
}
