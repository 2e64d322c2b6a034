/*
 * Declares a no-argument finish() callback, described as the version-update callback.
 */
package com.cynovel.ljl_schoolbus.util;

public class ComRequestHelper {


    //版本更新的回调
    public interface versionUpdateCallBack{
        void finish();
    }
}
