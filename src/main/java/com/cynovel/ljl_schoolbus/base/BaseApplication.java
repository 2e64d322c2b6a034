/*
 * Application subclass that keeps the signed-in user's profile in memory and mirrors each field to
 * SharedPreferences, so values survive a restart. Setters write the preference first and then the
 * field. Getters reload from preferences whenever the cached field is empty. The two saveUserData
 * overloads fill the profile from a login response and from a later info response; clearUserData
 * wipes it and closes activities on logout. onCreate publishes a static instance, starts push and
 * location services, and registers lifecycle callbacks whose start and stop counter drives
 * isBackground.
 */
package com.cynovel.ljl_schoolbus.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import cn.rallera.cplibrary.util.ActivityHelper;
import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.SharedPreferencesUtils;

import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.constant.Environment;
import com.cynovel.ljl_schoolbus.model.InfoBean;
import com.cynovel.ljl_schoolbus.model.LoginBean;
import com.cynovel.ljl_schoolbus.util.gaodemaputil.GaoDeLBSUtil;
import com.cynovel.ljl_schoolbus.util.gaodemaputil.LocationBean;
import com.cynovel.ljl_schoolbus.util.jpush.ExampleUtil;

@SuppressLint("Registered")
public class BaseApplication extends Application {

    /**
     * Cached profile values. The first ten start as "" and the rest as null. Each getter tests its
     * field with ObjectUtils.isEmpty before falling back to the preference of the same name.
     */
    private String userName = "",
            userSex = "",
            account = "",
            mobile = "",
            tel = "",
            userImg = "",
            type = "",
            childImg = "",
            parentId = "",
            schoolName = "",
            gradesClass,
            classMaster,
            classMasterPhone,
            classMasterAddress,
            fatherName,
            travelId;//乘车ID

    /**
     * Holds the instance assigned in onCreate; getContext returns null until then.
     */
    private static BaseApplication context = null;
    private String token; //token 校验
    private String id; //用户ID
    /**
     * Incremented on every activity start and decremented on every stop, with a floor of zero.
     */
    private int count = 0;//处于前台的Activity数量
    /**
     * Created lazily by getLocationBean, after which every caller gets this same object.
     */
    private LocationBean locationBean;  //高德地图 实时位置
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the services below start, so getContext is non-null from this point on.
        context = this;

        LogUtil.setIsDebug(true);
        // This replaces the value just set, so debug logging ends up on in every environment
        // except RELEASE.
        LogUtil.setIsDebug(Config.CURRENT_ENVIRONMENT != Environment.RELEASE);

        ExampleUtil.initJPush(this);//极光推送初始化

        // Call this only once per process, because each call adds another set of counting
        // callbacks.
        registerActivityCounter();//获取APP活动个数

