/*
 * Routes i and e calls to android.util.Log only while the static isDebug flag, which starts as
 * true, is set. tag swaps an empty or null tag for "LogUtil", and the three-argument forms prepend
 * name(where) and then delegate to the two-argument forms.
 */
package cn.rallera.cplibrary.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具类：setIsDebug(false) 后不再输出到 android.util.Log。
 * 三参数形式在消息前加上调用者的类名（调用者为字符串时直接用该字符串）。
 */
public class LogUtil {

    private static boolean isDebug = true;

    public static void setIsDebug(boolean debug) {
        isDebug = debug;
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            Log.i(tag(tag), msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            Log.e(tag(tag), msg);
        }
    }

    public static void i(String tag, Object where, String msg) {
        i(tag, name(where) + msg);
    }

    public static void e(String tag, Object where, String msg) {
        e(tag, name(where) + msg);
    }

    private static String tag(String tag) {
        return TextUtils.isEmpty(tag) ? "LogUtil" : tag;
    }

    private static String name(Object where) {
        // A String where is prepended as it is, so "Main" and "x" give "Mainx". Any other object
        // gives its simple class name plus ": ", as in "Foo: x".
        return where instanceof String ? (String) where : where.getClass().getSimpleName() + ": ";
    }
}
