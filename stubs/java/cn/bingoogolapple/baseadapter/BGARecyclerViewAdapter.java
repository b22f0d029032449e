// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter, not served): a list adapter whose view type is the item layout id (the default layout unless getItemViewType says otherwise);
// rows are filled by fillData() and item and child clicks reach the listeners with the RecyclerView as parent.
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    protected int mDefaultItemLayoutId;
    protected List<M> mData = new ArrayList<>();
    private BGAOnItemChildClickListener mOnItemChildClickListener;
    private BGAOnRVItemClickListener mOnRVItemClickListener;

    /**
     * Rows are held in this plain Holder carrying the helper, while the library's adapter is typed
     * on its own BGARecyclerViewHolder class.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        BGAViewHolderHelper helper;

        Holder(View itemView) {
            super(itemView);
        }
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int defaultItemLayoutId) {
        this(recyclerView);
        mDefaultItemLayoutId = defaultItemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public M getItem(int position) {
        return mData.get(position);
    }

    public List<M> getData() {
        return mData;
    }

    public void setData(List<M> data) {
        mData = data == null ? new ArrayList<M>() : data;
        notifyDataSetChanged();
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mOnRVItemClickListener = listener;
    }

    void dispatchItemChildClick(View child, int position) {
        if (mOnItemChildClickListener != null) mOnItemChildClickListener.onItemChildClick(mRecyclerView, child, position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDefaultItemLayoutId == 0) throw new IllegalStateException("no item layout: override getItemViewType");
        return mDefaultItemLayoutId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Holder holder = new Holder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
        holder.helper = new BGAViewHolderHelper(this, holder);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (mOnRVItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnRVItemClickListener.onRVItemClick(mRecyclerView, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        fillData(holder.helper, position, getItem(position));
    }
}
