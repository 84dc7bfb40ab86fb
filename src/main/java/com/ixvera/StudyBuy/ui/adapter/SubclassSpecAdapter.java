/*
 * Binds the values of one spec group in the goods SKU picker, styling each by its select and stock
 * flags. It only reads these flags; which value is selected is set outside this adapter before a
 * rebind.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.AFinalRecyclerViewAdapter;
import com.ixvera.StudyBuy.base.BaseRecyclerViewHolder;
import com.ixvera.StudyBuy.po.GoodsDetailBean;

/**
 * 一组规格的值：已选红底白字，可选灰底黑字，没有库存的灰字划线
 */
public class SubclassSpecAdapter extends AFinalRecyclerViewAdapter<GoodsDetailBean.GoodsSkuListBean.ValueBean> {

    public SubclassSpecAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BaseRecyclerViewHolder(m_Inflater.inflate(R.layout.item_subclass_spec, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        GoodsDetailBean.GoodsSkuListBean.ValueBean value = getItem(position);
        // The item layout's root must be a TextView, or this cast fails.
        TextView tvSpec = (TextView) holder.itemView;
        tvSpec.setText(value.getSpec_value());
        tvSpec.setBackgroundColor(ContextCompat.getColor(m_Activity, value.isSelect() ? R.color.main_color : R.color.bg_color));
        // Selected wins over stock: a selected value is white even when out of stock. Unselected
        // values use text_33 when in stock and text_99 when not.
        tvSpec.setTextColor(ContextCompat.getColor(m_Activity, value.isSelect() ? R.color.white : value.isStock() ? R.color.text_33 : R.color.text_99));
        // Both branches are needed because holders are reused. The strike is cleared for in-stock
        // values as well as added for the rest.
        tvSpec.setPaintFlags(value.isStock() ? tvSpec.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG : tvSpec.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
