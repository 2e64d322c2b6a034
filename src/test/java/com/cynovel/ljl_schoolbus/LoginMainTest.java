/*
 * Drives the login and main screens end to end under Robolectric, against the JSON data held in
 * server.db. One test takes the login form through an empty password, a wrong one and a right one.
 * One checks that the parent's profile and push id load and that tab switching keeps its
 * fragments. One feeds a GPS fix to the location client and waits for the teacher's timed report.
 * The helpers cast the application, find an attached fragment by type, and return a deep copy of a
 * server row taken under the lock on server.db, so later writes to that row cannot change what a
 * test asserts on.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cynovel.ljl_schoolbus.base.BaseApplication;
import com.cynovel.ljl_schoolbus.ui.activity.main.LoginActivity;
import com.cynovel.ljl_schoolbus.ui.activity.main.MainActivity;
import com.cynovel.ljl_schoolbus.ui.fragment.HomeFragment;
import com.cynovel.ljl_schoolbus.ui.fragment.PChildFragment;
import com.cynovel.ljl_schoolbus.ui.fragment.PersonFragment1;
import com.cynovel.ljl_schoolbus.ui.fragment.TChildFragment;
import com.cynovel.ljl_schoolbus.util.gaodemaputil.GaoDeLBSUtil;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginMainTest extends AppTestBase {

    /**
     * The running application cast to the app's own class, whose getters expose the session and
     * profile values the tests check.
     */
    static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    @SuppressWarnings("unchecked")
    static <T> T shown(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** A copy of server.db[key][index]. */
    JsonObject db(String key, int index) {
        synchronized (server.db) {
            // get(index) throws when the array is shorter than index + 1. deepCopy detaches the
            // result from the shared tree.
            return server.db.getAsJsonArray(key).get(index).getAsJsonObject().deepCopy();
        }
    }

    /** Empty fields send nothing, a wrong password shows the server's msg, the teacher signs in. */
    @Test
    public void login() {
        // setup() runs create, start and resume, so the views exist before they are looked up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView pass = login.findViewById(R.id.et_pass);
        ((TextView) login.findViewById(R.id.et_login_account)).setText("teacher");
        // A password of only spaces counts as empty. No request goes out and no progress dialog
        // opens, which the next two asserts check.
        pass.setText("  ");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // Drains the work still queued on the main looper, so nothing from the first click runs
        // during the second attempt.
        shadowOf(Looper.getMainLooper()).idle();
        pass.setText("bad");
        login.findViewById(R.id.btn_login).performClick();
        // The server's answer arrives asynchronously, so the toast is polled. A total of exactly
        // two toasts shows that the wrong password produced one message and nothing else.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        pass.setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // With the right password the screen starts the next activity and finishes itself. The
        // session then holds a teacher (not a parent) with user id t1, travel tr13, and a token
        // the server has recorded.
        next(login);
        assertTrue(login.isFinishing());
        assertFalse(app().isParent());
        assertEquals("王丽", app().getUserName());
        assertEquals("t1", app().getId());
        assertEquals("tr13", app().getTravelId());
        synchronized (server.db) {
            assertTrue(server.db.getAsJsonObject("tokens").has(app().getToken()));
        }
    }

    /** Tabs keep their fragments; the profile and the push id are loaded; Back once hints. */
    @Test
    public void parentMainScreen() {
        MainActivity main = login("parent", "123456");
        // The profile fields come in after the login, so the test waits on the school name before
        // it reads the rest.
        waitFor(() -> "阳光实验小学".equals(app().getSchoolName()));
        assertEquals("三年级二班", app().getGradesClass());
        assertEquals("王丽", app().getClassMaster());
        assertEquals("13900000001", app().getClassMasterPhone());
        assertEquals("李强", app().getFatherName());
        assertEquals("f01", app().getParentId());
        // The registration id read on the device must equal the one stored on user row 1, which
        // appears only after the app has sent it.
        String rid = JPushInterface.getRegistrationID(app());
        waitFor(() -> db("users", 1).has("registrationId"));
        assertEquals(rid, db("users", 1).get("registrationId").getAsString());

        HomeFragment home = shown(main, HomeFragment.class);
        main.findViewById(R.id.foot_child).performClick();
        PChildFragment child = shown(main, PChildFragment.class);
        // A tab switch hides the previous fragment instead of removing it, so the same instances
        // come back. After all three tabs have been visited there are exactly three fragments.
        assertTrue(home.isHidden() && child.isVisible());
        main.findViewById(R.id.foot_person).performClick();
        assertTrue(shown(main, PersonFragment1.class).isVisible() && child.isHidden());
        main.findViewById(R.id.foot_home).performClick();
        assertTrue(home.isVisible());
        main.findViewById(R.id.foot_child).performClick();
        assertTrue(child.isVisible());
        assertEquals(3, main.getSupportFragmentManager().getFragments().size());
        // Recreated (as on rotation), the screen reuses its restored tabs and shows the checked one.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        again.get().findViewById(R.id.foot_person).performClick();
        MainActivity turned = again.recreate().get();
        assertEquals(2, turned.getSupportFragmentManager().getFragments().size());
        assertTrue(shown(turned, PersonFragment1.class).isVisible() && shown(turned, HomeFragment.class).isHidden());

        // A single Back press only shows the exit hint and leaves the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    /** A teacher gets the teacher child tab; 10 s after opening, the timer reports the GPS fix. */
    @Test
    public void teacherReportsLocation() throws InterruptedException {
        // A fresh process's location client (the singleton outlives an earlier test's application).
        GaoDeLBSUtil.getInstance(app(), app()).destroyLocation();
        // Restarting after destroyLocation gives a client bound to this test's application.
        GaoDeLBSUtil.getInstance(app(), app()).startLocation();
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2855);
        fix.setLongitude(120.1234);
        // Each round stamps the fix with the current wall time and elapsed realtime, simulates it,
        // advances fake time by 200 ms and then sleeps 20 ms of real time. There are up to 150
        // rounds (30 s of fake time), and the loop stops as soon as the application's location
        // bean has a non-zero latitude.
        for (int i = 0; i < 150 && app().getLocationBean().getLatitude() == 0; i++) {
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
        assertEquals(120.1234, app().getLocationBean().getLongitude(), 1e-6);
        MainActivity main = login("teacher", "123456");
        main.findViewById(R.id.foot_child).performClick();
        assertTrue(shown(main, TChildFragment.class).isVisible());
        // At 9 s after the screen opens nothing has been reported. Two more seconds pass the 10 s
        // mark, and travel row 12 gains outPoint with the longitude as pointX and the latitude as
        // pointY, both as strings.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(db("travels", 12).get("outPoint"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor(() -> db("travels", 12).has("outPoint"));
        JsonObject at = db("travels", 12).getAsJsonObject("outPoint");
        assertEquals("120.1234", at.get("pointX").getAsString());
        assertEquals("30.2855", at.get("pointY").getAsString());
    }
}
