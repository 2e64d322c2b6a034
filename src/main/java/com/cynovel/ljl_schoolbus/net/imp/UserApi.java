/*
 * Wraps each UserServer endpoint in a static helper, so screens never build Retrofit requests
 * themselves. Every helper gets a UserServer proxy through the inherited retrofit(), builds any
 * request body the call needs, and passes the resulting Observable through the inherited schedules
 * helper. Single-result helpers return that Observable, so no request goes out until the caller
 * subscribes. The paged list helpers subscribe at once with a BaseSubscriber bound to the calling
 * BaseActivity and report to a BaseRecyclerListCallback under the caller's tag. Leave, password
 * and location bodies are flat string maps that Gson turns into JSON.
 */
package com.cynovel.ljl_schoolbus.net.imp;

import cn.rallera.cplibrary.util.LogUtil;

import com.google.gson.Gson;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.model.GetPushTravelBean;
import com.cynovel.ljl_schoolbus.model.GetTravelIdBean;
import com.cynovel.ljl_schoolbus.model.GetTravelPointUserBean;
import com.cynovel.ljl_schoolbus.model.InfoBean;
import com.cynovel.ljl_schoolbus.model.LoginBean;
import com.cynovel.ljl_schoolbus.model.RideBean;
import com.cynovel.ljl_schoolbus.model.StudentListBean;
import com.cynovel.ljl_schoolbus.model.TeacherLeaveListBean;
import com.cynovel.ljl_schoolbus.model.TravelOrderInfoBean;
import com.cynovel.ljl_schoolbus.model.TravelOrderListBean;
import com.cynovel.ljl_schoolbus.model.TravelPointArrivedBean;
import com.cynovel.ljl_schoolbus.model.UploadImgBean;
import com.cynovel.ljl_schoolbus.model.UserLeaveListBean;
import com.cynovel.ljl_schoolbus.net.base.BaseRecyclerListCallback;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.base.RetrofitManager;
import com.cynovel.ljl_schoolbus.net.server.UserServer;

import java.io.File;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @describe 用户相关接口类
 */

public class UserApi extends RetrofitManager {

    //上传头像
    public static Observable<UploadImgBean> uploadImg(String token,String onuserId,File file){
        // The part body holds the file itself, and OkHttp reads the file only when the request is
        // written, so the file must still exist when the returned Observable is subscribed.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);

        // MultipartBody.Part  和后端约定好Key，这里的partName是用file
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        // The filename sent is only the file's last path segment, e.g. a File at /cache/a.png goes
        // out as "a.png". Per UserServer, onuserId becomes a query parameter and the token a
        // header.
        Observable<UploadImgBean> observable = retrofit().create(UserServer.class).uploadImg(token,onuserId,body);
        return schedules(observable);
    }

    //登陆
    public static Observable<LoginBean> login(String account,String password) {
        // Credentials are sent as the form fields account and password, not as JSON, because
        // UserServer declares this call @FormUrlEncoded.
        Observable<LoginBean> observable = retrofit().create(UserServer.class).login(account, password);
        return schedules(observable);
    }
    //用户信息
    public static Observable<InfoBean> info(String token) {
        // The token goes in the token header, as it does for every later helper except
        // rideRecordList.
        Observable<InfoBean> observable = retrofit().create(UserServer.class).info(token);
        return schedules(observable);
    }

    //获取学生列表

