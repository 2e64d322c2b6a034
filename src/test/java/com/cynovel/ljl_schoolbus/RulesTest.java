/*
 * Checks the application's user-data rules and the helper library's utilities under plain
 * Robolectric. login and info build LoginBean and InfoBean from lenient Gson JSON and pass them to
 * saveUserData. Each test therefore drives the stored state that the app reads back through its
 * getters. join puts values into one space-separated string, so a single assertEquals covers many
 * fields, and an empty field shows as a doubled or trailing space.
 */
package com.cynovel.ljl_schoolbus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.SharedPreferencesUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.util.timer.TimeUtils;

import com.cynovel.ljl_schoolbus.base.BaseApplication;
import com.cynovel.ljl_schoolbus.model.InfoBean;
import com.cynovel.ljl_schoolbus.model.LoginBean;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.ui.activity.main.LoginActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    /**
     * Gson's fromJson(String) parses leniently, which the unquoted names and values in these tests
     * rely on.
     */
    static <T> T bean(String json, Class<T> cls) {
        return new Gson().fromJson(json, cls);
    }

    void login(String type, String img) {
        // type "0" makes a parent and "1" a teacher, per saveLogin. userSex '2' reads back as 女
        // (female).
        app.saveUserData(bean("{data:{token:tk,travelId:tr,user:{id:u,account:acc,mobile:m,tel:t,type:" + type
                + ",userName:n,userSex:'2',userImg:'" + img + "'}}}", LoginBean.class));
    }

    void info(String data) {
        // Only the fields given are in the profile, so each call also tests what saveUserData
        // keeps when a part is missing.
        app.saveUserData(bean("{data:{" + data + "}}", InfoBean.class));
    }

    static String join(String... values) {
        return String.join(" ", values);
    }

    /** Login data is kept in preferences; a parent's image is the child's, a teacher's their own. */
    @Test
    public void saveLogin() {
        login("0", "kid");
        assertTrue(app.isParent());
        // For a parent with image "kid", childImg is kid and userImg is empty, hence the two
        // spaces before 女.
        assertEquals("kid  女", join(app.getChildImg(), app.getUserImg(), app.getUserSex()));
        String saved = "";
        // Each field is stored under its own preference key, so they are read back one by one.
        for (String k : new String[]{"token", "travelId", "id", "account", "mobile", "tel", "type", "userName"}) {
            saved += SharedPreferencesUtils.getShareString(app, k) + " ";
        }
        // The loop appends a space after every value, hence the trailing space.
        assertEquals("tk tr u acc m t 0 n ", saved);
        login("1", "me");
        assertFalse(app.isParent());
        // As a teacher, userImg is "me" and childImg is empty, so the earlier child image does not
        // survive a new login.
        assertEquals("me ", join(app.getUserImg(), app.getChildImg()));
    }

    /** Profile: the mother stands in for a missing father; a missing part skips only its block's rest. */
    @Test
    public void saveInfo() {
        login("0", "");
        // fatherId and fatherName are empty, so the mother's name and id fill getFatherName and
        // getParentId. Her image becomes userImg, while the profile's userImg "kid" goes to
        // childImg.
        info("mobile:m2,userImg:kid,schoolInfo:{schoolName:S,gradesClass:G,classMaster:C,classMasterPhone:P,"
                + "classMasterAddress:A},member:{fatherId:'',fatherName:'',motherId:mo,motherName:Mum,motherInfo:{userImg:mum}}");
        assertEquals("m2 S G C P A Mum mo kid mum", join(app.getMobile(), app.getSchoolName(), app.getGradesClass(),
                app.getClassMaster(), app.getClassMasterPhone(), app.getClassMasterAddress(), app.getFatherName(),
                app.getParentId(), app.getChildImg(), app.getUserImg()));
        // There is no schoolInfo this time, so school name S stays from before, while the father's
        // data replace the mother's.
        info("mobile:m3,tel:t3,member:{fatherId:fa,fatherName:Dad,fatherInfo:{userImg:dad}}");
        assertEquals("m3 t3 S Dad fa dad", join(app.getMobile(), app.getTel(), app.getSchoolName(),
                app.getFatherName(), app.getParentId(), app.getUserImg()));
        login("1", "me");
        // For a teacher, the profile image is their own, so childImg stays empty.
        info("userImg:t");
        assertEquals("t ", join(app.getUserImg(), app.getChildImg()));
    }

    /** Logout clears every user field and finishes the activities; the account stays. */
    @Test
    public void clearUserData() {
        LoginActivity open = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login("0", "kid");
        info("schoolInfo:{schoolName:S},member:{fatherId:f,fatherName:F}");
        // The application passes itself as the context. The LoginActivity built above must be
        // finished by this call.
        app.clearUserData(app);
        assertTrue(open.isFinishing());
        assertEquals("acc", app.getAccount());
        // The concatenation is "" only if every getter returns "": a null would add the text
        // "null".
        assertEquals("", app.getToken() + app.getTravelId() + app.getId() + app.getMobile() + app.getType()
                + app.getUserName() + app.getChildImg() + app.getSchoolName() + app.getFatherName() + app.getParentId()
                + SharedPreferencesUtils.getShareString(app, "token"));
    }

    /** "200" goes to onSuccess, another status toasts its msg, an error toasts by network state. */
    @Test
    public void subscriberPaths() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final String[] got = {null};
        BaseSubscriber<BaseResponse> s = new BaseSubscriber<BaseResponse>(activity) {
            @Override
            protected void onSuccess(BaseResponse o) {
                got[0] = o.getMsg();
            }
        };
        // A progress dialog is opened before each call, so each path is checked for dismissing it.
        CpComDialog.showProgressDialog(activity, "");
        s.onNext(bean("{status:'200',msg:ok}", BaseResponse.class));
        assertEquals("ok", got[0]);
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        CpComDialog.showProgressDialog(activity, "");
        s.onNext(bean("{status:'500',msg:不行}", BaseResponse.class));
        // got keeps "ok", so a non-200 status never reaches onSuccess.
        assertEquals("ok", got[0]);
        assertEquals("不行", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        CpComDialog.showProgressDialog(activity, "");
        // With a network present, an error gives the connection-error toast.
        s.onError(new RuntimeException());
        assertEquals("网络连接错误，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Removing the active network switches the error toast to "network unavailable".
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        s.onError(new RuntimeException());
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
    }

    /** isEmpty: null, "" and empty collections; isNull: only null; hasEmpty: any null or "". */
    @Test
    public void objectUtils() {
        assertTrue(ObjectUtils.isEmpty(null) && ObjectUtils.isEmpty("") && ObjectUtils.isEmpty(new ArrayList<>()));
        // A blank " ", a non-empty set and the number 0 all count as not empty.
        assertFalse(ObjectUtils.isEmpty(" ") || ObjectUtils.isEmpty(Collections.singleton(1)) || ObjectUtils.isEmpty(0));
        assertTrue(ObjectUtils.isNull(null));
        assertFalse(ObjectUtils.isNull("") || ObjectUtils.isNull(new ArrayList<>()));
        assertTrue(ObjectUtils.hasEmpty("a", "") && ObjectUtils.hasEmpty(null, "b"));
        assertFalse(ObjectUtils.hasEmpty("a", " "));
    }

    /** Patterns format and parse; an empty one is the server's yyyy-MM-dd HH:mm:ss; a mismatch throws. */
    @Test(expected = IllegalArgumentException.class)
    public void timeUtils() {
        Date d = TimeUtils.formatTime2Date("", "2024-11-04 07:05:09");
        // GregorianCalendar months start at 0, so 10 is November.
        assertEquals(new GregorianCalendar(2024, 10, 4, 7, 5, 9).getTime(), d);
        // A null pattern also falls back to the server's default.
        assertEquals("2024-11-04 07:05:09", TimeUtils.formatTime(null, d.getTime()));
        assertEquals("07:05", TimeUtils.formatTime("HH:mm", d.getTime()));
        // A date-only pattern parses to midnight of that day.
        assertEquals(new GregorianCalendar(2024, 10, 4).getTime(), TimeUtils.formatTime2Date("yyyy-MM-dd", "2024-11-04"));
        // The expected exception covers the whole method, so every assertion above must pass
        // first. A time-only text against the default date-time pattern is the mismatch that must
        // throw.
        TimeUtils.formatTime2Date("", "07:05");
    }
}
