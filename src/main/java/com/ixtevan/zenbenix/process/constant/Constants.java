/*
 * Holds the Bundle keys under which MessengerUtils stores a bean, string or int payload.
 */
package com.ixtevan.zenbenix.process.constant;

public class Constants {

    public static final String INTENT_KEY_DATA_BEAN = "INTENT_KEY_DATA_BEAN";
    public static final String INTENT_KEY_DATA_STR = "INTENT_KEY_DATA_STR";
    public static final String INTENT_KEY_DATA_INT = "INTENT_KEY_DATA_INT";
}
