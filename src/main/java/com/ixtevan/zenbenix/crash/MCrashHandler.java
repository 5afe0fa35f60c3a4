/*
 * Logs crashes for the whole process through a single instance. init picks the log file and places
 * the handler in front of the existing default handler. uncaughtException writes the stack trace
 * through recordLog and then passes the crash on. recordLog can also be called directly for
 * non-fatal events.
 */
package com.ixtevan.zenbenix.crash;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes uncaught exceptions and recorded events to files/crash/crash.log, then hands the crash on
 * to the previous handler.
 */
public class MCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final MCrashHandler INSTANCE = new MCrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private File logFile;

    public static MCrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        logFile = new File(dir, "crash.log");
        // Without this check, a second init would store this handler as its own predecessor, and a
        // crash would then call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        StringWriter trace = new StringWriter();
        ex.printStackTrace(new PrintWriter(trace));
        recordLog("Crash in " + thread.getName() + ": " + trace);
        if (defaultHandler != null) {
            // Passing the crash on lets the earlier handler, normally the system's, end the
            // process as usual.
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * synchronized keeps lines from different threads from mixing. Before init, messages reach
     * only logcat.
     */
    public synchronized void recordLog(String message) {
        Log.e("MCrashHandler", message);
        if (logFile == null) {
            return;
        }
        // Append mode keeps earlier entries, so the file grows across runs.
        try (FileWriter writer = new FileWriter(logFile, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " " + message + "\n");
        } catch (Exception e) {
            Log.e("MCrashHandler", "cannot write log", e);
        }
    }
}
