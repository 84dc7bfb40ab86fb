/*
 * Hosts five tab fragments in one container and switches between them. Each fragment is created
 * the first time its tab is chosen; after that it is only hidden and shown, so it keeps its state.
 * mFragments and mCurrent hold this shared state, and the tab TextViews mirror it through their
 * selected flag. The starting tab, and the tab chosen when a new intent arrives, come from the
 * intent extras through getTab. While the activity is alive it is registered with the default
 * EventBus, so a posted string can make the home fragment reload.
 */
package com.ixvera.StudyBuy;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.ui.fragment.CategoryFragment;
import com.ixvera.StudyBuy.ui.fragment.HomeFragment;
import com.ixvera.StudyBuy.ui.fragment.MineFragment;
import com.ixvera.StudyBuy.ui.fragment.ShopsCarFragment;
import com.ixvera.StudyBuy.ui.fragment.VideoFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面：首页、分类、视频、购物车、我的 五个标签。
 * extras："JumpPosition" "1" 分类、"2" 视频；"rePay" "3" 购物车
 */
public class MainActivity extends BaseActivity {

    /**
     * Indexed like the tabs: 0 home, 1 category, 2 video, 3 cart, 4 mine. A slot stays null until
     * its tab is first shown.
     */
    private final Fragment[] mFragments = new Fragment[5];
    private TextView[] mTabs;
    /**
     * -1 means no tab has been shown yet, so showTab has nothing to hide.
     */
    private int mCurrent = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // mTabs must be filled before the first showTab call, because showTab loops over it to set
        // the selected tab.
        mTabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_category),
                findViewById(R.id.tv_tab_video), findViewById(R.id.tv_tab_cart), findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < mTabs.length; i++) {
            // The lambda needs an effectively final copy of i.
            int index = i;
            mTabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(getTab(getIntent()));
        EventBus.getDefault().register(this);
    }

    /** 登录成功（LoginActivity 发出 "1000000"）后首页重新加载红包 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(String msg) {
        // Refreshes only when the home fragment has already been created.
        if (msg.equals("1000000") && mFragments[0] != null) {
            ((HomeFragment) mFragments[0]).refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls see the new extras.
        setIntent(intent);
        showTab(getTab(intent));
    }

    private int getTab(Intent intent) {
        String jumpPosition = intent.getStringExtra("JumpPosition");
        if ("1".equals(jumpPosition) || "2".equals(jumpPosition)) {
            return Integer.parseInt(jumpPosition);
        }
        if ("3".equals(intent.getStringExtra("rePay"))) {
            return 3;
        }
        // With no matching extra the current tab is kept; on first launch mCurrent is -1, so
        // max(-1, 0) gives tab 0.
        return Math.max(mCurrent, 0);
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CategoryFragment();
            case 2:
                return new VideoFragment();
            case 3:
                return new ShopsCarFragment();
            case 4:
                return new MineFragment();
            default:
                return new Fragment();
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0 && mCurrent != index) {
            transaction.hide(mFragments[mCurrent]);
        }
        if (mFragments[index] == null) {
            mFragments[index] = createFragment(index);
            transaction.add(R.id.fl_main_container, mFragments[index]);
        } else {
            transaction.show(mFragments[index]);
        }
        // Does not throw if the activity's state has already been saved, but such a commit may be
        // lost when the state is restored.
        transaction.commitAllowingStateLoss();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
        }
        mCurrent = index;
    }
}
