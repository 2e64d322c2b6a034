/*
 * Runs the teacher's flows end to end against the backend's JSON db: the child tab's trip,
 * boarding and alighting, leave approval and the student list. The static helpers find a visible
 * view by exact text, climb from it to its RecyclerView row, click and let the looper run, and
 * read the latest dialog; TeacherRulesTest reuses them. Each test logs in as teacher, opens the
 * tab with childTab and acts by tapping. It then checks both the screen and what db returns for
 * the changed record.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynovel.ljl_schoolbus.ui.activity.main.MainActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TAskForLeaveCheckActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TBabyInfoActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TGetOnActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TStudentInfoActivity;
import com.cynovel.ljl_schoolbus.ui.fragment.TChildFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class TeacherTest extends AppTestBase {

    /** Opens the child tab once the trip has loaded. */
    static TChildFragment childTab(MainActivity main) {
        // A non-empty plate number shows the trip has loaded. By then the fragment container holds
        // the TChildFragment.
        click(main.findViewById(R.id.foot_child));
        final Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        waitFor(() -> text(f.getView(), R.id.tv_plateNo).length() > 0);
        return (TChildFragment) f;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible TextView showing exactly this text. */
    static View view(View root, String text) {
        // An invisible view hides its whole subtree, so neither it nor any of its children is
        // searched.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match in full; a view that only contains it does not count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = view(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    static void tap(View root, String text) {
        View v = view(root, text);
        if (v == null) {
            // On a miss, the error lists every visible text under root to show what was there
            // instead.
            throw new AssertionError("no " + text + " in\n" + texts(root));
        }
        click(v);
    }

    /** Clicks and idles (ButterKnife ignores a second click until the looper has run). */
    static void click(View v) {
        v.performClick();
        waitFor(() -> true);
    }

    /** The list row that shows this text. */
    static View row(final View root, final String text) {
        // The wait comes first because the rows may still be loading.
        waitFor(() -> view(root, text) != null);
        View v = view(root, text);
        // Climbs from the matched text to the item view whose parent is the RecyclerView. The text
        // must therefore sit inside a list item, since the climb has no other stop.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    JsonObject db(String array, String id) {
        // Server requests use the same db, so the read holds its lock.
        synchronized (server.db) {
            for (com.google.gson.JsonElement e : server.db.getAsJsonArray(array)) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    // Returns a deep copy, so later asserts read a snapshot rather than the live
                    // object.
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        // Returns null when no entry in the array has the id.
        return null;
    }

    static Intent call(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // A dial must use ACTION_CALL, which places the call directly, not just opening the
        // dialer.
        assertEquals(Intent.ACTION_CALL, i.getAction());
        return i;
    }

    /** Trip shown, 发车 starts it, a picked stop is marked arrived, the driver is dialled after the grant. */
    @Test
    public void childTabStartsTripMarksStopAndDials() {
        synchronized (server.db) {
            // Stop p1 is marked arrived before login, so the stop dialog lists 文一路站 as (已到达),
            // arrived.
            server.db.getAsJsonArray("travels").get(12).getAsJsonObject().getAsJsonObject("arrived").addProperty("p1", "x");
        }
        MainActivity main = login("teacher", "123456");
        final TChildFragment f = childTab(main);
        final View v = f.getView();
        String t = texts(v);
        // The screen's texts are the assert message, so a failure shows what was displayed.
        assertTrue(t, t.contains("浙A·S1234") && t.contains("赵师傅") && t.contains("13500000001") && t.contains("路线：1号线（早班）"));
        assertEquals("发车", text(v, R.id.btn_sure));
        click(v.findViewById(R.id.btn_sure));
        // Right after the click, the button reads 在运行 (running), and the server status becomes
        // "1".
        waitFor(() -> "在运行".equals(text(v, R.id.btn_sure)));
        assertEquals("1", db("travels", "tr13").get("statusX").getAsString());

        click(v.findViewById(R.id.tv_cur_site));
        String d = texts(dialog());
        assertTrue(d, d.contains("文一路站（已到达）") && d.contains("古墩路站（未到达）"));
        // Picking a stop that is not yet reached makes it the current stop and must record p2 as
        // arrived on the server.
        tap(dialog(), "古墩路站（未到达）");
        assertEquals("古墩路站", text(v, R.id.tv_cur_site));
        waitFor(() -> db("travels", "tr13").getAsJsonObject("arrived").has("p2"));

        click(v.findViewById(R.id.tv_driver_phone));
        // Dialling first asks for CALL_PHONE. The test grants it and passes result 0,
        // PERMISSION_GRANTED, to the activity by hand.
        ShadowActivity.PermissionsRequest r = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, r.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{0});
        assertEquals("tel:13500000001", call(main).getDataString());
    }

    /** Boarding at the picked stop, another stop, baby info phones, then alighting; native graphics, so text widths are real. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void boardingAndAlighting() {
        MainActivity main = login("teacher", "123456");
        View c = childTab(main).getView();
        click(c.findViewById(R.id.tv_cur_site));
        // Boarding is opened with the picked stop, not the first one.
        tap(dialog(), "古墩路站（未到达）");
        click(c.findViewById(R.id.tv_get_on_record));
        final TGetOnActivity on = next(main);
        assertEquals("上车登记", on.getTitle());
        final View s = on.getWindow().getDecorView();
        waitFor(() -> view(s, "陈宇轩") != null);
        String t = texts(s);
        // The boarding list starts at the picked stop 古墩路站, and 李小明 belongs to another stop.
        assertTrue(t, t.contains("文一路站") && t.contains("阳光实验小学") && t.contains("当前站点\n古墩路站") && t.contains("杨欣怡") && !t.contains("李小明"));
        TextView name = (TextView) view(s, "陈宇轩");
        // With native graphics, text widths are measured for real, so a view narrower than its
        // text would clip the name.
        assertTrue(name.getWidth() + " px", name.getWidth() >= name.getPaint().measureText("陈宇轩"));
        tap(row(s, "陈宇轩"), "确认上车");
        waitFor(() -> view(row(s, "陈宇轩"), "已上车") != null);
        assertTrue(texts(row(s, "杨欣怡")).contains("确认上车"));
        // Only the confirmed child changes: 杨欣怡 still shows 确认上车, and the server records rider
        // s05.
        waitFor(() -> db("travels", "tr13").getAsJsonObject("riders").has("s05"));
        // Tapping another stop's name switches the list to that stop's children.
        tap(s, "文一路站");
        waitFor(() -> view(s, "李小明") != null);
        t = texts(s);
        assertTrue(t, !t.contains("陈宇轩") && texts(row(s, "张浩然")).contains("已上车") && texts(row(s, "李小明")).contains("确认上车"));
        // A row click, not its button, opens TBabyInfoActivity.
        row(s, "李小明").performClick();
        TBabyInfoActivity baby = next(on);
        t = texts(baby.getWindow().getDecorView());
        assertTrue(t, t.contains("李强") && t.contains("13700000101") && t.contains("李奶奶") && t.contains("13600000101"));
        // The permission is granted up front, so both taps dial without a request round.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(baby.findViewById(R.id.tv_phone_parent));
        assertEquals("tel:13700000101", call(baby).getDataString());
        click(baby.findViewById(R.id.tv_phone_emergency));
        assertEquals("tel:13600000101", call(baby).getDataString());

        click(c.findViewById(R.id.tv_get_off_record));
        TGetOnActivity off = next(main);
        assertEquals("下车登记", off.getTitle());
        final View o = off.getWindow().getDecorView();
        waitFor(() -> view(o, "陈宇轩") != null);
        // Alighting also opens at the picked stop and lists only boarded children, so 杨欣怡, who
        // never boarded, is absent.
        assertTrue(texts(o).contains("古墩路站") && view(o, "杨欣怡") == null);
        tap(row(o, "陈宇轩"), "确认下车");
        waitFor(() -> view(row(o, "陈宇轩"), "已下车") != null);
        // The alighting confirmation is stored as stopEndTime on rider s05.
        assertTrue(db("travels", "tr13").getAsJsonObject("riders").getAsJsonObject("s05").has("stopEndTime"));
    }

    /** The page of leave tab i (0 waiting, 1 agreed, 2 refused). */
    static View tab(TAskForLeaveCheckActivity a, int i) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Tabs are found by the ordinal of each fragment's "type" enum argument, not by their
            // place in the fragment manager.
            if (((Enum<?>) f.getArguments().getSerializable("type")).ordinal() == i) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + i);
    }

    /** Tabs by state; 同意 / 拒绝 move a leave and reload every tab; other rows inert; phone dials. */
    @Test
    public void leaveApproval() {
        MainActivity main = login("teacher", "123456");
        click(childTab(main).getView().findViewById(R.id.tv_leave_approve));
        final TAskForLeaveCheckActivity a = next(main);
        // All three tabs must have loaded before any row is read.
        waitFor(() -> view(tab(a, 0), "陈宇轩") != null && view(tab(a, 1), "张浩然") != null && view(tab(a, 2), "黄俊杰") != null);
        String t = texts(row(tab(a, 0), "陈宇轩"));
        assertTrue(t, t.contains("待同意") && t.contains("请假时间：2024-11-27至2024-11-27") && t.contains("上午")
                && t.contains("请假类型：走亲戚") && t.contains("备注：参加婚礼") && t.contains("联系方式：13700000501"));
        assertTrue(texts(row(tab(a, 1), "张浩然")).contains("已同意") && texts(row(tab(a, 2), "黄俊杰")).contains("已拒绝"));
        // An agreed leave must not also be listed on the waiting tab.
        assertFalse(texts(tab(a, 0)).contains("张浩然"));

        click(row(tab(a, 0), "陈宇轩"));
        assertTrue(texts(dialog()).contains("是否同意"));
        // Agreeing moves leave l8 to state "1" and onto the agreed tab.
        tap(dialog(), "同意");
        waitFor(() -> view(tab(a, 1), "陈宇轩") != null && view(tab(a, 0), "陈宇轩") == null);
        assertEquals("1", db("leaves", "l8").get("state").getAsString());
        click(row(tab(a, 0), "王子涵"));
        tap(dialog(), "拒绝");
        // After the refusal, 陈宇轩 is still on the agreed tab, so reloading every tab keeps the
        // earlier move.
        waitFor(() -> view(tab(a, 2), "王子涵") != null && view(tab(a, 0), "王子涵") == null && view(tab(a, 1), "陈宇轩") != null);
        assertEquals("2", db("leaves", "l7").get("state").getAsString());

        Dialog last = ShadowDialog.getLatestDialog();
        click(row(tab(a, 1), "陈宇轩"));
        click(row(tab(a, 2), "王子涵"));
        // Rows on the agreed and refused tabs open no dialog, and the last one stays closed.
        assertTrue(ShadowDialog.getLatestDialog() == last && !last.isShowing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Tapping the contact text on a row dials that number.
        tap(row(tab(a, 1), "陈宇轩"), "联系方式：13700000501");
        assertEquals("tel:13700000501", call(a).getDataString());
    }

    /** First page, the next at the end of the list, a student's baby info. */
    @Test
    public void studentInfo() {
        MainActivity main = login("teacher", "123456");
        click(childTab(main).getView().findViewById(R.id.tv_student_info));
        TStudentInfoActivity a = next(main);
        final RecyclerView list = (RecyclerView) a.findViewById(R.id.recyclerView);
        // The first page holds 10 students. Scrolling to position 9, the last one, loads the next
        // page, making 13.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        String t = texts(row(list, "李小明"));
        // Birth and entry dates show without the time part.
        assertTrue(t, t.contains("男") && t.contains("2015-03-12") && t.contains("2021-09-01") && !t.contains("08:01"));
        t = texts(row(list, "王子涵"));
        // A missing value shows 暂未录入 (not yet entered).
        assertTrue(t, t.contains("女") && t.contains("暂未录入"));
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 13);
        list.scrollToPosition(12);
        waitFor(() -> view(list, "马可欣") != null);
        // The last student, from the second page, opens the baby-info screen with both parent and
        // emergency contacts.
        click(row(list, "马可欣"));
        String b = texts(next(a).getWindow().getDecorView());
        assertTrue(b, b.contains("马可欣") && b.contains("马超") && b.contains("13700001301") && b.contains("马奶奶") && b.contains("13600001301"));
    }
}
