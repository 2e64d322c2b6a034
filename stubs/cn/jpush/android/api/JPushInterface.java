// Stand-in for the JPush SDK (cn.jpush.android.api): a push service that cannot be reached from
// here, so this plain replacement only hands this install a lasting registration id.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Push setup: init registers this install once (an id kept in the app's preferences);
 * getRegistrationID returns that id, or "" before init.
 */
public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_RID = "registration_id";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (sp.getString(KEY_RID, "").isEmpty()) {
            // This id is made on the device at once, with no server; JPush assigns it at
            // registration instead.
            sp.edit().putString(KEY_RID, UUID.randomUUID().toString().replace("-", "")).commit();
        }
        if (debugMode) {
            Log.d("JPushInterface", "init, registration id " + sp.getString(KEY_RID, ""));
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getString(KEY_RID, "");
    }
}
