package com.ixtevan.imsdk.bean;

import java.util.HashMap;

/**
 * Star (collect) change: message id to starred flag.
 */
public class StarCmd extends BaseCmd {
    private HashMap<String, Boolean> star_msgs;

    public HashMap<String, Boolean> getStar_msgs() {
        return star_msgs;
    }
}
