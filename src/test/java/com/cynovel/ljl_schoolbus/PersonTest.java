/*
 * Tests the person tab and the screens it opens, using LoginMainTest's app() and shown() helpers.
 * personTab logs in, waits until the profile's school name is set and switches to the tab. Small
 * helpers read a view's text, click and then drain the main looper, and tap a dialog row by its
 * label among that dialog's touchable views. The tests cover the profile and avatar upload, the
 * password change and its checks, feedback, the guide pager, logout with its cancel option, and
 * the swipe-back gesture.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.cynovel.ljl_schoolbus.LoginMainTest.app;
import static com.cynovel.ljl_schoolbus.LoginMainTest.shown;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovel.ljl_schoolbus.ui.activity.main.MainActivity;
import com.cynovel.ljl_schoolbus.ui.fragment.PersonFragment1;
import com.google.gson.JsonArray;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

public class PersonTest extends AppTestBase {

    /** Logs in, waits for the profile, opens the person tab. */
    static MainActivity personTab(String account) {
        MainActivity main = login(account, "123456");
        waitFor(() -> !app().getSchoolName().isEmpty());
        main.findViewById(R.id.foot_person).performClick();
        return main;
    }

    static <T extends Activity> T open(Activity main, int row) {
        // Returns the activity that the click started, cast to the caller's type.
        main.findViewById(row).performClick();
        return next(main);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static void click(Activity a, int id) {
        // idle() runs the tasks due now without moving the clock, so the click's immediate effects
        // are visible afterwards.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void row(String label) {
        // Only the latest dialog's touchable views are searched. A missing label fails with the
        // label as the message.
        for (View v : ShadowDialog.getLatestDialog().getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError(label);
    }

    /** Name (father's), version, person info; a picked image is uploaded and shown, also in the tab. */
    @Test
    public void personInfoAndAvatar() throws Exception {
        MainActivity main = personTab("parent");
        assertEquals("李强", text(main, R.id.tv_account));
        assertEquals("版本号 1.0", text(main, R.id.tv_version));
        Activity info = open(main, R.id.tv_person_info);
        assertEquals("李小明", text(info, R.id.tv_name));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("13700000101", text(info, R.id.tv_no));
        click(info, R.id.ll_header);
        row("相册");
        IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picked photo is a real 7x5 PNG in the cache dir. Its width of 7 is what picked()
        // looks for.
        File png = new File(info.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        String url = server.url() + "img/f01-1.jpg";
        waitFor(() -> url.equals(app().getUserImg()));
        // The uploaded byte count equals the file's size.
        assertEquals(png.length(), server.images.get("f01-1.jpg").length);
        ImageView header = info.findViewById(R.id.iv_header);
        waitFor(() -> picked(header));
        // After a fresh login the same url comes back, and the person tab's avatar shows the
        // picked image.
        MainActivity again = login("parent", "123456");
        waitFor(() -> url.equals(app().getUserImg()));
        again.findViewById(R.id.foot_person).performClick();
        ImageView avatar = shown(again, PersonFragment1.class).getView().findViewById(R.id.iv_header);
        waitFor(() -> picked(avatar));
    }

    /** The image view shows the 7x5 picked image. */
    static boolean picked(ImageView v) {
        // True only for a bitmap drawable exactly 7 pixels wide.
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth() == 7;
    }

    static boolean masked(TextView v) {
        return v.getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** Eye icons toggle each field; empty fields, a wrong and a right old password. */
    @Test
    public void passwordChange() {
        MainActivity main = personTab("teacher");
        Activity pc = open(main, R.id.tv_pass_change);
        TextView old = pc.findViewById(R.id.et_pass_old), pass = pc.findViewById(R.id.et_pass);
        assertTrue(masked(old) && masked(pass));
        // Each eye icon toggles only its own field: old is unmasked, then pass is unmasked and old
        // is masked again.
        click(pc, R.id.iv_pass_old);
        assertTrue(!masked(old) && masked(pass));
        click(pc, R.id.iv_pass);
        click(pc, R.id.iv_pass_old);
        assertTrue(masked(old) && !masked(pass));
        // The checks run in order: account, old password, new password. "bad" passes the local
        // checks, but the server rejects it and the screen stays open.
        click(pc, R.id.btn_submit);
        assertEquals("请输入账号", toast());
        ((TextView) pc.findViewById(R.id.et_mobile)).setText("teacher");
        click(pc, R.id.btn_submit);
        assertEquals("请输入旧密码", toast());
        old.setText("bad");
        click(pc, R.id.btn_submit);
        assertEquals("请输入新密码", toast());
        pass.setText("654321");
        click(pc, R.id.btn_submit);
        waitFor(() -> "原密码错误".equals(toast()));
        assertFalse(pc.isFinishing());
        old.setText("123456");
        click(pc, R.id.btn_submit);
        waitFor(() -> pc.isFinishing());
        assertEquals("密码修改成功", toast());
        // Success opens the login screen with the account prefilled and finishes the main screen.
        // The empty concatenation shows that token and user name were both cleared.
        assertEquals("teacher", text(next(pc), R.id.et_login_account));
        assertTrue(main.isFinishing());
        assertEquals("", app().getToken() + app().getUserName());
        // The new password works for the next login.
        login("teacher", "654321");
        assertEquals("王丽", app().getUserName());
    }

    /** Blank feedback is refused; text reaches the server and the screen closes. */
    @Test
    public void feedback() {
        Activity fb = open(personTab("parent"), R.id.tv_feedback);
        ((TextView) fb.findViewById(R.id.et_feedback)).setText("  ");
        // A blank text shows a toast but opens no new dialog, so the latest dialog stays the same.
        Object shown = ShadowDialog.getLatestDialog();
        click(fb, R.id.btn_sure);
        assertEquals("请先输入内容", toast());
        assertEquals(shown, ShadowDialog.getLatestDialog());
        ((TextView) fb.findViewById(R.id.et_feedback)).setText(" 车来得太早 ");
        // The server stores exactly one entry, with the surrounding spaces trimmed.
        click(fb, R.id.btn_sure);
        waitFor(() -> fb.isFinishing());
        synchronized (server.db) {
            JsonArray all = server.db.getAsJsonArray("feedback");
            assertEquals(1, all.size());
            assertEquals("车来得太早", all.get(0).getAsJsonObject().get("content").getAsString());
        }
    }

    /** The guide's enter button shows only on the last page and closes the guide. */
    @Test
    public void guide() {
        Activity help = open(personTab("parent"), R.id.tv_guide);
        ViewPager pager = help.findViewById(R.id.guide_vp);
        View enter = help.findViewById(R.id.rl_enter_mian);
        assertEquals(View.GONE, enter.getVisibility());
        // Pages are indexed from 0. The enter button is visible only on index 2 and hides again
        // when the pager moves back.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(2);
        enter.performClick();
        assertTrue(help.isFinishing());
    }

    /** 取消 keeps the user signed in; 退出登录 clears the data but keeps the account. */
    @Test
    public void logout() {
        MainActivity main = personTab("parent");
        click(main, R.id.tv_exit);
        // Cancel starts nothing, keeps the screen open and keeps the token.
        row("取消");
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());
        assertFalse(app().getToken().isEmpty());
        click(main, R.id.tv_exit);
        row("退出登录");
        assertEquals("parent", text(next(main), R.id.et_login_account));
        assertTrue(main.isFinishing());
        // The empty concatenation shows that token, school name and user type are all cleared,
        // while the login screen keeps the account.
        assertEquals("", app().getToken() + app().getSchoolName() + app().getType());
    }

    /** A swipe-back screen stays when released short of the threshold and closes past it. */
    @Test
    public void swipeBack() {
        Activity fb = open(personTab("parent"), R.id.tv_feedback);
        // A release at 15% of the width leaves the screen open; one at 60% closes it.
        drag(fb, 0.15f);
        assertFalse(fb.isFinishing());
        drag(fb, 0.6f);
        assertTrue(fb.isFinishing());
    }

    /** Drags slowly from the left edge to the given share of the width and releases. */
    static void drag(Activity a, float share) {
        View decor = a.getWindow().getDecorView();
        // y is the vertical middle. to is the drag distance in pixels: on a 480 px wide window
        // with share 0.6 it is 288, so x steps 30.8, 59.6, ... up to 290.
        float y = decor.getHeight() / 2f, to = decor.getWidth() * share;
        long t = SystemClock.uptimeMillis();
        // Down at x = 2, then ten moves 200 ms apart, then the release at 2500 ms. The looper is
        // drained last so the release animation can finish.
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        for (int i = 1; i <= 10; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 2 + to * i / 10, y, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 2500, MotionEvent.ACTION_UP, 2 + to, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
