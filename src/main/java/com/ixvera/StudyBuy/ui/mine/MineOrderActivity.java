/*
 * Shows seven tabs in a ViewPager tied to a TabLayout. The first six pages are OrderListFragments,
 * each given a status index; the last is a RefundlistFragment. TITLES fixes the page count, and
 * INDEXES has one entry fewer because the refund page takes no index.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.ui.fragment.OrderListFragment;
import com.ixvera.StudyBuy.ui.fragment.RefundlistFragment;

/**
 * 我的订单：各状态的订单列表和退款/售后
 */
public class MineOrderActivity extends BaseActivity {

    private static final String[] TITLES = {"全部", "待付款", "待发货", "待收货", "待评价", "已取消", "退款/售后"};
    /** OrderListFragment 的 "index"：0 全部，7 已取消，其他即订单状态 */
    private static final int[] INDEXES = {0, 1, 2, 3, 4, 7};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_order;
    }

    @Override
    protected void initData() {
        initTitle("我的订单");
        ViewPager viewPager = findViewById(R.id.vp_order);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed;
        // neighbouring pages are created but held below that state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 6 equals INDEXES.length and gets the refund page. Earlier positions map
                // through INDEXES; for example, position 5, the 已取消 tab, passes 7.
                if (position == INDEXES.length) {
                    return new RefundlistFragment();
                }
                Fragment fragment = new OrderListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("index", INDEXES[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tl_order)).setupWithViewPager(viewPager);
    }
}
