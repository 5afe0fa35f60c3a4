// Stand-in for JPush (not served): result of an alias/tag operation.
package cn.jpush.android.api;

public class JPushMessage {
    private int errorCode, sequence;
    private String alias;

    public int getErrorCode() { return errorCode; }

    public int getSequence() { return sequence; }

    public String getAlias() { return alias; }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', errorCode=" + errorCode + ", sequence=" + sequence + "}";
    }
}
