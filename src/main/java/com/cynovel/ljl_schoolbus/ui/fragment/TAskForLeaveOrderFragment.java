/*
 * Lists the leave requests a teacher handles, filtered by one of three states chosen through
 * getInstance, on top of the paged list flow of BaseRecyclerListFragment. getRequestDataLists
 * sends the state and page number to UserApi together with one shared callback, which fills
 * totalList, the adapter and the state layout. For pending requests, a tap opens an agree/refuse
 * sheet. A successful update posts a RefreshTLeaveListEvent, and on receiving one the list is
 * cleared and reloaded from the first page. initData hands the adapter to the callback, so it
 * expects initRecyclerView to have run first.
 */
package com.cynovel.ljl_schoolbus.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.util.dialog.bottom.BaseDialogBean;
import cn.rallera.cplibrary.util.dialog.bottomround.BottomRoundDialogAdapter;
import cn.rallera.cplibrary.util.dialog.bottomround.CpBottomRoundDialog;
import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseFragment;
import com.cynovel.ljl_schoolbus.base.BaseRecyclerListFragment;
import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.event.RefreshTLeaveListEvent;
import com.cynovel.ljl_schoolbus.model.TeacherLeaveListBean;
import com.cynovel.ljl_schoolbus.net.base.BaseRecyclerListCallback;
import com.cynovel.ljl_schoolbus.net.base.BaseResponse;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.ui.adapter.TAskForLeaveOrderAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TAskForLeaveOrderFragment extends BaseRecyclerListFragment {
    @Bind(R.id.ll_bottom)
    LinearLayout                                                                                      llBottom;
    @Bind(R.id.state_layout)
    StateLayout                                                                                       stateLayout;
    /**
     * Created in initData and null until then; getCurrentPageNo and getRequestDataLists both
     * dereference or pass it.
     */
    private BaseRecyclerListCallback<TeacherLeaveListBean.DataBean.ListDataBean, TAskForLeaveOrderAdapter> callback;
    private TAskForLeaveOrderAdapter adapter;
    /**
     * Rows for the list. It is handed to both the adapter and the callback, read by index on item
     * clicks, and cleared before each event-driven reload.
     */
    private List<TeacherLeaveListBean.DataBean.ListDataBean>                                          totalList = new ArrayList<>();
    /**
     * Default state until receiveData replaces it with the value stored under "type" in the
     * arguments.
     */
    private Type type = Type.WAIT_AGREEMENT;

    public static TAskForLeaveOrderFragment getInstance(Type type) {
        TAskForLeaveOrderFragment fragment = new TAskForLeaveOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Declaration order is part of the request: each constant's ordinal is sent as the state
     * filter, so reordering changes which requests are fetched.
     */
    public enum Type {
        WAIT_AGREEMENT,//待审核(未同意的)
        AGREEMENT,//已同意部分
        REFUSE//已拒绝部分
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        return adapter;
    }

    @Override
    protected int getCurrentPageNo() {
        // Delegates paging to the callback, so calling this before initData dereferences null.
        return callback.getCurrentPageNo();
    }

    @Override
    protected void getRequestDataLists(int tag, int pageNo) {
        // The state is sent as its ordinal in text form. WAIT_AGREEMENT, AGREEMENT and REFUSE give
        // "0", "1" and "2". tag and pageNo pass through unchanged.
        UserApi.getTeacherForUserLeaveList(activity, tag, pageNo,
                        activity.getBaseApplication().getToken(), type.ordinal() + "", callback);
    }

    @Override
    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // The adapter receives the state along with totalList.
        adapter = new TAskForLeaveOrderAdapter(activity, totalList, type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only pending requests can be decided; taps in the agreed and refused lists are
                // ignored. The leave id is read from totalList at the tapped position.
                if (type == Type.WAIT_AGREEMENT) {
                    showDialog(totalList.get(position).getId());
                }
            }
        });
    }

    /**
     * Shows a titled two-item sheet (agree, refuse) for the given leave id. The chosen index
     * decides the status code passed to updateUserLeave.
     */
    private void showDialog(final String leaveId) {
        List<BaseDialogBean> dialogBeanList = new ArrayList<>();
        dialogBeanList.add(new BaseDialogBean("同意"));
        dialogBeanList.add(new BaseDialogBean("拒绝"));
        CpBottomRoundDialog.Builder.builder(activity, dialogBeanList)
                .setShowTitle(true)
                .setTitle("是否同意")
                .setTitleColor(getResources().getColor(R.color.font_99))
                .setTxtColor(Color.parseColor("#6489F7"))
                .setItemHeight(50)
                .setTitleHeight(35)
                .setTxtSize(16)
                .setTitleSize(12)
                .setShowCancel(true)
                .build()
                .showDialog(new CpBottomRoundDialog.DialogCertificateCallBack() {
                    @Override
                    public void sure(BottomRoundDialogAdapter adapter, View rootView, int position) {
                        //同意
                        if (position == 0) {
                            // Index 0 (agree) sends status "1" and index 1 (refuse) sends "2"; any
                            // other position sends nothing.
                            updateUserLeave("1", leaveId);
                        } else if (position == 1) {
                            //拒绝
                            updateUserLeave("2", leaveId);
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_for_leave_order;
    }

    @Override
    protected void receiveData(Bundle arguments) {
        // Overwrites the default with the state that getInstance stored under the same key.
        type = (Type) arguments.getSerializable("type");
    }

    @Override
    protected BaseFragment getSelfFragment() {
        return this;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        // Wires the refresh layout, recycler view, state layout, totalList and adapter into one
        // callback. Both the empty and the bad-network hooks have no body.
        callback = new BaseRecyclerListCallback<>(activity, swipeRefreshL, recyclerView, stateLayout, totalList, adapter,
                        new BaseRecyclerListCallback.EmptyViewShowCallback() {
                            @Override
                            public void onEmptyViewShow() {

                            }

                            @Override
                            public void onSignalBadViewShow() {

                            }
                        });
        // The first page is requested as a refresh only after the callback exists, because
        // getRequestDataLists passes it to the API call.
        getRequestDataLists(Config.REFRESH, Config.FIRST_PAGE);
    }

    private void updateUserLeave(final String stats, String leaveId) {
        // A progress dialog is shown before the request. stats is the status code chosen in
        // showDialog. On success, only an event is posted; the local list is not changed here.
        CpComDialog.showProgressDialog(activity, "");
        UserApi.updateUserLeave(baseApplication.getToken(), stats, leaveId)
                        .subscribe(new BaseSubscriber<BaseResponse>(activity) {
                            @Override
                            protected void onSuccess(BaseResponse response) {
                                // The event carries this fragment's state, and the reload then
                                // happens through comEventBus rather than directly in this
                                // callback.
                                EventBus.getDefault().post(new RefreshTLeaveListEvent(type));
                            }
                        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void comEventBus(RefreshTLeaveListEvent message) {
        // Handles every RefreshTLeaveListEvent regardless of the state it carries. The rows are
        // dropped and the adapter notified before the first page is requested again, so old rows
        // are not shown while the request is running.
        totalList.clear();
        adapter.notifyDataSetChanged();
        getRequestDataLists(Config.REFRESH, Config.FIRST_PAGE);
    }
}
