/*
 * Connects a LoginActivity to its layout. The constructor looks up twenty-five views by id into
 * the activity's fields. It routes seven of them to the activity's onClick: tv_login_get_code,
 * tv_login_enter, tv_rigster_account, tv_login_password, and the iv_qq_login, iv_wexin_login and
 * iv_alipay_login icons. unbind clears every field and listener. The one-argument form searches
 * the window's decor view, so the content view must be set first. Unbinding twice throws.
 */
package com.ixvera.StudyBuy.ui.login.activity;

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

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private LoginActivity target;
  /**
   * Each of these seven fields holds one view that received a click listener in the constructor,
   * so unbind can detach it. Which view goes in which field is fixed by the assignments there.
   */
  private View view7f09059d;
  private View view7f09059c;
  private View view7f090631;
  private View view7f09059e;
  private View view7f090220;
  private View view7f09024c;
  private View view7f0901bd;

  /**
   * Searches from the decor view, so every view in the window is reachable once the content view
   * exists.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. It throws if the id is absent or the
    // widget type differs, so sb must be a StatusBarHeightView in the layout.
    target.mSb = Utils.findRequiredViewAsType(source, R.id.sb, "field 'mSb'", StatusBarHeightView.class);
    target.mTbvTitle = Utils.findRequiredViewAsType(source, R.id.tbv_title, "field 'mTbvTitle'", TitlebarView.class);
    target.mLoginBanner = Utils.findRequiredViewAsType(source, R.id.login_banner, "field 'mLoginBanner'", Banner.class);
    target.mEtLoginMobile = Utils.findRequiredViewAsType(source, R.id.et_login_mobile, "field 'mEtLoginMobile'", EditText.class);
    target.mEtLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'mEtLoginCode'", EditText.class);
    // mTvEyes is bound as a ToggleButton, not a TextView, so the layout must use that widget for
    // tv_eyes.
    target.mTvEyes = Utils.findRequiredViewAsType(source, R.id.tv_eyes, "field 'mTvEyes'", ToggleButton.class);
    target.mViewLogin01 = Utils.findRequiredView(source, R.id.view_login01, "field 'mViewLogin01'");
    // For clickable views, the view is found once, cast into the activity field and kept in a
    // field here for unbind. The message names both the field and the method, so a missing id
    // reports both.
    view = Utils.findRequiredView(source, R.id.tv_login_get_code, "field 'mTvLoginGetCode' and method 'onClick'");
    target.mTvLoginGetCode = Utils.castView(view, R.id.tv_login_get_code, "field 'mTvLoginGetCode'", TextView.class);
    view7f09059d = view;
    // Every listener forwards to the single onClick, which must branch on the view id. The
    // debouncing base drops a tap that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mViewLogin02 = Utils.findRequiredView(source, R.id.view_login02, "field 'mViewLogin02'");
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLlLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_enter, "field 'mTvLoginEnter' and method 'onClick'");
    target.mTvLoginEnter = Utils.castView(view, R.id.tv_login_enter, "field 'mTvLoginEnter'", TextView.class);
    view7f09059c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rigster_account, "field 'mTvRigsterAccount' and method 'onClick'");
    target.mTvRigsterAccount = Utils.castView(view, R.id.tv_rigster_account, "field 'mTvRigsterAccount'", TextView.class);
    view7f090631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_password, "field 'mTvLoginPassword' and method 'onClick'");
    target.mTvLoginPassword = Utils.castView(view, R.id.tv_login_password, "field 'mTvLoginPassword'", TextView.class);
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAllLogin = Utils.findRequiredViewAsType(source, R.id.ll_all_login, "field 'mLlAllLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'mIvQqLogin' and method 'onClick'");
    target.mIvQqLogin = Utils.castView(view, R.id.iv_qq_login, "field 'mIvQqLogin'", ImageView.class);
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wexin_login, "field 'mIvWexinLogin' and method 'onClick'");
    target.mIvWexinLogin = Utils.castView(view, R.id.iv_wexin_login, "field 'mIvWexinLogin'", ImageView.class);
    view7f09024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mIvIosLogin is bound without a listener, unlike the other login icons, so taps on it never
    // reach onClick through this class.
    target.mIvIosLogin = Utils.findRequiredViewAsType(source, R.id.iv_ios_login, "field 'mIvIosLogin'", ImageView.class);
    target.mLlLoginMain = Utils.findRequiredViewAsType(source, R.id.ll_login_main, "field 'mLlLoginMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_alipay_login, "field 'mIvAlipayLogin' and method 'onClick'");
    target.mIvAlipayLogin = Utils.castView(view, R.id.iv_alipay_login, "field 'mIvAlipayLogin'", ImageView.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSlCenter = Utils.findRequiredViewAsType(source, R.id.sl_center, "field 'mSlCenter'", ScrollView.class);
    target.mLlLoginGetCode = Utils.findRequiredViewAsType(source, R.id.ll_login_getCode, "field 'mLlLoginGetCode'", LinearLayout.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    target.llytCode = Utils.findRequiredViewAsType(source, R.id.llyt_code, "field 'llytCode'", LinearLayout.class);
    target.mRlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'mRlLogin'", RelativeLayout.class);
    target.viewLogin03 = Utils.findRequiredView(source, R.id.view_login03, "field 'viewLogin03'");
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so a second unbind throws rather than nulling
    // fields on a released activity again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSb = null;
    target.mTbvTitle = null;
    target.mLoginBanner = null;
    target.mEtLoginMobile = null;
    target.mEtLoginCode = null;
    target.mTvEyes = null;
    target.mViewLogin01 = null;
    target.mTvLoginGetCode = null;
    target.mViewLogin02 = null;
    target.mLlLogin = null;
    target.mTvLoginEnter = null;
    target.mTvRigsterAccount = null;
    target.mTvLoginPassword = null;
    target.mLlAllLogin = null;
    target.mIvQqLogin = null;
    target.mIvWexinLogin = null;
    target.mIvIosLogin = null;
    target.mLlLoginMain = null;
    target.mIvAlipayLogin = null;
    target.mSlCenter = null;
    target.mLlLoginGetCode = null;
    target.edtCode = null;
    target.llytCode = null;
    target.mRlLogin = null;
    target.viewLogin03 = null;

    // Detaching the listeners matters because each anonymous listener holds the final target
    // parameter. If they stayed, the views would keep the activity reachable.
    view7f09059d.setOnClickListener(null);
    view7f09059d = null;
    view7f09059c.setOnClickListener(null);
    view7f09059c = null;
    view7f090631.setOnClickListener(null);
    view7f090631 = null;
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
    view7f09024c.setOnClickListener(null);
    view7f09024c = null;
    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}
