package cn.rallera.cplibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 读写本应用唯一的一个 SharedPreferences 文件。
 */
public class SharedPreferencesUtils {

    /**
     * Every key of the app shares this one file. Renaming it loses all saved values.
     */
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putShareValue(Context context, String key, String value) {
        // commit, not apply: the app may exit with System.exit right after a save.
        sp(context).edit().putString(key, value).commit();
    }

    /**
     * @return 保存的值；没有保存过时为 ""
     */
    public static String getShareString(Context context, String key) {
        // A missing key and a saved "" read the same.
        return sp(context).getString(key, "");
    }

    public static void removeShareValue(Context context, String key) {
        // commit for the same reason as in putShareValue, so the removal is written before
        // returning.
        sp(context).edit().remove(key).commit();
    }
}
