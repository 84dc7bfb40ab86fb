/*
 * Shows two lists on one screen, invited friends and exchangeable coupons, each in a RecyclerView
 * whose adapter was built on a list field. The generic load method fetches a URL, parses the JSON
 * into the given type, replaces that list's contents in place and notifies the adapter. It serves
 * both lists. Tapping a child view in a coupon row calls exchange with that row's coupon id, and a
 * successful exchange reloads only the coupon list. The two initial loads are sent one after
 * another without waiting, and no loading dialog is shown.
 */
package com.ixvera.StudyBuy.ui.mine;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.ExchangeCouponBean;
import com.ixvera.StudyBuy.po.WelfarecenterFridendsBean;
import com.ixvera.StudyBuy.ui.adapter.ExchangeCouponAdapter;
import com.ixvera.StudyBuy.ui.adapter.WelfarecenterFridendsAdapter;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 福利中心：邀请的好友，以及邀请好友下单后可兑换的优惠券
 */
public class MineWelfareCenterActivity extends BaseActivity {

    /**
     * These lists are final and shared with the adapters. They are only changed in place through
     * clear and addAll, so each adapter keeps seeing the current data.
     */
    private final List<WelfarecenterFridendsBean> mFriends = new ArrayList<>();
    private final List<ExchangeCouponBean> mCoupons = new ArrayList<>();
    private WelfarecenterFridendsAdapter mFriendsAdapter;
    private ExchangeCouponAdapter mCouponAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_welfare_center;
    }

    @Override
    protected void initData() {
        initTitle("福利中心");
        RecyclerView friends = findViewById(R.id.rlv_friends);
        friends.setLayoutManager(new LinearLayoutManager(mContext));
        mFriendsAdapter = new WelfarecenterFridendsAdapter(R.layout.item_welfare_friend, mFriends);
        friends.setAdapter(mFriendsAdapter);
        RecyclerView coupons = findViewById(R.id.rlv_coupons);
        coupons.setLayoutManager(new LinearLayoutManager(mContext));
        mCouponAdapter = new ExchangeCouponAdapter(R.layout.item_exchange_coupon, mCoupons);
        // Reacts to a child-view click, not a whole-row click. The position indexes mCoupons
        // directly, so it matches only while the list is unchanged since the row was bound.
        mCouponAdapter.setOnItemChildClickListener((adapter, view, position) -> exchange(mCoupons.get(position).getId()));
        coupons.setAdapter(mCouponAdapter);

        // Both requests start here, and they may complete in either order because each fills its
        // own list and adapter.
        load(NetUrlUtils.MINE_INVITE_FRIENDS, WelfarecenterFridendsBean.class, mFriends, mFriendsAdapter);
        load(NetUrlUtils.MINE_EXCHANGE_COUPON_LIST, ExchangeCouponBean.class, mCoupons, mCouponAdapter);
    }

    /**
     * into must be the same list the adapter was built with. Otherwise notifyDataSetChanged
     * redraws data that did not change.
     */
    private <T> void load(String url, Class<T> type, List<T> into, RecyclerView.Adapter<?> adapter) {
        BaseOkHttpClient.newBuilder().url(url).get().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                List<T> list = JSONUtils.jsonString2Beans(data, type);
                // Cleared before adding, so a reload replaces the rows instead of appending to
                // them. A null parse result leaves the list empty.
                into.clear();
                if (list != null) {
                    into.addAll(list);
                }
                // Called even when the list ended up empty, so old rows disappear.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {
                // Failures only toast, and the list keeps whatever it showed before.
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }

    private void exchange(String id) {
        // The coupon id is posted as the single parameter "id".
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.MINE_EXCHANGE_COUPON).addParam("id", id).post().build().enqueue(mContext, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(mContext, msg);
                // After a successful exchange the coupon list is fetched again so its rows show
                // the new state. The friends list is left as it is.
                load(NetUrlUtils.MINE_EXCHANGE_COUPON_LIST, ExchangeCouponBean.class, mCoupons, mCouponAdapter);
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.show(mContext, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
            }
        });
    }
}
