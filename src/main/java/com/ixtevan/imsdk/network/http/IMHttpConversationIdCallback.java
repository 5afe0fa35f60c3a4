/*
 * Receives getConversationId's result: a Conversation holding only its chat ID, or a failure.
 */
package com.ixtevan.imsdk.network.http;

import com.ixtevan.imsdk.bean.db.Conversation;

public interface IMHttpConversationIdCallback {
    void onSuccess(Conversation conversation);
    void onFail(int errorType, String msg);
}
