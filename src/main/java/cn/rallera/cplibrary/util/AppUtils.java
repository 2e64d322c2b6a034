/*
 * Reads this app's own versionName from the package manager, returning an empty string when the
 * package lookup throws NameNotFoundException.
 */
package cn.rallera.cplibrary.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息工具类
 */
public class AppUtils {

    /**
     * @return 本应用的 versionName，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
