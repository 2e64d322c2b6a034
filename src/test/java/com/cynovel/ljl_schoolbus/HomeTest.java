/*
 * Drives the home screen end to end against the backend server from AppTestBase, advancing the
 * paused main looper with idleFor and polling with waitFor. The first test seeds today's trip and
 * a bus fix, then logs in as the teacher so the fix is pushed. Logged in as the parent, it checks
 * the stop strip, the bus marker and camera, the notice web page, and the map's release. The
 * second test pins ScheduledTimer's delay, period, repeat count and cancel behaviour.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rallera.cplibrary.util.timer.ScheduledHandler;
import cn.rallera.cplibrary.util.timer.ScheduledTimer;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cynovel.ljl_schoolbus.base.BaseApplication;
import com.cynovel.ljl_schoolbus.base.BaseWebviewActivity;
import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.ui.activity.main.MainActivity;
import com.cynovel.ljl_schoolbus.ui.fragment.HomeFragment;
import com.google.gson.JsonObject;

import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTestBase {

    /**
     * Moves the looper's virtual clock forward by ms, running every task due by then; idleFor(0)
     * runs only tasks already due.
     */
    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    JsonObject today() {
        synchronized (server.db) {
            return server.db.getAsJsonArray("travels").get(12).getAsJsonObject();
        }
    }

    @Test
    public void homeShowsStopsAndParentFollowsTheBus() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        synchronized (server.db) {
            // Marks stop p1 as reached at 07:10, which the strip's first item later reflects.
            today().getAsJsonObject("arrived").addProperty("p1", "07:10");
        }
        // The teacher's app pushes its fix 10 s after start; then the parent's home polls trip and bus.
        app.getLocationBean().setLatitude(30.2851);
        app.getLocationBean().setLongitude(120.1205);
        MainActivity teacher = login("teacher", "123456");
        assertEquals(View.GONE, teacher.findViewById(R.id.iv_bus_loc).getVisibility());
        idleFor(10000);
        // outPoint appears on today's trip only once the teacher's pushed fix has reached the
        // server.
        waitFor(() -> { synchronized (server.db) { return today().has("outPoint"); } });

        final MainActivity main = login("parent", "123456");
        // With travelId cleared before the strip loads, tapping the bus button must report that no
        // pushed position exists.
        app.setTravelId("");
        main.findViewById(R.id.iv_bus_loc).performClick();
        assertEquals("未获取到推送位置", ShadowToast.getTextOfLatestToast());

        idleFor(1000);
        final RecyclerView strip = main.findViewById(R.id.recyclerView);
        waitFor(() -> strip.getAdapter() != null);
        strip.measure(2000, 500);
        strip.layout(0, 0, 2000, 500);
        // Five stops on the trip, and loading it set travelId back to tr13.
        assertEquals(5, strip.getAdapter().getItemCount());
        assertEquals("tr13", app.getTravelId());
        // The first stop shows icon_home_current in font_32; later stops show the circle icon in
        // font_99.
        assertStop(strip.getChildAt(0), "文一路站", R.drawable.icon_home_current, R.color.font_32);
        assertStop(strip.getChildAt(1), "古墩路站", R.drawable.icon_home_circle, R.color.font_99);

        final AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        idleFor(Config.delayTime);
        waitFor(() -> !map.getMapScreenMarkers().isEmpty());
        LatLng bus = new LatLng(30.2851, 120.1205);
        assertEquals(bus, map.getMapScreenMarkers().get(0).getPosition());
        assertEquals(bus, map.getCameraTarget());
        // Panning away and then tapping iv_bus_loc must recentre the camera on the bus.
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(30.0, 120.0)));
        main.findViewById(R.id.iv_bus_loc).performClick();
        assertEquals(bus, map.getCameraTarget());
        // The next fix moves the one bus marker; none stays behind.
        final LatLng moved = new LatLng(30.2901, 120.1301);
        app.getLocationBean().setLatitude(30.2901);
        app.getLocationBean().setLongitude(120.1301);
        idleFor(Config.delayTime);
        // Waits until the server's trip holds the new latitude, then allows one more interval for
        // the parent to fetch it.
        waitFor(() -> { synchronized (server.db) { return today().toString().contains("30.2901"); } });
        idleFor(Config.delayTime);
        waitFor(() -> moved.equals(map.getCameraTarget()));
        // Exactly one marker remains, so the move updated the bus marker rather than adding a
        // second one.
        assertEquals(1, map.getMapScreenMarkers().size());
        assertEquals(moved, map.getMapScreenMarkers().get(0).getPosition());

        idleFor(0);
        main.findViewById(R.id.btn_tip).performClick();
        BaseWebviewActivity web = next(main);
        assertEquals("公告", web.getTitle().toString());
        WebView page0 = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(server.url() + "artical/view", shadowOf(page0).getLastLoadedUrl());
        // The WebView does not render here, so the page is fetched directly to check its content.
        String page = new Scanner(new URL(server.url() + "artical/view").openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("关于规范校车乘车的通知"));

        // Closing the home tab releases its map.
        main.getSupportFragmentManager().beginTransaction().remove(LoginMainTest.shown(main, HomeFragment.class)).commitNow();
        // commitNow tears the fragment down at once, after which the map has no markers.
        assertTrue(map.getMapScreenMarkers().isEmpty());
    }

    @Test
    public void scheduledTimerDelayPeriodTimesAndCancel() {
        final List<String> calls = new ArrayList<>();
        ScheduledHandler handler = new ScheduledHandler() {
            public void post(int times) {
                calls.add("" + times);
            }

            public void end() {
                calls.add("end");
            }
        };
        // Delay 1000 ms, period 500 ms, times 0; as the counts below show, 0 means posts repeat
        // until cancel.
        ScheduledTimer poll = new ScheduledTimer(handler, 1000, 500, 0);
        poll.start();
        idleFor(999);
        assertEquals("[]", calls.toString());
        idleFor(1);
        assertEquals("[1]", calls.toString());
        // Two more periods pass in this step, giving posts 2 and 3 at 1500 and 2000 ms.
        idleFor(1000);
        assertEquals("[1, 2, 3]", calls.toString());
        poll.cancel();
        idleFor(5000);
        assertEquals("[1, 2, 3]", calls.toString());
        // Restarting resets the count: after the 1000 ms delay the post is numbered 1 again.
        poll.start();
        idleFor(1000);
        poll.cancel();
        assertEquals("[1, 2, 3, 1]", calls.toString());
        calls.clear();
        // Zero delay and a limit of 2 give two posts, then end instead of a third post.
        new ScheduledTimer(handler, 0, 100, 2).start();
        idleFor(1000);
        assertEquals("[1, 2, end]", calls.toString());
    }

    /**
     * Checks a strip item's name, its resolved text colour, and the drawable resource its icon was
     * created from.
     */
    static void assertStop(View item, String name, int icon, int color) {
        TextView tv = item.findViewById(R.id.tv_site_name);
        assertEquals(name, tv.getText().toString());
        assertEquals(RuntimeEnvironment.getApplication().getColor(color), tv.getCurrentTextColor());
        assertEquals(icon, shadowOf(((ImageView) item.findViewById(R.id.iv)).getDrawable()).getCreatedFromResId());
    }
}
