/*
 * Carries the string fields of a push payload, named like its keys, through getters, plus two
 * checks built from those fields.
 */
package com.ixtevan.tt.bean;

import android.text.TextUtils;

import com.ixtevan.tt.retrofit.utils.Workspace;

/**
 * Payload of a push message (JSON from the push extras).
 */
public class PushData {
    private String uuid;
    private String alias_type;
    private String usergroup_id;
    private String message_type;
    private String conversation_id;
    private String message_id;
    private String thread_id;
    private String remind_id;
    private String video_conference_content;
    private String is_outer;
    /**
     * Kept as a string, like every other field here.
     */
    private String badge;
    private String push_title;
    private String push_content;

    public String getUuid() {
        return uuid;
    }

    public String getAlias_type() {
        return alias_type;
    }

    public String getUsergroup_id() {
        return usergroup_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public String getConversation_id() {
        return conversation_id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getThread_id() {
        return thread_id;
    }

    public String getRemind_id() {
        return remind_id;
    }

    public String getVideo_conference_content() {
        return video_conference_content;
    }

    public String getBadge() {
        return badge;
    }

    public String getPush_title() {
        return push_title;
    }

    public String getPush_content() {
        return push_content;
    }

    /**
     * A message of a company workspace, i.e. not of the personal one.
     */
    public boolean isCompanyMsg() {
        // Null or empty usergroup_id, or the Workspace.WoRKSPACE_DEFAULT id, makes this false.
        return !TextUtils.isEmpty(usergroup_id) && !Workspace.WoRKSPACE_DEFAULT.equals(usergroup_id);
    }

    /**
     * Like Conversation.isInner: no is_outer or "0" counts as inner.
     */
    public boolean isInner() {
        // Only "0" or a missing value counts as inner; "1" or any other text counts as outer.
        return is_outer == null || "0".equals(is_outer);
    }
}
