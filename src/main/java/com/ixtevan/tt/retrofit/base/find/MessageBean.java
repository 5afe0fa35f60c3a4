/*
 * Holds a message's numeric id and its images, kept as a single String rather than a list; both
 * are read-only.
 */
package com.ixtevan.tt.retrofit.base.find;

import java.io.Serializable;

public class MessageBean implements Serializable {

    private int id;
    private String images;

    public int getId() {
        return id;
    }

    public String getImages() {
        return images;
    }
}
