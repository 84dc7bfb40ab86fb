/*
 * Adapter for the first-level category list. It tracks one selected row index, highlights that row
 * and greys out the others. It also shows an optional colored tag per category. Tapping a row
 * moves the selection, rebinds every row and passes that category's right-side data and position
 * to the registered listener. Without a registered listener, taps do nothing, not even change the
 * highlight.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.ClassifyBean;
import com.ixvera.StudyBuy.widget.WithBackgroundTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 父类一级页面适配器
 */
public class CategoryRecyclerAdapter extends RecyclerView.Adapter<CategoryRecyclerAdapter.FollowCategoryRvHolder> {
    /**
     * The selected row. It starts at 0, so the first category is highlighted before any tap.
     */
    private int currentIndex = 0;
    private List<ClassifyBean> mList = new ArrayList<>();
    private Context mContext;
    private ItemOnClickInterface itemOnClickInterface;

    public CategoryRecyclerAdapter(List<ClassifyBean> list, Context context) {
        // Stores the caller's list itself, so later changes to it appear here after the next
        // notify.
        this.mList = list;
        this.mContext = context;
    }

    @Override
    public FollowCategoryRvHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_rv_item, parent, false);
        return new FollowCategoryRvHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowCategoryRvHolder holder, final int position) {
        // The selected row gets a white background, red text and a visible marker, while the
        // others get grey colors and an INVISIBLE marker that still keeps its space.
        if (position == currentIndex) {
            holder.item_name.setBackgroundColor(Color.WHITE);
            holder.item_name.setTextColor(mContext.getResources().getColor(R.color.color_red_E2231A));
            holder.item_view.setVisibility(View.VISIBLE);
        } else {
            holder.item_name.setBackgroundColor(mContext.getResources().getColor(R.color.color_gray_F6F6F6));
            holder.item_name.setTextColor(mContext.getResources().getColor(R.color.color_gray_999999));
            holder.item_view.setVisibility(View.INVISIBLE);
        }

        if (mList.get(position).getTagVO() == null) {
            holder.withText_classify.setVisibility(View.GONE);
        } else {
            holder.withText_classify.setTextColor(Color.parseColor("#ffffff"));
            // The tag color string goes through Color.parseColor, which throws on a malformed
            // value such as an empty string.
            holder.withText_classify.setWithBackgroundColor(Color.parseColor(mList.get(position).getTagVO().getTagColor()));
            holder.withText_classify.setVisibility(View.VISIBLE);
            holder.withText_classify.setText(mList.get(position).getTagVO().getTagName());
        }

        holder.item_name.setText(mList.get(position).getCategoryName());
        // position is captured at bind time. This stays correct because every selection change
        // rebinds all rows.
        holder.ll_item_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection only changes when a listener is registered.
                if (null != itemOnClickInterface) {
                    setCurrentPosition(position);
                    itemOnClickInterface.invokes(mList.get(position).getRightData(), position);
                }
            }
        });
    }

    /**
     * A full notifyDataSetChanged rebinds every row. For example, moving from 0 to 2 resets row 0
     * to grey and highlights row 2.
     */
    private void setCurrentPosition(int index) {
        this.currentIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setItemOnClickInterface(ItemOnClickInterface itemOnClickInterface) {
        this.itemOnClickInterface = itemOnClickInterface;
    }

    class FollowCategoryRvHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.withText_classify)
        WithBackgroundTextView withText_classify;
        @BindView(R.id.item_name)
        TextView item_name;
        @BindView(R.id.item_view)
        View item_view;
        @BindView(R.id.ll_item_name)
        LinearLayout ll_item_name;

        public FollowCategoryRvHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped category's right-side data and its position.
     */
    public interface ItemOnClickInterface {
        void invokes(ClassifyBean.RightDataBean rightDataBeans, int position);
    }
}
