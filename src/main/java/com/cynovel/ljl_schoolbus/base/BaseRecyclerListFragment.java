/*
 * Fragment version of the paged, pull-to-refresh list. Refresh asks the subclass for page 1 in
 * REFRESH mode, and load-more asks for the page after getCurrentPageNo in LOAD_MORE mode. initView
 * wires the views, the adapter and both listeners in a fixed order.
 */
package com.cynovel.ljl_schoolbus.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.constant.Config;

public abstract class BaseRecyclerListFragment extends BaseFragment implements
		BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

	protected RecyclerView recyclerView;
	protected SwipeRefreshLayout swipeRefreshL;

	@Override
	public void onRefresh() {
		// Disabled during the refresh so a scroll cannot request a later page meanwhile;
		// BaseRecyclerListCallback re-enables it on success or failure.
		getQuickAdapter().setEnableLoadMore(false);
		getRequestDataLists(Config.REFRESH, Config.FIRST_PAGE);
	}

	@Override
	public void onLoadMoreRequested() {
		// With getCurrentPageNo at 2 this requests page 3; the counter itself is not advanced
		// here.
		getRequestDataLists(Config.LOAD_MORE, getCurrentPageNo()+1);
	}


	@Override
	protected void initView() {
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		swipeRefreshL = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		initRecyclerView();
		recyclerView.setAdapter(getQuickAdapter());
		getQuickAdapter().setOnLoadMoreListener(BaseRecyclerListFragment.this, recyclerView);
		swipeRefreshL.setOnRefreshListener(this);
		// Only shows the spinner; the first request must come from the subclass.
		swipeRefreshL.setRefreshing(true);
		recyclerView.setHasFixedSize(true);
	}

	protected abstract void getRequestDataLists(int refresh, int page);

	protected abstract int getCurrentPageNo();


	protected abstract BaseQuickAdapter getQuickAdapter();


	protected abstract void initRecyclerView();
}
