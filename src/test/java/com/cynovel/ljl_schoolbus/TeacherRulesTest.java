/*
 * Tests the teacher screens' edge rules: the start button against the trip status, the alighting
 * list, an empty route, a day without a trip, and RightAdapter's button labels. Tests edit the
 * backend's shared JSON db under its lock, then log in and read views with TeacherTest's static
 * helpers. bind creates and binds one adapter row outside any RecyclerView, so each label and
 * click can be checked on its own.
 */
package com.cynovel.ljl_schoolbus;

import static com.cynovel.ljl_schoolbus.TeacherTest.childTab;
import static com.cynovel.ljl_schoolbus.TeacherTest.click;
import static com.cynovel.ljl_schoolbus.TeacherTest.row;
import static com.cynovel.ljl_schoolbus.TeacherTest.text;
import static com.cynovel.ljl_schoolbus.TeacherTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.model.GetTravelPointUserBean;
import com.cynovel.ljl_schoolbus.ui.activity.main.MainActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TBabyInfoActivity;
import com.cynovel.ljl_schoolbus.ui.adapter.RightAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TeacherRulesTest extends AppTestBase {

    /** Today's trip status on the server; sets it first when s is given. */
    String status(String... s) {
        // Every access to db in these tests locks on it, so an edit never interleaves with another
        // access.
        synchronized (server.db) {
            // Entry 12 of travels is the trip these tests treat as today's.
            JsonObject t = server.db.getAsJsonArray("travels").get(12).getAsJsonObject();
            // With no argument, the status is only read.
            if (s.length > 0) {
                t.addProperty("statusX", s[0]);
            }
            return t.get("statusX").getAsString();
        }
    }

    /** 发车 / 运行中 / 已结束 follow the status on every show; only 发车 sends a start. */
    @Test
    public void startButtonFollowsTripStatus() {
        // The status is set before login, so the tab's first load already sees an ended trip.
        status("2");
        final MainActivity main = login("teacher", "123456");
        final View v = childTab(main).getView();
        final View btn = v.findViewById(R.id.btn_sure);
        String[][] cases = {{"2", "已结束"}, {"1", "运行中"}, {"0", "发车"}};
        for (final String[] c : cases) {
            status(c[0]);
            // Going to home and back shows the tab again, which must pick up the status just
            // written.
            click(main.findViewById(R.id.foot_home));
            click(main.findViewById(R.id.foot_child));
            waitFor(() -> c[1].equals(text(v, R.id.btn_sure)));
            // Statuses 2 and 1 must open no dialog when clicked and leave the server status
            // unchanged. Status 0 comes last and is not clicked.
            if (!c[0].equals("0")) {
                Dialog d = ShadowDialog.getLatestDialog();
                click(btn);
                assertSame(d, ShadowDialog.getLatestDialog());
                assertEquals(c[0], status());
            }
        }
    }

    /** With no stop picked, alighting opens at the first stop and lists only children on board. */
    @Test
    public void alightingListsOnlyChildrenOnBoardAtTheFirstStop() {
        MainActivity main = login("teacher", "123456");
        click(childTab(main).getView().findViewById(R.id.tv_get_off_record));
        final View s = next(main).getWindow().getDecorView();
        waitFor(() -> view(s, "张浩然") != null);
        assertEquals("文一路站", text(s, R.id.tv_station_cur));
        // 张浩然 is on board and not yet off, and 刘思雨 is already off. 李小明 and 王子涵 never boarded, so
        // they must not be listed.
        assertTrue(texts(row(s, "张浩然")).contains("确认下车") && texts(row(s, "刘思雨")).contains("已下车"));
        assertTrue(view(s, "李小明") == null && view(s, "王子涵") == null);
    }

    /** A route without stops still closes the loading dialog; a day without a trip is no error. */
    @Test
    public void noStopsAndNoTripToday() {
        synchronized (server.db) {
            // The route's stop list is emptied before login, so the boarding screen loads with no
            // stops.
            server.db.getAsJsonObject("route").add("points", new JsonArray());
        }
        MainActivity main = login("teacher", "123456");
        click(childTab(main).getView().findViewById(R.id.tv_get_on_record));
        next(main);
        // This passes once the latest dialog, the loading one, is hidden.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        synchronized (server.db) {
            // Moving the trip's start time off today leaves the tab with no trip for today when it
            // reloads.
            server.db.getAsJsonArray("travels").get(12).getAsJsonObject().addProperty("orderStartTime", "2024-12-02 07:00:00");
        }
        click(main.findViewById(R.id.foot_home));
        click(main.findViewById(R.id.foot_child));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Having no trip must not be reported with the network-error toast.
        assertNotEquals(main.getString(R.string.net_connect_error), ShadowToast.getTextOfLatestToast());
    }

    static BaseViewHolder bind(RightAdapter a, int i, Context c) {
        // A bare FrameLayout is the parent with view type 0, so the row is inflated and bound
        // without a RecyclerView.
        BaseViewHolder h = a.onCreateViewHolder(new FrameLayout(c), 0);
        a.onBindViewHolder(h, i);
        return h;
    }

    /** Boarding keys on isPosition "0", alighting on an empty stopEndTime; only 确认… buttons send. */
    @Test
    public void rightAdapterButtonStates() {
        TBabyInfoActivity act = Robolectric.buildActivity(TBabyInfoActivity.class).setup().get();
        String u = ",\"userInfo\":{\"userName\":\"A\",\"userSex\":\"1\"}}";
        // Rows 0 and 1 vary isPosition for boarding, and rows 2 and 3 vary stopEndTime for
        // alighting. Each row lacks the other field.
        String[] rows = {"{\"isPosition\":\"0\"", "{\"isPosition\":\"1\"", "{\"stopEndTime\":\"\"", "{\"stopEndTime\":\"2024-11-04 07:30:00\""};
        List<GetTravelPointUserBean.DataBean> list = new ArrayList<>();
        for (String r : rows) {
            list.add(new Gson().fromJson(r + u, GetTravelPointUserBean.DataBean.class));
        }
        // Only row 0 has isPosition "0", so only it reads 确认上车, while rows 2 and 3 have no
        // isPosition and read 已上车. Row 3 alone has a non-empty stopEndTime, so only it reads 已下车.
        String[] onLabels = {"确认上车", "已上车", "已上车", "已上车"};
        String[] offLabels = {"确认下车", "确认下车", "确认下车", "已下车"};
        for (boolean on : new boolean[]{true, false}) {
            // The same four rows are bound once in boarding mode (true) and once in alighting mode
            // (false).
            RightAdapter a = new RightAdapter(act, list, on);
            for (int i = 0; i < rows.length; i++) {
                Button b = (Button) bind(a, i, act).itemView.findViewById(R.id.btn);
                String label = (on ? onLabels : offLabels)[i];
                assertEquals(label, b.getText().toString());
                // A 确认 label must open a new dialog, and any other label must leave the latest
                // dialog unchanged.
                Dialog d = ShadowDialog.getLatestDialog();
                b.performClick();
                if (label.startsWith("确认")) {
                    assertNotSame(d, ShadowDialog.getLatestDialog());
                } else {
                    assertSame(d, ShadowDialog.getLatestDialog());
                }
            }
        }
    }
}
