/*
 * Maps each constant to an int code, 0 to 10 in declaration order; value() keeps a constant's code
 * even if the constants are reordered, unlike ordinal().
 */
package com.ixtevan.tt.retrofit.enummodel;

public enum CollectMsgType {
    TOP( 0),
    TXTMSG( 1),
    IMAGEMSG( 2),
    VOICE( 3),
    FILEMSG( 4),
    FILE( 5),
    SHAREMSG( 6),
    GROUPNOTICE( 7),
    FILES( 8),
    UNDEFINEDMSG( 9),
    HREF( 10);

    private int value = 0;

    CollectMsgType(int value) {
        this.value = value;
    }

    public int value() {
        return this.value;
    }
   }
