/*
 * Base fragment that builds its view in onCreateView. The subclass inflates the layout,
 * ButterKnife binds fields to it, and then initView and initData run in that order, so both can
 * use the bound views.
 */
package com.ixvera.StudyBuy.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvera.commoncore.utils.ToastUtils;

import butterknife.ButterKnife;

/**
 * Fragment 基类：bindLayout 加载布局，绑定控件，然后 initView()、initData()
 */
public abstract class LazyBaseFragments extends Fragment {

    protected View mRootView;
    protected Activity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity; the cast throws for any other context. The field is set
        // before onCreateView, so toast and both init methods can use it.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = bindLayout(inflater);
        ButterKnife.bind(this, mRootView);
        initView();
        initData();
        return mRootView;
    }

    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    protected void toast(String msg) {
        ToastUtils.show(mContext, msg);
    }
}
