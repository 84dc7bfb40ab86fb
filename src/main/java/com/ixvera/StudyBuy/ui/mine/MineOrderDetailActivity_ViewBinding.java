/*
 * Looks up every view of the order detail screen under a given root and stores each into the
 * matching field of MineOrderDetailActivity; each lookup is required, so a missing id or a wrong
 * view type stops binding with an exception. Four of the views get a DebouncingOnClickListener
 * that forwards to the activity's single onClick. That method receives the tapped view and must
 * tell the four apart by it. Those four views are also kept in private fields, so that unbind can
 * detach their listeners after nulling every bound field. unbind can run only once.
 */
package com.ixvera.StudyBuy.ui.mine;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.StatusBarHeightView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds MineOrderDetailActivity's views and routes the back arrow and the three bottom buttons to
 * its onClick.
 */
public class MineOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets this to null, and that null is what marks the binding as
   * cleared.
   */
  private MineOrderDetailActivity target;
  /**
   * This and the next three fields hold the views that got click listeners here, one per
   * findRequiredView call that names a method. They exist only so unbind can remove those
   * listeners.
   */
  private View view7f0901f5;
  private View view7f0905b9;
  private View view7f0905c1;
  private View view7f0905bb;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups below fail.
   */
  public MineOrderDetailActivity_ViewBinding(MineOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are filled in the order of the lookups. If one lookup throws, the fields before it are
   * already set and the rest stay untouched.
   */
  public MineOrderDetailActivity_ViewBinding(final MineOrderDetailActivity target, View source) {
    this.target = target;

    // Reused holder that carries each clickable view from its lookup to its cast and its listener.
    View view;
    target.sbv = Utils.findRequiredViewAsType(source, R.id.sbv, "field 'sbv'", StatusBarHeightView.class);
    // The description string names both the field and the method. Utils only uses it to word the
    // exception when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view7f0901f5 = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap on the back arrow calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views end in the same onClick with the tapped view, so adding a new
        // button means adding a branch there.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.ivOrderIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_icon, "field 'ivOrderIcon'", ImageView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'mTvOrderMoney'", TextView.class);
    target.mTvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_way, "field 'mTvOrderPayWay'", TextView.class);
    target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'mTvOrderPayTime'", TextView.class);
    target.mTvOrderRemarck = Utils.findRequiredViewAsType(source, R.id.tv_order_remarck, "field 'mTvOrderRemarck'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderMobile = Utils.findRequiredViewAsType(source, R.id.tv_order_mobile, "field 'tvOrderMobile'", TextView.class);
    target.tvOrderLocation = Utils.findRequiredViewAsType(source, R.id.tv_order_location, "field 'tvOrderLocation'", TextView.class);
    target.ivOrderArroe = Utils.findRequiredViewAsType(source, R.id.iv_order_arroe, "field 'ivOrderArroe'", ImageView.class);
    target.ivOrderLocation = Utils.findRequiredViewAsType(source, R.id.iv_order_location, "field 'ivOrderLocation'", ImageView.class);
    target.rivShopHeder = Utils.findRequiredViewAsType(source, R.id.riv_shop_heder, "field 'rivShopHeder'", RoundedImageView.class);
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvOrderDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_discount, "field 'tvOrderDiscount'", TextView.class);
    target.tvFriegtPrice = Utils.findRequiredViewAsType(source, R.id.tv_friegt_price, "field 'tvFriegtPrice'", TextView.class);
    // The delete-order button is both stored on the activity and wired to onClick, like the back
    // arrow.
    view = Utils.findRequiredView(source, R.id.tv_mine_delete_order, "field 'tvMineDeleteOrder' and method 'onClick'");
    target.tvMineDeleteOrder = Utils.castView(view, R.id.tv_mine_delete_order, "field 'tvMineDeleteOrder'", TextView.class);
    view7f0905b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The look-detail button is wired the same way, so onClick must recognise it by its view.
    view = Utils.findRequiredView(source, R.id.tv_mine_look_detail, "field 'tvMineLookDetail' and method 'onClick'");
    target.tvMineLookDetail = Utils.castView(view, R.id.tv_mine_look_detail, "field 'tvMineLookDetail'", TextView.class);
    view7f0905c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The go-pay button is the last of the four clickable views.
    view = Utils.findRequiredView(source, R.id.tv_mine_go_pay, "field 'tvMineGoPay' and method 'onClick'");
    target.tvMineGoPay = Utils.castView(view, R.id.tv_mine_go_pay, "field 'tvMineGoPay'", TextView.class);
    view7f0905bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    // The Chronometer field is bound from R.id.timer, an id that does not match its field name.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'chronometer'", Chronometer.class);
    target.ll_daojishi = Utils.findRequiredViewAsType(source, R.id.ll_daojishi, "field 'll_daojishi'", LinearLayout.class);
    target.tv_daojishi = Utils.findRequiredViewAsType(source, R.id.tv_daojishi, "field 'tv_daojishi'", TextView.class);
    target.llBianhao = Utils.findRequiredViewAsType(source, R.id.ll_bianhao, "field 'llBianhao'", LinearLayout.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'llPayMoney'", LinearLayout.class);
    target.llPayStatus = Utils.findRequiredViewAsType(source, R.id.ll_pay_status, "field 'llPayStatus'", LinearLayout.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.llRemarck = Utils.findRequiredViewAsType(source, R.id.ll_remarck, "field 'llRemarck'", LinearLayout.class);
    target.rl_coupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    // Bound as a plain View without a cast, so any view type with this id is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field first, so a second unbind call hits the
    // guard and throws instead of running twice.
    MineOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, in the same set as the constructor
    // filled.
    target.sbv = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.ivOrderIcon = null;
    target.tvOrderStatus = null;
    target.mTvOrderNumber = null;
    target.mTvOrderMoney = null;
    target.mTvOrderPayWay = null;
    target.mTvOrderPayTime = null;
    target.mTvOrderRemarck = null;
    target.tvOrderName = null;
    target.tvOrderMobile = null;
    target.tvOrderLocation = null;
    target.ivOrderArroe = null;
    target.ivOrderLocation = null;
    target.rivShopHeder = null;
    target.storeName = null;
    target.tvGoodsPrice = null;
    target.tvJine = null;
    target.tvOrderDiscount = null;
    target.tvFriegtPrice = null;
    target.tvMineDeleteOrder = null;
    target.tvMineLookDetail = null;
    target.tvMineGoPay = null;
    target.tvPrice = null;
    target.rvOrderDetail = null;
    target.chronometer = null;
    target.ll_daojishi = null;
    target.tv_daojishi = null;
    target.llBianhao = null;
    target.llPayMoney = null;
    target.llPayStatus = null;
    target.llPayTime = null;
    target.llRemarck = null;
    target.rl_coupon = null;
    target.view = null;

    // Listeners are removed as well as nulled, because each anonymous listener holds the target
    // activity, and the views would otherwise keep it reachable.
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0905b9.setOnClickListener(null);
    view7f0905b9 = null;
    view7f0905c1.setOnClickListener(null);
    view7f0905c1 = null;
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
  }
}
