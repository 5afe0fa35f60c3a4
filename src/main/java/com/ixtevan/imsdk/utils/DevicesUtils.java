package com.ixtevan.imsdk.utils;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.UUID;

public class DevicesUtils {

    /**
     * A new random id on every call (32 hex chars), used for file names, local ids and the auth key.
     */
    public static String getUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    @SuppressLint("HardwareIds")
    public static String getSerialNumber() {
        String serial = null;
        try {
            serial = Build.SERIAL;
        } catch (Exception ignored) {
        }
        return serial == null || Build.UNKNOWN.equals(serial) ? Build.FINGERPRINT : serial;
    }
}
