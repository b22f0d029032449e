package com.zenrevo.daas.common.baserecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter with one row layout, an optional footer row and paged loading: while load-more is
 * open, scrolling to the end of the list asks the RequestLoadMoreListener for the next page once,
 * until the page arrives (notifyDataChangedAfterLoadMore) or loading is closed.
 */
public abstract class MyBaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private View mFooterView;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadingMoreEnable;
    private boolean mLoading;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public MyBaseQuickAdapter(Context context, int layoutResId, List<T> data, RecyclerView recyclerView) {
        mContext = context;
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    requestLoadMore();
                }
            }
        });
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    private void requestLoadMore() {
        if (mLoadingMoreEnable && !mLoading && mLoadMoreListener != null) {
            mLoading = true;
            mLoadMoreListener.onLoadMoreRequested();
        }
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /**
     * Opens (or closes) loading of further pages; the caller asks for pageSize rows a page.
     */
    public void openLoadMore(int pageSize, boolean enable) {
        mLoadingMoreEnable = enable;
    }

    public void setmLoadingMoreEnable(boolean enable) {
        mLoadingMoreEnable = enable;
    }

    /**
     * Appends a loaded page; isNextLoad says whether another page may follow.
     */
    public void notifyDataChangedAfterLoadMore(List<T> data, boolean isNextLoad) {
        mData.addAll(data);
        mLoading = false;
        mLoadingMoreEnable = isNextLoad;
        notifyDataSetChanged();
    }

    /**
     * Shows the view as the last row (for example "no more data") and closes load-more.
     */
    public void addFooterView(View footer) {
        mFooterView = footer;
        mLoadingMoreEnable = false;
        mLoading = false;
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows, drops the footer and ends a pending load.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mFooterView = null;
        mLoading = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void clearData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (mFooterView == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < mData.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            if (mFooterView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mFooterView.getParent()).removeView(mFooterView);
            }
            return new BaseViewHolder(mFooterView);
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ITEM) {
            convert(holder, mData.get(position));
        }
    }
}
