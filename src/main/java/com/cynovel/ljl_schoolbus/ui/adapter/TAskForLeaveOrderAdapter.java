/*
 * Fills each row of a teacher's leave-request list from one ListDataBean: the applicant's name,
 * leave period, leave type, contact number, remark, state label and time-slot text. The base
 * adapter holds the same list object that is passed to the constructor. Tapping the contact line
 * asks the hosting activity to place a call to the applicant's mobile number.
 */
package com.cynovel.ljl_schoolbus.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.model.TeacherLeaveListBean;
import com.cynovel.ljl_schoolbus.ui.activity.teacher.TAskForLeaveCheckActivity;
import com.cynovel.ljl_schoolbus.ui.fragment.TAskForLeaveOrderFragment;
import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.util.List;

public class TAskForLeaveOrderAdapter extends BaseQuickAdapter<TeacherLeaveListBean.DataBean.ListDataBean, BaseViewHolder> {


    private TAskForLeaveCheckActivity activity;

    private List<TeacherLeaveListBean.DataBean.ListDataBean> totalList;

    private TAskForLeaveOrderFragment.Type type;

    /**
     * The activity must be a TAskForLeaveCheckActivity, because any other BaseActivity makes the
     * cast throw ClassCastException when the adapter is built.
     */
    public TAskForLeaveOrderAdapter(BaseActivity activity, List<TeacherLeaveListBean.DataBean.ListDataBean> totalList, TAskForLeaveOrderFragment.Type type) {
        super(R.layout.item_order_task_for_leave, totalList);
        this.totalList = totalList;
        this.activity = (TAskForLeaveCheckActivity) activity;
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TeacherLeaveListBean.DataBean.ListDataBean bean) {
        // The type passed in only decides this first label, and the bean's own state code below
        // replaces it.
        if (type == TAskForLeaveOrderFragment.Type.WAIT_AGREEMENT) {
            helper.setText(R.id.tv_state, "待同意");
        } else if (type == TAskForLeaveOrderFragment.Type.AGREEMENT) {
            helper.setText(R.id.tv_state, "已同意");
        } else {
            helper.setText(R.id.tv_state, "已拒绝");
        }
        // The label that ends up shown comes from the bean's state code: "0", "1" and "2" map to
        // the three labels, and any other value, null included, leaves tv_state empty.
        String state = "";
        if ("0".equals(bean.getState())) {
            state = "待同意";
        } else if ("1".equals(bean.getState())) {
            state = "已同意";
        } else if ("2".equals(bean.getState())) {
            state = "已拒绝";
        }
        helper.setText(R.id.tv_name, bean.getAppendForUser().getUserName())
                .setText(R.id.tv_time, "请假时间：" + MySystemUtil.format(bean.getLeaveStartTime()) + "至" + MySystemUtil.format(bean.getLeaveEndTime()))
                .setText(R.id.tv_type, "请假类型：" + MySystemUtil.getLeaveTypeTxt(bean.getLeaveType()))
                .setText(R.id.tv_apply_person, "联系方式：" + MySystemUtil.getStr(bean.getAppendForUser().getMobile()))
                 .setText(R.id.tv_remark, "备注：" + MySystemUtil.getStrRemark(bean.getLeaveMake()))
                .setText(R.id.tv_state, state)
                .setText(R.id.tv_time_quantum, MySystemUtil.getTimeQuantumTxt(bean.getLeaveTimeType()));

        // The call uses the raw mobile value, not the getStr-formatted text shown in the row.
        helper.getView(R.id.tv_apply_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.callPhone(bean.getAppendForUser().getMobile());
            }
        });
    }
}
