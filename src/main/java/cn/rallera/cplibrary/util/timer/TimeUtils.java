/*
 * Formats milliseconds and parses strings with a SimpleDateFormat built fresh for each call in the
 * default locale. It falls back to DEFAULT_PATTERN when pattern is null or empty.
 */
package cn.rallera.cplibrary.util.timer;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具类；pattern 为空时用服务端的格式 yyyy-MM-dd HH:mm:ss。
 */
public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String formatTime(String pattern, long millis) {
        return format(pattern).format(new Date(millis));
    }

    /**
     * @throws IllegalArgumentException time 与 pattern 不符时
     */
    public static Date formatTime2Date(String pattern, String time) {
        try {
            return format(pattern).parse(time);
        } catch (ParseException e) {
            // Wraps the checked ParseException so callers do not have to declare it.
            throw new IllegalArgumentException(e);
        }
    }

    private static SimpleDateFormat format(String pattern) {
        // A new instance per call means no SimpleDateFormat is shared, which matters because that
        // class is not thread-safe.
        return new SimpleDateFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
    }
}
