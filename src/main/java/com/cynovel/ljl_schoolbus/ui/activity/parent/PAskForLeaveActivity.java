/*
 * Collects a parent's leave request and submits it through UserApi.insertLeave. The reason and the
 * time slot are chosen on LeaveTypeActivity, opened with leaveType "0" or "1", and the chosen
 * label comes back as a LeaveTypeSelectEvent on the main thread, where it is written into tvType
 * or tvTime. Start and end dates come from date pickers, and tapping the teacher row calls the
 * class master's phone. On confirm, check copies the fields into private strings and turns labels
 * into codes, and request sends those same strings, so check must run first.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.widget.picker.util.DatePickerUtils;

import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.BasePhoneCallActivity;
import com.cynovel.ljl_schoolbus.event.LeaveTypeSelectEvent;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家长请假
 */
public class PAskForLeaveActivity extends BasePhoneCallActivity {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time_start)
    TextView tvTimeStart;
    @Bind(R.id.tv_time_end)
    TextView tvTimeEnd;
    @Bind(R.id.tv_teacher)
    TextView tvTeacher;
    @Bind(R.id.et_feedback)
    EditText etFeedback;
    @Bind(R.id.tv_type)
    TextView tvType;
    @Bind(R.id.tv_time)
    TextView tvTime;


    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ask_for_leave;
    }

    @Override
    public String getPagerTitle() {
        return "请假申请";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        // Name and teacher come from values already stored in baseApplication, not from a request
        // made by this screen.
        tvName.setText(baseApplication.getUserName());
        tvTeacher.setText(baseApplication.getClassMaster());
    }

    @Override
    protected void initData() {
    }

    /**
     * The id list matches the one wired in the ViewBinder; the switch picks the action by view id.
     */
    @OnClick({R.id.tv_type, R.id.tv_time_start, R.id.tv_time_end, R.id.tv_teacher, R.id.btn_sure, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                Intent intent = new Intent();
                // "0" asks LeaveTypeActivity for the reason list; the event comes back with type
                // "0" and fills tvType.
                intent.putExtra("leaveType", "0");
                jumpActivity(intent, LeaveTypeActivity.class);
                break;
            case R.id.tv_time:
                Intent intent2 = new Intent();
                // "1" asks for the time-slot list; any type other than "0" in the returned event
                // fills tvTime.
                intent2.putExtra("leaveType", "1");
                jumpActivity(intent2, LeaveTypeActivity.class);
                break;
            case R.id.tv_time_start:
                showTimeStart();
                break;
            case R.id.tv_time_end:
                showTimeEnd();
                break;
            case R.id.tv_teacher:
                // Dials the class master's phone number stored in baseApplication.
                callPhone(baseApplication.getClassMasterPhone());
                break;
            case R.id.btn_sure:
                // request sends the strings that check has just filled, so it runs only after
                // check returns true.
                if (check()) {
                    request();
                }
                break;
        }
    }

    /**
     * Set by check and read by request: codes for the type and slot, raw picker text for the
     * dates, and the trimmed reason.
     */
    private String leaveType, timeStart, timeEnd, reason, timeQuantum;

    /**
     * Returns false after one toast for the first missing value, tested in the order type, start,
     * end, slot; the reason is never tested, so it may be sent empty.
     */
    private boolean check() {
        // Unknown text, including an unpicked field, maps to "", which the checks below refuse.
        leaveType = getLeaveTypeState(tvType.getText().toString());
        timeStart = tvTimeStart.getText().toString();
        timeEnd = tvTimeEnd.getText().toString();
        // Unknown text maps to "" here too; "整天" is "0", the whole day.
        timeQuantum = getTimeQuantumState(tvTime.getText().toString());
        // trim drops surrounding spaces, so a reason of only spaces is sent as an empty string.
        reason = etFeedback.getText().toString().trim();
        if (ObjectUtils.isEmpty(leaveType)) {
            toast("请选择请假类型");
            return false;
        } else if (ObjectUtils.isEmpty(timeStart)) {
            toast("请选择开始时间");
            return false;
        } else if (ObjectUtils.isEmpty(timeEnd)) {
            toast("请选择结束时间");
            return false;
        } else if (ObjectUtils.isEmpty(timeQuantum)) {
            toast("请选择请假时段");
            return false;
        }
        return true;
    }

    /**
     * The confirmed date, in the format DatePickerUtils.format gives, goes straight into
     * tvTimeEnd; cancel leaves the current text as it is.
     */
    private void showTimeEnd() {
        DatePickerUtils.Builder.builder(getSelfActivity())
                .settBgColor(getResources().getColor(R.color.colorAccent))
                .settTitle("请选择结束时间").build().showDate(new DatePickerUtils.DateCallBack() {
            @Override
            public void sure(int year, int month, int day) {
                tvTimeEnd.setText(DatePickerUtils.format(year, month, day));
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Same as showTimeEnd but writes tvTimeStart; the start and end dates are set independently of
     * each other.
     */
    private void showTimeStart() {
        DatePickerUtils.Builder.builder(getSelfActivity())
                .settBgColor(getResources().getColor(R.color.colorAccent))
                .settTitle("请选择开始时间").build().showDate(new DatePickerUtils.DateCallBack() {
            @Override
            public void sure(int year, int month, int day) {
                tvTimeStart.setText(DatePickerUtils.format(year, month, day));
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Runs on the main thread because it sets view text; a type of "0" means a reason label,
     * anything else a time-slot label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comEventBus(LeaveTypeSelectEvent event) {
        if ("0".equals(event.getType())) {
            tvType.setText(event.getContent());
        } else {
            tvTime.setText(event.getContent());
        }
    }

    /**
     * Turns a reason label into its code, for example "走亲戚" to "2"; text that is not listed, such as
     * an unpicked field, gives "".
     */
    private String getLeaveTypeState(String txt) {
        String type = "";
        switch (txt) {
            case "没有原因":
                type = "0";
                break;
            case "生病了":
                type = "1";
                break;
            case "走亲戚":
                type = "2";
                break;
            case "过生日":
                type = "3";
                break;
            case "闹人":
                type = "4";
                break;
            case "其他":
                type = "5";
                break;
        }
        return type;
    }

    /**
     * Turns a time slot label into its code, for example "下午" to "2"; text that is not listed, such
     * as an unpicked field, gives "".
     */
    private String getTimeQuantumState(String txt) {
        String type = "";
        switch (txt) {
            case "整天":
                type = "0";
                break;
            case "上午":
                type = "1";
                break;
            case "下午":
                type = "2";
                break;
        }
        return type;
    }

    /**
     * Shows a progress dialog, then sends the token and user id with the five strings check set.
     * This code closes the screen only in onSuccess, so after a failed call the filled form stays
     * open.
     */
    private void request() {
        CpComDialog.showProgressDialog(getSelfActivity(), "提交中...");
        UserApi.insertLeave(baseApplication.getToken(), baseApplication.getId(), leaveType,
                timeStart, timeEnd, reason, timeQuantum)
                .subscribe(new BaseSubscriber<BaseResponse>(getSelfActivity()) {
                    @Override
                    protected void onSuccess(BaseResponse response) {
                        finishCurrentActivity();
                    }
                });
    }
}
