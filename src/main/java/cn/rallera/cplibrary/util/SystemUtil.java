/*
 * Opens the system settings details screen for this app by starting
 * ACTION_APPLICATION_DETAILS_SETTINGS with a "package:" URI built from the activity's package
 * name.
 */
package cn.rallera.cplibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 系统工具类
 */
public class SystemUtil {

    /**
     * 打开本应用在系统设置中的详情页（可在那里开启权限）。
     */
    public static void jumpAppSettingInfo(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
