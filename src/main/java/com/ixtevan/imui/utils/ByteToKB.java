/*
 * Static helpers that turn a byte count into a size test or a human-readable label.
 */
package com.ixtevan.imui.utils;

public class ByteToKB {

    /**
     * 大于10M
     */
    public static boolean isGreater10M(long sizeByte) {
        // Every step uses integer division, so the result becomes true exactly at 10485760 bytes
        // (10240 KB, or 10 MB). One byte fewer gives 10239 KB, which truncates to 9 MB and returns
        // false.
        long size = sizeByte / 1024;// 先转了KB
        if (size >= 1024) {
            // 转MB
            size = size / 1024;
            if (size >= 1024) {
                return true;
            } else {
                return (size / 10) >= 1;
            }
        } else {
            return false;
        }
    }

    public static String getPrintSize(long fileS){
        String Str = "";
        // The thresholds are 2^10, 2^20 and 2^30 bytes.
        if (fileS < 1024) {
            Str = String.format("%d B", fileS);
        } else if (fileS < 1048576) {
            float result = (float) fileS / 1024;
            // Values above 100 drop the decimal. For example, 1536 bytes prints "1.5 KB" and
            // 150000 bytes prints "146 KB".
            Str = String.format(result > 100 ? "%.0f KB" : "%.1f KB", result);
        } else if (fileS < 1073741824) {
            float result = (float) fileS / 1048576;
            Str = String.format(result > 100 ? "%.0f MB" : "%.1f MB", result);
        } else {
            float result = (float) fileS / 1073741824;
            Str = String.format("%.1f GB", result);
        }
        return Str;
    }
}
