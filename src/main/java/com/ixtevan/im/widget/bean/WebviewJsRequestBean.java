package com.ixtevan.im.widget.bean;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

/** A call from the H5 page through the JS bridge: handler name, callback id and its data. */
public class WebviewJsRequestBean implements Serializable {
    private String handlerName;
    private String callbackId;
    private int is_sendmsg;
    private DataBeanX data;

    public String getHandlerName() { return handlerName; }
    public void setHandlerName(String handlerName) { this.handlerName = handlerName; }
    public String getCallbackId() { return callbackId; }
    public void setCallbackId(String callbackId) { this.callbackId = callbackId; }
    public int getIs_sendmsg() { return is_sendmsg; }
    public void setIs_sendmsg(int is_sendmsg) { this.is_sendmsg = is_sendmsg; }
    public DataBeanX getData() { return data; }
    public void setData(DataBeanX data) { this.data = data; }

    public static class DataBeanX implements Serializable {
        private JsonObject data;
        private String pageUrl;
        private int pageStyle;
        private int popPageNumber;
        private int index;
        private String text;
        private String latitude;
        private String longitude;
        private String location;
        private String phoneNum;
        private String url;
        private String file_name;
        private int size;
        private List<Images> images;
        private List<Images> files;
        private int type;
        private String pic;
        private String title;
        private String detail;
        private String link;
        private String content;
        private String entityUuid;
        private String entityName;
        private String className;

        public JsonObject getData() { return data; }
        public String getPageUrl() { return pageUrl; }
        public int getPageStyle() { return pageStyle; }
        public int getPopPageNumber() { return popPageNumber; }
        public int getIndex() { return index; }
        public String getText() { return text; }
        public String getLatitude() { return latitude; }
        public String getLongitude() { return longitude; }
        public String getLocation() { return location; }
        public String getPhoneNum() { return phoneNum; }
        public String getUrl() { return url; }
        public String getFile_name() { return file_name; }
        public int getSize() { return size; }
        public List<Images> getImages() { return images; }
        public List<Images> getFiles() { return files; }
        public int getType() { return type; }
        public String getPic() { return pic; }
        public String getTitle() { return title; }
        public String getDetail() { return detail; }
        public String getLink() { return link; }
        public String getContent() { return content; }
        public String getEntityUuid() { return entityUuid; }
        public String getEntityName() { return entityName; }
        public String getClassName() { return className; }

        public static class Images implements Serializable {
            private String url;
            private String file_name;
            private int size;

            public String getUrl() { return url; }
            public String getFile_name() { return file_name; }
            public int getSize() { return size; }
        }
    }
}
