package com.ixtevan.imsdk.bean;

/**
 * Reply to a chat sync request; its body carries nothing the client reads.
 */
public class SyncChatReply {
}
