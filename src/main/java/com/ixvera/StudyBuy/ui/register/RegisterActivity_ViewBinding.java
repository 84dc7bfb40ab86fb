/*
 * Fills RegisterActivity's annotated view fields from the layout and attaches a debouncing click
 * listener on four views: get code, submit, agreement link and agreement toggle. Each listener
 * forwards to the activity's onClick. Those four views are also kept in this object so unbind can
 * remove their listeners after it has nulled every field on the activity.
 */
package com.ixvera.StudyBuy.ui.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;
import com.ixvera.StudyBuy.widget.StatusBarHeightView;
import com.ixvera.StudyBuy.widget.TitlebarView;
import com.youth.banner.Banner;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null so that a second unbind call can be detected.
   */
  private RegisterActivity target;

  /**
   * The clickable views are kept here because unbind must reach them after the activity's fields
   * are nulled.
   */
  private View getCodeView;

  private View enterView;

  private View agreementView;

  private View agreeView;

  /**
   * With no root view given, lookups start at the activity window's decor view.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing from the layout, so a layout change that removes a
   * bound id fails here rather than later with a null field.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mSb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'mSb'", StatusBarHeightView.class);
    target.mTbvTitle = Utils.findRequiredViewAsType(source, R.id.tbv_title, "field 'mTbvTitle'", TitlebarView.class);
    target.mRegisterBanner = Utils.findRequiredViewAsType(source, R.id.register_banner, "field 'mRegisterBanner'", Banner.class);
    target.mEtRegisterMobile = Utils.findRequiredViewAsType(source, R.id.et_register_mobile, "field 'mEtRegisterMobile'", EditText.class);
    target.mViewLogin01 = Utils.findRequiredView(source, R.id.view_login01, "field 'mViewLogin01'");
    target.mEtRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'mEtRegisterCode'", EditText.class);
    // Clickable views are found untyped first so the same View can get the click listener, then
    // cast for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_register_get_code, "field 'mTvRegisterGetCode' and method 'onClick'");
    target.mTvRegisterGetCode = Utils.castView(view, R.id.tv_register_get_code, "field 'mTvRegisterGetCode'", TextView.class);
    getCodeView = view;
    // DebouncingOnClickListener drops taps that come in too quickly after one another, so a double
    // tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlRegisterGetCode = Utils.findRequiredViewAsType(source, R.id.ll_register_getCode, "field 'mLlRegisterGetCode'", LinearLayout.class);
    target.mViewRegister03 = Utils.findRequiredView(source, R.id.view_register03, "field 'mViewRegister03'");
    target.mEtRegisterPass = Utils.findRequiredViewAsType(source, R.id.et_register_pass, "field 'mEtRegisterPass'", EditText.class);
    target.mTvEyes = Utils.findRequiredViewAsType(source, R.id.tv_eyes, "field 'mTvEyes'", ToggleButton.class);
    target.mLlRigsterPass = Utils.findRequiredViewAsType(source, R.id.ll_rigster_pass, "field 'mLlRigsterPass'", LinearLayout.class);
    target.mViewRegister02 = Utils.findRequiredView(source, R.id.view_register02, "field 'mViewRegister02'");
    target.mEtFenxiaoCode = Utils.findRequiredViewAsType(source, R.id.et_fenxiao_code, "field 'mEtFenxiaoCode'", EditText.class);
    target.mLlFenxiaoPass = Utils.findRequiredViewAsType(source, R.id.ll_fenxiao_pass, "field 'mLlFenxiaoPass'", LinearLayout.class);
    target.mRlRegister = Utils.findRequiredViewAsType(source, R.id.rl_register, "field 'mRlRegister'", RelativeLayout.class);
    target.mSlCenter = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'mSlCenter'", ScrollView.class);
    // Same pattern as the get-code button: the submit view is kept as enterView and forwards to
    // onClick.
    view = Utils.findRequiredView(source, R.id.tv_register_enter, "field 'mTvRegisterEnter' and method 'onClick'");
    target.mTvRegisterEnter = Utils.castView(view, R.id.tv_register_enter, "field 'mTvRegisterEnter'", TextView.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    // The agreement link goes through the same path; onClick tells the views apart by id.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'mTvAgreement' and method 'onClick'");
    target.mTvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'mTvAgreement'", TextView.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLoginMain = Utils.findRequiredViewAsType(source, R.id.ll_login_main, "field 'mLlLoginMain'", RelativeLayout.class);
    // The agreement toggle image; its taps flip isAgree in onClick.
    view = Utils.findRequiredView(source, R.id.iv_select_agree, "field 'ivSelectAgree' and method 'onClick'");
    target.ivSelectAgree = Utils.castView(view, R.id.iv_select_agree, "field 'ivSelectAgree'", ImageView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field on the activity, then removes the four click listeners; a second call
   * throws because target is already cleared.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSb = null;
    target.mTbvTitle = null;
    target.mRegisterBanner = null;
    target.mEtRegisterMobile = null;
    target.mViewLogin01 = null;
    target.mEtRegisterCode = null;
    target.mTvRegisterGetCode = null;
    target.mLlRegisterGetCode = null;
    target.mViewRegister03 = null;
    target.mEtRegisterPass = null;
    target.mTvEyes = null;
    target.mLlRigsterPass = null;
    target.mViewRegister02 = null;
    target.mEtFenxiaoCode = null;
    target.mLlFenxiaoPass = null;
    target.mRlRegister = null;
    target.mSlCenter = null;
    target.mTvRegisterEnter = null;
    target.mLlLogin = null;
    target.mTvAgreement = null;
    target.mLlLoginMain = null;
    target.ivSelectAgree = null;

    // Clearing the listeners drops the anonymous listeners, which hold the activity, so the views
    // stop referring to it.
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    enterView.setOnClickListener(null);
    enterView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
  }
}
