/*
 * Shows one tab of leave requests in a paged list and lets the user tick a select checkbox.
 * getInstance stores a Type in the arguments, and receiveData reads it back. initRecyclerView
 * builds the adapter over the shared totalList, and initData wraps that adapter, list and state
 * layout in a BaseRecyclerListCallback before requesting the first page. Each request sends the
 * tab's Type ordinal to UserApi.getUserLeaveList with the callback as receiver, and
 * getCurrentPageNo reads the page number back from that callback.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseFragment;
import com.cynovel.ljl_schoolbus.base.BaseRecyclerListFragment;
import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.model.UserLeaveListBean;
import com.cynovel.ljl_schoolbus.net.base.BaseRecyclerListCallback;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.ui.adapter.PAskForLeaveOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务中的请假单Fragment
 */

public class PAskForLeaveOrderFragment extends BaseRecyclerListFragment {

    /**
     * The ordinal is sent to the server as a string, so WAIT_AGREEMENT is "0", AGREEMENT "1" and
     * REFUSE "2". Reordering the constants changes which list is requested.
     */
    public enum Type {
        WAIT_AGREEMENT, AGREEMENT, REFUSE
    }

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;

    @Bind(R.id.state_layout)
    StateLayout stateLayout;

    @Bind(R.id.cb_select)
    CheckBox cbSelect;

    private PAskForLeaveOrderAdapter adapter;
    private BaseRecyclerListCallback<UserLeaveListBean.DataBean.ListDataBean, PAskForLeaveOrderAdapter> callback;

    /**
     * Shared with both the adapter and the callback, so both work on the same list instance.
     */
    private List<UserLeaveListBean.DataBean.ListDataBean> totalList = new ArrayList<>();
    private Type type = Type.WAIT_AGREEMENT;


    public static PAskForLeaveOrderFragment getInstance(Type type) {
        PAskForLeaveOrderFragment fragment = new PAskForLeaveOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        return adapter;
    }

    @Override
    protected int getCurrentPageNo() {
        // Valid only after initData has created the callback; before that this throws a
        // NullPointerException.
        return callback.getCurrentPageNo();
    }

    @Override
    protected void getRequestDataLists(int type, int pageNo) {
        CpComDialog.showProgressDialog(activity, "");
        // 请求类型取自当前页签类型的序号
        UserApi.getUserLeaveList(activity, type, pageNo, activity.getBaseApplication().getToken(), this.type.ordinal() + "", callback);

    }

    @Override
    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        adapter = new PAskForLeaveOrderAdapter(activity, totalList, type);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_for_leave_order;
    }

    @Override
    protected void receiveData(Bundle arguments) {
        // If the bundle lacks the "type" key, type becomes null and the later ordinal() call in
        // getRequestDataLists throws.
        type = (Type) arguments.getSerializable("type");
    }

    @Override
    protected BaseFragment getSelfFragment() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
        llBottom.setVisibility(View.GONE);
    }

    @Override
    public void initData() {

        // adapter must already have been built by initRecyclerView, since the callback keeps the
        // reference it is given. The empty and bad-signal hooks add nothing here.
        callback = new BaseRecyclerListCallback<>(activity,swipeRefreshL,recyclerView, stateLayout, totalList, adapter, new BaseRecyclerListCallback.EmptyViewShowCallback() {
            @Override
            public void onEmptyViewShow() {

            }

            @Override
            public void onSignalBadViewShow() {

            }
        });
        getRequestDataLists(Config.REFRESH, Config.FIRST_PAGE);
    }

    @OnClick({R.id.ll_select, R.id.btn_agree, R.id.btn_refuse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // Tapping anywhere in the select row flips the checkbox.
                cbSelect.setChecked(!cbSelect.isChecked());
                break;
            case R.id.btn_agree:
                toast("11");
                break;
            case R.id.btn_refuse:
                toast("sdsd");
                break;
        }
    }
}
