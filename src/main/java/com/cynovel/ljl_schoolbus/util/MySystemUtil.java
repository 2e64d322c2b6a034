/*
 * Static helpers that do business-specific UI tasks: they start a phone call after checking the
 * CALL_PHONE permission, reformat time strings through TimeUtils, map backend code strings to
 * Chinese display text, substitute defaults for empty text and lock an activity to portrait. The
 * methods share no state and can be called in any order. The code-mapping switches throw
 * NullPointerException on a null argument, while the text helpers treat values ObjectUtils.isEmpty
 * reports as empty specially.
 */
package com.cynovel.ljl_schoolbus.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.TextView;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.SystemUtil;
import cn.rallera.cplibrary.util.ToastUtil;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.util.timer.TimeUtils;

import com.cynovel.ljl_schoolbus.R;

/**
 * 描    述:系统相关的工具类，用来结合业务逻辑工具类
 */

public class MySystemUtil {

    /**
     * 拨打电话
     *
     * @param activity 当前上下文
     * @param phoneNo  电话号码
     */
    public static void callPhone(@NonNull Activity activity, String phoneNo) {
        // An empty number only shows a toast; nothing is dialed.
        if (ObjectUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(activity, "您拨打的是空号");
        } else {
            //判断是否有权限
            if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                //无权限，是否申请权限
                CpComDialog.Builder.builder(activity).setTitle("提示").setContent("是否开启拨打电话权限").setTxtCancel("取消").setSure("开启").setCancel(false).build()
                        .show2BtnDialog(new CpComDialog.Dialog2BtnCallBack() {
                            // Confirming opens the app's system settings page instead of asking
                            // for the permission at runtime, so no call is placed in this pass;
                            // the user must grant it there and call again.
                            @Override
                            public void sure() {
                                SystemUtil.jumpAppSettingInfo(activity);
                            }

                            // Cancelling just closes the dialog without dialing.
                            @Override
                            public void cancel() {

                            }
                        });
            } else {
                //直接拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNo));
                // ACTION_CALL dials at once without showing the dialer, which is why the
                // CALL_PHONE check above comes first.
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 格式化时间
     *
     * @param newFormat 要格式化时间的格式
     * @param oldFormat 原始时间的格式
     * @param time      原始时间
     * @return
     */
    public static String formatTime(String newFormat, String oldFormat, String time) {
        // Parses time with oldFormat into a Date, takes its epoch milliseconds and prints them
        // with newFormat; nothing is caught here, so a parse failure reaches the caller, unlike
        // format() below.
        return TimeUtils.formatTime(newFormat, TimeUtils.formatTime2Date(oldFormat, time).getTime());
    }

    /**
     * @param timeQuantum 请假上课时间 0:整天 1:上午 2:下午
     * @return 整天 上午 下午
     */
    public static String getTimeQuantumTxt(String timeQuantum) {
        String type;
        // A null code throws NullPointerException; any unknown code falls back to 整天, the same
        // text as "0", while "1" gives 上午.
        switch (timeQuantum) {
            case "0":
                type = "整天";
                break;
            case "1":
                type = "上午";
                break;
            case "2":
                type = "下午";
                break;
            default:
                type = "整天";
                break;
        }
        return type;
    }

    /**
     * @param leaveType 请假原因 0:没有原因 1:生病了 2:走亲戚 3:过生日 4:闹人 5:其他（默认值）
     * @return
     */
    public static String getLeaveTypeTxt(String leaveType) {
        String type;
        // Codes "5" and anything unrecognised both yield 其他; a null code throws
        // NullPointerException.
        switch (leaveType) {
            case "0":
                type = "没有原因";
                break;
            case "1":
                type = "生病了";
                break;
            case "2":
                type = "走亲戚";
                break;
            case "3":
                type = "过生日";
                break;
            case "4":
                type = "闹人";
                break;
            case "5":
                type = "其他";
                break;
            default:
                type = "其他";
                break;
        }
        return type;
    }

    public static void setUserSexStr(Activity activity, String userSex, TextView tv) {
        // Only "2" is treated as 女 with the red background; every other value, including an empty
        // string, shows 男 with the blue one, and null throws NullPointerException.
        switch (userSex) {
            case "2":
                tv.setText("女");
                tv.setBackground(activity.getResources().getDrawable(R.drawable.shape_bgred_c12));
                break;
            default:
                tv.setText("男");
                tv.setBackground(activity.getResources().getDrawable(R.drawable.shape_bgblue_c12));
                break;
        }
    }

    /**
     * 设置文本显示   如果等于null  不设置显示
     * @param tv   要设置显示的控件
     * @param txt  显示的文本
     */
    public static void setText(TextView tv, String txt) {
        // An empty value leaves whatever text the view already shows untouched rather than
        // clearing it.
        if (!ObjectUtils.isEmpty(txt)) {
            tv.setText(txt);
        }
    }

    /**
     * 如果为null  返回""
     * @param txt 文本信息
     */
    public static String getStr(String txt) {
        // Gives "" for any value ObjectUtils.isEmpty treats as empty, so callers can concatenate
        // without null checks.
        return ObjectUtils.isEmpty(txt) ? "" : txt;
    }

    /**
     * 如果为null  返回"无"
     *
     * @param txt 文本信息
     */
    public static String getStrRemark(String txt) {
        // Same rule as getStr but with 无 as the placeholder.
        return ObjectUtils.isEmpty(txt) ? "无" : txt;
    }

    /**
     * 将 yyyy-MM-dd HH:mm:ss 格式的时间转为 yyyy-MM-dd，解析失败时原样返回
     * @param time 原始时间
     */
    public static String format(String time) {
        String t = time;
        try {
            // Keeps only the date part of a full timestamp; input in any other pattern makes
            // parsing fail, the empty catch swallows it, and the original string is returned
            // unchanged.
            t = TimeUtils.formatTime("yyyy-MM-dd", TimeUtils.formatTime2Date("yyyy-MM-dd HH:mm:ss", time).getTime());
        } catch (Exception e) {
        }
        return t;
    }
    

    /**
     * Fixes the given activity to portrait regardless of how the device is held.
     */
    public static void setActivityPortrait(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

}
