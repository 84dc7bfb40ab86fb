/*
 * Shows the order-confirmation screen for either cart items passed as "carId" or one buy-now item
 * passed as "goodsId", "skuId" and "num", and submits it as an order. initData wires the views and
 * calls loadData, whose success callback stores the server response in mBean and calls showData to
 * fill address, goods, discounts and freight. The goods subtotal lives in mGoodsMoney and the
 * chosen coupon or red packet in mDiscount. showTotal combines them with the freight whenever
 * either changes, including through the goods adapter's doIncrease and doDecrease callbacks.
 * Returning from the address screen with RESULT_OK reloads everything, and submit posts the order
 * and opens the first returned order.
 */
package com.ixvera.StudyBuy.ui.home.activty;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.DiscountOrderBean;
import com.ixvera.StudyBuy.po.ShippingAddressBean;
import com.ixvera.StudyBuy.po.order.ConfirmGoodsBean;
import com.ixvera.StudyBuy.ui.adapter.ConfirmGoodSAdapter;
import com.ixvera.StudyBuy.ui.adapter.DiscountOrderAdapter;
import com.ixvera.StudyBuy.ui.mine.MineOrderDetailActivity;
import com.ixvera.StudyBuy.ui.mine.activity.AddAddressActivity;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 确认订单：购物车选中的商品（"carId"）或立即购买的一件商品（"goodsId"、"skuId"、"num"），
 * 优惠券/红包、收货地址、运费，提交后打开订单详情去付款
 */
public class ConfirmOrderActivity extends BaseActivity implements ConfirmGoodSAdapter.ModifyCountInterface {

    /**
     * Request code that onActivityResult matches, so only the address screen's result triggers a
     * reload.
     */
    private static final int REQUEST_ADDRESS = 1;
    private TextView tvAddress;
    private TextView tvFreight;
    private TextView tvTotal;
    private EditText edtRemark;
    private RecyclerView rvGoods;
    private RecyclerView rvDiscount;
    /**
     * Response from the last successful loadData; it stays null until then, and submit checks it
     * so the button does nothing before data arrives.
     */
    private ConfirmGoodsBean mBean;
    /**
     * Currently selected coupon or red packet, or null for none; showTotal subtracts its money and
     * submit sends its id.
     */
    private DiscountOrderBean mDiscount;
    /**
     * Goods subtotal, rebuilt in showData as the sum of price times num and then shifted by
     * doIncrease and doDecrease.
     */
    private double mGoodsMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initData() {
        initTitle("确认订单");
        tvAddress = findViewById(R.id.tv_address);
        tvFreight = findViewById(R.id.tv_freight);
        tvTotal = findViewById(R.id.tv_total);
        edtRemark = findViewById(R.id.edt_remark);
        rvGoods = findViewById(R.id.rv_goods);
        rvDiscount = findViewById(R.id.rv_discount);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvDiscount.setLayoutManager(new LinearLayoutManager(this));
        tvAddress.setOnClickListener(v -> editAddress());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        // The request is sent only after views and listeners exist, because showData writes into
        // tvAddress and both RecyclerViews.
        loadData();
    }

