/*
 * Base RecyclerView adapter that owns the item list and wires row clicks; subclasses create and
 * bind the views. refreshList replaces the whole list and redraws every row. Before the subclass
 * binds a row, onBindViewHolder sets click and long-click handlers that forward to a single
 * listener. The handlers read the listener field when clicked, so it can be set or replaced at any
 * time.
 */
package com.ixvera.StudyBuy.base;

import android.app.Activity;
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

    protected Activity m_Activity;
    protected LayoutInflater m_Inflater;
    /**
     * refreshList copies the caller's items into this list, so later changes to the caller's list
     * are not seen here.
     */
    private final List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public AFinalRecyclerViewAdapter(Activity activity) {
        m_Activity = activity;
        m_Inflater = LayoutInflater.from(activity);
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void refreshList(List<T> list) {
        mList.clear();
        // A null list is treated as empty.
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
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        // The item is captured at bind time, but the position passed to the listener is read when
        // the row is clicked.
        T item = getItem(position);
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v, holder.getAdapterPosition(), item);
            }
            // Returning true consumes the long press even when no listener is set, so an ordinary
            // click does not also fire.
            return true;
        });
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position);

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        void onItemLongClick(View view, int position, T item);
    }
}
