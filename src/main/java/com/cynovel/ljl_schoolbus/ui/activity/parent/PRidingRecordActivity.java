/*
 * Shows a parent's ride records as a paged list, opens one trip's detail on tap, and can place a
 * phone call after asking for the call permission. initRecyclerView builds the row list and
 * adapter, and initData hands both to a BaseRecyclerListCallback. Every page request made through
 * getRequestDataLists reports into that callback. The call path runs callPhone, then
 * onRequestPermissionsResult, then granted. The number is kept in phoneNo between those calls.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.ToastUtil;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.util.permissionutil.PermissionProxy;
import cn.rallera.cplibrary.util.permissionutil.PermissionUtil;
import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.BaseRecyclerListActivity;
import com.cynovel.ljl_schoolbus.constant.Config;
import com.cynovel.ljl_schoolbus.model.TravelOrderListBean;
import com.cynovel.ljl_schoolbus.net.base.BaseRecyclerListCallback;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;
import com.cynovel.ljl_schoolbus.ui.adapter.RideAdapter;
import com.cynovel.ljl_schoolbus.util.MySystemUtil;

import java.util.ArrayList;
import java.util.List;

public class PRidingRecordActivity extends BaseRecyclerListActivity implements PermissionProxy {

    private RideAdapter adapter;
    /**
     * The same list is passed to the adapter and to callback, and the click handler indexes into
     * it by adapter position.
     */
    private List<TravelOrderListBean.DataBean.ListDataBean> totaList;
    /**
     * Null until initData runs, so getCurrentPageNo and any page request depend on initData having
     * run first.
     */
    private BaseRecyclerListCallback<TravelOrderListBean.DataBean.ListDataBean, RideAdapter> callback;

    @Bind(R.id.state_layout)
    StateLayout stateLayout;

    /**
     * Number saved by callPhone so that granted can dial it once the permission result comes back.
     */
    private String phoneNo;
    private PermissionUtil permissionUtil;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_riding_record;
    }

    @Override
    public String getPagerTitle() {
        return "乘车记录";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        // Created here, with this activity passed in, before the base class setup continues.
        permissionUtil = new PermissionUtil(this);
        super.initView();
    }

    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false));
        totaList = new ArrayList<>();
        adapter = new RideAdapter(this, totaList);
        // A row opens the detail of its trip.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The extra key must match the travelId key that
                // PRidingRecordDetailActivity.initView reads.
                intent.putExtra("travelId", totaList.get(position).getId());
                jumpActivity(intent, PRidingRecordDetailActivity.class);
            }
        });
    }

    @Override
    protected void initData() {
        // The callback receives the views, the shared row list and the adapter, and it is the
        // target passed to every page request in getRequestDataLists.
        callback = new BaseRecyclerListCallback<>(getSelfActivity(), swipeRefreshL, recyclerView, stateLayout, totaList, adapter, new BaseRecyclerListCallback.EmptyViewShowCallback() {
            @Override
            public void onEmptyViewShow() {
                LogUtil.e("", PRidingRecordActivity.this, "没有数据");
            }

            @Override
            public void onSignalBadViewShow() {
                // Retrying from a bad-signal view reloads from the first page with the refresh tag
                // rather than resuming the current page.
                getRequestDataLists(Config.REFRESH, Config.FIRST_PAGE);
            }
        });
        CpComDialog.showProgressDialog(getSelfActivity(), "");
        getRequestDataLists(Config.REFRESH, Config.FIRST_PAGE);
    }

    @Override
    protected BaseQuickAdapter getQuickAdapter() {
        return adapter;
    }

    @Override
    protected int getCurrentPageNo() {
        // Delegates paging state to callback, so calling this before initData throws a
        // NullPointerException.
        return callback.getCurrentPageNo();
    }

    @Override
    protected void getRequestDataLists(int tag, int pageNo) {
        CpComDialog.showProgressDialog(getSelfActivity(), "");
        // Uses the current token from baseApplication; results go to callback rather than back to
        // this method.
        UserApi.getTravelOrderList(getSelfActivity(), tag, pageNo, baseApplication.getToken(), callback);
    }


    //拨打电话代码
    public void callPhone(final String phoneNo) {
        // An empty number stops here with a toast, so no permission request is made and phoneNo
        // keeps its old value.
        if (ObjectUtils.isEmpty(phoneNo)) {
            ToastUtil.showToast(getSelfActivity(), "您拨打的是空号");
            return;
        }
        this.phoneNo = phoneNo;
        // Request code 1 is the only one used here, and granted ignores the code and always dials
        // phoneNo.
        permissionUtil.requestPermissions(getSelfActivity(), 1, android.Manifest.permission.CALL_PHONE);
    }

    //权限复写方法
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the result to permissionUtil before the base class handling runs.
        permissionUtil.onRequestPermissionsResult(getSelfActivity(), requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void granted(Object source, int requestCode) {
        MySystemUtil.callPhone(getSelfActivity(), phoneNo);
    }

    @Override
    public void denied(Object source, int requestCode, List deniedPermissions) {

    }

    @Override
    public void rationale(Object source, int requestCode) {

    }
}
