/*
 * Logs each HTTP call in two steps: the request line, headers and text body before the call goes
 * on down the chain, then the status line with elapsed time, headers and text body once the
 * response comes back. The level decides how far each step goes: BASIC gives only the two lines,
 * HEADERS adds headers, and BODY adds bodies that isText accepts.
 */
package com.ixtevan.tt.retrofit.net.support;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request and response through the given Logger, in as much detail as the level asks.
 */
public class LoggingInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;
    /**
     * Volatile, so a level set on one thread is seen by calls running on OkHttp's threads.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(Logger logger) {
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        // This is true for both HEADERS and BODY, because BASIC is the only level left that omits
        // headers.
        boolean headers = level != Level.BASIC;
        RequestBody body = request.body();
        logger.log("--> " + request.method() + " " + request.url());
        if (headers) {
            logger.log(request.headers().toString());
            if (level == Level.BODY && body != null && isText(body.contentType())) {
                Buffer buffer = new Buffer();
                // The body is written into a separate buffer, so the request that goes on to
                // proceed is the unchanged original.
                body.writeTo(buffer);
                logger.log(buffer.readString(StandardCharsets.UTF_8));
            }
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + response.message() + " " + response.request().url()
                + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (headers) {
            logger.log(response.headers().toString());
            if (level == Level.BODY && response.body() != null && isText(response.body().contentType())) {
                // peekBody copies the bytes without consuming the response, so the caller can
                // still read the body.
                logger.log(response.peekBody(Long.MAX_VALUE).string());
            }
        }
        return response;
    }

    private static boolean isText(MediaType type) {
        // A missing content type is treated as text. "application/json; charset=utf-8" passes
        // through the subtype check.
        return type == null || "text".equals(type.type()) || type.subtype().contains("json")
                || type.subtype().contains("x-www-form-urlencoded") || type.subtype().contains("xml");
    }
}
