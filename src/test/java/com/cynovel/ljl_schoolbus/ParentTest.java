/*
 * Walks the parent's child tab and the screens it opens, logging in once per test as the parent
 * and reusing that main screen. Helpers find a view by its exact text anywhere in a view tree,
 * click it and run the main looper for 100 ms, wait until a list reaches a given count, and read
 * the number from the next started call intent. The tests cover the avatar upload through a picker
 * result, the baby info screen, paged riding records with dialing and detail, a leave request sent
 * as codes, and the three leave record tabs.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cynovel.ljl_schoolbus.base.BaseApplication;
import com.cynovel.ljl_schoolbus.constant.UserType;
import com.cynovel.ljl_schoolbus.ui.activity.main.MainActivity;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PAskForLeaveActivity;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PBabyInfoActivity;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PRidingRecordActivity;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PRidingRecordDetailActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TAskForLeaveCheckActivity;
import com.cynovel.ljl_schoolbus.ui.fragment.PChildFragment;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ParentTest extends AppTestBase {

    /**
     * Created by the first child() call and reused for the rest of the test.
     */
    private MainActivity main;

    /**
     * On the first call, logs in as the parent and opens the child tab. Every call returns the
     * view of the attached PChildFragment, or null if there is none.
     */
    private View child() {
        if (main == null) {
            main = login("parent", "123456");
            main.findViewById(R.id.foot_child).performClick();
        }
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PChildFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Clicks a row on the child tab and returns the activity that click started, cast to whatever
     * type the caller assigns it to.
     */
    private <T extends Activity> T open(int row) {
        child().findViewById(row).performClick();
        return next(main);
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals
     * text, so a partial match is not found.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    static void tap(View v, String text) {
        // find gives null when no view has the text, so performClick then throws and the test
        // fails there.
        find(v, text).performClick();
        idle();
    }

    static void idle() {
        // Advances the fake clock by 100 ms and runs the main-looper tasks that fall due in that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static RecyclerView list(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recyclerView);
    }

    static void size(final RecyclerView rv, final int n) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Each poll runs the looper first so that posted adapter updates land before the
                // count is read.
                idle();
                return rv.getAdapter().getItemCount() == n;
            }
        });
    }

    static String dialed(Activity a) {
        idle();
        // Asserts that the next started intent is a call and returns its data, for example
        // "tel:13900000001".
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().toString();
    }

    @Test
    public void childTabUploadsAvatarAndOpensRows() throws Exception {
        View root = child();
        assertEquals("李小明", ((TextView) root.findViewById(R.id.tv_child_name)).getText().toString());
        root.findViewById(R.id.iv_header).performClick();
        // The root view of the photo-source chooser dialog, which must offer both the camera and
        // the album rows.
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(chooser, "拍照"));
        tap(chooser, "相册");
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4x4 PNG is served for the content uri, so the screen can read the image it gets
        // back.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/1");
        shadowOf(main.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        final ImageView header = (ImageView) root.findViewById(R.id.iv_header);
        // Waits until both the header shows a bitmap and the application holds a non-empty child
        // image url.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return header.getDrawable() instanceof BitmapDrawable && !app.getChildImg().isEmpty();
            }
        });
        // Exactly one upload was stored. The header's tag equals the application's url, so the
        // view and the session agree.
        assertEquals(1, server.images.size());
        assertEquals(server.url() + "img/s01-1.jpg", app.getChildImg());
        assertEquals(app.getChildImg(), header.getTag());

        // Rows and screens are paired by index. Only the leave record row (index 3) is also
        // checked for a userType extra of PARENT on the teacher's check screen.
        int[] rows = {R.id.tv_child_info, R.id.tv_get_on_record, R.id.tv_leave_approve, R.id.tv_leave_record};
        Class<?>[] screens = {PBabyInfoActivity.class, PRidingRecordActivity.class, PAskForLeaveActivity.class,
                TAskForLeaveCheckActivity.class};
        // Cleared so that each getNextStartedActivity below returns the screen opened by that
        // loop's click and not an earlier one.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < rows.length; i++) {
            root.findViewById(rows[i]).performClick();
            idle();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            if (i == 3) {
                assertEquals(UserType.PARENT, started.getSerializableExtra("userType"));
            }
        }
    }

    @Test
    public void babyInfoShowsSchoolAndClassMaster() {
        child();
        final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The info screen is opened only after the profile has loaded, so its school and class
        // master fields can be asserted.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return app.getSchoolName() != null && !app.getSchoolName().isEmpty();
            }
        });
        PBabyInfoActivity info = open(R.id.tv_child_info);
        // texts collects the text shown in the window, and each expected string only has to appear
        // somewhere in it.
        String shown = texts(info.getWindow().getDecorView());
        for (String s : new String[]{"李小明", "阳光实验小学", "杭州市西湖区文三路88号", "三年级二班", "王丽", "13900000001"}) {
            assertTrue(s, shown.contains(s));
        }
    }

    @Test
    public void ridingRecordsPageRefreshDialAndDetail() {
        PRidingRecordActivity r = open(R.id.tv_get_on_record);
        RecyclerView rv = list(r);
        // The first page has 10 rows. Scrolling to row 9 loads 3 more (13). Scrolling to row 12
        // then adds nothing, since the short page ended paging.
        size(rv, 10);
        rv.scrollToPosition(9);
        size(rv, 13);
        rv.scrollToPosition(12);
        idle();
        assertEquals(13, rv.getAdapter().getItemCount());

        rv.scrollToPosition(0);
        idle();
        View row = rv.getLayoutManager().findViewByPosition(0);
        // The first tap only asks for CALL_PHONE. Once the permission is granted, the result
        // callback with request code 1 places the call.
        row.findViewById(R.id.tv_teacher_phone).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(r).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(r.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        r.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13900000001", dialed(r));

        // With user 0's mobile blanked, the refresh reloads the first 10 rows and the phone field
        // becomes empty. A tap then shows the empty-number toast instead of dialing.
        synchronized (server.db) {
            server.db.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("mobile", "");
        }
        r.onRefresh();
        size(rv, 10);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_teacher_phone)).getText().length() == 0;
            }
        });
        rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_teacher_phone).performClick();
        assertEquals("您拨打的是空号", ShadowToast.getTextOfLatestToast());

        // Row 1 opens the detail for travel tr12, whose list holds 5 entries.
        rv.getLayoutManager().findViewByPosition(1).performClick();
        PRidingRecordDetailActivity detail = next(r);
        assertEquals("tr12", detail.getIntent().getStringExtra("travelId"));
        size(list(detail), 5);
    }

    @Test
    public void askForLeaveSendsCodesAndShowsInWaitingTab() {
        PAskForLeaveActivity ask = open(R.id.tv_leave_approve);
        ask.findViewById(R.id.tv_type).performClick();
        // The leave type picker is its own activity; tapping a type closes it and fills the field.
        Activity types = next(ask);
        assertTrue(texts(types.getWindow().getDecorView()).contains("没有原因"));
        tap(types.getWindow().getDecorView(), "走亲戚");
        assertTrue(types.isFinishing());
        // DatePicker months are zero-based, so month 2 is March and the field shows 2025-03-03.
        pickDate(ask, R.id.tv_time_start, 2025, 2, 3);
        pickDate(ask, R.id.tv_time_end, 2025, 2, 4);
        // Submitting without a time slot is refused with a toast, and nothing is sent.
        ask.findViewById(R.id.btn_sure).performClick();
        assertEquals("请选择请假时段", ShadowToast.getTextOfLatestToast());
        idle();
        ask.findViewById(R.id.tv_time).performClick();
        Activity slots = next(ask);
        tap(slots.getWindow().getDecorView(), "下午");
        assertEquals("走亲戚", ((TextView) ask.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("下午", ((TextView) ask.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("2025-03-03", ((TextView) ask.findViewById(R.id.tv_time_start)).getText().toString());
        ((TextView) ask.findViewById(R.id.et_feedback)).setText(" 喝喜酒 ");

        // Granted beforehand, so the tap on the teacher dials at once.
        shadowOf(ask.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        ask.findViewById(R.id.tv_teacher).performClick();
        assertEquals("tel:13900000001", dialed(ask));

        // After a good submit the screen finishes. Leave row 12 holds the codes, leave type 2 and
        // time slot 2, the two dates, and the remark with its spaces trimmed.
        ask.findViewById(R.id.btn_sure).performClick();
        final Activity a = ask;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
        JsonObject leave;
        synchronized (server.db) {
            leave = server.db.getAsJsonArray("leaves").get(12).getAsJsonObject();
        }
        assertEquals("s01", leave.get("userId").getAsString());
        assertEquals("2", leave.get("leaveType").getAsString());
        assertEquals("2", leave.get("leaveTimeType").getAsString());
        assertEquals("2025-03-03", leave.get("leaveStartTime").getAsString());
        assertEquals("2025-03-04", leave.get("leaveEndTime").getAsString());
        assertEquals("喝喜酒", leave.get("leaveMake").getAsString());

        // The new request heads the waiting tab with its dates, slot, type and remark.
        assertTrue(tabs(open(R.id.tv_leave_record))[0].startsWith("李小明\n待审批\n请假时间：2025-03-03至2025-03-04\n下午\n请假类型：走亲戚\n备注：喝喜酒"));
    }

    /**
     * Polls until all three tab fragments show a contact line, then returns their texts in tab
     * order: waiting, approved, refused.
     */
    private static String[] tabs(final TAskForLeaveCheckActivity check) {
        final String[] t = new String[3];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                idle();
                for (int i = 0; i < 3; i++) {
                    t[i] = texts(check.getSupportFragmentManager().getFragments().get(i).getView());
                }
                return t[0].contains("联系方式") && t[1].contains("联系方式") && t[2].contains("联系方式");
            }
        });
        return t;
    }

    @Test
    public void leaveRecordsListEachStateAndDial() {
        TAskForLeaveCheckActivity check = open(R.id.tv_leave_record);
        String[] t = tabs(check);
        // The waiting tab holds exactly these two records, and the other tabs are checked by their
        // state line.
        assertEquals("李小明\n待审批\n请假时间：2024-11-28至2024-11-28\n下午\n请假类型：过生日\n备注：无\n联系方式：13900000001\n"
                + "李小明\n待审批\n请假时间：2024-11-25至2024-11-25\n整天\n请假类型：生病了\n备注：发烧了，在家休息\n联系方式：13900000001\n", t[0]);
        assertTrue(t[1].contains("已同意\n请假时间：2024-11-14至2024-11-15\n整天\n请假类型：走亲戚\n备注：回老家"));
        assertTrue(t[2].contains("已拒绝\n请假时间：2024-11-01至2024-11-01\n下午\n请假类型：其他\n备注：家里有事"));
        // Splitting on the contact label gives 3 pieces, so each tab lists exactly two records.
        for (String tab : t) {
            assertEquals(3, tab.split("联系方式").length);
        }
        shadowOf(check.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Tapping a record's contact line in the refused tab dials that number.
        tap(check.getSupportFragmentManager().getFragments().get(2).getView(), "联系方式：13900000001");
        assertEquals("tel:13900000001", dialed(check));
    }

    /**
     * m is zero-based as in DatePicker. Confirming with the positive button writes the date into
     * the field.
     */
    private static void pickDate(Activity a, int field, int y, int m, int d) {
        a.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(y, m, d);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
