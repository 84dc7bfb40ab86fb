/*
 * Shows the logged-in user's shopping cart as an expandable list of shops (Records groups), each
 * holding goods (Cartvolist children), and lets the user select goods, change quantities, check
 * out or delete. onResume and initData load the cart through onInitData, which builds a
 * ShopcatAdapter and registers this fragment for its check, count and group-editor callbacks.
 * Selection flags are stored on the Records and Cartvolist objects inside shopcarBean, and each
 * selection or count change ends in calulate(), which recomputes the selected totals and refreshes
 * the bottom bar and title. editMode switches the bottom button between checkout, which opens
 * ConfirmOrderActivity with the chosen cart ids, and delete, which posts those ids and then
 * reloads the cart.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvera.StudyBuy.MyApplication;
import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.api.NetUrlUtils;
import com.ixvera.StudyBuy.base.LazyBaseFragments;
import com.ixvera.StudyBuy.http.BaseCallBack;
import com.ixvera.StudyBuy.http.BaseOkHttpClient;
import com.ixvera.StudyBuy.po.Cartvolist;
import com.ixvera.StudyBuy.po.Records;
import com.ixvera.StudyBuy.po.ShopcarBean;
import com.ixvera.StudyBuy.ui.adapter.ShopcatAdapter;
import com.ixvera.StudyBuy.ui.home.activty.ConfirmOrderActivity;
import com.ixvera.StudyBuy.utils.ArithUtils;
import com.ixvera.StudyBuy.utils.LoginCheckUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.RxBus;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 购物车
 */
