/*
 * Lists the riders at one stop, each with a button that confirms boarding or alighting depending
 * on the isGetOn mode set at construction. The host calls refresh with the riders and the stop's
 * pointId. A tap sends the matching confirm request with that pointId and the trip id held by
 * BaseApplication. On success it posts RefreshGetOffEvent carrying the mode. Rows are not changed
 * locally after a confirm.
 */
package com.cynovel.ljl_schoolbus.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.BaseApplication;
import com.cynovel.ljl_schoolbus.event.RefreshGetOffEvent;
import com.cynovel.ljl_schoolbus.model.GetTravelPointUserBean;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.util.BitmapUtils;
import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RightAdapter extends BaseQuickAdapter<GetTravelPointUserBean.DataBean, BaseViewHolder> {

    private List<GetTravelPointUserBean.DataBean> totalList;
    private boolean isGetOn;
    private BaseActivity activity;
    /**
     * The stop id used by both confirm calls. Only refresh sets it, so it stays null until refresh
     * has run.
     */
    private String pointId;
    private BaseApplication baseApplication;

    public RightAdapter(BaseActivity activity, List<GetTravelPointUserBean.DataBean> totalList, boolean isGetOn) {
        super(R.layout.item_get_on_right, totalList);
        this.totalList = totalList;
        this.activity = activity;
        this.isGetOn = isGetOn;
        baseApplication = activity.getBaseApplication();
    }

    @Override
    protected void convert(BaseViewHolder helper, final GetTravelPointUserBean.DataBean bean) {
        Button btn = helper.getView(R.id.btn);
        ImageView imageView = helper.getView(R.id.iv_header);
        // In boarding mode, IsPosition "0" means the rider is not yet on the bus and gets the blue
        // active button; any other value shows the gray boarded state. In alighting mode, an empty
        // StopEndTime means the rider has not yet got off.
        if (isGetOn) {
            if ("0".equals(bean.getIsPosition())) {
                btn.setText("确认上车");
                btn.setClickable(true);
                btn.setBackground(activity.getResources().getDrawable(R.drawable.shape_bgblue_c5));
            } else {
                btn.setText("已上车");
                btn.setClickable(false);
                btn.setBackground(activity.getResources().getDrawable(R.drawable.shape_bggray_c5));
            }
        } else {
            if (ObjectUtils.isEmpty(bean.getStopEndTime())) {
                btn.setText("确认下车");
                btn.setClickable(true);
                btn.setBackground(activity.getResources().getDrawable(R.drawable.shape_bgblue_c5));
            } else {
                btn.setText("已下车");
                btn.setClickable(false);
                btn.setBackground(activity.getResources().getDrawable(R.drawable.shape_bggray_c5));
            }
        }
        helper.setText(R.id.tv_name, bean.getUserInfo().getUserName());
        MySystemUtil.setUserSexStr(activity, bean.getUserInfo().getUserSex(), (TextView) helper.getView(R.id.tv_sex));
        BitmapUtils.displayImageFromUrl(bean.getUserInfo().getUserImg(), imageView, R.drawable.login_logo);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's current label decides the action, so these strings must match the
                // labels set above. The boarded and alighted labels match neither branch, so
                // tapping them sends nothing.
                Button btn = (Button) v;
                if ("确认上车".equals(btn.getText().toString())) {
                    setUserPosition(baseApplication.getTravelId(), pointId, bean.getXcUserId());
                } else if ("确认下车".equals(btn.getText().toString())) {
                    setUserOnPosition(baseApplication.getTravelId(), pointId, bean.getXcUserId());
                }
            }
        });
    }

    public void refresh(List<GetTravelPointUserBean.DataBean> mList, String pointId, boolean isClear) {
        if (isClear) {
            totalList.clear();
        }
        if (mList != null && mList.size() > 0) {
            totalList.addAll(mList);
        }
        // pointId is stored after the redraw, but only clicks read it and they come later, so each
        // confirm uses the stop from the latest refresh.
        notifyDataSetChanged();
        this.pointId = pointId;
    }

    /**
     * Shows a progress dialog and sends the boarding confirmation with the session token. On
     * success it posts RefreshGetOffEvent with this adapter's mode.
     */
    public void setUserPosition(String travelId, String pointId, String userId) {
        CpComDialog.showProgressDialog(activity, "确认上车中...");
        UserApi.setUserPosition(activity.getBaseApplication().getToken(), travelId, pointId, userId)
                .subscribe(new BaseSubscriber<BaseResponse>(activity) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        EventBus.getDefault().post(new RefreshGetOffEvent(isGetOn));
                    }
                });
    }

    /**
     * Follows the same flow as setUserPosition but calls UserApi.setUserOnPosition, which the
     * button handler uses for the alighting confirmation.
     */
    public void setUserOnPosition(String travelId, String pointId, String userId) {
        CpComDialog.showProgressDialog(activity, "确认下车中...");
        UserApi.setUserOnPosition(activity.getBaseApplication().getToken(), travelId, pointId, userId)
                .subscribe(new BaseSubscriber<BaseResponse>(activity) {
                    @Override
                    protected void onSuccess(BaseResponse baseResponse) {
                        EventBus.getDefault().post(new RefreshGetOffEvent(isGetOn));
                    }
                });
    }
}
