/*
 * Supplies one right-hand category fragment per classification entry for a view pager, and records
 * by position each fragment the pager instantiates.
 */
package com.ixvera.StudyBuy.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ixvera.StudyBuy.po.ClassifyBean;
import com.ixvera.StudyBuy.ui.category.RightCategoryFragment;

import java.util.List;

/**
 * 主页大分类右侧viewPager的适配器
 */
public class RightFragmentPagerAdapter extends FragmentPagerAdapter {
    private Fragment[] fragmentList;
    private List<ClassifyBean> titleList;
    private FragmentManager manager;

    public RightFragmentPagerAdapter(FragmentManager fm, List<ClassifyBean> titles) {
        super(fm);
        manager = fm;
        titleList = titles;
        // The array is sized once from the list, so if titles grows later, instantiateItem for a
        // new position would index past its end.
        fragmentList = new Fragment[titles.size()];
    }

    @Override
    public Fragment getItem(int position) {
        //根据该位置的分类数据新建右侧分类Fragment
        return RightCategoryFragment.newInstance(titleList.get(position).getRightData(),titleList.get(position).getRightData().getBigImg());
    }

    @Override
    public int getCount() {
        //返回Pager的总数
        return titleList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base class may return a fragment the manager already holds instead of calling
        // getItem, so the array keeps the instance actually shown.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentList[position] = fragment;
        return fragment;
    }
}
