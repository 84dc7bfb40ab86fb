/*
 * Category screen, with category names on the left and a paged pane of detail on the right.
 * initData sends a GET for the category tabs while a loading dialog is shown. On success,
 * showCategory builds the left RecyclerView adapter and the pager adapter from the same parsed
 * list, and feeds every category name into a rotating text banner. The left list and the pager
 * stay in step in both directions. A tap on a left item arrives through invokes and moves the
 * pager, and the page-change listener scrolls the left list and redraws it. The banner only
 * rotates between onResume and onPause.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.ClassifyBean;
import com.ixvera.StudyBuy.ui.adapter.CategoryRecyclerAdapter;
import com.ixvera.StudyBuy.ui.adapter.RightFragmentPagerAdapter;
import com.ixvera.StudyBuy.ui.home.activty.SearchActivity;
import com.ixvera.StudyBuy.utils.ITextBannerItemClickListener;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.StudyBuy.widget.DefaultTransformer;
import com.ixvera.StudyBuy.widget.NoScrollViewPager;
import com.ixvera.StudyBuy.widget.TextBannerView;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CategoryFragment extends LazyBaseFragments implements CategoryRecyclerAdapter.ItemOnClickInterface {


    @BindView(R.id.follow_category_rv)
    RecyclerView follow_category_rv;
    @BindView(R.id.follow_fragment_viewpager)
    NoScrollViewPager follow_fragment_viewpager;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.tb_home_search_banner)
    TextBannerView tb_home_search_banner;
    /**
     * Null until the first successful load; showCategory creates it, and the page listener calls
     * it after that.
     */
    private CategoryRecyclerAdapter mAdapter;
    private FragmentPagerAdapter mPagerAdapter;
    /**
     * Filled with category names in showCategory and handed to the text banner as its items.
     */
    private ArrayList<String> topSearchList = new ArrayList<>();


    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_classify, null);
        return mRootView;
    }

    @Override
    public void initView() {

        follow_fragment_viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position始终为选中项索引
                follow_category_rv.smoothScrollToPosition(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Jumps straight to the new index once the page is settled.
                follow_category_rv.scrollToPosition(position);
                //选中项改变
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    @Override
    public void initData() {

        loadDatas();

    }


    private void showCategory(List<ClassifyBean> data) {
        // The left list and the right pager both read the same list, so index i on the left
        // matches page i on the right.
        mAdapter = new CategoryRecyclerAdapter(data, mContext);
        follow_category_rv.setLayoutManager(new LinearLayoutManager(mContext));
        follow_category_rv.setAdapter(mAdapter);
        mPagerAdapter = new RightFragmentPagerAdapter(getChildFragmentManager(), data);
        follow_fragment_viewpager.setPageTransformer(true, new DefaultTransformer());
        follow_fragment_viewpager.setAdapter(mPagerAdapter);
        mAdapter.setItemOnClickInterface(this);
        // For example, categories A, B, C give banner items "A", "B", "C" in that order.
        for (int i=0;i<data.size();i++){
            topSearchList.add(data.get(i).getCategoryName());
        }
        tb_home_search_banner.setDatas(topSearchList);
        tb_home_search_banner.setItemOnClickListener(new ITextBannerItemClickListener() {
            @Override
            public void onItemClick(String data, int position) {
                // Tapping a banner item searches for that category name only when the user is
                // logged in; otherwise the login dialog is shown.
                if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("search_value", data);
                    MyApplication.openActivity(mContext, SearchActivity.class, bundle);
                } else {
                    LoginCheckUtils.showLoginDialog(mContext, false);
                }
            }
        });
    }


    /**
     * 加载数据
     */
    private void loadDatas() {
        // The loading dialog is dismissed in each of the three callbacks, so it closes on success,
        // on a server error and on a network failure.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.QUERYCATEGORYTABDATA)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The response data is parsed as a JSON array of ClassifyBean before it
                        // reaches showCategory.
                        showCategory(JSONUtils.jsonString2Beans(data, ClassifyBean.class));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // A server error only closes the dialog, so the screen stays empty without
                        // any message.
                        StyledDialogUtils.getInstance().dismissLoading();
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // Only a network failure shows the service-error toast.
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }

    @Override
    public void invokes(ClassifyBean.RightDataBean rightDataBean, int position) {
        // Changing the page fires onPageSelected, which scrolls the left list back to this
        // position and redraws it.
        follow_fragment_viewpager.setCurrentItem(position);
    }

    @OnClick({R.id.rl_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                // The search box opens search with no preset value and without the login check
                // that banner taps use.
                MyApplication.openActivity(mContext, SearchActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner animation runs only while the fragment is resumed; onPause stops it again.
        tb_home_search_banner.startViewAnimator();
    }

    @Override
    public void onPause() {
        super.onPause();
        tb_home_search_banner.stopViewAnimator();
    }

}
