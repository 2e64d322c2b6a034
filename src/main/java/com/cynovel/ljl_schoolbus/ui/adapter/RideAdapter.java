/*
 * Lists a parent's past bus rides: date, plate number, operating teacher and phone, route alias
 * and departure time. The teacher's phone is underlined, and tapping it passes the number to
 * PRidingRecordActivity.callPhone. refresh clears or appends to the backing list in place and then
 * redraws.
 */
package com.cynovel.ljl_schoolbus.ui.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import cn.rallera.cplibrary.util.timer.TimeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.model.TravelOrderListBean;
import com.cynovel.ljl_schoolbus.ui.activity.parent.PRidingRecordActivity;

import java.util.List;

/**
 * description: 乘车记录适配器
 */
public class RideAdapter extends BaseQuickAdapter<TravelOrderListBean.DataBean.ListDataBean, BaseViewHolder> {

    private PRidingRecordActivity activity;
    private List<TravelOrderListBean.DataBean.ListDataBean> totalList;


    public RideAdapter(PRidingRecordActivity activity, List<TravelOrderListBean.DataBean.ListDataBean> data) {
        super(R.layout.item_ride_record, data);
        this.totalList = data;
        this.activity = activity;
        this.mContext = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelOrderListBean.DataBean.ListDataBean bean) {
        // The mobile number is read once and captured by the click listener, so the call goes to
        // the number shown on this row even after the view is recycled.
        final String mobile = bean.getOperationUserInfo().getMobile();
        // The departure time is parsed from orderStartTime with formatTime2Date and formatted
        // again as HH:mm, so only the hour and minute appear.
        helper.setText(R.id.tv_time, bean.getCreateDate())
                .setText(R.id.tv_car_num, bean.getPlateNo())
                .setText(R.id.tv_teacher, bean.getOperationUserInfo().getUserName())
                .setText(R.id.tv_teacher_phone, mobile)
                .setText(R.id.tv_car_class, "路线：" + bean.getRoute().getRouteAlias())
                .setText(R.id.tv_car_start_time, "发车时间：" + TimeUtils.formatTime("HH:mm", TimeUtils.formatTime2Date("", bean.getOrderStartTime()).getTime()));
        TextView tvTeacherPhone = helper.getView(R.id.tv_teacher_phone);
        // The underline marks the number as tappable.
        tvTeacherPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTeacherPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.callPhone(mobile);
            }
        });
    }

    public void refresh(List<TravelOrderListBean.DataBean.ListDataBean> mList, boolean isClear) {
        // Clears only when isClear is set, appends only a non-empty list and always redraws.
        if (isClear) {
            totalList.clear();
        }
        if (mList != null && mList.size() > 0) {
            totalList.addAll(mList);
        }
        notifyDataSetChanged();
    }
}
