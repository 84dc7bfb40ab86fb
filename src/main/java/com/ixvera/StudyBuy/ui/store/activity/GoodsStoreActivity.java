/*
 * Hosts three store pages under bottom tabs in one container, creating all three fragments up
 * front but attaching each only when its tab is first chosen. initData wires every tab to showTab
 * with its own index and opens tab 0; showTab then shows the chosen page, hides the rest and
 * recolors the labels in one transaction.
 */
package com.ixvera.StudyBuy.ui.store.activity;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.ui.store.fragment.MerchantFragment;
import com.ixvera.StudyBuy.ui.store.fragment.StoreClassifyFragment;
import com.ixvera.StudyBuy.ui.store.fragment.StoreFragment;

/**
 * 店铺（"shopId"，三个页面都读它）：店铺首页、分类、商家三个底部标签
 */
public class GoodsStoreActivity extends BaseActivity {

    /**
     * Order matters: index i here must match tabs[i], because showTab pairs the two arrays by
     * position.
     */
    private final Fragment[] fragments = {new StoreFragment(), new StoreClassifyFragment(), new MerchantFragment()};
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_store;
    }

    @Override
    protected void initData() {
        tabs = new TextView[]{findViewById(R.id.tv_store_tab_home), findViewById(R.id.tv_store_tab_classify), findViewById(R.id.tv_store_tab_merchant)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied so each lambda captures its own fixed value rather than the loop variable.
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    /** 页面第一次显示时才加入（才加载），之后只切换显示 */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                if (!fragments[i].isAdded()) {
                    transaction.add(R.id.fl_store_content, fragments[i]);
                }
                transaction.show(fragments[i]);
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
            tabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.main_color : R.color.text_66));
        }
        // Runs the transaction immediately, so isAdded() is already true if the same tab is tapped
        // again.
        transaction.commitNow();
    }
}
