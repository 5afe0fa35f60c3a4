/*
 * Decorates another RequestBody: content type and length pass straight through, and writeTo wraps
 * the sink so that each write adds to a running byte count, which is then posted to the callback.
 */
package com.ixtevan.tt.retrofit.net.file;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Wraps an upload body and reports the bytes written to the callback on the main thread.
 */
public class ProgressRequestBody extends RequestBody {
    /**
     * Shared by every instance and bound to the main looper, so onProgress runs on the main
     * thread, not the upload thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private final RequestBody body;
    private final FileProgressCallback callback;

    public ProgressRequestBody(RequestBody body, FileProgressCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once per call; for example, with a total of 100 and writes of 40 then 60, the
        // callback gets (40, 100, false) then (100, 100, true).
        final long total = contentLength();
        BufferedSink progressSink = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                written += byteCount;
                // Copied to a final local because the lambda runs later, while written keeps
                // growing.
                final long current = written;
                if (callback != null) {
                    handler.post(() -> callback.onProgress(current, total, current == total));
                }
            }
        });
        body.writeTo(progressSink);
        // Flushing pushes the buffered tail through the counting sink; without it the last bytes
        // would be neither written nor reported.
        progressSink.flush();
    }
}
