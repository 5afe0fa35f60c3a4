/*
 * A value class that the constructor fills from the raw string. Fields whose key is absent stay
 * null.
 */
package com.ixtevan.zenbenix.alipay;

/**
 * An Alipay result string ("resultStatus={9000};result={...};memo={...}") split into its parts.
 * resultStatus 9000 means paid, 8000 pending, anything else failed or cancelled.
 */
public class Result {
    public String resultStatus;
    public String result;
    public String memo;

    public Result(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // "resultStatus" must be tested before "result" because it also starts with "result"
            // and would otherwise land in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            } else if (part.startsWith("memo")) {
                memo = value(part, "memo");
            }
        }
    }

    private static String value(String part, String key) {
        // The cut skips the key and "=". For "resultStatus={9000}" it drops 13 characters, leaving
        // "{9000}", and the braces are then stripped to give "9000".
        String v = part.substring(key.length() + 1).trim();
        return v.startsWith("{") && v.endsWith("}") ? v.substring(1, v.length() - 1) : v;
    }
}
