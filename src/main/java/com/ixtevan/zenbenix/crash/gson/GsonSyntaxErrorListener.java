/*
 * Registers one shared callback with the JSON reader helper so that every reported syntax error is
 * logged as a warning under the gson tag, once start() has been called.
 */
package com.ixtevan.zenbenix.crash.gson;

import android.util.Log;

import com.ke.gson.sdk.ReaderTools;

public class GsonSyntaxErrorListener {

    private static ReaderTools.JsonSyntaxErrorListener mListener = new ReaderTools.JsonSyntaxErrorListener() {
        @Override
        public void onJsonSyntaxError(String type, String msg) {
            // Only the type goes into the log line; the msg argument is not written out.
            Log.w("gson", "json syntax exception: " + type);
        }
    };

    public static void start(){
        ReaderTools.setListener(mListener);
    }
}
