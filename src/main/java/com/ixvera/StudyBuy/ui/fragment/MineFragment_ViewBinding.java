/*
 * Connects MineFragment's view fields to the inflated layout and routes its clicks to
 * MineFragment.onClick. The constructor looks up each id in source and checks its type. For each
 * clickable id it also stores the view and sets a DebouncingOnClickListener that forwards the
 * click to target.onClick. unbind reverses all of this: it nulls every target field, removes each
 * listener and drops the stored views. A second unbind call throws IllegalStateException because
 * target is already null. The layout ids and MineFragment's field names must stay in step with
 * these lookups.
 */
package com.ixvera.StudyBuy.ui.fragment;

import android.view.View;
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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private MineFragment target;

  /**
   * These views are kept only so that unbind can remove the listeners set on them.
   */
  private View tvOrderTabView;
  private View tvCollectView;
  private View tvCardVoucherView;
  private View tvCarMessageCenterView;
  private View ivMineWetherView;
  private View tvNameView;
  private View ivMineSettingView;
  private View rivImgHeaderView;
  private View tvCustomerView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once, cast for the field, stored, and then
    // given a listener.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivMineBg = Utils.findRequiredViewAsType(source, R.id.iv_mine_bg, "field 'ivMineBg'", ImageView.class);
    target.sbvMine = Utils.findRequiredViewAsType(source, R.id.sbv_mine, "field 'sbvMine'", StatusBarHeightView.class);
    target.rlMineHeader = Utils.findRequiredViewAsType(source, R.id.rl_mine_header, "field 'rlMineHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_tab, "field 'tvOrderTab' and method 'onClick'");
    target.tvOrderTab = Utils.castView(view, R.id.tv_order_tab, "field 'tvOrderTab'", TextView.class);
    tvOrderTabView = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables itself, so
    // rapid taps open one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card_voucher, "field 'tvCardVoucher' and method 'onClick'");
    target.tvCardVoucher = Utils.castView(view, R.id.tv_card_voucher, "field 'tvCardVoucher'", TextView.class);
    tvCardVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_message_center, "field 'tvCarMessageCenter' and method 'onClick'");
    target.tvCarMessageCenter = Utils.castView(view, R.id.tv_car_message_center, "field 'tvCarMessageCenter'", TextView.class);
    tvCarMessageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llMineOrder = Utils.findRequiredViewAsType(source, R.id.ll_mine_order, "field 'llMineOrder'", LinearLayout.class);
    target.ivMineMasking = Utils.findRequiredViewAsType(source, R.id.iv_mine_masking, "field 'ivMineMasking'", ImageView.class);
    target.ivMineService = Utils.findRequiredViewAsType(source, R.id.iv_mine_service, "field 'ivMineService'", ImageView.class);
    target.tvMineIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_mine_introduce, "field 'tvMineIntroduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_wether, "field 'ivMineWether' and method 'onClick'");
    target.ivMineWether = Utils.castView(view, R.id.iv_mine_wether, "field 'ivMineWether'", ImageView.class);
    ivMineWetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rv_mine_recler = Utils.findRequiredViewAsType(source, R.id.rv_mine_recler, "field 'rv_mine_recler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "field 'iv_mine_setting' and method 'onClick'");
    target.iv_mine_setting = Utils.castView(view, R.id.iv_mine_setting, "field 'iv_mine_setting'", ImageView.class);
    ivMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.riv_img_header, "field 'riv_img_header' and method 'onClick'");
    target.riv_img_header = Utils.castView(view, R.id.riv_img_header, "field 'riv_img_header'", RoundedImageView.class);
    rivImgHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_customer has no field in the fragment, so it is only looked up and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onClick'");
    tvCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view tree.
    target.ivMineBg = null;
    target.sbvMine = null;
    target.rlMineHeader = null;
    target.tvOrderTab = null;
    target.tvCollect = null;
    target.tvCardVoucher = null;
    target.tvCarMessageCenter = null;
    target.llMineOrder = null;
    target.ivMineMasking = null;
    target.ivMineService = null;
    target.tvMineIntroduce = null;
    target.ivMineWether = null;
    target.tvName = null;
    target.rv_mine_recler = null;
    target.iv_mine_setting = null;
    target.riv_img_header = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // fragment alive.
    tvOrderTabView.setOnClickListener(null);
    tvOrderTabView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvCardVoucherView.setOnClickListener(null);
    tvCardVoucherView = null;
    tvCarMessageCenterView.setOnClickListener(null);
    tvCarMessageCenterView = null;
    ivMineWetherView.setOnClickListener(null);
    ivMineWetherView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivMineSettingView.setOnClickListener(null);
    ivMineSettingView = null;
    rivImgHeaderView.setOnClickListener(null);
    rivImgHeaderView = null;
    tvCustomerView.setOnClickListener(null);
    tvCustomerView = null;
  }
}
