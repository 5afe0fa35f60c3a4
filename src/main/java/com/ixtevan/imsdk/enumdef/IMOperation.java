/*
 * Operation codes as ints, from the handshake and heartbeat request and reply pairs through auth,
 * subscription, push and chat sync. Several requests pair with a reply one number higher, e.g.
 * sendMsg 4 and sendMsgReply 5. The numbering skips 24 and 31, so value() differs from ordinal()
 * from syncChat onward: syncChat is ordinal 24 but value 25.
 */
package com.ixtevan.imsdk.enumdef;

public enum IMOperation {
    handshake(0),
    handshakeReply(1),
    heartbeat(2),
    heartbeatReply(3),
    sendMsg(4),
    sendMsgReply(5),
    kickedout(6),
    auth(7),
    authReply(8),
    // Business
    raw(9),
    protoReady(10),//proto.Ready
    protoFinish(11),//proto.Finish
    changeRoom(12),//proto.ChangeRoom
    changeRoomReply(13),
    subscribe(14),//proto.Sub
    subscribeReply(15),
    unsubscribe(16),//proto.Unsub
    unsubscribeReply(17),
    loginout(18),//Support
    pushMsg(19),//proto.Push
    pushMsgReply(20),
    pushCmd(21),//proto.Push
    cmdAck(22),//proto.cmd.ack
    pushHintCmd(23),//proto.Push
    syncChat(25),//查询会话
    syncChatReply(26),
    pushChat(27),//推送会话
    pushChatFinish(28),
    syncChatMsg(29),//同步会话消息
    syncChatMsgReply(30),
    syncReplyMsg(32),
    syncPlayedVoice(33),
    ;
    private int value = 0;
    private IMOperation(int value) {
        this.value = value;
    }
    public int value() {
        return this.value;
    }
}
