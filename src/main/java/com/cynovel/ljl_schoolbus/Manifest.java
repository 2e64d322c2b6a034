/*
 * Declares the app's custom permission name as a string constant under Manifest.permission.
 */
package com.cynovel.ljl_schoolbus;

public final class Manifest {
    public static final class permission {
      public static final String JPUSH_MESSAGE = "com.cynovel.ljl_schoolbus.permission.JPUSH_MESSAGE";
    }
}
