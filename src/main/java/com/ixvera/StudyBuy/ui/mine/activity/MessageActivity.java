/*
 * Shows a two-tab message center. A ViewPager gets a fragment pager adapter whose page count and
 * titles come from mTitles, and a TabLayout is linked to it, building its tabs from those titles.
 * Page 0 is system notices and every other position is chat.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.ui.fragment.ChatMessageFragment;
import com.ixvera.StudyBuy.ui.fragment.SystemMessageFragment;

/**
 * 消息中心：通知（系统、订单）和客服聊天两个标签
 */
public class MessageActivity extends BaseActivity {

    /**
     * Its length sets the page count and each entry names a tab, so a new tab needs both a title
     * here and a case in getItem.
     */
    private final String[] mTitles = {"通知", "聊天"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initData() {
        initTitle("消息中心");
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, off-screen pages stay paused until they are
        // selected.
        ViewPager viewPager = findViewById(R.id.vp_message);
        // 只有当前标签 onResume，切换过去时才刷新
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // The pager calls this only when it has no fragment for that position yet, so it
                // must return a new instance each time.
                return position == 0 ? new SystemMessageFragment() : new ChatMessageFragment();
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tl_message)).setupWithViewPager(viewPager);
    }
}
