package com.ixtevan.im.clouder.message_enum;

public enum TypeEnum {
    message,//消息
    event//命令
}
