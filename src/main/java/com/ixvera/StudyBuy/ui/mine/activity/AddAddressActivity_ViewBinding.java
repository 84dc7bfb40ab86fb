/*
 * Fills AddAddressActivity's form fields from the source view, with every id required. Seven of
 * the views forward taps through debouncing listeners to one onViewClicked(View), which receives
 * the tapped view and has to distinguish them by it. Each of the seven is also kept in its own
 * private field, so that unbind can detach its listener after nulling the bound fields. unbind can
 * run only once.
 */
package com.ixvera.StudyBuy.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.StudyBuy.R;

/**
 * Binds the address form's views and routes taps on delete, submit, area and the four labels to
 * AddAddressActivity.onViewClicked.
 */
public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private AddAddressActivity target;
  /**
   * This and the six fields after it hold views with listeners, kept only so unbind can remove
   * those listeners.
   */
  private View rightTitleView;
  private View tvSubmitView;
  private View tvAreaView;
  private View tvHomeView;
  private View tvCompanyView;
  private View tvSchoolView;
  private View tvOtherView;

  /**
   * Binds against the decor view, so the activity's content view must already be set.
   */
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // viewLine is bound as a plain View with no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // The description string names both the field and the method, and is used only in the
    // exception message when the id is missing.
    view = Utils.findRequiredView(source, R.id.right_title, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.right_title, "field 'rightTitle'", TextView.class);
    rightTitleView = view;
    // Debouncing drops taps that arrive while an earlier one is still being handled, so a double
    // tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'edtAddress'", EditText.class);
    // The Switch is only bound. Its checked state is read by the activity, not here.
    target.stOpen = Utils.findRequiredViewAsType(source, R.id.st_open, "field 'stOpen'", Switch.class);
    // The four labels are wired one after another, each sending its own view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_home, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = Utils.castView(view, R.id.tv_home, "field 'tvHome'", TextView.class);
    tvHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'onViewClicked'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    tvCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'onViewClicked'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "field 'tvOther' and method 'onViewClicked'");
    target.tvOther = Utils.castView(view, R.id.tv_other, "field 'tvOther'", TextView.class);
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edtLabel is looked up last and gets no listener.
    target.edtLabel = Utils.findRequiredViewAsType(source, R.id.edt_label, "field 'edtLabel'", EditText.class);
  }

  @Override
  public void unbind() {
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so a second unbind call throws at the guard above.
    this.target = null;

    target.centerTitle = null;
    target.rlBack = null;
    target.viewLine = null;
    target.rightTitle = null;
    target.tvSubmit = null;
    target.edtName = null;
    target.tvArea = null;
    target.edtPhone = null;
    target.edtAddress = null;
    target.stOpen = null;
    target.tvHome = null;
    target.tvCompany = null;
    target.tvSchool = null;
    target.tvOther = null;
    target.edtLabel = null;

    // Each stored view's listener is removed, because the anonymous listeners hold the activity.
    rightTitleView.setOnClickListener(null);
    rightTitleView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvHomeView.setOnClickListener(null);
    tvHomeView = null;
    tvCompanyView.setOnClickListener(null);
    tvCompanyView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
  }
}
