/*
 * Base activity for a RecyclerView list with pull-to-refresh and paging by page number. A
 * pull-down asks the subclass for page 1 in REFRESH mode. Scrolling to the end asks for the page
 * after getCurrentPageNo in LOAD_MORE mode. initView finds both views, lets the subclass configure
 * the list, attaches the adapter and both listeners, and starts the spinner.
 */
package com.cynovel.ljl_schoolbus.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import cn.rallera.cplibrary.util.LogUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynovel.ljl_schoolbus.R;
import com.cynovel.ljl_schoolbus.constant.Config;

public abstract class BaseRecyclerListActivity extends SwipeBackActivity implements
		BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

	protected RecyclerView recyclerView;
	protected SwipeRefreshLayout swipeRefreshL;

	@Override
	public void onRefresh() {
		// Load more is switched off so the adapter does not fire onLoadMoreRequested while page 1
		// is loading; BaseRecyclerListCallback.success and fail switch it back on.
		getQuickAdapter().setEnableLoadMore(false);
		getRequestDataLists(Config.REFRESH, Config.FIRST_PAGE);
	}

	@Override
	public void onLoadMoreRequested() {
		int nextPageNo = getCurrentPageNo()+1;
		LogUtil.e("","****************1="+nextPageNo);
		toast("si---" + nextPageNo);
		getRequestDataLists(Config.LOAD_MORE, nextPageNo);
	}

	@Override
	public void initView() {
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		swipeRefreshL = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
		// Runs before the adapter is attached. getQuickAdapter is called here and in onRefresh, so
		// it must return the same instance every time, or the listeners land on a different
		// adapter than the one shown.
		initRecyclerView();
		recyclerView.setAdapter(getQuickAdapter());
		getQuickAdapter().setOnLoadMoreListener(BaseRecyclerListActivity.this, recyclerView);
		swipeRefreshL.setOnRefreshListener(this);
		// setRefreshing only shows the spinner and does not call onRefresh, so the subclass must
		// start the first request itself.
		swipeRefreshL.setRefreshing(true);
		recyclerView.setHasFixedSize(true);
	}

	protected abstract void getRequestDataLists(int refresh, int page);

	protected abstract int getCurrentPageNo();


	protected abstract BaseQuickAdapter getQuickAdapter();


	protected abstract void initRecyclerView();
}
