/*
 * Checks the app's start: the manifest's launcher resolves to LoginActivity, a saved account
 * prefills the login field, and the parent test login leaves the parent's identity stored in the
 * application.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.cynovel.ljl_schoolbus.base.BaseApplication;
import com.cynovel.ljl_schoolbus.ui.activity.main.LoginActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void launcherIsLoginWithSavedAccount() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);

        // The account is saved before the activity is built, since the test expects LoginActivity
        // to read it during setup.
        app.setAccount("parent");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("parent", ((TextView) login.findViewById(R.id.et_login_account)).getText().toString());
    }

    @Test
    public void parentLogsIn() {
        // After this login, the application itself must report a parent with id s01 and the typed
        // account.
        login("parent", "123456");
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.isParent());
        assertEquals("s01", app.getId());
        assertEquals("parent", app.getAccount());
    }
}