        /**
         * 高德定位
         */
        GaoDeLBSUtil.getInstance(context, context).startLocation();
    }

    /**
     * Logout path. It first removes each profile key from preferences, then resets each cached
     * field through its setter. Those setters write "" back under the same keys, so later getters
     * read empty strings, not missing values. finishAllActivity runs last, after the profile is
     * already empty.
     */
    public void clearUserData(Context mContext) {
        SharedPreferencesUtils.removeShareValue(mContext, "token");
        SharedPreferencesUtils.removeShareValue(mContext, "id");
        SharedPreferencesUtils.removeShareValue(mContext, "mobile");
        SharedPreferencesUtils.removeShareValue(mContext, "tel");
        SharedPreferencesUtils.removeShareValue(mContext, "type");
        SharedPreferencesUtils.removeShareValue(mContext, "userName");
        SharedPreferencesUtils.removeShareValue(mContext, "userSex");
        SharedPreferencesUtils.removeShareValue(mContext, "travelId");
        SharedPreferencesUtils.removeShareValue(mContext, "userImg");
        SharedPreferencesUtils.removeShareValue(mContext, "childImg");
        SharedPreferencesUtils.removeShareValue(mContext, "parentId");
        SharedPreferencesUtils.removeShareValue(mContext, "schoolName");
        SharedPreferencesUtils.removeShareValue(mContext, "gradesClass");
        SharedPreferencesUtils.removeShareValue(mContext, "classMaster");
        SharedPreferencesUtils.removeShareValue(mContext, "classMasterPhone");
        SharedPreferencesUtils.removeShareValue(mContext, "classMasterAddress");
        SharedPreferencesUtils.removeShareValue(mContext, "fatherName");
        SharedPreferencesUtils.removeShareValue(mContext, "travelId");

        setId("");
        setToken("");
        setTravelId("");
        setUserName("");
        setUserSex("");
        setMobile("");
        setTel("");
        setType("");
        setUserImg("");
        setChildImg("");
        setParentId("");
        setSchoolName("");
        setGradesClass("");
        setClassMaster("");
        setClassMasterPhone("");
        setClassMasterAddress("");
        setFatherName("");
        setTravelId("");

        ActivityHelper.getInstance()
                .finishAllActivity();

    }

    /**
     * Copies a login response into the profile. Nothing here guards against null, so loginBean,
     * its data and its user must all be present. setType runs before isParent, and isParent reads
     * the type just stored.
     */
    public void saveUserData(LoginBean loginBean) {
        LoginBean.DataBean data = loginBean.getData();
        LoginBean.DataBean.UserBean user = data.getUser();
        setToken(data.getToken());
        // The travel id comes from the data block, not from the user object.
        setTravelId(data.getTravelId());
        setId(user.getId());
        setAccount(user.getAccount());
        setMobile(user.getMobile());
        setTel(user.getTel());
        // String concatenation stores the type in text form; for example, 0 becomes "0", the value
        // isParent compares against.
        setType(user.getType() + "");
        setUserName(user.getUserName());
        setUserSex(user.getUserSex());
        // Example: with type "0" the login image goes to childImg and userImg is cleared. Any
        // other type keeps the image in userImg and clears childImg.
        if (isParent()) {//如果当前是 家长身份，存子女的头像。
            setUserImg("");
            setChildImg(user.getUserImg());
        } else {
            setUserImg(user.getUserImg());
            setChildImg("");
        }

    }

    /**
     * Refreshes the contact, school and parent fields from an info response. If the school block
     * is missing, the caught exception comes after mobile and tel are saved, so the school fields
     * keep their old values. data itself must be non-null, because the member lookup below runs
     * outside any try.
     */
    public void saveUserData(InfoBean infoBean) {
        InfoBean.DataBean data = infoBean.getData();
        try {
            setMobile(data.getMobile());
            setTel(data.getTel());
            //学校相关数据
            InfoBean.DataBean.SchoolInfoBean schoolInfoBean = infoBean.getData()
                    .getSchoolInfo();
            setSchoolName(schoolInfoBean.getSchoolName());
            setClassMaster(schoolInfoBean.getClassMaster());
            setClassMasterAddress(schoolInfoBean.getClassMasterAddress());
            setClassMasterPhone(schoolInfoBean.getClassMasterPhone());
            setGradesClass(schoolInfoBean.getGradesClass());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        //家长相关数据
        InfoBean.DataBean.MemberBean memberBean = data.getMember();
        // With no member block, fatherName and parentId keep their previous values.
        if (memberBean != null) {
            //如果父亲信息空取母亲的姓名
            setFatherName(ObjectUtils.isEmpty(memberBean.getFatherName()) ? memberBean.getMotherName() : memberBean.getFatherName());
            //如果父亲ID为空用母亲的ID
            setParentId(ObjectUtils.isEmpty(memberBean.getFatherId()) ? memberBean.getMotherId() : memberBean.getFatherId());
        }

        try {
            // For a parent account, the info response's user image belongs to the child. The
            // parent's own image comes from the father's info, otherwise the mother's, and
            // otherwise it is "".
            if (isParent()) {//如果当前是 家长身份，存子女的头像。
                setChildImg(data.getUserImg());

                String parentImg = "";
                if (data.getMember() != null) {
                    if (data.getMember()
                            .getFatherInfo() != null) {
                        parentImg = data.getMember()
                                .getFatherInfo()
                                .getUserImg();
                    } else if (data.getMember()
                            .getMotherInfo() != null) {
                        parentImg = data.getMember()
                                .getMotherInfo()
                                .getUserImg();
                    }
                }
                setUserImg(parentImg);
            } else {
                // For a non-parent account, the response image is the user's own, and childImg is
                // cleared.
                setChildImg("");
                setUserImg(data.getUserImg());
            }
        } catch (NullPointerException e){
            e.printStackTrace();
        }

    }

    public static BaseApplication getContext() {
        return context;
    }

    /**
     * Read-through getter: an empty cache is refilled from the "id" preference, and the refilled
     * value stays cached for later calls.
     */
    public String getId() {
        if (ObjectUtils.isEmpty(id)) {
            id = SharedPreferencesUtils.getShareString(this, "id");
        }
        return id;
    }

    /**
     * Write-through setter: the preference is updated before the field. The other profile setters
     * follow the same order.
     */
    public void setId(String id) {
        SharedPreferencesUtils.putShareValue(this, "id", id);
        this.id = id;
    }

    /**
     * Unlike the other getters, the reload here is gated on ObjectUtils.isNull instead of isEmpty.
     */
    public String getToken() {
        if (ObjectUtils.isNull(token)) {
            token = SharedPreferencesUtils.getShareString(this, "token");
        }
        return token;
    }

    public void setToken(String token) {
        SharedPreferencesUtils.putShareValue(this, "token", token);
        this.token = token;
    }

    public String getUserName() {
        if (ObjectUtils.isEmpty(userName)) {
            userName = SharedPreferencesUtils.getShareString(this, "userName");
        }
        // Any value that ObjectUtils.isEmpty accepts is returned as "", so callers get a string
        // rather than whatever empty value was read.
        return ObjectUtils.isEmpty(userName) ? "" : userName;
    }

    public void setUserName(String userName) {
        SharedPreferencesUtils.putShareValue(this, "userName", userName);
        this.userName = userName;
    }

    public String getUserSex() {
        if (ObjectUtils.isEmpty(userSex)) {
            userSex = SharedPreferencesUtils.getShareString(this, "userSex");
        }
        // Converts the stored code to a display label: "2" gives "女", and every other value,
        // including an empty one, gives "男".
        return "2".equals(userSex) ? "女" : "男";
    }

    public void setUserSex(String userSex) {
        SharedPreferencesUtils.putShareValue(this, "userSex", userSex);
        this.userSex = userSex;
    }

    public String getAccount() {
        if (ObjectUtils.isEmpty(account)) {
            account = SharedPreferencesUtils.getShareString(this, "account");
        }
        return account;
    }

    public void setAccount(String account) {
        SharedPreferencesUtils.putShareValue(this, "account", account);
        this.account = account;
    }

    public String getMobile() {
        if (ObjectUtils.isEmpty(mobile)) {
            mobile = SharedPreferencesUtils.getShareString(this, "mobile");
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        SharedPreferencesUtils.putShareValue(this, "mobile", mobile);
        this.mobile = mobile;
    }

    public String getTel() {
        if (ObjectUtils.isEmpty(tel)) {
            tel = SharedPreferencesUtils.getShareString(this, "tel");
        }
        return tel;
    }

    public void setTel(String tel) {
        SharedPreferencesUtils.putShareValue(this, "tel", tel);
        this.tel = tel;
    }

    public String getUserImg() {
        if (ObjectUtils.isEmpty(userImg)) {
            userImg = SharedPreferencesUtils.getShareString(this, "userImg");
        }
        return userImg;
    }

    public void setUserImg(String userImg) {
        SharedPreferencesUtils.putShareValue(this, "userImg", userImg);
        this.userImg = userImg;
    }

    public String getType() {
        if (ObjectUtils.isEmpty(type)) {
            type = SharedPreferencesUtils.getShareString(this, "type");
        }
        return type;
    }

    public void setType(String type) {
        SharedPreferencesUtils.putShareValue(this, "type", type);
        this.type = type;
    }

    public String getChildImg() {
        if (ObjectUtils.isEmpty(childImg)) {
            childImg = SharedPreferencesUtils.getShareString(this, "childImg");
        }
        return childImg;
    }

    public void setChildImg(String childImg) {
        SharedPreferencesUtils.putShareValue(this, "childImg", childImg);
        this.childImg = childImg;
    }

    /**
     * A parent account is one whose stored type is "0". Because this reads through getType, it
     * still works after a restart, when only preferences hold the type.
     */
    public boolean isParent() {
        return "0".equals(getType());
    }


    public String getSchoolName() {
        if (ObjectUtils.isEmpty(schoolName)) {
            schoolName = SharedPreferencesUtils.getShareString(this, "schoolName");
        }
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        SharedPreferencesUtils.putShareValue(this, "schoolName", schoolName);
        this.schoolName = schoolName;
    }

    public String getGradesClass() {
        if (ObjectUtils.isEmpty(gradesClass)) {
            gradesClass = SharedPreferencesUtils.getShareString(this, "gradesClass");
        }
        return gradesClass;
    }

    public void setGradesClass(String gradesClass) {
        SharedPreferencesUtils.putShareValue(this, "gradesClass", gradesClass);
        this.gradesClass = gradesClass;
    }

    public String getClassMaster() {
        if (ObjectUtils.isEmpty(classMaster)) {
            classMaster = SharedPreferencesUtils.getShareString(this, "classMaster");
        }
        return classMaster;
    }

    public void setClassMaster(String classMaster) {
        SharedPreferencesUtils.putShareValue(this, "classMaster", classMaster);
        this.classMaster = classMaster;
    }

    public String getClassMasterPhone() {
        if (ObjectUtils.isEmpty(classMasterPhone)) {
            classMasterPhone = SharedPreferencesUtils.getShareString(this, "classMasterPhone");
        }
        return classMasterPhone;
    }

    public void setClassMasterPhone(String classMasterPhone) {
        SharedPreferencesUtils.putShareValue(this, "classMasterPhone", classMasterPhone);
        this.classMasterPhone = classMasterPhone;
    }

    public String getClassMasterAddress() {
        if (ObjectUtils.isEmpty(classMasterAddress)) {
            classMasterAddress = SharedPreferencesUtils.getShareString(this, "classMasterAddress");
        }
        return classMasterAddress;
    }

    public void setClassMasterAddress(String classMasterAddress) {
        SharedPreferencesUtils.putShareValue(this, "classMasterAddress", classMasterAddress);
        this.classMasterAddress = classMasterAddress;
    }

    public String getFatherName() {
        if (ObjectUtils.isEmpty(fatherName)) {
            fatherName = SharedPreferencesUtils.getShareString(this, "fatherName");
        }
        return  fatherName;
    }

    public void setFatherName(String fatherName) {
        SharedPreferencesUtils.putShareValue(this, "fatherName", fatherName);
        this.fatherName = fatherName;
    }

    public String getTravelId() {
        if (ObjectUtils.isEmpty(travelId)) {
            travelId = SharedPreferencesUtils.getShareString(this, "travelId");
        }
        return travelId;
    }

    public void setTravelId(String travelId) {
        SharedPreferencesUtils.putShareValue(this, "travelId", travelId);
        this.travelId = travelId;
    }

    public String getParentId() {
        if (ObjectUtils.isEmpty(parentId)) {
            parentId = SharedPreferencesUtils.getShareString(this, "parentId");
        }
        return parentId;
    }

    public void setParentId(String parentId) {
        SharedPreferencesUtils.putShareValue(this, "parentId", parentId);
        this.parentId = parentId;
    }

    /**
     * True when no activity is between start and stop. For example, A starts (1), A opens B (2),
     * then A stops (1), so the app stays in the foreground.
     */
    public boolean isBackground() {
        return count <= 0;
    }

    /**
     * Creates an empty LocationBean on the first call and returns that same instance afterwards.
     */
    public LocationBean getLocationBean() {
        if (locationBean == null) {
            locationBean = new LocationBean();
        }
        return locationBean;
    }

    /**
     * Registers the callbacks that keep count; calling it more than once registers another set and
     * counts each activity twice.
     */
    public void registerActivityCounter() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Each visible activity adds one, so several started activities give a count above
                // one.
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The guard keeps an unmatched stop from pushing the count below zero.
                if (count > 0) {
                    count--;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
