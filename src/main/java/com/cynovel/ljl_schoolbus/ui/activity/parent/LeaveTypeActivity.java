/*
 * Shows a one-column list of choices and sends the tapped label back over the default EventBus,
 * then closes. The intent extra "leaveType" picks the list: "0", or a value the empty check
 * accepts, gives six reason labels, and any other value gives three time-slot labels. The same
 * value sets the page title and travels with the event, so the receiver knows which field the
 * label fills. initView fills totaList before building the adapter, and the click handler reads
 * that same list by position.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.rallera.cplibrary.util.ObjectUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.SwipeBackActivity;
import com.cynovel.ljl_schoolbus.event.LeaveTypeSelectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 请假类型
 */
public class LeaveTypeActivity extends SwipeBackActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private List<String> totaList = new ArrayList<>();
    private LeaveTypeAdapter adapter;
    /**
     * Defaults to "0", so getPagerTitle gives the reason title until initView stores the intent
     * value.
     */
    private String type = "0";

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_type;
    }

    @Override
    public String getPagerTitle() {
        return "0".equals(type) ? "请选择请假类型" : "请选择请假时段";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("leaveType");
        // When the extra passes this empty check, the page falls back to the reason list, the same
        // as "0".
        if (ObjectUtils.isEmpty(type)) {
            type = "0";
        }
        // Clearing first keeps a repeated initView from appending the labels a second time.
        totaList.clear();
        // The label text itself is sent back, not its index, and PAskForLeaveActivity turns it
        // into a code by exact string match, so these labels must stay identical to its switch
        // cases.
        if ("0".equals(type)) {
            totaList.add("没有原因");
            totaList.add("生病了");
            totaList.add("走亲戚");
            totaList.add("过生日");
            totaList.add("闹人");
            totaList.add("其他");
        } else {
            totaList.add("整天");
            totaList.add("上午");
            totaList.add("下午");
        }
        initRecyclerView();
    }

    @Override
    protected void initData() {
    }


    protected void initRecyclerView() {
        // A vertical, non-reversed layout, so rows appear top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new LeaveTypeAdapter(getSelfActivity(), totaList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes totaList, the list the adapter shows; type tells the receiver
                // whether the label is a reason or a time slot.
                EventBus.getDefault().post(new LeaveTypeSelectEvent(totaList.get(position), type));
                // The screen closes right after posting, so only a subscriber already registered
                // with EventBus receives the choice.
                finishCurrentActivity();
            }
        });
    }

    /**
     * Renders each string of the list into the tv_type view of one item_leave_type row.
     */
    public class LeaveTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public LeaveTypeAdapter(BaseActivity activity, List<String> totalList) {
            super(R.layout.item_leave_type, totalList);
            this.mContext = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, String bean) {
            helper.setText(R.id.tv_type, bean);
        }
    }

}
