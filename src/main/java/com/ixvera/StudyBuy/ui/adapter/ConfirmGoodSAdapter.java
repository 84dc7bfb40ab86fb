/*
 * Shows each shop on an order-confirmation list as a header with its logo and name, and a nested
 * list of that shop's cart items. The item rows have plus and minus buttons, and each tap is
 * turned into a price change. Every bind builds a new child adapter over the shop's cart list. A
 * tap changes the item's num in place and reports its unit price to the ModifyCountInterface set
 * by the owner, so the owner keeps the running total. setModifyCountInterface has to be called
 * before any count button is tapped, because the listener reads the field without a check.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.order.ConfirmGoodsBean;
import com.ixvera.StudyBuy.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ConfirmGoodSAdapter extends BaseQuickAdapter<ConfirmGoodsBean.ShopListBean, BaseViewHolder> {
    /**
     * Gets one unit price for each count change. It is set through setModifyCountInterface and
     * read inside the child click listener.
     */
    private ModifyCountInterface modifyCountInterface;

    public ConfirmGoodSAdapter(int layoutResId, @Nullable List<ConfirmGoodsBean.ShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmGoodsBean.ShopListBean item) {
        RoundedImageView goodsPic = helper.getView(R.id.riv_goods_pic);
        CustomRecyclerView childRecycler = helper.getView(R.id.rv_child_confirm_goods);

        ImageUtils.getPic(NetUrlUtils.createPhotoUrl(item.getShopLogo()), goodsPic, mContext, 0);
        helper.setText(R.id.store_name, item.getShopName());

        // Vertical scrolling is turned off in the nested list, so a drag over the item rows goes
        // to the outer list.
        childRecycler.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // A new child adapter is made on every bind from item.getCartList(). mBean in the listener
        // below is read from this adapter's data.
        ConfirmChildGoodSAdapter childAdapter = new ConfirmChildGoodSAdapter(R.layout.item_confirm_child_recv, item.getCartList());
        childRecycler.setHasFixedSize(true);
        childRecycler.setAdapter(childAdapter);

        childAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the row's index inside the child adapter, not in this adapter.
                ConfirmGoodsBean.ShopListBean.CartListBean mBean= (ConfirmGoodsBean.ShopListBean.CartListBean) adapter.getData().get(position);

                switch (view.getId()){
                    case R.id.increase_goods_Num://增加数量
                        // The price goes out before the count rises, and no upper limit is
                        // checked. For example, with price 12.5 and num 2, doIncrease(12.5) is
                        // called and num becomes 3.
                        modifyCountInterface.doIncrease(mBean.getPrice());
                        mBean.setNum(mBean.getNum()+1);
                        // notifyDataSetChanged is called on the outer adapter, so the whole shop
                        // row binds again. That builds a new child adapter, which shows the new
                        // count.
                        notifyDataSetChanged();
                        break;
                    case R.id.reduce_goodsNum:
                        // One is the floor: below it neither the count nor the total changes.
                        if (mBean.getNum() <= 1) {
                            break;
                        }
                        mBean.setNum(mBean.getNum()-1);
                        // Here the count drops first and then the price goes out. For example,
                        // with num 3 and price 12.5, num becomes 2 and doDecrease(12.5) is called.
                        modifyCountInterface.doDecrease(mBean.getPrice());
                        notifyDataSetChanged();
                        break;
                }
            }
        });

    }

    public ModifyCountInterface getModifyCountInterface() {
        return modifyCountInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    public interface ModifyCountInterface {
        void doIncrease(double money);

        void doDecrease(double money);
    }
}