    private void loadData() {
        StyledDialogUtils.getInstance().loading(mContext);
        // All four parameters are sent on every call: extras missing from the intent reach
        // addParam as null, and "num" falls back to 1. Each of the three callbacks dismisses the
        // loading dialog so it cannot stay on screen.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_CONFIRM)
                .addParam("carId", getIntent().getStringExtra("carId"))
                .addParam("goodsId", getIntent().getStringExtra("goodsId"))
                .addParam("skuId", getIntent().getStringExtra("skuId"))
                .addParam("num", getIntent().getIntExtra("num", 1))
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Replaces mBean wholesale, so after a reload the coupon list and its
                        // checked flags come fresh from the server.
                        mBean = JSONUtils.jsonString2Bean(data, ConfirmGoodsBean.class);
                        showData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                    }
                });
    }

    private void showData() {
        ShippingAddressBean address = mBean.getAddress();
        // Without an address the label prompts the user to add one, and tapping it then opens the
        // address screen in add mode (see editAddress).
        tvAddress.setText(address == null ? "请添加收货地址" : address.getReciverName() + "  " + address.getReciverTelephone()
                + "\n" + address.getAreap() + " " + address.getAreac() + " " + address.getAreax() + " " + address.getDetailedAddress());
        // Reset before summing so a reload does not add onto the old subtotal; for example, lines
        // of 12.5 × 2 and 3 × 1 give 28.0.
        mGoodsMoney = 0;
        for (ConfirmGoodsBean.ShopListBean shop : mBean.getShopList()) {
            for (ConfirmGoodsBean.ShopListBean.CartListBean cart : shop.getCartList()) {
                mGoodsMoney += cart.getPrice() * cart.getNum();
            }
        }
        ConfirmGoodSAdapter goodsAdapter = new ConfirmGoodSAdapter(R.layout.item_confirm_goods, mBean.getShopList());
        // Quantity changes in the list reach this activity through doIncrease and doDecrease,
        // which shift the subtotal without re-reading the beans.
        goodsAdapter.setModifyCountInterface(this);
        rvGoods.setAdapter(goodsAdapter);

        // 优惠券和红包选一张或不选
        mDiscount = null;
        // mDiscount was just cleared so that showTotal never subtracts a coupon that belongs to an
        // earlier response.
        DiscountOrderAdapter discountAdapter = new DiscountOrderAdapter(R.layout.item_discount_order, mBean.getCouponList());
        discountAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DiscountOrderBean item = mBean.getCouponList().get(position);
            // Tapping the checked item clears the choice, and tapping any other item selects it.
            // The loop then checks only the item identical to mDiscount, so at most one item is
            // checked, and none when mDiscount is null.
            mDiscount = item.isChecked() ? null : item;
            for (DiscountOrderBean one : mBean.getCouponList()) {
                one.setChecked(one == mDiscount);
            }
            // The whole list is redrawn because the previously checked row, wherever it is,
            // changes too.
            adapter.notifyDataSetChanged();
            showTotal();
        });
        rvDiscount.setAdapter(discountAdapter);
        tvFreight.setText("¥" + ArithUtils.saveSecond(mBean.getFreight()));
        showTotal();
    }

    /**
     * Total is goods plus freight minus the discount, floored at zero; for example, goods 28 plus
     * freight 6 minus a coupon of 50 gives -16, shown as ¥0.
     */
    private void showTotal() {
        double total = mGoodsMoney + mBean.getFreight() - (mDiscount == null ? 0 : mDiscount.getMoney());
        tvTotal.setText("¥" + ArithUtils.saveSecond(Math.max(total, 0)));
    }

    @Override
    public void doIncrease(double money) {
        // Adds the amount reported by the adapter for a quantity increase and refreshes the total;
        // doDecrease below mirrors this.
        mGoodsMoney += money;
        showTotal();
    }

    @Override
    public void doDecrease(double money) {
        mGoodsMoney -= money;
        showTotal();
    }

    /**
     * 有地址时修改它，没有时新增
     */
    private void editAddress() {
        Bundle bundle = new Bundle();
        // Checking mBean lets a tap before the first load still open the address screen, in add
        // mode.
        if (mBean != null && mBean.getAddress() != null) {
            bundle.putBoolean("editor", true);
            bundle.putSerializable("bean", mBean.getAddress());
        }
        // Started for a result so that onActivityResult can reload with the new or edited address.
        MyApplication.openActivityForResult(mContext, AddAddressActivity.class, bundle, REQUEST_ADDRESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes leave the screen as it is.
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK) {
            loadData();
        }
    }

    private void submit() {
        if (mBean == null) {
            return;
        }
        // Every shop's cart lines are flattened into one list and sent as a single JSON
        // "goodsList"; a missing address or coupon is sent as an empty string.
        List<ConfirmGoodsBean.ShopListBean.CartListBean> goods = new ArrayList<>();
        for (ConfirmGoodsBean.ShopListBean shop : mBean.getShopList()) {
            goods.addAll(shop.getCartList());
        }
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_SUBMIT)
                .addParam("goodsList", JSONUtils.toJsonString(goods))
                .addParam("addressId", mBean.getAddress() == null ? "" : mBean.getAddress().getId())
                .addParam("couponId", mDiscount == null ? "" : mDiscount.getId())
                .addParam("buyerMessage", edtRemark.getText().toString().trim())
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                        // 每个店铺一个订单，打开第一个
                        Bundle bundle = new Bundle();
                        // The data is read as a JSON array of strings, and its first element is
                        // the order id passed to the details screen.
                        bundle.putString("orderId", JSONUtils.jsonString2Beans(data, String.class).get(0));
                        MyApplication.openActivity(mContext, MineOrderDetailActivity.class, bundle);
                        // Finishing keeps Back on the order details from returning to this
                        // already-submitted confirmation screen.
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(getString(R.string.toast_service_error));
                    }
                });
    }
}
