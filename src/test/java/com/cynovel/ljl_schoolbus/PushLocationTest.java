/*
 * Drives the app's location and push handling under Robolectric through its BaseApplication. The
 * location test feeds a simulated GPS fix until the application's location bean holds it. It then
 * logs in and checks the service starts that MainActivity makes on setup and on stop. The push
 * tests broadcast intents shaped like the push SDK's actions: push builds one, started sends it
 * and returns the next activity started, and dialog opens that activity and reads its alert. Each
 * helper idles the main looper before it reads what was started.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.cynovel.ljl_schoolbus.base.BaseApplication;
import com.cynovel.ljl_schoolbus.ui.activity.main.LoginActivity;
import com.cynovel.ljl_schoolbus.ui.activity.main.MainActivity;
import com.cynovel.ljl_schoolbus.util.jpush.PushDialogActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class PushLocationTest extends AppTestBase {

    /**
     * The cast needs the manifest's application to be a BaseApplication. Both the location bean
     * and the started-service records are read from it.
     */
    final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    /** The next start of the SDK's location service that carries the extra key. */
    Intent service(final String key) {
        // A one-slot array lets the lambda hand the match back. getNextStartedService consumes
        // each start, so starts without the key are dropped and the search moves on to later ones.
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedService();
            found[0] = i != null && i.hasExtra(key) ? i : null;
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void fixReachesLocationBeanAndMainSwitchesBackgroundLocation() throws Exception {
        // The fix is pushed through the shadow LocationManager, so the app's listeners receive it
        // as if it came from GPS.
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2851);
        fix.setLongitude(120.1205);
        fix.setAltitude(12);
        fix.setSpeed(3);
        fix.setAccuracy(5);
        fix.setExtras(new Bundle());
        fix.getExtras().putInt("satellites", 8);
        // Satellites, altitude and speed keep the SDK from taking it as mocked; it passes one on per 5 s interval.
        for (int i = 0; i < 150 && app.getLocationBean().getLatitude() == 0; i++) {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // A tolerance of 1e-9 degrees means the coordinates must reach the bean as given, not
        // rounded.
        assertEquals(30.2851, app.getLocationBean().getLatitude(), 1e-9);
        assertEquals(120.1205, app.getLocationBean().getLongitude(), 1e-9);

        // Logging in as parent starts an activity. That intent then builds MainActivity, so
        // MainActivity gets whatever extras login passed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_account)).setText("parent");
        ((TextView) login.findViewById(R.id.et_pass)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        // After setup, the first start that carries "j" must have it set to true.
        assertTrue(service("j").getBooleanExtra("j", false));
        // Stopping MainActivity must lead to a start carrying "h", a Notification whose text is
        // the background-locating message, and "i" equal to 2001.
        main.pause().stop();
        Intent bg = service("h");
        assertEquals(2001, bg.getIntExtra("i", 0));
        assertEquals("正在后台定位", ((Notification) bg.getParcelableExtra("h")).extras.getString(Notification.EXTRA_TEXT));
        main.destroy();
        // Destroying MainActivity must in the end leave no location listener registered, and
        // waitFor polls until the list is empty.
        waitFor(() -> shadowOf(lm).getLocationUpdateListeners().isEmpty());
    }

    /**
     * The action is the push SDK's intent prefix plus the given suffix. The category is the app's
     * package name, which the receiver's filter must match.
     */
    Intent push(String action, String alert, String extra) {
        return new Intent("cn.jpush.android.intent." + action).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.ALERT", alert).putExtra("cn.jpush.android.EXTRA", extra);
    }

    /** The intent the receiver started, or null. */
    Intent started(String action, String alert, String extra) {
        app.sendBroadcast(push(action, alert, extra));
        // The broadcast is only delivered once the main looper runs, so the check for a started
        // activity comes after idle.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the push screen the notification started and returns its dialog's message. */
    String dialog(String action, String alert) {
        // EXTRA is null here, so the receiver's intent carries only the alert as title.
        PushDialogActivity screen = Robolectric.buildActivity(PushDialogActivity.class,
                started(action, alert, null)).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("温馨提示", shadowOf(dialog).getTitle());
        // Pressing the positive button must finish the screen; the message is read from the
        // dialog's shadow afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void notificationOpensPushDialog() {
        assertEquals("校车已到达文一路站", dialog("NOTIFICATION_RECEIVED", "校车已到达文一路站"));
        // An empty alert falls back to the default "you received a push" prompt.
        assertEquals("您收到一条推送，请及时查看！", dialog("NOTIFICATION_OPENED", ""));
    }

    @Test
    public void receiverActionsAndExtraType() {
        // Other actions only log; the type is read from EXTRA's "androidNotification extras key" JSON, else "".
        for (String action : new String[] {"REGISTRATION", "MESSAGE_RECEIVED", "ACTION_RICHPUSH_CALLBACK", "CONNECTION"}) {
            // The action is the assert message, so a failure names the action that did start an
            // activity.
            assertNull(action, started(action, "公告", null));
        }
        // An intent with no extras only logs too.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        // The type lives in a JSON object under this key inside EXTRA.
        String key = "{\"androidNotification extras key\":";
        Intent i = started("NOTIFICATION_OPENED", "a", key + "{\"type\":\"daodamessage\"}}");
        assertEquals(PushDialogActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("a", i.getStringExtra("title"));
        assertEquals("daodamessage", i.getStringExtra("type"));
        // The value under the key may also be a JSON string that holds JSON. After Java and JSON
        // unescaping it is "{\"type\":\"qingjiamessage\"}", and the type is still found.
        assertEquals("qingjiamessage", started("NOTIFICATION_RECEIVED", "a", key + "\"{\\\"type\\\":\\\"qingjiamessage\\\"}\"}").getStringExtra("type"));
        // The nested object has no "type" field, so the type is "".
        assertEquals("", started("NOTIFICATION_RECEIVED", "a", key + "{\"kind\":1}}").getStringExtra("type"));
        // A type at the top level of EXTRA, outside the key, is not read.
        assertEquals("", started("NOTIFICATION_RECEIVED", "a", "{\"type\":\"startmessage\"}").getStringExtra("type"));
        // EXTRA that is not JSON still starts the activity, with type "".
        assertEquals("", started("NOTIFICATION_OPENED", "a", "不是JSON").getStringExtra("type"));
    }
}
