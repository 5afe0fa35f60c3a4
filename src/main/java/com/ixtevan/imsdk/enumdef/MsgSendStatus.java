/*
 * Send state of a message as an int code from 0 to 2.
 */
package com.ixtevan.imsdk.enumdef;

public enum MsgSendStatus {
	sending(0),
	failded(1),
	success(2),
	;
	private int value = 0;
	private MsgSendStatus(int value) {
		this.value = value;
	}
	public int value() {
		return value;
	}
}
