package com.cynovel.ljl_schoolbus.util.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Push helper: initJPush starts the push service for the application.
 */
public class ExampleUtil {

    public static void initJPush(Context context) {
        // Called before init, so init's own logging shows too.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(context);
    }
}
