// Stand-in for ShareSDK (not served): looks up the platforms by name.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        if (name == null) return null;
        return PLATFORMS.computeIfAbsent(name, Platform::new);
    }
}
