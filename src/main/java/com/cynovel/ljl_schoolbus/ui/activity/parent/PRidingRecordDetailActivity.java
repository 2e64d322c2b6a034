/*
 * Shows the entries of one ride, identified by the travelId extra, in a vertical list. initView
 * reads the id and builds the list and adapter. initData then fetches the trip with the user's
 * token, and the response replaces the adapter's rows through RideDetailAdapter.refresh. The
 * activity and its inner adapter share totaList, which refresh clears and refills in place.
 */
package com.cynovel.ljl_schoolbus.ui.activity.parent;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.rallera.cplibrary.util.dialog.CpComDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.base.SwipeBackActivity;
import com.cynovel.ljl_schoolbus.model.RideDetailBean;
import com.cynovel.ljl_schoolbus.model.TravelOrderInfoBean;
import com.cynovel.ljl_schoolbus.net.base.BaseSubscriber;
import com.cynovel.ljl_schoolbus.net.imp.UserApi;

import java.util.ArrayList;
import java.util.List;

public class PRidingRecordDetailActivity extends SwipeBackActivity {

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private RideDetailAdapter adapter;
    private List<RideDetailBean> totaList;

    private String travelId;

    @Override
    protected BaseActivity getSelfActivity() {
        return this;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_riding_record_detail;
    }

    @Override
    public String getPagerTitle() {
        return "乘车详情";
    }

    @Override
    public String getPagerRight() {
        return null;
    }

    @Override
    public void initView() {
        // Null if the launching intent has no travelId string extra; the value is passed on
        // unchanged to the request.
        travelId = getIntent().getStringExtra("travelId");
        // Must run here so that adapter exists before the response from initData calls refresh.
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getTravelOrderInfo(travelId);
    }

    protected void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getSelfActivity(), LinearLayoutManager.VERTICAL, false));
        totaList = new ArrayList<>();
        adapter = new RideDetailAdapter(getSelfActivity(), totaList);
        recyclerView.setAdapter(adapter);
    }

    public void getTravelOrderInfo(String travelId) {
        CpComDialog.showProgressDialog(getSelfActivity(), "");
        UserApi.getTravelOrderInfo(baseApplication.getToken(), travelId).subscribe(new BaseSubscriber<TravelOrderInfoBean>(getSelfActivity()) {

            // The trip's entries replace the list.
            @Override
            protected void onSuccess(TravelOrderInfoBean response) {
                adapter.refresh(response.getData(), true);
            }
        });
    }

    /**
     * Keeps its own reference to the row list so that refresh can change it in place and convert
     * can tell which row is last.
     */
    public class RideDetailAdapter extends BaseQuickAdapter<RideDetailBean, BaseViewHolder> {
        private List<RideDetailBean> totalList;
        private BaseActivity activity;

        public RideDetailAdapter(BaseActivity activity, List<RideDetailBean> totalList) {
            super(R.layout.item_ride_detail, totalList);
            this.totalList = totalList;
            this.activity = activity;
            this.mContext = activity;
        }

        @Override
        protected void convert(BaseViewHolder helper, RideDetailBean bean) {
            View viewEnd = helper.getView(R.id.view_end);
            // With 4 rows, the row at position 3 hides view_end and positions 0 to 2 show it; both
            // branches set the visibility because row views are reused.
            if (helper.getLayoutPosition() == totalList.size() - 1) {
                viewEnd.setVisibility(View.GONE);
            } else {
                viewEnd.setVisibility(View.VISIBLE);
            }
        }

        /**
         * isClear true with a null or empty mList leaves the list empty; isClear false appends, so
         * 2 rows plus 3 new ones gives 5.
         */
        public void refresh(List<RideDetailBean> mList, boolean isClear) {
            if (isClear) {
                totalList.clear();
            }
            if (mList != null && mList.size() > 0) {
                totalList.addAll(mList);
            }
            // A full redraw is needed so that the last-row check in convert is redone for every
            // row, not only the new ones.
            notifyDataSetChanged();
        }
    }
}
