/*
 * Teacher-side screen that loads today's trip for the logged-in user and fills the driver and
 * route card from it. From there the teacher can start the trip, mark the current stop as reached,
 * call the driver, or open the student, leave and boarding-record screens. getTravelId is the only
 * loader: it runs from initData and each time the fragment is shown again. It keeps the whole
 * response in bean for the stop picker and stores the trip id in baseApplication, where the start
 * and arrival requests read it. The chosen stop is kept in currDialogBean and passed to the record
 * screens.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.ToastUtil;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.util.dialog.bottom.BottomDialogAdapter;
import cn.rallera.cplibrary.util.dialog.bottom.CpBottomDialog;
import cn.rallera.cplibrary.util.permissionutil.PermissionProxy;
import cn.rallera.cplibrary.util.permissionutil.PermissionUtil;
import cn.rallera.cplibrary.widget.imageview.CircleImageView;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseFragment;
import com.cynovel.ljl_schoolbus.constant.UserType;
import com.cynovel.ljl_schoolbus.model.GetTravelIdBean;
import com.cynovel.ljl_schoolbus.model.MySiteDialogBean;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TAskForLeaveCheckActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TGetOnActivity;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TStudentInfoActivity;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;
import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 子女
 */

public class TChildFragment extends BaseFragment implements PermissionProxy {

    @Bind(R.id.iv_header)
    CircleImageView ivHeader;
    @Bind(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @Bind(R.id.iv_header_driver)
    ImageView ivHeaderDriver;
    @Bind(R.id.tv_plateNo)
    TextView tvPlateNo;
    @Bind(R.id.tv_driver_name)
    TextView tvDriverName;
    @Bind(R.id.tv_driver_phone)
    TextView tvDriverPhone;
    @Bind(R.id.ll_driver_name)
    LinearLayout llDriverName;
    @Bind(R.id.tv_bus_trips)
    TextView tvBusTrips;
    @Bind(R.id.tv_cur_site)
    TextView tvCurSite;
    @Bind(R.id.btn_sure)
    Button btnSure;
    /**
     * Created in onCreate and handed every permission result; the outcome comes back through
     * granted, denied and rationale below.
     */
    private PermissionUtil permissionUtil;
    /**
     * Set from the last trip response and read when the call permission is granted, not at tap
     * time.
     */
    private String phoneNo;
    private GetTravelIdBean bean;
    /**
     * Null until a stop is chosen in the picker; until then the record screens get no stop extras.
     */
    private MySiteDialogBean currDialogBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teacher_child;
    }

