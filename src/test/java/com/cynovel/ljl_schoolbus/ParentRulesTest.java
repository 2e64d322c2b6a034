/*
 * Checks the paging rules of the shared list callback, and the leave-code lookups of the leave
 * request screen, without any request. The callback is built over a real swipe layout and recycler
 * view and an adapter whose load-more hooks only append a word to log. take() returns and clears
 * that log, so each assertion sees just the calls made by one success or fail. The leave test
 * reaches the screen's private lookups by reflection and checks that each code turns into text and
 * back.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.net.base.BaseRecyclerListCallback;
import com.cynovel.ljl_schoolbus.ui.activity.main.LoginActivity;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PAskForLeaveActivity;
import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ParentRulesTest extends AppTestBase {

    /**
     * Records the adapter's load-more calls and the empty-view callbacks as space-separated words
     * in call order.
     */
    private final StringBuilder log = new StringBuilder();
    /**
     * Passed to both the adapter and the callback, so the callback's adds and clears show up
     * directly in this list.
     */
    private final List<String> rows = new ArrayList<>();
    private SwipeRefreshLayout swipe;
    private BaseRecyclerListCallback<String, BaseQuickAdapter> callback;

    private void newCallback() {
        // The login activity serves only as a Context. The swipe starts out refreshing so the
        // tests can see success and fail turn it off.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        swipe = new SwipeRefreshLayout(a);
        swipe.setRefreshing(true);
        // Layout id 0 is enough because convert never binds a view.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(0, rows) {
            protected void convert(BaseViewHolder helper, String item) {
            }

            public void setEnableLoadMore(boolean enable) {
                log.append(enable ? "on " : "off ");
            }

            public void loadMoreComplete() {
                log.append("complete ");
            }

            public void loadMoreEnd(boolean gone) {
                log.append("end ");
            }

            public void loadMoreFail() {
                log.append("fail ");
            }
        };
        // Empty-view events are logged as "empty" and signal-bad events as "bad", next to the
        // adapter's words.
        callback = new BaseRecyclerListCallback<String, BaseQuickAdapter>(a, swipe, new RecyclerView(a),
                new StateLayout(a, null), rows, adapter, new BaseRecyclerListCallback.EmptyViewShowCallback() {
            public void onEmptyViewShow() {
                log.append("empty ");
            }

            public void onSignalBadViewShow() {
                log.append("bad ");
            }
        });
    }

    /**
     * For example, page("a", 3) gives [a0, a1, a2].
     */
    private static List<String> page(String prefix, int n) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            l.add(prefix + i);
        }
        return l;
    }

    private String take() {
        // Trimming removes the trailing space after the last word. Clearing the builder starts the
        // next step with an empty log.
        String s = log.toString().trim();
        log.setLength(0);
        return s;
    }

    @Test
    public void pagingRefreshLoadMoreAndLastPage() {
        newCallback();
        // With a page size of 10: a full first page sets page 1 and only logs "on". A full second
        // page adds "complete". A short third page of 3 (23 rows in all) also logs "end", and an
        // empty page logs that same sequence again.
        callback.success(Config.REFRESH, 10, page("a", 10));
        assertEquals(10, rows.size());
        assertEquals(1, callback.getCurrentPageNo());
        assertFalse(swipe.isRefreshing());
        assertEquals("on", take());
        callback.success(Config.LOAD_MORE, 10, page("b", 10));
        assertEquals(2, callback.getCurrentPageNo());
        assertEquals("on complete", take());
        callback.success(Config.LOAD_MORE, 10, page("c", 3));
        assertEquals(23, rows.size());
        assertEquals(3, callback.getCurrentPageNo());
        assertEquals("on complete end", take());
        callback.success(Config.LOAD_MORE, 10, Collections.<String>emptyList());
        assertEquals("on complete end", take());
        // A refresh drops the old rows and goes back to page 1.
        callback.success(Config.REFRESH, 10, page("d", 4));
        assertEquals(page("d", 4), rows);
        assertEquals(1, callback.getCurrentPageNo());
        // The 4 rows are fewer than a page, so this refresh logs "on end" without "complete".
        assertEquals("on end", take());
    }

    @Test
    public void pagingEmptyFirstPageAndFailure() {
        newCallback();
        rows.add("old");
        // An empty first page clears even the stale "old" row and shows the empty view.
        callback.success(Config.REFRESH, 10, Collections.<String>emptyList());
        assertEquals(0, rows.size());
        assertEquals("on empty", take());

        callback.success(Config.REFRESH, 10, page("a", 10));
        // Discards the log from refilling the list, so only the failures below are checked.
        take();
        // Set refreshing again so that the fail call has to clear it itself.
        swipe.setRefreshing(true);
        // A failure may carry no message.
        callback.fail(Config.REFRESH, new RuntimeException());
        assertFalse(swipe.isRefreshing());
        assertEquals("on", take());
        // A load-more failure logs "on fail". The REFRESH failure before it logged only "on".
        callback.fail(Config.LOAD_MORE, new RuntimeException("timeout"));
        assertEquals("on fail", take());
        // Failures keep the rows and the page, so the retry asks for page 2 again.
        assertEquals(10, rows.size());
        assertEquals(1, callback.getCurrentPageNo());
    }

    @Test
    public void leaveTypeAndTimeSlotCodes() throws Exception {
        // Built but never set up: the private lookups are called on an activity that was not
        // created.
        PAskForLeaveActivity ask = Robolectric.buildActivity(PAskForLeaveActivity.class).get();
        Method type = PAskForLeaveActivity.class.getDeclaredMethod("getLeaveTypeState", String.class);
        Method slot = PAskForLeaveActivity.class.getDeclaredMethod("getTimeQuantumState", String.class);
        // Both lookups are private, so they are made callable before invoke.
        type.setAccessible(true);
        slot.setAccessible(true);
        List<String> types = new ArrayList<>();
        // Codes "0" to "5" map to six leave texts and "0" to "2" to three time slots, and each
        // text maps back to its code. Unknown code "9" falls back to the last leave text and "7"
        // to the first slot text, while an empty text maps back to an empty code.
        for (String c : new String[]{"0", "1", "2", "3", "4", "5"}) {
            types.add(MySystemUtil.getLeaveTypeTxt(c));
            assertEquals(c, type.invoke(ask, MySystemUtil.getLeaveTypeTxt(c)));
        }
        assertEquals(Arrays.asList("没有原因", "生病了", "走亲戚", "过生日", "闹人", "其他"), types);
        assertEquals("其他", MySystemUtil.getLeaveTypeTxt("9"));
        assertEquals("", type.invoke(ask, ""));
        List<String> slots = new ArrayList<>();
        for (String c : new String[]{"0", "1", "2"}) {
            slots.add(MySystemUtil.getTimeQuantumTxt(c));
            assertEquals(c, slot.invoke(ask, MySystemUtil.getTimeQuantumTxt(c)));
        }
        assertEquals(Arrays.asList("整天", "上午", "下午"), slots);
        assertEquals("整天", MySystemUtil.getTimeQuantumTxt("7"));
        assertEquals("", slot.invoke(ask, ""));
    }
}
