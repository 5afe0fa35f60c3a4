/*
 * Holds one zone: icon, name, overview, background image, follower and message counts, a follow
 * state, a long id and a select flag. Name, follower count, follow state, id and select have
 * setters, so an entry can be updated in place after the zone is loaded.
 */
package com.ixtevan.tt.retrofit.base.find;

import java.io.Serializable;

public class ZoneBean implements Serializable {

    private String icon;
    private String name;
    /**
     * follows_count is an int, while message_count below is a String, so only the follower count
     * can be used in arithmetic directly.
     */
    private int follows_count;
    private String message_count;
    /**
     * Follow state is an int, not a boolean, and this class gives no meaning to particular values.
     */
    private int is_followed;
    private String overview;
    /**
     * A long id, so getId and setId take and return a long rather than an int or a String.
     */
    private long id;
    private boolean select;
    private String bgimage;

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    public String getMessage_count() {
        return message_count;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public String getOverview() {
        return overview;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getBgimage() {
        return bgimage;
    }
}
