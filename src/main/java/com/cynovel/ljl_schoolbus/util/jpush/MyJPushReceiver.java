/*
 * Receives JPush broadcast intents and logs each one together with a dump of its extras. When a
 * notification arrives or is opened, it reads the alert text, the extra JSON and the notification
 * id from the bundle and resolves a type from the extra. It then starts PushDialogActivity with
 * the title and type. Registration, custom message, rich push, connection and unknown actions are
 * only logged. Each branch runs inside one try/catch, so an exception is logged instead of
 * escaping onReceive.
 */
package com.cynovel.ljl_schoolbus.util.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.rallera.cplibrary.util.JsonUtils;
import cn.rallera.cplibrary.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：jPush 极光消息接收类
 */
public class MyJPushReceiver extends BroadcastReceiver {

    /**
     * Log tag used by every message from this receiver.
     */
    private static final String TAG = "JIGUANG";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras() may be null. printBundle then logs nothing; the branches below call it
        // without a check, and any resulting exception is caught further down.
        Bundle bundle = intent.getExtras();

        LogUtil.i(TAG, "  onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));


        try {
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

                // The registration id is only logged, not stored anywhere.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.i(TAG, "JPush 用户注册成功 [MyJPushReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                
                //接收到自定义消息
                LogUtil.i(TAG, " 接受到推送下来的自定义消息 ");
                
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                
                LogUtil.i(TAG, "我接受到推送下来的通知 ");
                String title = bundle.getString("cn.jpush.android.ALERT");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                // Bundle.getInt returns 0 when the id is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

                resolveExtra(context, title, extra, notifactionId);
               
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                
                LogUtil.i(TAG, "用户点击打开了通知 ");

                String title = bundle.getString("cn.jpush.android.ALERT");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

                // Tapping a notification leads to the same dialog as its arrival, so one push can
                // start the dialog twice.
                resolveExtra(context, title, extra, notifactionId);
               
                
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                
                LogUtil.i(TAG, " 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
                
            }else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                
                // Read from the intent rather than the bundle, defaulting to false when the extra
                // is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.i(TAG, intent.getAction() +" connected state change to "+connected);
                
            } else {
                LogUtil.i(TAG, "Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e){
            // This also catches NullPointerException raised when a branch reads a null bundle.
            e.printStackTrace();
            LogUtil.e(TAG,"  - " + e.getMessage());
        }

    }

    /**
     * 从 extra 附加键值对中解析通知类型，并跳转到通知展示界面
     *
     * @param title 显示标题
     * @param extra extra附加键值对
     */
    private void resolveExtra(Context context, String title, String extra, int notifactionId) {

        //通知的类型
        List<String> list = new ArrayList<>();
        list.add("qingjiamessage");
        list.add("daodamessage");
        list.add("startmessage");

        // Starts empty, so if parsing fails the dialog is still shown with an empty type.
        String type = "";

        try {
            // Takes the nested string stored under this key inside the extra JSON and reads its
            // "type" field; for example, a nested value {"type":"daodamessage"} yields type
            // "daodamessage".
            String json = JsonUtils.getValueString("androidNotification extras key", extra);

            type = new JSONObject(json).getString("type");

        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs whether parsing succeeded or threw, so every received or opened notification
            // reaches the dialog.
            LogUtil.i(TAG, "title : " + title+ ",resolveExtra : " + extra + ",type : " + type);
            //不管前端显示还是后端发送的实时监听推送  都直接跳转到展示界面
            jumpToDialogActivity(context, title, type);
        }

    }



    private void jumpToDialogActivity(Context context, String title, String type) {
        Intent i = new Intent();
        i.setClass(context, PushDialogActivity.class);
        // NEW_TASK is required because the context comes from a receiver, not an Activity;
        // CLEAR_TOP removes activities above an existing PushDialogActivity in the task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("title", title);
        i.putExtra("type", type);
        context.startActivity(i);

        LogUtil.i(TAG, "jumpToDialogActivity");
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "key:..., value:..." line per bundle entry, reading typed keys with their
        // matching getter.
        StringBuilder sb = new StringBuilder();
        if (bundle == null) {
            return "";
        }
        String s = bundle.toString();
        // The raw bundle is also logged at error level before the per-key dump.
        LogUtil.e(TAG, "  -printBundle " + s);
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA adds no line and moves on to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        // Each field of the EXTRA JSON gets its own line; {"type":"x"} gives
                        // "key:cn.jpush.android.EXTRA, value: [type - x]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed EXTRA JSON adds no lines for that key, but the loop still prints
                    // the remaining keys.
                    LogUtil.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

}
