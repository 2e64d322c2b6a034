/*
 * Declares the HTTP endpoints that UserApi turns into a working proxy with
 * create(UserServer.class) on every call. Each verb annotation fixes the HTTP method and a path
 * relative to the Retrofit base URL. Each parameter annotation decides where its value goes:
 * @Header into a header, @Query into the URL, @Field into a form body (which needs
 * @FormUrlEncoded), @Part into a @Multipart body, and @Body as the whole body. The two infoSavePwd
 * overloads differ only in body shape, and Java picks one from the argument types. All calls
 * return rx Observables, sent only once subscribed.
 */
package com.cynovel.ljl_schoolbus.net.server;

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
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * @describe 用户相关接口
 */

public interface UserServer {

    @POST("login/phoneLogin")
    Observable<RideBean> rideRecordList(@Query("token") String token, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    //上传头像
    @Multipart
    @POST("api/user/update_img")
     Observable<UploadImgBean> uploadImg(@Header("token") String token, @Query("onuserId") String onuserId, @Part MultipartBody.Part file);

    //登陆
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<LoginBean> login(@Field("account") String account, @Field("password") String password);

    //用户信息
    @GET("api/user/info")
    Observable<InfoBean> info(@Header("token") String token);

    //获取学生列表
    @GET("api/user/list")
    Observable<StudentListBean> getStudentList(@Header("token") String token, @Query("pageNo") String pageNo);

    //获取出行订单列表
    @GET("api/travel/getTravelOrderList")
    Observable<TravelOrderListBean> getTravelOrderList(@Header("token") String token, @Query("pageNo") String pageNo);

    /**
     * 获取出行单详情
     */
    @GET("api/travel/getTravelOrderInfo")
    Observable<TravelOrderInfoBean> getTravelOrderInfo(@Header("token") String token, @Query("travelId") String travelId);
    /**
     * 司机上车
     */
    @GET("api/travel/setUserPosition")
    Observable<BaseResponse> setUserPosition(@Header("token") String token, @Query("travelId") String travelId,
                                             @Query("pointId") String pointId, @Query("userId") String userId);
    /**
     * 司机上车
     */
    @GET("api/travel/setUserOnPosition")
    Observable<BaseResponse> setUserOnPosition(@Header("token") String token, @Query("travelId") String travelId,
                                             @Query("pointId") String pointId, @Query("userId") String userId);
    /**
     * 获取行程Id
     */
    @GET("api/travel/getTravelId")
    Observable<GetTravelIdBean> getTravelId(@Header("token") String token);
    /**
     * 到达学校
     */
    @GET("api/travel/setPositionPoint")
    Observable<BaseResponse> setPositionPoint(@Header("token") String token, @Query("travelId") String travelId);
    /**
     * 开始路线
     */
    @GET("api/travel/setStartPosition")
    Observable<BaseResponse> setStartPosition(@Header("token") String token, @Query("travelId") String travelId);
    /**
     * 更新registration id 到后台
     */

    @GET("api/user/update_regisId")
    Observable<BaseResponse> update_regisId(@Header("token") String token, @Query("registrationId") String registrationId);

    /**
     * 保存请假信息到后台
     */

    @POST("api/leave/insertLeave")
    Observable<BaseResponse> insertLeave(@Header("token") String token, @Body RequestBody body);

    /**
     * 查询学生请假情况
     */
    @GET("api/leave/getUserLeaveList")
    Observable<UserLeaveListBean> getUserLeaveList(@Header("token") String token, @Query("pageNo") String pageNo, @Query("stats") String stats);

    /**
     * 查询老师请假情况
     */
    @GET("api/leave/getTeacherForUserLeaveList")
    Observable<TeacherLeaveListBean> getTeacherForUserLeaveList(@Header("token") String token, @Query("pageNo") String pageNo, @Query("stats") String stats);

    /**
     * 修改密码
     */
    @Headers({"User-Agent: Retrofit-your-App"})
    @FormUrlEncoded
    @POST("api/user/infoSavePwd")
    Observable<BaseResponse> infoSavePwd(@Header("token") String token, @Field("mobile")String mobile, @Field("oldPassword") String oldPassword
                                                                     ,@Field("newPassword") String newPassword);
    /**
     * 修改密码
     */
    @POST("api/user/infoSavePwd")
    Observable<BaseResponse> infoSavePwd(@Header("token") String token, @Body RequestBody body);

    /**
     * 详情页 各站点状态
     */
    @GET("api/travel/getTravelPointArrived")
    Observable<TravelPointArrivedBean> getTravelPointArrived(@Header("token") String token, @Query("travelId") String travelId);

    /**
     * 站点上车人数
     */
    @GET("api/travel/getTravelPointUser")
    Observable<GetTravelPointUserBean> getTravelPointUser(@Header("token") String token, @Query("routeId") String routeId,
                                                                 @Query("pointId") String pointId);

    /**
     *接受驳回请假申请
     */
    @GET("api/leave/updateUserLeave")
    Observable<BaseResponse> updateUserLeave(@Header("token") String token, @Query("stats") String stats, @Query("leaveId") String leaveId);

    /**
     *到达站点
     */
    @GET("api/travel/setPointArrived")
    Observable<BaseResponse> setPointArrived(@Header("token") String token, @Query("travelId") String travelId,@Query("pointId") String pointId);

    /**
     *	老师提交问题
     */
    @GET("api/problem/Post")
    Observable<BaseResponse> Post(@Header("token") String token, @Query("content") String content);



    //推送位置
    @POST("api/travel/pushTravel")
    Observable<BaseResponse> pushTravel(@Header("token") String token,@Body RequestBody body);

    //家长获取司机推送位置
    @GET("api/travel/getPushTravel")
    Observable<GetPushTravelBean> getPushTravel(@Header("token") String token,@Query("travelId") String travelId);

    /**
     * Fields in an interface are implicitly public, static and final, so this path is a
     * compile-time constant available as UserServer.ARTICAL_VIEW without an instance.
     */
    String ARTICAL_VIEW = "artical/view";//详情


}
