package com.ixvera.StudyBuy.base;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：refreshList 换数据，条目点击回调 OnItemClickListener
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    /** The same context and inflater under the names GoodsSpecAdapter uses. */
    protected Activity m_Activity;
    protected LayoutInflater m_Inflater;
    protected final List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public AFinalRecyclerViewAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        m_Activity = context instanceof Activity ? (Activity) context : null;
        m_Inflater = mInflater;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void refreshList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateCustomViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        T item = mList.get(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition(), item);
            }
            return true;
        });
        onBindCustomViewHolder(holder, position, item);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /** A subclass overrides these two, or the two "Customer" ones they call (GoodsSpecAdapter's). */
    protected BaseRecyclerViewHolder onCreateCustomViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    protected void onBindCustomViewHolder(BaseRecyclerViewHolder holder, int position, T item) {
        onBindCustomerViewHolder(holder, position);
    }

    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException("no view holder");
    }

    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        void onItemLongClick(View view, int position, T item);
    }
}
