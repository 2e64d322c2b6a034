package com.cynovel.ljl_schoolbus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import cn.rallera.cplibrary.util.ActivityHelper;
import cn.rallera.cplibrary.util.dialog.CpComDialog;

import com.cynovel.ljl_schoolbus.ui.activity.main.LoginActivity;
import com.cynovel.ljl_schoolbus.ui.activity.main.MainActivity;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

/** Starts the backend stand-in on a free port for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    protected BackendServer server;

    @Before
    public void startServer() {
        // server.url() ends with "/" and carries the chosen port; tests append paths to it, as in
        // server.url() + "artical/view".
        server = BackendServer.start(0);
        // Set before any activity is built, so the first request already goes to this server.
        System.setProperty("schoolbus.server", server.url());
    }

    /** Static dialogs and activities must not outlive the test's looper. */
    @After
    public void stopServer() {
        CpComDialog.closeProgressDialog();
        ActivityHelper.getInstance().finishAllActivity();
        // Cleared only after the activities are finished, so none of them sends a request without
        // an address.
        System.clearProperty("schoolbus.server");
        server.stop();
    }

    /** Runs the main looper until the condition holds (network answers come on Rx threads). */
    public static void waitFor(Callable<Boolean> condition) {
        // Ten seconds of wall time; the looper clock does not move unless a test advances it.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out");
                }
                // The looper is paused, so main-thread tasks, network callbacks among them, run
                // only when drained here.
                shadowOf(Looper.getMainLooper()).idle();
                // Gives the Rx io threads time to make progress between checks.
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Runs whatever the step that met the condition posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the activity that {@code from} starts next and creates it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(final Activity from) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the intent queued; the get below removes it, so the next call waits
                // for the following start.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start and resume, so findViewById works on the result.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in through the login screen and returns the main screen it opens. */
    public static MainActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_login_account)).setText(account);
        ((TextView) login.findViewById(R.id.et_pass)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return next(login);
    }

    /** The texts of every visible TextView under a view, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        // Only this view's own visibility is checked; GONE and INVISIBLE both drop the whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field falls back to its hint, so empty inputs still show up.
            CharSequence text = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (text != null && text.length() > 0) {
                sb.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
