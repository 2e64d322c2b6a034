/*
 * Provides two window tweaks for an Activity: tinting the status bar from a color resource on API
 * 21 and later, and switching to full screen without a title bar.
 */
package cn.rallera.cplibrary.util;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具类
 */
public class SystemBarUtils {

    /**
     * 把状态栏设为颜色资源 colorRes 的颜色（Android 5.0 起有效）。
     */
    public static void setSystemBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added
            // because setStatusBarColor only takes effect when the window draws the bar background
            // itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    /**
     * 全屏且无标题栏；须在 setContentView 之前调用。
     */
    public static void setFullScreenNoText(Activity activity) {
        // requestWindowFeature throws if content has already been added to the window, which is
        // why this must run before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
