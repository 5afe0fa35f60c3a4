// Stand-in for JPush (not served): a custom (pass-through) message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId, appId, extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', appId='" + appId + "', extra='" + extra + "'}";
    }
}
