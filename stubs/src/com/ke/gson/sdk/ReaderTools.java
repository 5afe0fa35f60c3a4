// Stand-in for gson-plugin (not served): holds the listener for JSON syntax errors that the plugin's bytecode hooks would report (no hooks here).
package com.ke.gson.sdk;

public class ReaderTools {
    private static JsonSyntaxErrorListener listener;

    public interface JsonSyntaxErrorListener {
        void onJsonSyntaxError(String type, String msg);
    }

    public static void setListener(JsonSyntaxErrorListener l) {
        listener = l;
    }
}
