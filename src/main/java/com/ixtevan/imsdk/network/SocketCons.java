/*
 * Defines the fixed 16-byte frame header and the offset helpers SocketClient uses to write and
 * read it, plus the protocol version and the reconnect throttle. Each get*Begin adds the widths of
 * the earlier fields to startIndex: header length at +4, version +6, operation +8, sequence +12,
 * body +16.
 */
package com.ixtevan.imsdk.network;

@SuppressWarnings("unused")
public class SocketCons
{
    /**
     * 协议定义：
     * 0                      2                      4                      6                      8                      12
     * +--------+--------+--------+--------+--------+--------+--------+--------+--------+--------+--------+--------+
     * |               packet len                  |     f    ||     ver        |         opration                 |
     *
     *             seq                               |          body
     * +--------+--------+--------+--------+--------+--------+--------+--------...
     */

    public static final int PACKAGE_BYTE_COUNT = 4;//包长
    public static final int HEAD_BYTE_COUNT = 2;//包头长
    public static final int VAR_BYTE_COUNT = 2;//协议版本
    public static final int OP_BYTE_COUNT = 4;//操作码
    public static final int SEQ_BYTE_COUNT = 4;//序列

    /**
     * 4 + 2 + 2 + 4 + 4 = 16, the value parseReceiveData requires in every header-length field.
     */
    public static final int HEAD_LEN = PACKAGE_BYTE_COUNT + HEAD_BYTE_COUNT + VAR_BYTE_COUNT + OP_BYTE_COUNT + SEQ_BYTE_COUNT;//16字节

    /**
     * Inner packets of a raw frame begin right after the outer header.
     */
    public static final int RAW_START_INDEX = HEAD_LEN;
    /**
     * In milliseconds; this is the minimum gap connectRunnable enforces between connect attempts.
     */
    public static final long SOCKET_DELAY=3000;

    public static final int VER = 2; //目前使用的协议版本

    public static int getBodyBegin(int startIndex)
    {
        return startIndex + PACKAGE_BYTE_COUNT + HEAD_BYTE_COUNT + VAR_BYTE_COUNT + OP_BYTE_COUNT + SEQ_BYTE_COUNT;
    }

    public static int getHeadBegin(int startIndex)
    {
        return startIndex + PACKAGE_BYTE_COUNT;
    }
    public static int getOpBegin(int startIndex)
    {
        return startIndex + PACKAGE_BYTE_COUNT + HEAD_BYTE_COUNT + VAR_BYTE_COUNT;
    }

    public static int getSequenceIdBegin(int startIndex)
    {

        return startIndex + PACKAGE_BYTE_COUNT + HEAD_BYTE_COUNT + VAR_BYTE_COUNT + OP_BYTE_COUNT;
    }

}
