/*
 * Shows a date dialog that starts on today's date and reports the chosen date through a
 * DateCallBack. A Builder collects the activity, the title text and the title background colour,
 * and build() wraps it in an instance. Each showDate call creates a new dialog with a custom
 * coloured title. The confirmed choice goes to sure and a cancel goes to cancel. format turns the
 * values given to sure into a zero-padded date string.
 */
package cn.rallera.cplibrary.widget.picker.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择框，初值为今天，标题栏为给定的背景色；确定回调 sure(年, 月 1-12, 日)，取消回调 cancel。
 */
public class DatePickerUtils {

    private final Builder builder;

    private DatePickerUtils(Builder builder) {
        this.builder = builder;
    }

    public void showDate(final DateCallBack callBack) {
        // Calendar.MONTH is 0-based like the dialog's month, so it is passed in unchanged.
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(builder.activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so month + 1 gives 1-12; picking March reports 3.
                callBack.sure(year, month + 1, dayOfMonth);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        TextView title = new TextView(builder.activity);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        title.setBackgroundColor(builder.bgColor);
        // 12 dp converted to pixels; at density 2.0 the padding is 24 px.
        int padding = (int) (12 * builder.activity.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        dialog.setCustomTitle(title);
        // The negative button and the back key both cancel the dialog.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                callBack.cancel();
            }
        });
        dialog.show();
    }

    /**
     * @param month 1-12
     * @return yyyy-MM-dd
     */
    public static String format(int year, int month, int day) {
        // Locale.US keeps ASCII digits whatever the device locale; format(987, 3, 5) gives
        // 0987-03-05.
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public interface DateCallBack {
        /**
         * month is already 1-12, shifted from the picker's 0-based value.
         */
        void sure(int year, int month, int day);

        void cancel();
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Gray unless settBgColor is called.
         */
        private int bgColor = Color.GRAY;
        /**
         * Null unless settTitle is called; the title view then shows no text.
         */
        private String title;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public static Builder builder(Activity activity) {
            return new Builder(activity);
        }

        public Builder settBgColor(int bgColor) {
            this.bgColor = bgColor;
            return this;
        }

        public Builder settTitle(String title) {
            this.title = title;
            return this;
        }

        public DatePickerUtils build() {
            return new DatePickerUtils(this);
        }
    }
}
