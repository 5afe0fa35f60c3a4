/*
 * Service-side counterpart of the client callback, with the same code-and-result signature.
 */
package com.ixtevan.zenbenix.process.abs;

public abstract class AbsServiceCallback {
    public abstract void onProcessCallback(int code, Object result);
}