public class ShopsCarFragment extends LazyBaseFragments implements
        ShopcatAdapter.CheckInterface, View.OnClickListener,
        ShopcatAdapter.ModifyCountInterface, ShopcatAdapter.GroupEditorListener {

    private CheckBox allCheckBox;
    private TextView shoppingcatNum;
    private Button actionBarEdit;
    private ExpandableListView mExpandableListView;
    private TextView totalPrice;
    private TextView goPay;
    private ShopcatAdapter adapter;
    /**
     * Sum of price × num over the chosen goods, rebuilt from zero by each calulate() call.
     */
    private double mtotalPrice = 0.00;
    /**
     * Number of chosen goods lines, not their quantities: two units of one good count as 1.
     * onClick reads it to refuse checkout or delete when nothing is chosen.
     */
    private int mtotalCount = 0;
    /**
     * Last cart returned by the server. Its records list is the one handed to the adapter, and the
     * fragment edits it in place before calling notifyDataSetChanged.
     */
    private ShopcarBean shopcarBean;
    private LinearLayout llCart, empty_shopcart, ll_heji;
    /**
     * Found by the same view id as actionBarEdit, so both fields refer to one button.
     */
    private Button actionBar_edit;
    /**
     * false means the bottom button checks out; true means it deletes the chosen goods.
     */
    private boolean editMode = false;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment_shops_car, null);
        return mRootView;
    }

    /**
     * Runs on each return to the screen. When logged in it requests a fresh cart and clears the
     * selection display at once, before the asynchronous reply arrives. When logged out it shows
     * the login dialog instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            onInitData();
            allCheckBox.setChecked(false);
            totalPrice.setText("0");
            mtotalPrice = 0;
            mtotalCount = 0;
            goPay.setText("去结算(" + mtotalCount + ")");
            shoppingcatNum.setText("购物车");
            // Runs last, so in normal mode its plain "去结算" label replaces the counted label set
            // just above.
            setVisiable();
        } else {
            LoginCheckUtils.showLoginDialog(mContext, false);
        }

    }

    /**
     * Looks up the views and sends clicks on the edit button, the bottom button and the select-all
     * box to onClick.
     */
    @Override
    public void initView() {

        allCheckBox = mRootView.findViewById(R.id.all_checkBox);
        shoppingcatNum = mRootView.findViewById(R.id.shoppingcat_num);
        actionBarEdit = mRootView.findViewById(R.id.actionBar_edit);
        mExpandableListView = mRootView.findViewById(R.id.listView);
        ll_heji = mRootView.findViewById(R.id.ll_heji);
        totalPrice = mRootView.findViewById(R.id.total_price);
        goPay = mRootView.findViewById(R.id.go_pay);
        actionBar_edit = mRootView.findViewById(R.id.actionBar_edit);
        empty_shopcart = mRootView.findViewById(R.id.layout_empty_shopcart);
        actionBar_edit.setOnClickListener(this);
        goPay.setOnClickListener(this);
        allCheckBox.setOnClickListener(this);
        llCart = mRootView.findViewById(R.id.ll_cart);
        Drawable drawable = getResources().getDrawable(R.drawable.shape_shop_bg);
        // setCompoundDrawables draws a drawable only with explicit bounds, so a fixed 40×40 box is
        // set here before it is attached.
        drawable.setBounds(0, 0, 40, 40);
        allCheckBox.setCompoundDrawables(drawable, null, null, null);
        allCheckBox.setChecked(false);
    }

    /**
     * First-load path. When logged out it shows the empty-cart layout and hides the edit button;
     * the login prompt comes from onResume.
     */
    @Override
    public void initData() {
        if (LoginCheckUtils.checkUserIsLogin(mContext)) {
            // 请求服务器 获取购物车数据继续初始化
            onInitData();
        } else {
            llCart.setVisibility(View.GONE);
            empty_shopcart.setVisibility(View.VISIBLE);
            actionBar_edit.setVisibility(View.GONE);
        }
        RxBus.getInstance().toObservable(String.class);

    }

    /**
     * GETs the cart. On success it replaces shopcarBean: no records shows the empty layout,
     * otherwise initEvents rebuilds the list. Errors only show a toast and leave shopcarBean as it
     * was.
     */
    private void onInitData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_CARLIST)
                .get()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        shopcarBean = JSONUtils.jsonString2Bean(data, ShopcarBean.class);
                        if (shopcarBean.getRecords().size() == 0) {
                            llCart.setVisibility(View.GONE);
                            empty_shopcart.setVisibility(View.VISIBLE);
                            actionBar_edit.setVisibility(View.GONE);
                        } else {
                            llCart.setVisibility(View.VISIBLE);
                            empty_shopcart.setVisibility(View.GONE);
                            initEvents(shopcarBean.getRecords());
                            actionBar_edit.setVisibility(View.VISIBLE);
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });
    }

    /**
     * 数据
     */
    private void initEvents(List<Records> shopcarlist) {

        // A new adapter is built on each load, so any adapter state from an earlier load is
        // dropped. The fragment registers itself for the three callbacks that drive the selection
        // and count logic below.
        adapter = new ShopcatAdapter(shopcarlist, mContext);
        adapter.setCheckInterface(this);
        adapter.setModifyCountInterface(this);
        adapter.setGroupEditorListener(this);
        // Removes the default expand arrow from the shop headers.
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setAdapter(adapter);
        // 展开所有分组
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            mExpandableListView.expandGroup(i);
        }
        mExpandableListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                int firstVisiblePos = view.getFirstVisiblePosition();
                View firstVisibleView = view.getChildAt(firstVisibleItem);
                if (null != firstVisibleView) {
                    int top = firstVisibleView.getTop();
                }
            }
        });

    }

    /**
     * Used by calulate when nothing is selected. It counts goods lines across all shops for the
     * title and switches to the empty layout when the count is zero. Example: shops with 2 and 3
     * goods give "购物车(5)". It also copies the select-all state onto every shop's flag.
     */
    private void setCartNum() {
        int count = 0;
        for (int i = 0; i < shopcarBean.getRecords().size(); i++) {
            Records shopCart = shopcarBean.getRecords().get(i);
            shopCart.setChoosed(allCheckBox.isChecked());
            for (Cartvolist good : shopCart.getCartvolist()) {

                count++;
            }
        }
        if (count == 0) {
            clearCart();
        } else {
            shoppingcatNum.setText("购物车(" + count + ")");
        }

    }

    /**
     * 清空购物车
     */
    private void clearCart() {

        // Resets the title and swaps the list for the empty-cart layout.
        shoppingcatNum.setText("购物车");
        actionBarEdit.setVisibility(View.GONE);
        llCart.setVisibility(View.GONE);
        empty_shopcart.setVisibility(View.VISIBLE);
        actionBar_edit.setVisibility(View.GONE);
    }

    /**
     * Joins the ids of the chosen goods with commas (chosen ids 7 and 9 give "7,9") and removes
     * those goods and the chosen shops from the local lists at once. deleteShopCar then sends the
     * ids, and on success the cart is reloaded from the server.
     */
    private void doDelete() {
        List<Records> toBeDeleteShop = new ArrayList<Records>();
        String delList = "";
        for (int i = 0; i < shopcarBean.getRecords().size(); i++) {
            Records shopCart = shopcarBean.getRecords().get(i);
            if (shopCart.isChoosed()) {
                toBeDeleteShop.add(shopCart);

            }
            List<Cartvolist> toBeDeleteProducts = new ArrayList<Cartvolist>();// 待删除的商品
            List<Cartvolist> childs = shopCart.getCartvolist();
            for (int j = 0; j < childs.size(); j++) {
                if (childs.get(j).isChoosed()) {
                    toBeDeleteProducts.add(childs.get(j));

                    if (StringUtils.isEmpty(delList)) {
                        delList = childs.get(j).getId();
                    } else {
                        delList = delList + "," + childs.get(j).getId();
                    }
                }
            }

            // Editing the shop's own child list in place is what makes the goods disappear once
            // the adapter is notified.
            childs.removeAll(toBeDeleteProducts);
        }
        // Asynchronous: the local lists below change whether or not the server accepts the delete.
        deleteShopCar(delList);
        shopcarBean.getRecords().removeAll(toBeDeleteShop);


        // Recounts the selection (now empty), which falls back to setCartNum() for the title.
        calulate();
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除购物车
     */
    private void deleteShopCar(String ids) {
        // Shows the loading dialog and posts the comma-joined ids. On success it reloads the whole
        // cart so the list matches the server. On failure the goods already removed locally stay
        // hidden until the next load.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_CAREDELETEBATCH)
                .addParam("ids", ids + "")
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String o, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                        onInitData();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, getString(R.string.toast_service_error));
                    }
                });

    }

    /**
     * The select-all box reaches here after it has toggled itself, so doCheckAll reads the new
     * checked state.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_checkBox:
                doCheckAll();
                break;
            case R.id.go_pay:
                // mtotalCount comes from the last calulate() call. The empty-selection message
                // depends on the mode.
                if (!editMode) {
                    if (mtotalCount == 0) {
                        ToastUtils.show(mContext, "请选择商品");
                        return;
                    }
                } else {
                    if (mtotalCount == 0) {
                        ToastUtils.show(mContext, "请选择要删除的商品");
                        return;
                    }
                }
                List<Records> toBeDeleteShop = new ArrayList<Records>();
                // Same comma-joined id format as doDelete, e.g. "7,9".
                String carIds = "";
                for (int i = 0; i < shopcarBean.getRecords().size(); i++) {
                    Records shopCart = shopcarBean.getRecords().get(i);
                    if (shopCart.isChoosed()) {
                        toBeDeleteShop.add(shopCart);

                    }

                    List<Cartvolist> childs = shopCart.getCartvolist();
                    for (int j = 0; j < childs.size(); j++) {
                        if (childs.get(j).isChoosed()) {
                            if (StringUtils.isEmpty(carIds)) {
                                carIds = childs.get(j).getId();
                            } else {
                                carIds = carIds + "," + childs.get(j).getId();
                            }
                        }
                    }

                }

                // Checkout passes the ids as the "carId" string extra. In edit mode doDelete runs
                // only after the user confirms the dialog.
                if (!editMode) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carId", carIds + "");

                    MyApplication.openActivity(mContext, ConfirmOrderActivity.class, bundle);
                } else {
                    // The cast requires the hosting activity to be an AppCompatActivity.
                    MessageDialog.show(((AppCompatActivity) mContext), "温馨提示", "您确定要删除选中的商品吗？", "确定", "取消")
                            .setOnOkButtonClickListener((baseDialog, v) -> {
                                doDelete();
                                return false;
                            }).show();
                }

                break;

            case R.id.actionBar_edit:
                // calulate() skips the price text while editMode is true, so it is redone on each
                // toggle to show the selection made in edit mode.
                editMode = !editMode;
                setVisiable();
                calulate();
                break;
            default:
                break;
        }


    }

    @Override
    public void groupEditor(int groupPosition) {


    }

    /**
     * Adapter callback for a shop checkbox. It applies the new state to every good in that shop,
     * then syncs the select-all box through isCheckAll, which reads only the shop flags. Example:
     * with three shops of which two are chosen, the box ends up unchecked.
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        List<Cartvolist> children = shopcarBean.getRecords().get(groupPosition).getCartvolist();
        for (int i = 0; i < children.size(); i++) {
            children.get(i).setChoosed(isChecked);
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * True only if every shop's flag is set. An empty records list gives true.
     */
    private boolean isCheckAll() {
        for (Records shopCart : shopcarBean.getRecords()) {
            if (!shopCart.isChoosed()) {
                return false;
            }

        }
        return true;
    }

    /**
     * Adapter callback for a goods checkbox. The shop becomes chosen only when all of its goods
     * match the new state. Example: checking A while B in the same shop is unchecked leaves the
     * shop unchecked.
     */
    @Override
    public void checkChild(int groupPosition, int childPosition,
                           boolean isChecked) {
        boolean allChildSameState = true;// 判断改组下面的所有子元素是否是同一状态
        Records shopCart = shopcarBean.getRecords().get(groupPosition);
        List<Cartvolist> children = shopCart.getCartvolist();
        for (int i = 0; i < children.size(); i++) {// 遍历一遍商品
            if (children.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }

        }
        if (allChildSameState) {
            shopCart.setChoosed(isChecked);// 如果所有商品情况都一样
        } else {
            shopCart.setChoosed(false);// 否则一律为未选中状态
        }
        if (isCheckAll()) {
            allCheckBox.setChecked(true);
        } else {
            allCheckBox.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * Asks the server for num + 1 (3 becomes a request for 4). The local count and label change
     * only if the server accepts.
     */
    @Override
    public void doIncrease(int groupPosition, int childPosition, View
            showCountView, boolean isChecked) {
        Cartvolist good = (Cartvolist) adapter.getChild(groupPosition, childPosition);
        int count = good.getNum() + 1;
        shopCarEditext(count, good, showCountView);
    }

    /**
     * Quantity never drops below 1. At 1 no request is sent; at 2 the request is for 1.
     */
    @Override
    public void doDecrease(int groupPosition, int childPosition, View
            showCountView, boolean isChecked) {
        Cartvolist good = (Cartvolist) adapter.getChild(groupPosition, childPosition);
        int count = good.getNum();
        if (count == 1) {
            return;
        }
        count--;
        shopCarEditext(count, good, showCountView);
    }

    /**
     * Redisplays the stored quantity and recomputes the totals, without a server request.
     */
    @Override
    public void doUpdate(int groupPosition, int childPosition, View
            showCountView, boolean isChecked) {
        Cartvolist good = (Cartvolist) adapter.getChild(groupPosition, childPosition);
        int count = good.getNum();
        ((TextView) showCountView).setText(String.valueOf(count));
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * Removes the good only from the local list, with no server call. A shop left with no goods is
     * removed too, so no empty group is shown.
     */
    @Override
    public void childDelete(int groupPosition, int childPosition) {
        List<Cartvolist> child = shopcarBean.getRecords().get(groupPosition).getCartvolist();
        child.remove(childPosition);
        if (child.size() == 0) {
            shopcarBean.getRecords().remove(groupPosition);
        }
        adapter.notifyDataSetChanged();
        calulate();
    }

    /**
     * Copies the select-all box state onto every shop and every good, then refreshes the list and
     * the totals.
     */
    private void doCheckAll() {
        if (shopcarBean.getRecords() == null) {
            return;
        }
        for (int i = 0; i < shopcarBean.getRecords().size(); i++) {
            Records shopcat = shopcarBean.getRecords().get(i);
            shopcat.setChoosed(allCheckBox.isChecked());
            List<Cartvolist> children = shopcat.getCartvolist();
            for (int j = 0; j < children.size(); j++) {
                children.get(j).setChoosed(allCheckBox.isChecked());
            }
        }
        adapter.notifyDataSetChanged();
        calulate();
    }


    /**
     * 统计操作 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    private void calulate() {
        // Each chosen good adds ArithUtils.mul(price, num) to the total; for example, price "12.5"
        // with num 2 adds 25.0.
        mtotalPrice = 0.00;
        mtotalCount = 0;
        for (int i = 0; i < shopcarBean.getRecords().size(); i++) {
            Records shopCart = shopcarBean.getRecords().get(i);
            List<Cartvolist> childs = shopCart.getCartvolist();
            for (int j = 0; j < childs.size(); j++) {
                Cartvolist good = childs.get(j);
                if (good.isChoosed()) {
                    mtotalCount++;
                    mtotalPrice += Double.parseDouble(ArithUtils.mul(good.getPrice(),
                            good.getNum() + ""));
                }
            }

        }

        // In edit mode the bottom bar is left alone, so its "删除" label and hidden total row stay
        // in place.
        if (!editMode) {
            totalPrice.setText(ArithUtils.saveSecond(mtotalPrice) + "");
            goPay.setText("去结算(" + mtotalCount + ")");
        }
        // With nothing selected the title falls back to the total number of goods lines, or to the
        // empty layout; otherwise it shows how many are selected.
        if (mtotalCount == 0) {
            setCartNum();
        } else {
            shoppingcatNum.setText("购物车(" + mtotalCount + ")");
        }
    }

    /**
     * Edit mode hides the total row and labels the buttons "完成" and "删除"; normal mode shows the
     * total row and restores "编辑" and "去结算".
     */
    private void setVisiable() {
        if (editMode) {
            ll_heji.setVisibility(View.GONE);
            actionBarEdit.setText("完成");
            goPay.setBackgroundResource(R.drawable.shape_shop_go_pay_bg);
            goPay.setText("删除");
        } else {
            ll_heji.setVisibility(View.VISIBLE);
            actionBarEdit.setText("编辑");
            goPay.setBackgroundResource(R.drawable.shape_shop_go_pay_bg);
            goPay.setText("去结算");
        }
    }

    /**
     * 购物车编辑
     */
    private void shopCarEditext(int count, Cartvolist good, View
            showCountView) {
        // Posts the good's id with the requested quantity. Only on success are the new count
        // written to the model and the count view and the totals recomputed; a failure leaves both
        // showing the old count.
        StyledDialogUtils.getInstance().loading(mContext);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HOME_EDIT)
                .addParam("id", good.getId())
                .addParam("num", count)
                .post()
                .build()
                .enqueue(mContext, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String o, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        good.setNum(count);
                        ((TextView) showCountView).setText(String.valueOf(count));
                        calulate();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        ToastUtils.show(mContext, mContext.getString(R.string.toast_service_error));
                    }
                });

    }

    /**
     * Drops the adapter, empties the cached records and zeroes the counters, so the next view
     * starts from a fresh load.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        adapter = null;
        if (shopcarBean != null) {
            shopcarBean.getRecords().clear();
        }
        mtotalPrice = 0.00;
        mtotalCount = 0;
    }

}
