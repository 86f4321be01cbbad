/*
 * Thin wrapper over android.util.Log: each instance holds one tag, and every level method funnels
 * into log, which formats the message and appends a stack trace when a Throwable is passed or is
 * the last format argument.
 */
package com.sysalio.connected.internal.util;

import android.util.Log;

/**
 * Logging through android.util.Log under one tag, with String.format style messages.
 */
public class Logger {

    private final String mTag;

    private Logger(String tag) {
        mTag = tag;
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }

    public static Logger getLogger(String tag, String subTag) {
        // A null subTag keeps the plain tag; otherwise the tag becomes tag.subTag, so "Car" and
        // "Audio" give "Car.Audio".
        return new Logger(subTag == null ? tag : tag + "." + subTag);
    }

    public void v(String format, Object... args) {
        log(Log.VERBOSE, null, format, args);
    }

    public void v(Throwable t, String format, Object... args) {
        log(Log.VERBOSE, t, format, args);
    }

    public void d(String format, Object... args) {
        log(Log.DEBUG, null, format, args);
    }

    public void d(Throwable t, String format, Object... args) {
        log(Log.DEBUG, t, format, args);
    }

    public void i(String format, Object... args) {
        log(Log.INFO, null, format, args);
    }

    public void i(Throwable t, String format, Object... args) {
        log(Log.INFO, t, format, args);
    }

    public void w(String format, Object... args) {
        log(Log.WARN, null, format, args);
    }

    public void w(Throwable t, String format, Object... args) {
        log(Log.WARN, t, format, args);
    }

    public void e(String format, Object... args) {
        log(Log.ERROR, null, format, args);
    }

    public void e(Throwable t, String format, Object... args) {
        log(Log.ERROR, t, format, args);
    }

    private void log(int priority, Throwable t, String format, Object... args) {
        // valueOf turns a null format into the text "null" instead of failing.
        String message = String.valueOf(format);
        if (args != null && args.length > 0) {
            // A trailing Throwable in args is taken as the exception only when none was passed
            // explicitly; it still stays in args for formatting.
            if (t == null && args[args.length - 1] instanceof Throwable) {
                t = (Throwable) args[args.length - 1];
            }
            try {
                // A bad pattern or mismatched arguments throw here; the catch keeps the raw format
                // so the line is still logged.
                message = String.format(message, args);
            } catch (RuntimeException e) {
                // the message is logged as it stands
            }
        }
        if (t != null) {
            message = message + '\n' + Log.getStackTraceString(t);
        }
        Log.println(priority, mTag, message);
    }
}
