package com.ixtevan.imsdk.enumdef;

public enum IMErrorCode {
	unknow(-1),
	// 设备未连接
	notConnected(1),
	// 超时
	timeout(2),
	// 序列化错误
	serializeError(3),
	// 消息无chatId
	voidChatId(4),
	
	// 内部错误
	InnerError(79998),
	// 协议错误
	ProtoError(80000),
	// token错误
	TokenInvalidate(80001),
	// 忙
	Busy(80006),
	// chatId错误
	ErrorChatId(90000),
	// 会话不存在
	ChatNotExist(90001),
	// 不是群组成员
	NotGroupMember(90007),
	// 被禁言
	Silenced(92006),
	// 接收方不存在
	ReceiverNotExist(92007),
	// 不能发语音
	BanVoiceMsg(92008),
	// 用户被拉黑
	Blocked(92009),
	// 对方拉黑了你
	WeakBlocked(92010),
	// 会话已归档
	Archived(90107),
	// 无会话
	VoidChat(90108),
	// 无效会话
	InvalidChat(90021),
	// 发送方sid错误(Topic Exception)
	ErrorSid(92000),
	// 消息类型错误
	ErrorMsgType(92002),
	// 消息体为空
	VoidMsg(92003),
	// 发送者不存在， 无发送者
	SenderNotExist(92004),
	// 警告,客户端可以忽略
	SenderError(92005),
	/**
	 * noError is declared last, so its ordinal is 25 while value() is 0. Codes are also unsorted
	 * (90107 comes before 90021), so look them up by value().
	 */
	noError(0),

;

	private int value = 0;
	
	private IMErrorCode(int value) {
		this.value = value;
	}
	public int value() {
		return this.value;
	}
}
