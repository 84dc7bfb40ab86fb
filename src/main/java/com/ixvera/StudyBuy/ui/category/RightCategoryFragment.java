/*
 * Right-hand pane of the category screen. It shows one category's child entries in a list, plus an
 * optional top banner image. newInstance stores the category data and the banner bean in the
 * fragment arguments. initData creates the list and its adapter, and onActivityCreated later
 * refills that same list from the arguments, so initData must have run before it. Tapping the
 * banner opens a goods page, a video or a web page, depending on the banner's link type.
 */
package com.ixvera.StudyBuy.ui.category;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.po.ClassifyBean;
import com.ixvera.StudyBuy.ui.adapter.CategoryRightAdapter;
import com.ixvera.StudyBuy.ui.home.activty.GoodsDetailActivity;
import com.ixvera.StudyBuy.ui.home.activty.NormalWebViewActivity;
import com.ixvera.StudyBuy.ui.home.activty.StoreDetailActivity;
import com.ixvera.StudyBuy.ui.video.VideDetailActivity;
import com.ixvera.StudyBuy.utils.DialogUtil;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.ACache;
import com.ixvera.commoncore.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class RightCategoryFragment extends LazyBaseFragments {
    @BindView(R.id.iv_top_pic)
    ImageView ivTopPic;
    @BindView(R.id.lv_right_category)
    ListView lvRightCategory;
    /**
     * The adapter holds this same list, so it is refilled in place and then followed by
     * notifyDataSetChanged, not replaced.
     */
    private List<ClassifyBean.RightDataBean.ChildsBeanX> childsBeanXList;
    private CategoryRightAdapter categoryRightAdapter;
    /**
     * Read only for the cached "videopermissions" flag, which decides whether a banner video may
     * be opened.
     */
    private ACache aCache;
    private DialogUtil dialogUtil;
    /**
     * 创建右侧fragment
     *
     * @param rightDataBean 数据
     */
    public static RightCategoryFragment newInstance(ClassifyBean.RightDataBean rightDataBean, ClassifyBean.RightDataBean.BigImgBean bigImgBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("rightDataBean", rightDataBean);
        bundle.putSerializable("bigImgBean",bigImgBean);
        RightCategoryFragment rightCategoryFragment = new RightCategoryFragment();
        rightCategoryFragment.setArguments(bundle);
        return rightCategoryFragment;
    }

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_right_category, null);
        return mRootView;
    }

    @Override
    public void initView() {
        // Set here so the banner click handler can read the cache later.
        aCache = ACache.get(mContext);
    }



    @Override
    public void initData() {
        // Starts empty; the real rows arrive in onActivityCreated.
        childsBeanXList = new ArrayList<>();
        categoryRightAdapter = new CategoryRightAdapter(mContext, childsBeanXList);
        lvRightCategory.setAdapter(categoryRightAdapter);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ClassifyBean.RightDataBean rightDataBean = (ClassifyBean.RightDataBean) getArguments().getSerializable("rightDataBean");
        ClassifyBean.RightDataBean.BigImgBean bigImgBean = (ClassifyBean.RightDataBean.BigImgBean) getArguments().getSerializable("bigImgBean");
        // Clearing first means a repeated call replaces the rows instead of appending a second
        // copy.
        childsBeanXList.clear();
        childsBeanXList.addAll(rightDataBean.getChilds());
        categoryRightAdapter.notifyDataSetChanged();
        //设置数据
        if (bigImgBean != null) {
            // The image path becomes a full url through createPhotoUrl, with banner_default shown
            // as the fallback.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bigImgBean.getImgUrl()), ivTopPic, mContext, R.mipmap.banner_default);
        }
        ivTopPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bigImgBean == null) {
                    return;
                }
                // Link type 1 opens goods, 2 opens a video and 3 opens a web page; any other value
                // makes the tap do nothing.
                switch (bigImgBean.getLinkType()) {
                    case 1:
                        Bundle bundle1 = new Bundle();
                        // For goods, the link field holds the goods id.
                        bundle1.putString("goods_id", bigImgBean.getLink());
                        MyApplication.openActivity(mContext, GoodsDetailActivity.class, bundle1);
                        break;
                    case 2:
                        // Without a login the user only gets the login dialog, and the cached
                        // permission is not read at all.
                        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
                            // A cached "0" builds a prompt whose confirm action opens the store
                            // page; "1" opens the video, with the link as its id; any other value
                            // does nothing.
                            if (aCache.getAsString("videopermissions").equals("0")) {
                                dialogUtil = new DialogUtil(mContext, new DialogUtil.OnItemClickListner() {
                                    @Override
                                    public void onClik() {
                                        MyApplication.openActivity(mContext, StoreDetailActivity.class);
                                    }
                                });
                                dialogUtil.setTitle("在商场下单确认收货才可以 免费看视频哦！");
                                dialogUtil.setCansel("取消");
                                dialogUtil.setSure("狂商场");
                            } else if (aCache.getAsString("videopermissions").equals("1")){
                                Bundle bundle = new Bundle();
                                bundle.putString("videoId",bigImgBean.getLink());
                                MyApplication.openActivity(mContext,VideDetailActivity.class,bundle);
                            }
                        } else {
                            LoginCheckUtils.showLoginDialog(mContext,false);
                        }
                        break;
                    case 3:
                        Bundle bundle = new Bundle();
                        // For web links the link field is the url itself, passed together with an
                        // empty title.
                        bundle.putString("url","" + bigImgBean.getLink());
                        bundle.putString("title","");
                        MyApplication.openActivity(mContext,NormalWebViewActivity.class,bundle);
                        break;
                }
            }
        });
    }
}
