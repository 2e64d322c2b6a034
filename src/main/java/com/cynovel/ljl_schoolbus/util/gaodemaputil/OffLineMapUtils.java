/*
 * Builds amapsdk/offlineMap under external storage as the offline map directory, creating missing
 * folders, and returns its path ending in "/"; when storage is not mounted it returns an empty
 * string.
 */
package com.cynovel.ljl_schoolbus.util.gaodemaputil;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 离线地图
 */

public class OffLineMapUtils {

    /**
     * 自定义获取存储卡的路径
     * @return
     */
    public static String getSdCacheDir(Context context) {
        File base;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) { //外部存储可用
            base = Environment.getExternalStorageDirectory();
            //地图sdk目录
            final File path = new File(base, "amapsdk");
            // The parent folder is created first because mkdir creates only one level, so
            // offlineMap could not be made without it.
            if (!path.exists()) {
                //不存在就去创建
                path.mkdir();
            }
            base = path;

            final File file = new File(base, "offlineMap");
            if (!file.exists()) {
                //不存在就去创建
                file.mkdir();
            }

            // The trailing slash lets callers append a file name directly.
            return file.toString()+"/";

        } else {
            // An empty string is the only signal that no storage directory is available.
            return "";
        }
    }
}
