/*
 * Base activity whose onCreate runs a fixed sequence: set the layout from getLayoutId, bind
 * ButterKnife fields, color the status bar, then call initData. Subclasses can therefore use bound
 * views inside initData but not before it. Helper methods set up a standard title bar, show
 * toasts, and open or close the soft keyboard.
 */
package com.ixvera.StudyBuy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.StudyBuy.R;
import com.ixvera.commoncore.utils.StatusBarUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * 页面基类：设置布局、绑定控件，然后 initData()
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout must be set before ButterKnife.bind, which looks up views in it, and before
        // initData.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarColor(this, getStatusBarColor());
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    /**
     * 状态栏颜色，子类可改
     */
    protected int getStatusBarColor() {
        // Returns a color resource id, not an ARGB color value.
        return R.color.white;
    }

    protected void toast(String msg) {
        ToastUtils.show(this, msg);
    }

    /**
     * 标题栏（center_title、rl_back）：设置标题，返回键关闭页面
     */
    protected void initTitle(String title) {
        ((TextView) findViewById(R.id.center_title)).setText(title);
        // Both ids must exist in the subclass layout; otherwise findViewById returns null and
        // these calls throw.
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
    }

    /**
     * 收起软键盘并清除焦点
     */
    protected void clearFocus() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to close the keyboard from, so nothing
        // happens.
        if (focus != null) {
            focus.clearFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获取焦点并弹出软键盘
     */
    protected void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
