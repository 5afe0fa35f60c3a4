/*
 * Holds one chat message record as plain serializable fields with getters and setters, keeping the
 * message payload as raw JSON text in msg_data. A few derived accessors parse that text on every
 * call through getMsgDataObject and pull values from it: getUrl picks a link address and
 * getAudiolength reads a length. Parse or lookup failures are printed and turned into null, an
 * empty string or zero rather than thrown, so callers must check those fallback values. Nothing is
 * cached, so a new msg_data changes what those accessors return at once.
 */
package com.ixtevan.tt.retrofit.base.im;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description :消息搜索结果的实体类
 */
public class MessageBean implements Serializable {
    private long msg_id;
    private String type;
    private String subtype;
    /**
     * Raw JSON text; getMsgDataObject, getUrl and getAudiolength all reparse it on each call.
     */
    private String msg_data;
    private int create_time;
    private long id;
    private int status;
    private int loadStatus;
    private int readStatus;
    private String path;
    /**
     * Stored independently of getAudiolength, which reads its value from the len key inside
     * msg_data instead.
     */
    private float len;
    private String cid;
    private String from;

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    private int is_read;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public long getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(long msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_data() {
        return msg_data;
    }

    public void setMsg_data(String msg_data) {
        this.msg_data = msg_data;
    }

    public int getCreate_time() {
        return create_time;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    private int unread_cnt;

    public int getUnread_cnt() {
        return unread_cnt;
    }

    public void setUnread_cnt(int unread_cnt) {
        this.unread_cnt = unread_cnt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Returns null both when msg_data is null and when it is not valid JSON, so callers cannot
     * tell the two cases apart.
     */
    public JSONObject getMsgDataObject() {
        if (null == msg_data) {
            return null;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(msg_data);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return jsonObject;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public float getLen() {
        return len;
    }

    public void setLen(float len) {
        this.len = len;
    }

    /**
     * Keys are tried in order img, file, then top-level url, so {"img":{"url":"a"},"url":"b"}
     * yields "a". The path field is used only when msg_data is null or unparsable, not when valid
     * JSON lacks all three keys.
     */
    public String getUrl() {
        JSONObject jsonObject = getMsgDataObject();
        try {
            if (null != jsonObject) {
                if (jsonObject.has("img")) {
                    JSONObject img = jsonObject.getJSONObject("img");
                    // If img is present but is not an object or has no url, the exception is
                    // caught below and the result is "" rather than falling through to the file or
                    // url keys.
                    return img.getString("url");
                } else if (jsonObject.has("file")) {
                    JSONObject file = jsonObject.getJSONObject("file");
                    return file.getString("url");
                } else if (jsonObject.has("url")) {
                    return jsonObject.getString("url");
                }
            } else if (path != null) {
                return path;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Empty string, never null, when nothing matches or a lookup fails.
        return "";
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    /**
     * A missing len key, an unparsable payload, or a len value that cannot be read as an int all
     * give 0.
     */
    public int getAudiolength() {
        try {
            JSONObject msgData = getMsgDataObject();
            if (null != msgData && msgData.has("len")) {
                return msgData.getInt("len");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getSend_id() {
        return send_id;
    }

    public void setSend_id(final int send_id) {
        this.send_id = send_id;
    }

    private int send_id;
}
