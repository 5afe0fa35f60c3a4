/*
 * Client-side callback taking a code and a result; ProcessManager.init hands it to
 * ClientProcessHandler.
 */
package com.ixtevan.zenbenix.process.abs;

public abstract class AbsClientCallback {
    public abstract void onProcessCallback(int code, Object result);
}
