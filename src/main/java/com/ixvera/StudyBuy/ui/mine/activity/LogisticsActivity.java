/*
 * Fetches one order's shipment info using the "id" extra and fills five text views. The receiver
 * and address are filled whenever an address is present. Then the screen shows either a
 * not-shipped notice or the carrier, the tracking number and the list of trace entries.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.ShippingAddressBean;
import com.ixvera.StudyBuy.po.order.LogisticsBean;
import com.ixvera.StudyBuy.ui.mine.MineRequest;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;

/**
 * 物流详情："id" 订单的快递公司、单号、收货人和地址、物流轨迹；还没发货时说明暂无物流信息
 */
public class LogisticsActivity extends BaseActivity {

    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_no)
    TextView tvExpressNo;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_traces)
    TextView tvTraces;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected void initData() {
        initTitle("物流详情");
        MineRequest.send(mContext, BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ORDER_LOGISTICS)
                .addParam("id", getIntent().getStringExtra("id"))
                .get(), (data, msg) -> {
            LogisticsBean bean = JSONUtils.jsonString2Bean(data, LogisticsBean.class);
            ShippingAddressBean address = bean.getAddress();
            // The address may be absent, and then the receiver and address views keep their layout
            // text.
            if (address != null) {
                tvReceiver.setText(address.getReciverName() + "  " + address.getReciverTelephone());
                // Joins the three area parts and the detailed address with full-width spaces.
                tvAddress.setText(address.getAreap() + "　" + address.getAreac() + "　" + address.getAreax() + "　" + address.getDetailedAddress());
            }
            // An empty express number is treated as not shipped. The callback returns here, so the
            // carrier, number and trace views are left unset.
            if (StringUtils.isEmpty(bean.getExpressNo())) {
                tvTraces.setText("商品还未发货，暂无物流信息");
                return;
            }
            tvExpressCompany.setText(bean.getExpressCompany());
            tvExpressNo.setText(bean.getExpressNo());
            StringBuilder traces = new StringBuilder();
            for (LogisticsBean.TraceBean trace : bean.getTraces()) {
                // Each trace adds its time, a newline, its content and a blank line. Two traces
                // give "t1\nc1\n\nt2\nc2\n\n", and the trim below drops the final two newlines.
                traces.append(trace.getTime()).append("\n").append(trace.getContent()).append("\n\n");
            }
            tvTraces.setText(traces.toString().trim());
        });
    }
}
