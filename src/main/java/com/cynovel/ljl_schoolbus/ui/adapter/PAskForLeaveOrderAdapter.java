/*
 * Shows leave requests on the leave approval screen. Each row holds the student's name, the leave
 * period, the leave type, a contact phone, a remark, a state label and the time-of-day slot.
 * Tapping the phone line asks the host TAskForLeaveCheckActivity to call the teacher's mobile.
 */
package com.cynovel.ljl_schoolbus.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.model.UserLeaveListBean;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TAskForLeaveCheckActivity;
import com.cynovel.ljl_schoolbus.ui.fragment.PAskForLeaveOrderFragment;
import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.util.List;

/**
 * description: 请假会话record——列表
 */
public class PAskForLeaveOrderAdapter extends BaseQuickAdapter<UserLeaveListBean.DataBean.ListDataBean, BaseViewHolder> {

    private TAskForLeaveCheckActivity activity;
    private List<UserLeaveListBean.DataBean.ListDataBean> totalList;
    private PAskForLeaveOrderFragment.Type type;


    public PAskForLeaveOrderAdapter(BaseActivity activity, List<UserLeaveListBean.DataBean.ListDataBean> data, PAskForLeaveOrderFragment.Type type) {
        super(R.layout.item_order_task_for_leave, data);
        totalList = data;
        // Because of this cast, the adapter only works inside TAskForLeaveCheckActivity. Any other
        // BaseActivity throws ClassCastException here, when the adapter is constructed.
        this.activity = (TAskForLeaveCheckActivity) activity;
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserLeaveListBean.DataBean.ListDataBean bean) {
        LinearLayout ll_select = helper.getView(R.id.ll_select);
        // The selection area is hidden on every row, so this list offers no item selection.
        ll_select.setVisibility(View.GONE);
        // The state code "0" maps to pending approval, "1" to approved and "2" to rejected. Any
        // other value, null included, leaves the label empty.
        String state = "";
        if ("0".equals(bean.getState())) {
            state = "待审批";
        } else if ("1".equals(bean.getState())) {
            state = "已同意";
        } else if ("2".equals(bean.getState())) {
            state = "已拒绝";
        }
        helper.setText(R.id.tv_name, bean.getAppendForUser().getUserName())
                .setText(R.id.tv_time, "请假时间：" + MySystemUtil.format(bean.getLeaveStartTime()) + "至" + MySystemUtil.format(bean.getLeaveEndTime()))
                .setText(R.id.tv_type, "请假类型：" + MySystemUtil.getLeaveTypeTxt(bean.getLeaveType()))
                .setText(R.id.tv_apply_person, "联系方式：" + bean.getTeacherUser().getMobile())
                .setText(R.id.tv_remark, "备注：" + MySystemUtil.getStrRemark(bean.getLeaveMake()))
                .setText(R.id.tv_state, state)
                .setText(R.id.tv_time_quantum, MySystemUtil.getTimeQuantumTxt(bean.getLeaveTimeType()));
        // The listener is attached again on each bind and captures the current bean, so a recycled
        // row dials the number it now shows.
        helper.getView(R.id.tv_apply_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.callPhone(bean.getTeacherUser().getMobile());
            }
        });
    }
}
