/*
 * A full-screen popup where the user picks one value in each spec group of a goods item and a
 * quantity, then confirms through a buy or add-to-cart callback. The constructor stores the goods
 * bean and runs init, which inflates and binds the layout, sorts SKUs by stock, marks which spec
 * values appear in an in-stock SKU, and wires the listeners. Each spec click toggles a value,
 * collects the selected value ids, recomputes which values stay clickable, and, when every id of
 * an in-stock SKU is selected, records that SKU's id, name, stock, price and picture. Both confirm
 * buttons refuse to close while no SKU is matched.
 */
package com.ixvera.StudyBuy.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.po.GoodsDetailBean;
import com.ixvera.StudyBuy.ui.adapter.GoodsSpecAdapter;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoodsSpecPopup extends PopupWindow {

    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_select_spec)
    TextView tvSelectSpec;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.tv_reduce)
    ImageView tvReduce;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_add)
    ImageView tvAdd;
    @BindView(R.id.rlyt_number)
    RelativeLayout rlytNumber;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llyt_pop)
    RelativeLayout llytPop;
    @BindView(R.id.tv_join_shopcar)
    TextView tvJoinShopcar;

    /**
     * Quantity to order. The reduce button keeps it at 1 or more, and it is lowered to mMaxNumber
     * whenever a matched SKU has less stock.
     */
    private int mNumber = 1;
    /**
     * Stock of the last matched SKU. The add button reads it only once mSpecId is non-empty.
     */
    private int mMaxNumber = 1;
    /**
     * Id and name of the matched SKU. Both are reset on every spec click, so deselecting a value
     * clears the match until all ids of some SKU are selected again.
     */
    private String mSpecId = "";
    private String mSpec = "";
    private Activity mContext;
    private GoodsSpecAdapter mSpecAdapter;
    private View view;
    private OnSelectSpec mOnSelectSpec;
    private GoodsDetailBean mDetailBean;
    /**
     * Filled by initRepertoryData: SKUs whose stock is not 0 go here and drive which values are
     * clickable, and SKUs with stock exactly 0 go to mNoSkuList.
     */
    List<GoodsDetailBean.SkuListBean> mSkuList = new ArrayList<>();
    List<GoodsDetailBean.SkuListBean> mNoSkuList = new ArrayList<>();
    /**
     * Value 1 hides the add-to-cart button, value 2 hides the buy button, and any other value
     * shows both.
     */
    private int type;

    /**
     * The fields are assigned before init runs, because init reads the bean and the callback.
     */
    public GoodsSpecPopup(Activity context, GoodsDetailBean bean, OnSelectSpec onSelectSpec, int type) {
        super(context);
        this.mContext = context;
        mOnSelectSpec = onSelectSpec;
        mDetailBean = bean;
        this.type = type;
        init();
    }


    private void init() {
        //将布局文件转换成View对象，以便拿到布局文件中的控件
        view = ((LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_goods_spec, null);
        // Binds the @BindView fields to views inside the inflated layout. Every later use of those
        // fields depends on this call.
        ButterKnife.bind(this, view);

        rvSpec.setLayoutManager(new LinearLayoutManager(mContext));
        mSpecAdapter = new GoodsSpecAdapter(mContext);
        rvSpec.setAdapter(mSpecAdapter);

        //加载图片
        ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(mDetailBean.getPicture()), ivImg, mContext, 0, R.mipmap.banner_default);
        tvStock.setText(mDetailBean.getGoodsName());
        tvPrice.setText("￥" + ArithUtils.saveSecond(mDetailBean.getPromotionPrice()));

        // The order matters: initRepertoryData fills mSkuList, which initShowRepertoryData reads.
        // initShowRepertoryData also notifies mSpecAdapter, so the adapter must already exist.
        initRepertoryData();
        initShowRepertoryData();
        if (type == 1) {
            tvJoinShopcar.setVisibility(View.GONE);
        } else if (type == 2) {
            tvSubmit.setVisibility(View.GONE);
        }

        //规格点击处理
        mSpecAdapter.setmOnSpecOnclick(new GoodsSpecAdapter.OnSpecOnclick() {
            @Override
            public void setOnclick(int specIndex, int valueIndex, GoodsDetailBean.GoodsSkuListBean bean) {
                // Values flagged out of stock ignore clicks entirely.
                if (!bean.getValue().get(valueIndex).isStock()) {
                    return;
                }
                // Clicking a selected value clears it. Otherwise all of its siblings are cleared
                // first, so each group holds at most one selected value.
                if (bean.getValue().get(valueIndex).isSelect()) {
                    bean.getValue().get(valueIndex).setSelect(false);
                } else {
                    for (int i = 0; i < bean.getValue().size(); i++) {
                        bean.getValue().get(i).setSelect(false);
                    }
                    bean.getValue().get(valueIndex).setSelect(true);
                }
                // Cleared up front so that if no SKU fully matches after this click, both confirm
                // buttons see an empty id and refuse.
                mSpecId = "";
                mSpec = "";
                // Collects the selected value ids across all groups, in group order, and calls
                // setChange(false) on each selected value.
                List<String> selectedIds = new ArrayList<>();
                if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {
                    if (mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                                if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                                    selectedIds.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpec_value_id());
                                    mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                                }
                            }
                        }
                    }
                }
                if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {
                    if (mDetailBean.getGoodsSkuList() != null && mDetailBean.getGoodsSkuList().size() > 0) {
                        //根据已选规格重新计算各规格值是否可选
                        for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                            // isPossible is scoped to the group. It turns true once a selected id
                            // is found among this group's values and stays true for the group's
                            // later values.
                            boolean isPossible = false;
                            for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                                boolean isFind = false;
                                for (int k = 0; k < mSkuList.size(); k++) {
                                    if (mSkuList.get(k).getStock() > 0) {
                                        // Looks the id up among the SKU's comma-separated ids.
                                        int index = Arrays.asList(mSkuList.get(k).getAttrValueItems().split(",")).indexOf(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpec_value_id());
                                        if (index != -1) {
                                            for (int l = 0; l < selectedIds.size(); l++) {
                                                for (int m = 0; m < mDetailBean.getGoodsSkuList().get(i).getValue().size(); m++) {
                                                    if (selectedIds.get(l).equals(mDetailBean.getGoodsSkuList().get(i).getValue().get(m).getSpec_value_id())) {
                                                        isPossible = true;
                                                    }
                                                }
                                            }

                                            int matchCount = 0;
                                            for (int l = 0; l < selectedIds.size(); l++) {
                                                index = Arrays.asList(mSkuList.get(k).getAttrValueItems().split(",")).indexOf(selectedIds.get(l));
                                                if (index != -1) {
                                                    matchCount++;
                                                }
                                            }

                                            // The first branch covers SKUs that contain the whole
                                            // current selection. The second lets values in a group
                                            // that already has a selection stay switchable when
                                            // the SKU differs only in that one choice.
                                            if (matchCount >= selectedIds.size()) {
                                                isFind = true;
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                            } else if (isPossible && matchCount >= selectedIds.size() - 1) {
                                                isFind = true;
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                            } else {
                                                // This can disable a value that an earlier SKU
                                                // enabled. The isFind check below restores it.
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(false);
                                            }

                                            // isFind persists across the SKU loop, so once any SKU
                                            // qualifies the value, a later non-qualifying SKU
                                            // cannot leave it disabled.
                                            if (isFind) {
                                                mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setStock(true);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Finds the SKU whose every comma-separated id is among the selected ids.
                        // num stays 0 for SKUs without positive stock, so they never match.
                        // Example: SKU "red,S" with selection [red, S] gives num 2, which equals
                        // its 2 ids. If several SKUs match, the last one in the list wins, since
                        // each match overwrites the fields.
                        for (int k = 0; k < mDetailBean.getSkuList().size(); k++) {
                            String[] skuValueIds = mDetailBean.getSkuList().get(k).getAttrValueItems().split(",");
                            int num = 0;
                            if (mDetailBean.getSkuList().get(k).getStock() > 0) {
                                for (int i = 0; i < skuValueIds.length; i++) {
                                    for (int j = 0; j < selectedIds.size(); j++) {
                                        if (selectedIds.get(j).equals(skuValueIds[i])) {
                                            num++;
                                        }
                                    }
                                }
                            }

                            if (num == skuValueIds.length) {
                                tvSelectSpec.setText("已选：" + mDetailBean.getSkuList().get(k).getSkuName());
                                tvStock.setText(mDetailBean.getGoodsName());
                                // The header switches from goods-level to SKU-level price and
                                // picture, and the SKU's stock becomes the quantity cap.
                                tvPrice.setText("¥" + ArithUtils.saveSecond(mDetailBean.getSkuList().get(k).getPrice()));
                                mSpecId = mDetailBean.getSkuList().get(k).getId();
                                mSpec = mDetailBean.getSkuList().get(k).getSkuName();
                                mMaxNumber = mDetailBean.getSkuList().get(k).getStock();
                                ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(mDetailBean.getSkuList().get(k).getPicture()), ivImg, mContext, 0, R.mipmap.banner_default);
                                // Clamps the quantity to the new SKU's stock, so the shown count
                                // never exceeds what can be ordered. Example: 5 chosen and a SKU
                                // with stock 3 gives 3.
                                if (mNumber > mMaxNumber) {
                                    mNumber = mMaxNumber;
                                    tvNumber.setText(mNumber + "");
                                }
                            }
                        }
                    }
                }

                // Redraws the list so it shows the select and stock flags changed above.
                mSpecAdapter.notifyDataSetChanged();

            }
        });

        // Runs the same SKU matching as the click handler against whatever values are flagged
        // selected at this point, so the header and mSpecId reflect any selection present on open.
        if (mDetailBean != null && mDetailBean.getGoodsSkuList() != null
                && mDetailBean.getGoodsSkuList().size() > 0) {
            if (mDetailBean.getSkuList() != null && mDetailBean.getSkuList().size() > 0) {
                List<String> selectedIds = new ArrayList<>();
                for (int i = 0; i < mDetailBean.getGoodsSkuList().size(); i++) {
                    for (int j = 0; j < mDetailBean.getGoodsSkuList().get(i).getValue().size(); j++) {
                        if (mDetailBean.getGoodsSkuList().get(i).getValue().get(j).isSelect()) {
                            selectedIds.add(mDetailBean.getGoodsSkuList().get(i).getValue().get(j).getSpec_value_id());
                            mDetailBean.getGoodsSkuList().get(i).getValue().get(j).setChange(false);
                        }
                    }
                }
                for (int k = 0; k < mDetailBean.getSkuList().size(); k++) {
                    String[] skuValueIds = mDetailBean.getSkuList().get(k).getAttrValueItems().split(",");
                    int num = 0;
                    if (mDetailBean.getSkuList().get(k).getStock() > 0) {
                        for (int i = 0; i < skuValueIds.length; i++) {
                            for (int j = 0; j < selectedIds.size(); j++) {
                                if (selectedIds.get(j).equals(skuValueIds[i])) {
                                    num++;
                                }
                            }
                        }
                    }

                    if (num == skuValueIds.length) {
                        tvSelectSpec.setText("已选：" + mDetailBean.getSkuList().get(k).getSkuName());
                        tvStock.setText(mDetailBean.getGoodsName());
                        tvPrice.setText("¥" + mDetailBean.getSkuList().get(k).getPrice());
                        mSpecId = mDetailBean.getSkuList().get(k).getId();
                        mSpec = mDetailBean.getSkuList().get(k).getSkuName();
                        mMaxNumber = mDetailBean.getSkuList().get(k).getStock();
                        ImageUtils.getCircularPic(NetUrlUtils.createPhotoUrl(mDetailBean.getSkuList().get(k).getPicture()), ivImg, mContext, 0, R.mipmap.banner_default);
                        if (mNumber > mMaxNumber) {
                            mNumber = mMaxNumber;
                            tvNumber.setText(mNumber + "");
                        }
                    }
                }
            }
            // Hands mDetailBean's own group list to the adapter. The click handler then changes
            // those value beans in place and only calls notifyDataSetChanged.
            mSpecAdapter.refreshList(mDetailBean.getGoodsSkuList());
        }

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upper bound is the chosen SKU's stock, or the goods' stock before a SKU is chosen.
                if (mNumber >= ("".equals(mSpecId) ? mDetailBean.getStock() : mMaxNumber)) {
                    ToastUtils.show(mContext, "已经到最大限购数");
                    return;
                }
                mNumber++;
                tvNumber.setText(mNumber + "");
            }
        });

        tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1.
                if (mNumber == 1) {
                    return;
                }
                mNumber--;
                tvNumber.setText(mNumber + "");
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fully matched SKU is required. The popup is dismissed before the callback
                // receives the quantity, SKU id and SKU name.
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mContext, "请选择规格");
                    return;
                }
                dismiss();
                if (mOnSelectSpec != null) {
                    mOnSelectSpec.onBuyCallBack(mNumber, mSpecId,mSpec);
                }
            }
        });

        tvJoinShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same guard as the buy button, but this one reports through onCallback.
                if ("".equals(mSpecId)) {
                    ToastUtils.show(mContext, "请选择规格");
                    return;
                }
                dismiss();
                if (mOnSelectSpec != null) {
                    mOnSelectSpec.onCallback(mNumber, mSpecId,mSpec);
                }
            }
        });

        //设置弹出窗体的View
        this.setContentView(view);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AppTheme);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //监听触屏事件，点击内容区域外关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            // The content view fills the screen. A touch released above or below the llyt_pop
            // panel dismisses the popup, but horizontal position is ignored. Returning true
            // consumes every touch, so touches on the backdrop never reach views underneath.
            public boolean onTouch(View v, MotionEvent event) {
                int top = v.findViewById(R.id.llyt_pop).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top || y > v.findViewById(R.id.llyt_pop).getBottom()) {
                        dismiss();
                    }
                }
                return true;
            }
        });
    }

    /**
     * onCallback is called from the add-to-cart button and onBuyCallBack from the buy button. Each
     * receives the chosen quantity, the matched SKU's id and its name.
     */
    public interface OnSelectSpec {
        void onCallback(int number, String specId,String spec);
        void onBuyCallBack(int number, String specId,String spec);
    }

    /**
     * Partitions on stock equal to 0 exactly, so any other stock value lands in mSkuList. It
     * appends without clearing and is called once, from init.
     */
    private void initRepertoryData() {//有库存的商品和没有库存的商品
        for (int i = 0; i < mDetailBean.getSkuList().size(); i++) {
            if (mDetailBean.getSkuList().get(i).getStock() == 0) {
                mNoSkuList.add(mDetailBean.getSkuList().get(i));
            } else {
                mSkuList.add(mDetailBean.getSkuList().get(i));
            }
        }
    }

    /**
     * First every value is unselected and marked unavailable. Then a value is re-enabled if any
     * in-stock SKU's comma-separated ids include it.
     */
    private void initShowRepertoryData() {
        List<GoodsDetailBean.GoodsSkuListBean> list = mDetailBean.getGoodsSkuList();
        for (int i = 0; i < list.size(); i++) {
            List<GoodsDetailBean.GoodsSkuListBean.ValueBean> value = list.get(i).getValue();
            for (int j = 0; j < value.size(); j++) {
                value.get(j).setStock(false);
                if (j == 0) {
                    if (i == 0) {
                        value.get(j).setSelect(false);
                    } else {
                        value.get(j).setSelect(false);
                    }
                } else {
                    value.get(j).setSelect(false);
                }
            }
        }

        for (int i = 0; i < mSkuList.size(); i++) {
            String item = mSkuList.get(i).getAttrValueItems();
            for (int j = 0; j < list.size(); j++) {
                List<GoodsDetailBean.GoodsSkuListBean.ValueBean> value = list.get(j).getValue();
                for (int k = 0; k < value.size(); k++) {
                    // Ids are compared as exact strings after splitting on commas, so a value is
                    // only re-enabled when its spec_value_id appears verbatim in the SKU's list.
                    int position = Arrays.asList(item.split(",")).indexOf(value.get(k).getSpec_value_id());
                    if (position != -1) {
                        value.get(k).setStock(true);
                    }
                }
            }
        }
        // Redraws the list with the reset selections and the recomputed stock flags.
        mSpecAdapter.notifyDataSetChanged();
    }
}
