/*
 * Finds the views of the address-editing layout by id and assigns ten of them to fields on
 * UpdateAddressActivity. It also attaches debouncing click listeners to eight views, and each
 * listener forwards to the activity's single onViewClicked(View) with the clicked view as its
 * argument. The constructor does all the work. unbind() reverses it by nulling the activity's
 * fields, removing each listener and dropping the held views, and it succeeds only once.
 */
package com.selrevan.shop.takeaway.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

public class UpdateAddressActivity_ViewBinding implements Unbinder {
  private UpdateAddressActivity target;

  /**
   * One holder per clicked view. unbind() needs them because two clicked views have no activity
   * field, and the others' activity fields are cleared before the listeners are removed.
   */
  private View btnDeleteAddressView;

  private View cbHomeView;

  private View cbCompanyView;

  private View cbSchoolView;

  private View cbManView;

  private View cbWomanView;

  private View layoutSelectAddressView;

  private View btnSaveAddressView;

  public UpdateAddressActivity_ViewBinding(UpdateAddressActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in the
    // window before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateAddressActivity_ViewBinding(final UpdateAddressActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, with the quoted text naming the field. All
    // ten fields and both click-only views are therefore required.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etHouseNumber = Utils.findRequiredViewAsType(source, R.id.et_house_number, "field 'etHouseNumber'", EditText.class);
    // The local view is reused for each clickable id: it is found once, cast for the field, stored
    // for unbind() and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_delete_address, "field 'mBtnDeleteAddress' and method 'onViewClicked'");
    target.mBtnDeleteAddress = Utils.castView(view, R.id.btn_delete_address, "field 'mBtnDeleteAddress'", Button.class);
    btnDeleteAddressView = view;
    // Debouncing drops a click that comes before the previous one is handled, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_home, "field 'cbHome' and method 'onViewClicked'");
    target.cbHome = Utils.castView(view, R.id.cb_home, "field 'cbHome'", CheckBox.class);
    cbHomeView = view;
    // For these CheckBox views the platform toggles the checked state before the listener runs, so
    // onViewClicked sees the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_company, "field 'cbCompany' and method 'onViewClicked'");
    target.cbCompany = Utils.castView(view, R.id.cb_company, "field 'cbCompany'", CheckBox.class);
    cbCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_school, "field 'cbSchool' and method 'onViewClicked'");
    target.cbSchool = Utils.castView(view, R.id.cb_school, "field 'cbSchool'", CheckBox.class);
    cbSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_man, "field 'cbMan' and method 'onViewClicked'");
    target.cbMan = Utils.castView(view, R.id.cb_man, "field 'cbMan'", CheckBox.class);
    cbManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_woman, "field 'cbWoman' and method 'onViewClicked'");
    target.cbWoman = Utils.castView(view, R.id.cb_woman, "field 'cbWoman'", CheckBox.class);
    cbWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Click-only view with no field on the target. Only layoutSelectAddressView keeps it reachable for
    // removing the listener in unbind().
    view = Utils.findRequiredView(source, R.id.layout_select_address, "method 'onViewClicked'");
    layoutSelectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // As with the address row, the save button is bound only for clicks, and no activity field
    // refers to it.
    view = Utils.findRequiredView(source, R.id.btn_save_address, "method 'onViewClicked'");
    btnSaveAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateAddressActivity target = this.target;
    // A second unbind() throws here, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etUserPhone = null;
    target.tvAddress = null;
    target.etHouseNumber = null;
    target.mBtnDeleteAddress = null;
    target.cbHome = null;
    target.cbCompany = null;
    target.cbSchool = null;
    target.cbMan = null;
    target.cbWoman = null;

    // Each listener is removed before its view reference is dropped. The anonymous listeners
    // capture the activity, so leaving them on the views would keep it reachable.
    btnDeleteAddressView.setOnClickListener(null);
    btnDeleteAddressView = null;
    cbHomeView.setOnClickListener(null);
    cbHomeView = null;
    cbCompanyView.setOnClickListener(null);
    cbCompanyView = null;
    cbSchoolView.setOnClickListener(null);
    cbSchoolView = null;
    cbManView.setOnClickListener(null);
    cbManView = null;
    cbWomanView.setOnClickListener(null);
    cbWomanView = null;
    layoutSelectAddressView.setOnClickListener(null);
    layoutSelectAddressView = null;
    btnSaveAddressView.setOnClickListener(null);
    btnSaveAddressView = null;
  }
}
