// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (com.chad.library): that library is
// not served by the package registry here, so this small replacement was written from the app's
// callers (no load-more footer view).
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a shared list: inflates one layout per row and lets the subclass fill it in convert.
 * Item clicks go to OnItemClickListener; when the last row is shown (bound, or the list is dragged
 * to its end) while load-more is on, not loading and not ended, RequestLoadMoreListener is asked for
 * the next page.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    private final int mLayoutResId;
    private final List<T> mData;

    private OnItemClickListener onItemClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView mRecyclerView;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean loadEnd;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        // The caller's list object is kept, so its changes show after notifyDataSetChanged.
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        // This is always a plain BaseViewHolder, unlike the library, which builds the adapter's
        // own holder subclass K. A subclass K fails with ClassCastException where it is used.
        final K holder = (K) new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        convert(holder, mData.get(position));
        if (position == getItemCount() - 1) {
            requestLoadMore();
        }
    }

    @Override
    public int getItemCount() {
        // Only data rows count here, unlike the library, which also counts header, footer, empty
        // and load-more views.
        return mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        loadMoreListener = listener;
        mRecyclerView = recyclerView;
        loadMoreEnable = true;
        // A drag at the end of the list asks again, e.g. to retry after loadMoreFail.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && getItemCount() > 0
                        && !rv.canScrollVertically(1)) {
                    requestLoadMore();
                }
            }
        });
    }

    /**
     * Switches load-more on or off; switching it on starts afresh (not loading, not ended), as the
     * callers do when a refresh or page answer arrives.
     */
    public void setEnableLoadMore(boolean enable) {
        loadMoreEnable = enable;
        if (enable) {
            loading = false;
            loadEnd = false;
        }
    }

    public void loadMoreComplete() {
        loading = false;
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages; gone only concerns the footer view, which this stand-in does not draw. */
    public void loadMoreEnd(boolean gone) {
        loading = false;
        loadEnd = true;
    }

    public void loadMoreFail() {
        loading = false;
    }

    private void requestLoadMore() {
        if (loadMoreListener == null || !loadMoreEnable || loading || loadEnd) {
            return;
        }
        loading = true;
        // Posted so the request does not run inside the RecyclerView's layout pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                loadMoreListener.onLoadMoreRequested();
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
