package com.ixtevan.im.widget.bean;

import android.text.TextUtils;

/** An image, member or department handed back to the H5 page. */
public class WebviewOAImagesBean {
    private String name;
    private String uuid;
    private String type;
    private String url;
    private String key;
    private String size;
    private int width;
    private int height;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getKey() { return key; }
    public void setKey(String key) { this.key = key; }
    public String getSize() { return size; }
    public void setSize(String size) { this.size = size; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    @Override
    public boolean equals(Object o) {
        return o instanceof WebviewOAImagesBean && uuid != null && TextUtils.equals(uuid, ((WebviewOAImagesBean) o).uuid);
    }

    @Override
    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }
}
