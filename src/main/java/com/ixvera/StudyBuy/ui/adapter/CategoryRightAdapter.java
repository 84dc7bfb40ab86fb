/*
 * A ListView-style adapter for second-level categories. Each row shows the category name as a
 * header above a grid. The grid is filled by a ClassifyRightAdapter built from that category's
 * children. Rows reuse their views through a tag-stored holder, but the grid adapter is rebuilt on
 * every getView.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.po.ClassifyBean;
import com.ixvera.StudyBuy.widget.GridViewForScrollView;

import java.util.List;

public class CategoryRightAdapter extends BaseAdapter {
    private Context context;
    private List<ClassifyBean.RightDataBean.ChildsBeanX> subCategories;

    public CategoryRightAdapter(Context context, List<ClassifyBean.RightDataBean.ChildsBeanX> subCategories) {
        this.context = context;
        this.subCategories = subCategories;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty and reports 0 rows.
        if (subCategories != null) {
            return subCategories.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return subCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ClassifyBean.RightDataBean.ChildsBeanX childsBean = subCategories.get(position);
        ViewHold viewHold;
        // A new view is inflated only when there is nothing to recycle. Otherwise the holder
        // stored in the tag saves repeated findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_classify, null);
            viewHold = new ViewHold();
            viewHold.gridView = convertView.findViewById(R.id.gridView);
            viewHold.blank = convertView.findViewById(R.id.blank);
            convertView.setTag(viewHold);
        } else {
            viewHold = (ViewHold) convertView.getTag();
        }


        // A fresh grid adapter per call, so a recycled row always shows the current category's
        // children.
        ClassifyRightAdapter gridAdapter = new ClassifyRightAdapter(context, childsBean.getChilds());
        viewHold.blank.setText(childsBean.getCategoryName());
        viewHold.gridView.setAdapter(gridAdapter);
        return convertView;
    }


    /**
     * Caches the row's grid and header text, and is stored as the row view's tag.
     */
    private static class ViewHold {
        private GridViewForScrollView gridView;
        private TextView blank;
    }
}
