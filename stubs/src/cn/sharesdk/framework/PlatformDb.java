// Stand-in for ShareSDK (not served): signed-in account of a platform; empty, as no sign-in succeeds here.
package cn.sharesdk.framework;

public class PlatformDb {
    public String getUserId() { return null; }

    public String getUserName() { return null; }

    public String getUserIcon() { return null; }

    public String getUserGender() { return null; }

    public String getToken() { return null; }
}