    public static void getStudentList(final BaseActivity context, final int tag, int pageNo, String token, final BaseRecyclerListCallback callback) {
        // The page number is sent as its decimal text, e.g. pageNo 3 becomes "3". Unlike the leave
        // lists, no filter parameter is added.
        Observable<StudentListBean> observable = retrofit().create(UserServer.class).getStudentList(token, String.valueOf(pageNo));

        // Subscribing here starts the request immediately. The result reaches the screen through
        // the callback, not through a return value.
        schedules(observable)
                .subscribe(new BaseSubscriber<StudentListBean>(context) {
                    @Override
                    protected void onSuccess(StudentListBean response) {
                        // Assumes getData() is non-null on success. The page size and the page's
                        // items go out under the caller's tag, so one callback can match each
                        // reply to the request that asked for it.
                        callback.success(tag, response.getData().getPageSize(), response.getData().getListData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure, network or parsing alike, goes to callback.fail with the
                        // same tag. BaseSubscriber's own onError is not called, because super is
                        // not invoked.
                        callback.fail(tag, e);
                    }
                });
    }

    //获取出行订单列表
    public static void getTravelOrderList(final BaseActivity context, final int tag, int pageNo, String token, final BaseRecyclerListCallback callback) {
        // Uses the same paging scheme as getStudentList, against the travel order list endpoint.
        Observable<TravelOrderListBean> observable = retrofit().create(UserServer.class).getTravelOrderList(token, String.valueOf(pageNo));

        schedules(observable)
                .subscribe(new BaseSubscriber<TravelOrderListBean>(context) {
                    @Override
                    protected void onSuccess(TravelOrderListBean response) {
                        callback.success(tag, response.getData().getPageSize(), response.getData().getListData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.fail(tag, e);
                    }
                });
    }

    /**
     * 获取出行单详情
     */
    public static Observable<TravelOrderInfoBean> getTravelOrderInfo(String token, String travelId) {
        Observable<TravelOrderInfoBean> observable = retrofit().create(UserServer.class).getTravelOrderInfo(token, travelId);
        return schedules(observable);
    }
    /**
     * 司机上车
     */
    public static Observable<BaseResponse> setUserPosition(@Header("token") String token, @Query("travelId") String travelId,
                                                                    @Query("pointId") String pointId, @Query("userId") String userId) {
        // Retrofit reads parameter annotations only on interface methods, so the ones on this
        // static helper have no effect. UserServer.setUserPosition decides that the token is a
        // header and that the three ids are query parameters.
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).setUserPosition(token, travelId, pointId, userId);
        return schedules(observable);
    }
    /**
     * 司机下车
     */
    public static Observable<BaseResponse> setUserOnPosition(@Header("token") String token, @Query("travelId") String travelId,
                                                               @Query("pointId") String pointId, @Query("userId") String userId) {
        // Has the same shape and arguments as setUserPosition, but targets the setUserOnPosition
        // endpoint.
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).setUserOnPosition(token, travelId, pointId, userId);
        return schedules(observable);
    }
    /**
     * 乘车记录
     */
    public static void rideRecordList(final BaseActivity context, String token, final int tag, int pageNo, final BaseRecyclerListCallback callback) {
        // Sends the page number as text with pageSize fixed at "0". Following UserServer's
        // declaration, the token goes as a query parameter instead of a header.
        Observable<RideBean> observable = retrofit().create(UserServer.class).rideRecordList(token, String.valueOf(pageNo), "0");

        schedules(observable)
                .subscribe(new BaseSubscriber<RideBean>(context) {
                    @Override
                    protected void onSuccess(RideBean response) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures go to callback.fail with the caller's tag, as in the other list
                        // helpers.
                        callback.fail(tag, e);
                    }
                });
    }

    /**
     * 获取行程Id
     */
    public static Observable<GetTravelIdBean> getTravelId(String token) {
        Observable<GetTravelIdBean> observable = retrofit().create(UserServer.class).getTravelId(token);
        return schedules(observable);
    }

    /**
     * 到达学校
     */
    public static Observable<BaseResponse> setPositionPoint(String token, String travelId) {
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).setPositionPoint(token, travelId);
        return schedules(observable);
    }
    /**
     * 开始路线
     */
    public static Observable<BaseResponse> setStartPosition(String token, String travelId) {
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).setStartPosition(token, travelId);
        return schedules(observable);
    }
    /**
     * 更新registration id 到后台
     */
    public static Observable<BaseResponse> update_regisId(String token, String registrationId) {
        // The registration id is a query parameter on a GET, so it appears in the request URL.
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).update_regisId(token, registrationId);
        return schedules(observable);
    }
    /**
     * 保存请假信息到后台
     */
    public static Observable<BaseResponse> insertLeave(String token, String userid, String leaveType, String leaveStartTime, String leaveEndTime, String leaveMake, String leaveTimeType) {
        // The leave request goes out as a JSON body rather than form fields, so the server gets
        // all six values as strings under exactly these keys.
        MediaType mediaType = MediaType
                .parse("application/json; charset=utf-8");
        // A HashMap holds one value per key and keeps no key order, so the fields in the JSON can
        // come out in any order, e.g. {"leaveType":"1","userid":"7",...}.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("userid",userid);
        params.put("leaveType",leaveType);
        params.put("leaveStartTime",leaveStartTime);
        params.put("leaveEndTime",leaveEndTime);
        params.put("leaveMake",leaveMake);
        params.put("leaveTimeType",leaveTimeType);

        Gson gson = new Gson();
        // Gson writes the map as a flat JSON object of string values. Because the media type
        // declares utf-8, RequestBody.create encodes the text as UTF-8.
        RequestBody body = RequestBody.create(mediaType, gson.toJson(params));
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).insertLeave(token, body);
        return schedules(observable);
    }
    /**
     * 查询学生请假情况
     */
    public static void getUserLeaveList(final BaseActivity context, final int tag, int pageNo, String token, String stats, final BaseRecyclerListCallback callback) {
        // stats is passed unchanged as the filter query parameter, next to the page number as
        // text.
        Observable<UserLeaveListBean> observable = retrofit().create(UserServer.class).getUserLeaveList(token, String.valueOf(pageNo), stats);

        schedules(observable)
                .subscribe(new BaseSubscriber<UserLeaveListBean>(context) {
                    @Override
                    protected void onSuccess(UserLeaveListBean response) {
                        // Assumes getData() is non-null on success, as in the other list helpers.
                        callback.success(tag, response.getData().getPageSize(), response.getData().getListData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.fail(tag, e);
                    }
                });
    }

    /**
     * 查询老师请假情况
     */
    public static void getTeacherForUserLeaveList(final BaseActivity context, final int tag, int pageNo, String token, String stats, final BaseRecyclerListCallback callback) {
        // Mirrors getUserLeaveList on the teacher endpoint and pages TeacherLeaveListBean results.
        Observable<TeacherLeaveListBean> observable = retrofit().create(UserServer.class).getTeacherForUserLeaveList(token, String.valueOf(pageNo), stats);

        schedules(observable)
                .subscribe(new BaseSubscriber<TeacherLeaveListBean>(context) {
                    @Override
                    protected void onSuccess(TeacherLeaveListBean response) {
                        callback.success(tag, response.getData().getPageSize(), response.getData().getListData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.fail(tag, e);
                    }
                });
    }
    /**
     * 修改密码
     */
    public static Observable<BaseResponse> infoSavePwd(String token, String mobile, String oldPassword, String newPassword) {
        // Passing a RequestBody makes Java pick the JSON-body overload of UserServer.infoSavePwd,
        // not the form-field one that takes three strings.
        MediaType mediaType = MediaType
                .parse("application/json; charset=utf-8");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mobile",mobile);
        params.put("oldPassword",oldPassword);
        params.put("newPassword",newPassword);
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(mediaType, gson.toJson(params));
        // Only the token travels outside the body, as a header; mobile and both passwords are
        // inside the JSON.
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).infoSavePwd(token, body);
        return schedules(observable);
    }

    /**
     * 详情页 各站点状态
     */
    public static Observable<TravelPointArrivedBean> getTravelPointArrived(String token, String travelId) {
        Observable<TravelPointArrivedBean> observable = retrofit().create(UserServer.class).getTravelPointArrived(token, travelId);
        return schedules(observable);
    }

    /**
     * 站点上车人数
     */
    public static Observable<GetTravelPointUserBean> getTravelPointUser(String token, String routeId, String pointId) {
        // Keyed by route id and point id rather than by trip id, unlike getTravelPointArrived.
        Observable<GetTravelPointUserBean> observable = retrofit().create(UserServer.class).getTravelPointUser(token, routeId, pointId);
        return schedules(observable);
    }

    /**
     * 接受驳回请假申请
     */
    public static Observable<BaseResponse> updateUserLeave(String token, String stats,String leaveId) {
        // stats and leaveId are passed as given as query parameters; no value is checked here.
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).updateUserLeave(token, stats,leaveId);
        return schedules(observable);
    }

    /**
     * 到达站点
     */
    public static Observable<BaseResponse> setPointArrived(String token, String travelId,String pointId) {
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).setPointArrived(token, travelId,pointId);
        return schedules(observable);
    }
    /**
     * 老师提交问题
     */
    public static Observable<BaseResponse> Post(String token, String content) {
        // The question text is a query parameter on a GET, so Retrofit URL-encodes it into the
        // request URL.
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).Post(token, content);
        return schedules(observable);
    }
    /**
     * 司机推送位置
     */
    public static Observable<BaseResponse> pushTravel(String token,String travelId,double X,double Y) {
        MediaType mediaType = MediaType
                .parse("application/json; charset=utf-8");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("travelId",travelId);
        // The coordinates become text before serialisation, so the JSON holds strings: X 116.3 is
        // written as "X":"116.3", not as a number. String.valueOf(double) switches to exponent
        // form below 0.001 or at 10^7 and above, e.g. 0.0001 becomes "1.0E-4".
        params.put("X",String.valueOf(X));
        params.put("Y",String.valueOf(Y));
        Gson gson = new Gson();
        RequestBody body = RequestBody.create(mediaType, gson.toJson(params));
        // Logs the map's toString with every key and value when the helper is called. The line is
        // written even if the returned Observable is never subscribed.
        LogUtil.i("","","推送位置=="+params);
        Observable<BaseResponse> observable = retrofit().create(UserServer.class).pushTravel(token, body);
        return schedules(observable);
    }
    /**
     * 家长查询推送的位置
     */
    public static Observable<GetPushTravelBean> getPushTravel(String token,String travelId) {
        // Fetches the position data the server holds for the given trip, with the token as a
        // header and travelId as a query parameter.
        Observable<GetPushTravelBean> observable = retrofit().create(UserServer.class).getPushTravel(token, travelId);
        return schedules(observable);
    }

}