    @Override
    protected void initView() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is already set for anything the base class runs
        // during creation.
        permissionUtil = new PermissionUtil(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void receiveData(Bundle arguments) {

    }

    @Override
    protected BaseFragment getSelfFragment() {
        return this;
    }

    @Override
    public void initData() {
        getTravelId();
    }

    @OnClick({R.id.btn_sure, R.id.tv_get_off_record, R.id.tv_get_on_record, R.id.tv_leave_approve, R.id.tv_student_info, R.id.tv_driver_phone, R.id.tv_cur_site})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure://发车
                // Starts the trip only while the button shows the label getTravelId sets for
                // status "0". A successful start replaces that label, so later taps do nothing
                // until a reload shows status "0" again.
                if ("发车".equals(btnSure.getText().toString())){
                    setStartPosition();
                }
                break;
            case R.id.tv_cur_site://当前站点
                showSiteDilog();
                break;
            case R.id.tv_get_on_record://乘车记录
                Intent intent = new Intent();
                intent.putExtra("isGetOn", true);
                // Stop extras are added only after a stop has been picked; with none picked, the
                // record screen receives just isGetOn.
                if (!ObjectUtils.isNull(currDialogBean)){
                    intent.putExtra("lastId", currDialogBean.getId());
                    intent.putExtra("lastPonitAlias", currDialogBean.getPonitAlias());
                    intent.putExtra("lasRouteId", currDialogBean.getRouteId());
                }
                jumpActivity(intent, TGetOnActivity.class);
                break;
            case R.id.tv_get_off_record://下车记录
                Intent getOffIntent = new Intent();
                getOffIntent.putExtra("isGetOn", false);
                // Same stop extras as the boarding record, with isGetOn false so the same screen
                // shows the other record.
                if (!ObjectUtils.isNull(currDialogBean)){
                    getOffIntent.putExtra("lastId", currDialogBean.getId());
                    getOffIntent.putExtra("lastPonitAlias", currDialogBean.getPonitAlias());
                    getOffIntent.putExtra("lasRouteId", currDialogBean.getRouteId());
                }
                jumpActivity(getOffIntent, TGetOnActivity.class);
                break;
            case R.id.tv_leave_approve://请假
                Intent leaveIntent = new Intent();
                leaveIntent.putExtra("userType", UserType.TEACHER);
                jumpActivity(leaveIntent, TAskForLeaveCheckActivity.class);
                break;
            case R.id.tv_student_info://学生信息
                jumpActivity(TStudentInfoActivity.class);
                break;
            case R.id.tv_driver_phone://电话司机
                // Passes the stored driver number, so the outcome depends on what the last trip
                // response held.
                callPhone(phoneNo);
                break;
        }
    }

    /**
     * Builds the stop picker from the route points in the last trip response. If no response has
     * arrived yet, or its data, route or point list is null, the chain throws
     * NullPointerException. That exception is only logged, so the tap shows nothing. An empty
     * point list also shows nothing.
     */
    private void showSiteDilog() {
        try {
            List<GetTravelIdBean.DataBean.RouteBean.PointsBean> points = bean.getData().getRoute().getPoints();
            final List<MySiteDialogBean> dialogList = new ArrayList<>();
            for (int i = 0; i < points.size(); i++) {
                GetTravelIdBean.DataBean.RouteBean.PointsBean pointsBean = points.get(i);
                // Each entry shows the stop alias plus one of two arrival markers: the first when
                // isArrived is exactly "0", the second for any other value, including null.
                String s = "0".equals(pointsBean.getIsArrived()) ? "（未到达）" : "（已到达）";
                String name = pointsBean.getPonitAlias() + s;
                MySiteDialogBean mySiteDialogBean=new MySiteDialogBean(name,pointsBean.getId(),pointsBean.getPonitAlias(),
                        pointsBean.getRouteId(),pointsBean.getIsArrived());
                dialogList.add(mySiteDialogBean);
            }
            if (dialogList.size()>0){
                CpBottomDialog.Builder bottomBuilder = CpBottomDialog.Builder.builder(activity, dialogList);
                CpBottomDialog dialog = bottomBuilder
                        .setShowCancel(false)
                        .build();
                dialog.showDialog(new CpBottomDialog.DialogCertificateCallBack() {
                    @Override
                    public void sure(BottomDialogAdapter adapter, View rootView, int position) {
                        // position indexes dialogList, which keeps the order of points. Picking a
                        // stop shows its alias and keeps it for the record screens. It also
                        // reports the stop as arrived on the stored trip id at once, whether or
                        // not it was already marked arrived.
                        currDialogBean = dialogList.get(position);
                        tvCurSite.setText(currDialogBean.getPonitAlias());
                        setPointArrived(baseApplication.getTravelId(), currDialogBean.getId());
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }catch (NullPointerException e){
            LogUtil.e("",this,"e="+e.getMessage());
        }
    }
    public void setStartPosition() {
        CpComDialog.showProgressDialog(activity, "");
        // Uses the trip id last stored by getTravelId; on success only the button label changes,
        // and the trip data is not reloaded.
        UserApi.setStartPosition(baseApplication.getToken(), baseApplication.getTravelId()).subscribe(new BaseSubscriber<BaseResponse>(activity) {
            @Override
            protected void onSuccess(BaseResponse response) {
                btnSure.setText("在运行");
            }

        });
    }

    public void setPointArrived(String id, String pointId) {
        CpComDialog.showProgressDialog(activity, "");
        // Success leaves the screen as it is, so the picker's arrival markers stay unchanged until
        // the next getTravelId.
        UserApi.setPointArrived(baseApplication.getToken(), id, pointId).subscribe(new BaseSubscriber<BaseResponse>(activity) {
            @Override
            protected void onSuccess(BaseResponse response) {
            }

        });
    }

    /**
     * 打电话
     *
     * @param phoneNo
     */
    public void callPhone(String phoneNo) {
        // An empty number only gets a toast. Otherwise the request asks for CALL_PHONE with
        // request code 1, and dialling waits for granted.
        if (ObjectUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(activity, "您拨打的是空号");
        } else {
            permissionUtil.requestPermissions(activity, 1, "android.permission.CALL_PHONE");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result goes to permissionUtil first, then to the base fragment.
        this.permissionUtil.onRequestPermissionsResult(this.activity,requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void granted(Object source, int requestCode) {
        // Dials the phoneNo field, not the argument callPhone received; for the one caller in
        // onViewClicked the two are the same.
        MySystemUtil.callPhone(activity, phoneNo);
    }

    @Override
    public void denied(Object source, int requestCode, List deniedPermissions) {

    }

    @Override
    public void rationale(Object source, int requestCode) {

    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    /**
     * 获取发车ID
     */
    public void getTravelId() {
        CpComDialog.showProgressDialog(activity, "");
        UserApi.getTravelId(baseApplication.getToken()).subscribe(new BaseSubscriber<GetTravelIdBean>(activity) {
            @Override
            protected void onSuccess(GetTravelIdBean response) {
                // The response is kept even when its data is missing, so a later stop-picker tap
                // takes the null-pointer path and shows nothing.
                bean = response;
                GetTravelIdBean.DataBean data = response.getData();
                // No trip today (or one without a route) leaves the card as it is.
                if (data == null || data.getRoute() == null) {
                    return;
                }
                BitmapUtils.displayImageFromUrl("", ivHeaderDriver);
                tvPlateNo.setText(data.getPlateNo());
                tvDriverName.setText(data.getDriverName());
                phoneNo = data.getDriverMobile();
                tvDriverPhone.setText(data.getDriverMobile());
                tvBusTrips.setText("路线：" + data.getRoute().getRouteAlias());
                // The trip id stored here is what setStartPosition and each picked stop's arrival
                // call send.
                baseApplication.setTravelId(data.getId());
                // Three status strings map to three button labels, and any other value keeps the
                // previous label. Only the label for "0" lets btn_sure start the trip.
                if ("0".equals(data.getStatusX())) {
                    btnSure.setText("发车");
                } else if ("1".equals(data.getStatusX())) {
                    btnSure.setText("运行中");
                } else if ("2".equals(data.getStatusX())) {
                    btnSure.setText("已结束");
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the trip each time the fragment becomes visible again, so the button label and
        // the stop list reflect the latest response.
        if (!hidden) {
            getTravelId();
        }
    }
}
