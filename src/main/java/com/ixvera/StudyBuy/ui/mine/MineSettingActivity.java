/*
 * Settings screen with one action, logout. It clears the stored login through LoginCheckUtils,
 * starts MainActivity and finishes itself, so Back does not return here.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.content.Intent;

import com.ixvera.StudyBuy.MainActivity;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.base.BaseActivity;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;

/**
 * 设置：退出登录（清除本地登录信息，回到未登录的主页面）
 */
public class MineSettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void initData() {
        initTitle("设置");
        findViewById(R.id.tv_logout).setOnClickListener(v -> {
            // Cleared before MainActivity is started, so the main page opens already logged out.
            LoginCheckUtils.clearUserInfo(mContext);
            startActivity(new Intent(mContext, MainActivity.class));
            finish();
        });
    }
}
