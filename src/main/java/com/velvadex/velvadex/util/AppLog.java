/*
 * Wraps android.util.Log so that debug, error and info messages are written only while
 * ATApplication.isDebug() is true; each public method returns early otherwise. Every message's tag
 * is built by getCallerTag from the stack frame of the code that called the logger, with logTag as
 * a prefix.
 */
package com.velvadex.velvadex.util;

import android.text.TextUtils;
import android.util.Log;

import com.velvadex.velvadex.ATApplication;

/**
 * log 输出类
 */
public final class AppLog {
    private static String logTag = "at_log";

    /**
     * 获得调用log的定位：包含log打印的类和行
     */
    private static String getCallerTag() {
        // Index 0 is getCallerTag itself, 1 is the AppLog method that called it and 2 is that
        // method's caller, so the tag is only right when getCallerTag is called directly from a
        // public logging method.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName
                .lastIndexOf(".") + 1); // 只取类名
        String callerLocationTag = String.format("%s.%s(L:%d)", callerClazzName,
                caller.getMethodName(), caller.getLineNumber());

        // 加上日志标签前缀
        if (!TextUtils.isEmpty(logTag)) {
            callerLocationTag = logTag + ":" + callerLocationTag;
        }

        return callerLocationTag;
    }

    public static void debugFormat(String format, Object... args) {
        if (!ATApplication.isDebug()) {
            return;
        }
        debug(String.format(format, args));
    }

    public static void debug(String msg) {
        if (!ATApplication.isDebug()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.d(callerTag, msg);
    }

    public static void error(String msg) {
        if (!ATApplication.isDebug()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.e(callerTag, msg);
    }

    public static void errorWithException(String msg, Throwable ex) {
        if (!ATApplication.isDebug()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.e(callerTag, msg, ex);
    }

    public static void info(String msg) {
        if (!ATApplication.isDebug()) {
            return;
        }
        String callerTag = getCallerTag();
        Log.i(callerTag, msg);
    }

}
