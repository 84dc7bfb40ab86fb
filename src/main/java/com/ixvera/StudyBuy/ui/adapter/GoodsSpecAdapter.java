/*
 * Lists a product's spec groups, each as a title above a flow layout of its values drawn by
 * SubclassSpecAdapter. Binding a group builds a new value adapter and hands a tap on any value to
 * the OnSpecOnclick set by the owner. The callback gets the group's position, the value's position
 * and the group bean, and the owner decides the selection and refresh. Long presses do nothing.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.AFinalRecyclerViewAdapter;
import com.ixvera.StudyBuy.base.BaseRecyclerViewHolder;
import com.ixvera.StudyBuy.po.GoodsDetailBean;
import com.ixvera.StudyBuy.utils.FlowLayoutManager;
import com.ixvera.StudyBuy.widget.CustomRecyclerView;

public class GoodsSpecAdapter extends AFinalRecyclerViewAdapter<GoodsDetailBean.GoodsSkuListBean> {
    /**
     * Holds only the value adapter of the group bound most recently, because every setContent
     * replaces it.
     */
    private SubclassSpecAdapter mSubclassSpecAdapter;
    private OnSpecOnclick mOnSpecOnclick;

    public void setmOnSpecOnclick(OnSpecOnclick mOnSpecOnclick) {
        this.mOnSpecOnclick = mOnSpecOnclick;
    }

    public GoodsSpecAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // m_Inflater and m_Activity come from AFinalRecyclerViewAdapter.
        return new GoodsSpecViewHolder(m_Inflater.inflate(R.layout.item_goods_spec, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((GoodsSpecViewHolder) holder).setContent(getItem(position), position);
    }

    /**
     * 商品规格
     */
    protected class GoodsSpecViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_subclass_spec)
        CustomRecyclerView rvSubclassSpec;

        public GoodsSpecViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(GoodsDetailBean.GoodsSkuListBean mBean, int position) {
            tvTitle.setText(mBean.getSpec_name() + "");
            rvSubclassSpec.setLayoutManager(new FlowLayoutManager());
            mSubclassSpecAdapter = new SubclassSpecAdapter(m_Activity);
            rvSubclassSpec.setAdapter(mSubclassSpecAdapter);
            // Stops the nested value list from taking focus.
            rvSubclassSpec.setFocusable(false);
            mSubclassSpecAdapter.refreshList(mBean.getValue());
            //改变商品类型 点击事件
            mSubclassSpecAdapter.setOnItemClickListener(new OnItemClickListener<GoodsDetailBean.GoodsSkuListBean.ValueBean>() {
                @Override
                public void onItemClick(View view, int childPosition, GoodsDetailBean.GoodsSkuListBean.ValueBean itemData) {

                    // Taps made before setmOnSpecOnclick is called are dropped.
                    if (mOnSpecOnclick != null) {
                        // position is the group index captured at bind time. For example, tapping
                        // the third value of the second group calls setOnclick(1, 2, bean of that
                        // group).
                        mOnSpecOnclick.setOnclick(position, childPosition, mBean);
                    }

                }

                @Override
                public void onItemLongClick(View view, int childPosition, GoodsDetailBean.GoodsSkuListBean.ValueBean itemData) {

                }
            });
        }
    }

    public interface OnSpecOnclick {
        void setOnclick(int listPosition, int secPosition, GoodsDetailBean.GoodsSkuListBean mBean);
    }
}
