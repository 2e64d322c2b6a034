/*
 * Processes the result of one page request for a paged list. It keeps the page counter, adds
 * received items to the caller's list in place, redraws the adapter, and drives the refresh
 * spinner and the load-more footer. A REFRESH success resets to page 1 and replaces the list,
 * while a LOAD_MORE success advances the page and appends. A short page ends load-more, and an
 * empty first page calls onEmptyViewShow.
 */
package com.cynovel.ljl_schoolbus.net.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import cn.rallera.cplibrary.util.LogUtil;
import cn.rallera.cplibrary.util.NetworkUtil;
import cn.rallera.cplibrary.util.ObjectUtils;
import cn.rallera.cplibrary.util.dialog.CpComDialog;
import cn.rallera.cplibrary.widget.statelayout.StateLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cynovel.ljl_schoolbus.base.BaseActivity;
import com.cynovel.ljl_schoolbus.constant.Config;

import java.util.List;

public class BaseRecyclerListCallback<T, K extends BaseQuickAdapter> {

	/**
	 * Last page taken in; starts at 1 and is reset by every REFRESH success.
	 */
	private int currentPageNo = Config.FIRST_PAGE;

	private SwipeRefreshLayout swipeRefreshL;
	private RecyclerView mRecyclerView;
	private StateLayout stateLayout;
	private BaseActivity activity;
	private List<T> totalList;
	private K adapter;
	private int pageSize = Config.PAGE_SIZE; //一页展示多少条目

	/**
	 * -1 means unset, so success falls back to the length of the returned list.
	 */
	private int beanSize = -1; //请求到的数据size

	private EmptyViewShowCallback emptyViewCallback;


	/**
	 * Leaves every collaborator null; success, refresh and fail need the seven-argument
	 * constructor.
	 */
	public BaseRecyclerListCallback() {
	}

	public BaseRecyclerListCallback(BaseActivity activity, SwipeRefreshLayout swipeRefreshL, RecyclerView mRecyclerView,
									StateLayout stateLayout,
									List<T> totalList, K adapter, EmptyViewShowCallback emptyViewShowCallback) {
		this.swipeRefreshL = swipeRefreshL;
		this.mRecyclerView = mRecyclerView;
		this.stateLayout = stateLayout;
		this.activity = activity;
		this.totalList = totalList;
		this.adapter = adapter;
		this.emptyViewCallback = emptyViewShowCallback;
	}

	public int getCurrentPageNo() {
		return currentPageNo;
	}

	/**
	 * The pageSize given here is stored and stays in force for later calls that pass none.
	 */
	public void success(int status, int pageSize, List<T> beans) {

		this.pageSize = pageSize;
		success(status, beans);
	}


	/**
	 * Stores a reported count that replaces beans.size() in the last-page test, and it stays
	 * stored for later success calls too.
	 */
	public void successWithBeansize(int status, int beanSize, List<T> beans){
		this.beanSize = beanSize;
		success(status, beans);
	}


	public void success(int status, List<T> beans) {

		adapter.setEnableLoadMore(true);
		swipeRefreshL.setEnabled(true);
		stateLayout.showContentView();

		if (status == Config.REFRESH) {
			currentPageNo = Config.FIRST_PAGE;
			swipeRefreshL.setRefreshing(false);
			// Cleared first so the refresh below replaces the old items instead of appending to
			// them.
			totalList.clear();
		} else {

			// Advances on every LOAD_MORE success, even when the page comes back empty.
			currentPageNo++;
			adapter.loadMoreComplete();
		}

		if (!ObjectUtils.isNull(beans)&& beans.size()>0) {
			LogUtil.e("", this,"ee");
            refresh(beans,false);

			LogUtil.e("", this,"beanSize = "+beanSize);

			int size = 0;
			if (beanSize>=0){
				size = beanSize;
			}else {
				size = beans.size();
			}

			LogUtil.e("", this,"size=----------- = "+size);

			// With pageSize 10, seven items end load-more, while ten leave it on for the next
			// page.
			if (size < pageSize) {
				adapter.loadMoreEnd(false);
			}
		} else {
			LogUtil.e("", this,"ddddddd");
			// An empty first page means no data at all, so the empty view is shown; an empty later
			// page only ends load-more.
			if (status == Config.REFRESH) {
                emptyViewCallback.onEmptyViewShow();
				LogUtil.e("", this,"aaaa");
			} else {
				adapter.loadMoreEnd();
				LogUtil.e("", this,"bbbb");
			}
		}

		LogUtil.e("", this,"cccccccccc");

	}

	/**
	 * Appends mList after an optional clear; a null or empty mList only triggers a redraw.
	 */
	public void refresh(List<T> mList, boolean isClear) {

		if (isClear) {
			totalList.clear();
		}
        
		if (mList != null && mList.size() > 0) {
			totalList.addAll(mList);
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Restores the controls but leaves currentPageNo alone, so after page 2 a failed request for
	 * page 3 is retried as page 3.
	 */
	public void fail(final int status, Throwable e) {

		LogUtil.e("", this, "=============e========================" + e.getMessage());
		CpComDialog.closeProgressDialog();
		swipeRefreshL.setEnabled(true);
		adapter.setEnableLoadMore(true);

		if (status == Config.REFRESH) {
			swipeRefreshL.setRefreshing(false);

			if (!NetworkUtil.hasNetwork(activity) || !String.valueOf(e.getMessage()).contains("404")) {
			}
		} else {
			// Marks the load-more attempt as failed, so the footer leaves its loading state.
			adapter.loadMoreFail();
		}
	}

	/**
	 * Implemented by the screen; only onEmptyViewShow is called here, on an empty REFRESH result.
	 */
	public interface EmptyViewShowCallback {
		public void onEmptyViewShow();

		public void onSignalBadViewShow();
	}
}
