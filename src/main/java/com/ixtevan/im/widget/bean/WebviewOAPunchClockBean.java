package com.ixtevan.im.widget.bean;

/** Device and location data answered to the H5 clock-in page (getPhoneInfo). */
public class WebviewOAPunchClockBean {
    private String callbackId;
    private String handlerName;
    private PunchClockBeanData data;

    public void setCallbackId(String callbackId) { this.callbackId = callbackId; }
    public void setHandlerName(String handlerName) { this.handlerName = handlerName; }
    public void setData(PunchClockBeanData data) { this.data = data; }

    public static class PunchClockBeanData {
        private String lon;
        private String lat;
        private String wifiSSid;
        private String wifiBssid;
        private String deviceName;
        private String deviceId;

        public void setLon(String lon) { this.lon = lon; }
        public void setLat(String lat) { this.lat = lat; }
        public void setWifiSSid(String wifiSSid) { this.wifiSSid = wifiSSid; }
        public void setWifiBssid(String wifiBssid) { this.wifiBssid = wifiBssid; }
        public void setDeviceName(String deviceName) { this.deviceName = deviceName; }
        public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    }
}
