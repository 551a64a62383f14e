/*
 * Connects a MenuFragment to the views of its layout and later disconnects them. The constructor
 * looks up each view by id in source, stores some in the fragment's fields, and gives many a click
 * listener that forwards to the fragment's single onViewClicked(View) method. Views that carry a
 * listener are also kept in this object's own fields, because unbind needs them to detach the
 * listeners after the fragment's fields are cleared. Construction must finish before the bound
 * fields are used, and unbind may run only once.
 */
package com.selrevan.shop.ui.menu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;

/**
 * Implements ButterKnife's Unbinder; everything the constructor sets up is undone only through
 * unbind, with no partial undo.
 */
public class MenuFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect a second
   * call.
   */
  private MenuFragment target;

  /**
   * Each of these fields holds the same View object that received a click listener, so unbind can
   * remove that listener; display-only views get no such field.
   */
  private View btnSignOutView;
  private View userNameTvView;
  private View userIconIvCView;
  private View rlVersionView;
  private View llCouponView;
  private View rlAccountSecurityView;
  private View rlAccountSecurity2View;
  private View rlLanguageView;
  private View rlClearCacheView;
  private View rlAboutUsView;
  private View rlComplaintView;
  private View rlLanguage2View;
  private View rlClearCache2View;
  private View rlAboutUs2View;
  private View rlComplaint2View;
  private View rlMyReviewView;
  private View rlMyReview2View;
  private View rlAppTermOfRefundView;
  private View rlAppTermOfRefund2View;
  private View rlShippingAddressView;
  private View rlRefundRecordView;
  private View rlMyProfileView;
  private View rlToPayView;
  private View tvCeshiCView;
  private View rlShippingAddress2View;
  private View rlRefundRecord2View;
  private View rlMyProfile2View;
  private View rlToPay2View;
  private View rlAppSuggestionView;
  private View rlToShipView;
  private View rlToReceiveView;
  private View rlMyWalletView;
  private View rlMyWallet2View;
  private View rlToReviewView;
  private View rlAppSuggestion2View;
  private View rlToShip2View;
  private View rlToReceive2View;
  private View rlToReview2View;
  private View rlSelectCView;
  private View rlNewCartView;
  private View tvZhengshiCView;
  private View rlOrderHistoryView;
  private View rlOrderHistory2View;
  private View rlReceviedView;
  private View rlRecevied2View;
  private View rlContactUsView;
  private View rlChopView;
  private View rlChop2View;
  private View rlNotificationSettingView;
  private View rlNotificationSetting2View;
  private View rlContactUs2View;
  private View rlGroupTestView;
  private View rlGroupTest2View;
  private View rlDiscountView;
  private View rlDiscount2View;
  private View rlSaleView;
  private View rlSale2View;
  private View rlLotteryView;
  private View rlLottery2View;
  private View rlHotView;
  private View rlHot2View;
  private View rlMyFavoriteView;
  private View rlMyFavorite2View;
  private View rlHistoryView;
  private View rlHistory2View;

  /**
   * Every lookup is required: if source lacks any of these ids, or a view is not of the requested
   * class, construction throws an IllegalStateException before the fragment can use anything.
   * Adding a binding here therefore means the layout must contain that id.
   */
  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    // One local variable is reused for each lookup; only the fields of this class keep lasting
    // references.
    View view;
    // The description string is used only in the error message when the id is missing; it names
    // both the field and the method this view serves.
    view = Utils.findRequiredView(source, R.id.btn_sign_out, "field 'btnSignOut' and method 'onViewClicked'");
    // castView checks the found view against Button and throws if it is of another type, so
    // changing the widget type in the layout means changing this line too.
    target.btnSignOut = Utils.castView(view, R.id.btn_sign_out, "field 'btnSignOut'", Button.class);
    btnSignOutView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run. ButterKnife shares that flag across all such listeners, so two very fast taps on
    // different items here produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view itself, so onViewClicked must branch on its id; every click
        // binding in this class goes to that one method.
        target.onViewClicked(p0);
      }
    });
    // The user name text is both a field the fragment writes to and a click target; the same view
    // is stored in userNameTvView.
    view = Utils.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv' and method 'onViewClicked'");
    target.userNameTv = Utils.castView(view, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    userNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views start here: they get a fragment field but no listener and no reference in
    // this class, so unbind only clears the fragment's field for them.
    target.topBackgroundIv = Utils.findRequiredViewAsType(source, R.id.top_background_iv, "field 'topBackgroundIv'", ImageView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.tvStype = Utils.findRequiredViewAsType(source, R.id.tv_stype, "field 'tvStype'", TextView.class);
    // llTypeOne and llTypeTwo are both looked up unconditionally, so the layout must contain both
    // containers.
    target.llTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_type_one, "field 'llTypeOne'", LinearLayout.class);
    target.llTypeTwo = Utils.findRequiredViewAsType(source, R.id.ll_type_two, "field 'llTypeTwo'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvToPay = Utils.findRequiredViewAsType(source, R.id.tv_to_pay, "field 'tvToPay'", TextView.class);
    target.tvToShip = Utils.findRequiredViewAsType(source, R.id.tv_to_ship, "field 'tvToShip'", TextView.class);
    target.tvToReceive = Utils.findRequiredViewAsType(source, R.id.tv_to_receive, "field 'tvToReceive'", TextView.class);
    target.tvRecevied = Utils.findRequiredViewAsType(source, R.id.tv_recevied, "field 'tvRecevied'", TextView.class);
    target.tvToReview = Utils.findRequiredViewAsType(source, R.id.tv_to_review, "field 'tvToReview'", TextView.class);
    target.tvRefundRecord = Utils.findRequiredViewAsType(source, R.id.tv_refund_record, "field 'tvRefundRecord'", TextView.class);
    target.tvComplaint = Utils.findRequiredViewAsType(source, R.id.tv_complaint, "field 'tvComplaint'", TextView.class);
    // The id keeps its capital letter, tv_Language, while the field is tvLanguage; resource ids
    // are case-sensitive, so the layout must use exactly this spelling.
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_Language, "field 'tvLanguage'", TextView.class);
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // rl_top and tv_isnew keep their underscore field names, and the description strings quote
    // those names exactly.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.tv_isnew = Utils.findRequiredViewAsType(source, R.id.tv_isnew, "field 'tv_isnew'", TextView.class);
    // The ids ending in 2 are separate from their unnumbered twins; each needs its own field, and
    // both must be present in the layout.
    target.tvToPay2 = Utils.findRequiredViewAsType(source, R.id.tv_to_pay2, "field 'tvToPay2'", TextView.class);
    target.tvToShip2 = Utils.findRequiredViewAsType(source, R.id.tv_to_ship2, "field 'tvToShip2'", TextView.class);
    target.tvToReceive2 = Utils.findRequiredViewAsType(source, R.id.tv_to_receive2, "field 'tvToReceive2'", TextView.class);
    target.tvRecevied2 = Utils.findRequiredViewAsType(source, R.id.tv_recevied2, "field 'tvRecevied2'", TextView.class);
    target.tvToReview2 = Utils.findRequiredViewAsType(source, R.id.tv_to_review2, "field 'tvToReview2'", TextView.class);
    target.tvRefundRecord2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_record2, "field 'tvRefundRecord2'", TextView.class);
    target.tvComplaint2 = Utils.findRequiredViewAsType(source, R.id.tv_complaint2, "field 'tvComplaint2'", TextView.class);
    // Typed as a plain View, so any widget class at this id passes the type check.
    target.pactivity = Utils.findRequiredViewAsType(source, R.id.pactivity, "field 'pactivity'", View.class);
    target.pactivity_two = Utils.findRequiredViewAsType(source, R.id.pactivity_two, "field 'pactivity_two'", View.class);
    // Like btnSignOut, this icon is both stored on the fragment and wired for clicks; the same
    // object ends up in userIconIvCView.
    view = Utils.findRequiredView(source, R.id.user_icon_iv_c, "field 'userIconIvC' and method 'onViewClicked'");
    target.userIconIvC = Utils.castView(view, R.id.user_icon_iv_c, "field 'userIconIvC'", ImageView.class);
    userIconIvCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyReview = Utils.findRequiredViewAsType(source, R.id.tv_My_Review, "field 'tvMyReview'", TextView.class);
    // rlVersion is the last view bound both as a field and as a click target; the bindings after
    // it are click-only or display-only.
    view = Utils.findRequiredView(source, R.id.rl_Version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_Version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMyReview2 = Utils.findRequiredViewAsType(source, R.id.tv_My_Review2, "field 'tvMyReview2'", TextView.class);
    // Click-only from here on: the description names only the method, no fragment field is set,
    // and the only reference kept is in this class.
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onViewClicked'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Its twin rl_Account_Security2 follows next; both go to onViewClicked, so the handler must
    // list both ids if they are to behave alike.
    view = Utils.findRequiredView(source, R.id.rl_Account_Security, "method 'onViewClicked'");
    rlAccountSecurityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Account_Security2, "method 'onViewClicked'");
    rlAccountSecurity2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_Language, "method 'onViewClicked'");
    rlLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup order does not change behaviour: each binding is independent, so a new one can go
    // anywhere as long as unbind clears it too.
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'onViewClicked'");
    rlClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint, "method 'onViewClicked'");
    rlComplaintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_Language2 is a separate id from rl_Language, bound a few entries earlier; the tap reports
    // whichever of the two was pressed.
    view = Utils.findRequiredView(source, R.id.rl_Language2, "method 'onViewClicked'");
    rlLanguage2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear_cache2, "method 'onViewClicked'");
    rlClearCache2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us2, "method 'onViewClicked'");
    rlAboutUs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complaint2, "method 'onViewClicked'");
    rlComplaint2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row is rl_My_Review while the text field tvMyReview comes from tv_My_Review; row and
    // text are distinct ids, and only the row receives taps.
    view = Utils.findRequiredView(source, R.id.rl_My_Review, "method 'onViewClicked'");
    rlMyReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_My_Review2, "method 'onViewClicked'");
    rlMyReview2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_term_of_refund, "method 'onViewClicked'");
    rlAppTermOfRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_term_of_refund2, "method 'onViewClicked'");
    rlAppTermOfRefund2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If the layout drops rl_shipping_address, construction fails with a message that mentions
    // only onViewClicked, because no field name is part of this description.
    view = Utils.findRequiredView(source, R.id.rl_shipping_address, "method 'onViewClicked'");
    rlShippingAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_record, "method 'onViewClicked'");
    rlRefundRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_profile, "method 'onViewClicked'");
    rlMyProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row rl_to_pay is the click target, while the count text tvToPay bound earlier is
    // display-only; a tap reports rl_to_pay's id.
    view = Utils.findRequiredView(source, R.id.rl_to_pay, "method 'onViewClicked'");
    rlToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ceshi_c is bound for clicks only; the fragment gets no field for it, so changing its
    // content needs a separate lookup.
    view = Utils.findRequiredView(source, R.id.tv_ceshi_c, "method 'onViewClicked'");
    tvCeshiCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shipping_address2, "method 'onViewClicked'");
    rlShippingAddress2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_record2, "method 'onViewClicked'");
    rlRefundRecord2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_profile2, "method 'onViewClicked'");
    rlMyProfile2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_pay2, "method 'onViewClicked'");
    rlToPay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_suggestion, "method 'onViewClicked'");
    rlAppSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_ship, "method 'onViewClicked'");
    rlToShipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_receive, "method 'onViewClicked'");
    rlToReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_my_wallet and rl_my_wallet2 are bound one right after the other, unlike most twins, which
    // are spread across the list.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'onViewClicked'");
    rlMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wallet2, "method 'onViewClicked'");
    rlMyWallet2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_To_Review uses capitals, unlike rl_to_ship and rl_to_receive nearby; the constant must
    // match the layout's id as spelled.
    view = Utils.findRequiredView(source, R.id.rl_To_Review, "method 'onViewClicked'");
    rlToReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_app_suggestion2, "method 'onViewClicked'");
    rlAppSuggestion2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_ship2, "method 'onViewClicked'");
    rlToShip2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_to_receive2, "method 'onViewClicked'");
    rlToReceive2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_To_Review2, "method 'onViewClicked'");
    rlToReview2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps here report rl_select_c's id, which is different from the iv_select and ll_select
    // fields bound earlier as display-only views.
    view = Utils.findRequiredView(source, R.id.rl_select_c, "method 'onViewClicked'");
    rlSelectCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_cart, "method 'onViewClicked'");
    rlNewCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_zhengshi_c, like tv_ceshi_c, is click-only and has no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_zhengshi_c, "method 'onViewClicked'");
    tvZhengshiCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_history, "method 'onViewClicked'");
    rlOrderHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_history2, "method 'onViewClicked'");
    rlOrderHistory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id spelling rl_recevied must match the layout; its count text is the display field
    // tvRecevied bound earlier.
    view = Utils.findRequiredView(source, R.id.rl_recevied, "method 'onViewClicked'");
    rlReceviedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recevied2, "method 'onViewClicked'");
    rlRecevied2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_contact_us and its twin rl_contact_us2 are bound far apart in this list, which has no
    // effect.
    view = Utils.findRequiredView(source, R.id.rl_contact_us, "method 'onViewClicked'");
    rlContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chop, "method 'onViewClicked'");
    rlChopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chop2, "method 'onViewClicked'");
    rlChop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification_setting, "method 'onViewClicked'");
    rlNotificationSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification_setting2, "method 'onViewClicked'");
    rlNotificationSetting2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact_us2, "method 'onViewClicked'");
    rlContactUs2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_group_test is required like every other id here; a layout variant without it fails during
    // construction, not when it is tapped.
    view = Utils.findRequiredView(source, R.id.rl_group_test, "method 'onViewClicked'");
    rlGroupTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_group_test2, "method 'onViewClicked'");
    rlGroupTest2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount, "method 'onViewClicked'");
    rlDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_discount2, "method 'onViewClicked'");
    rlDiscount2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale, "method 'onViewClicked'");
    rlSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sale2, "method 'onViewClicked'");
    rlSale2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_lottery and rl_lottery2 each get their own listener instance, yet both call the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_lottery, "method 'onViewClicked'");
    rlLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_lottery2, "method 'onViewClicked'");
    rlLottery2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot, "method 'onViewClicked'");
    rlHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hot2, "method 'onViewClicked'");
    rlHot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // As with the other click-only rows, the listener object is created per view, but they all
    // share the one debounce flag.
    view = Utils.findRequiredView(source, R.id.rl_my_favorite, "method 'onViewClicked'");
    rlMyFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_favorite2, "method 'onViewClicked'");
    rlMyFavorite2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "method 'onViewClicked'");
    rlHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final binding; unbind has to mirror every listener set up here, including this one.
    view = Utils.findRequiredView(source, R.id.rl_history2, "method 'onViewClicked'");
    rlHistory2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: first clears the fragment's view fields, then removes each click
   * listener and drops this class's references.
   */
  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // A second call finds target already null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the fragment reachable for the rest of this method after the field is
    // cleared.
    this.target = null;

    // Only the fields the constructor assigned are cleared. A new field binding needs a matching
    // line here, or the fragment keeps holding that view after unbind.
    target.btnSignOut = null;
    target.userNameTv = null;
    target.topBackgroundIv = null;
    target.ivSelect = null;
    target.llSelect = null;
    target.tvStype = null;
    target.llTypeOne = null;
    target.llTypeTwo = null;
    target.tvPhone = null;
    target.tvToPay = null;
    target.tvToShip = null;
    target.tvToReceive = null;
    target.tvRecevied = null;
    target.tvToReview = null;
    target.tvRefundRecord = null;
    target.tvComplaint = null;
    target.tvLanguage = null;
    target.tvClearCache = null;
    target.tvVersion = null;
    target.rl_top = null;
    target.tv_isnew = null;
    target.tvToPay2 = null;
    target.tvToShip2 = null;
    target.tvToReceive2 = null;
    target.tvRecevied2 = null;
    target.tvToReview2 = null;
    target.tvRefundRecord2 = null;
    target.tvComplaint2 = null;
    target.pactivity = null;
    target.pactivity_two = null;
    // userIconIvC and rlVersion are cleared here as fields and again below through their listener
    // references, since they were bound both ways.
    target.userIconIvC = null;
    target.tvMyReview = null;
    target.rlVersion = null;
    target.tvMyReview2 = null;

    // Each listener holds the fragment, so leaving one attached would keep the fragment reachable
    // from its view; the listener is removed before the reference is dropped.
    btnSignOutView.setOnClickListener(null);
    btnSignOutView = null;
    userNameTvView.setOnClickListener(null);
    userNameTvView = null;
    userIconIvCView.setOnClickListener(null);
    userIconIvCView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    // Click-only views have no fragment field, so this reference is the only handle left for
    // removing their listeners.
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    rlAccountSecurityView.setOnClickListener(null);
    rlAccountSecurityView = null;
    rlAccountSecurity2View.setOnClickListener(null);
    rlAccountSecurity2View = null;
    rlLanguageView.setOnClickListener(null);
    rlLanguageView = null;
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlComplaintView.setOnClickListener(null);
    rlComplaintView = null;
    rlLanguage2View.setOnClickListener(null);
    rlLanguage2View = null;
    rlClearCache2View.setOnClickListener(null);
    rlClearCache2View = null;
    rlAboutUs2View.setOnClickListener(null);
    rlAboutUs2View = null;
    rlComplaint2View.setOnClickListener(null);
    rlComplaint2View = null;
    rlMyReviewView.setOnClickListener(null);
    rlMyReviewView = null;
    rlMyReview2View.setOnClickListener(null);
    rlMyReview2View = null;
    rlAppTermOfRefundView.setOnClickListener(null);
    rlAppTermOfRefundView = null;
    rlAppTermOfRefund2View.setOnClickListener(null);
    rlAppTermOfRefund2View = null;
    rlShippingAddressView.setOnClickListener(null);
    rlShippingAddressView = null;
    rlRefundRecordView.setOnClickListener(null);
    rlRefundRecordView = null;
    rlMyProfileView.setOnClickListener(null);
    rlMyProfileView = null;
    rlToPayView.setOnClickListener(null);
    rlToPayView = null;
    // tv_ceshi_c has no fragment field to clear; this listener reference is all that has to be
    // released for it.
    tvCeshiCView.setOnClickListener(null);
    tvCeshiCView = null;
    rlShippingAddress2View.setOnClickListener(null);
    rlShippingAddress2View = null;
    rlRefundRecord2View.setOnClickListener(null);
    rlRefundRecord2View = null;
    rlMyProfile2View.setOnClickListener(null);
    rlMyProfile2View = null;
    rlToPay2View.setOnClickListener(null);
    rlToPay2View = null;
    rlAppSuggestionView.setOnClickListener(null);
    rlAppSuggestionView = null;
    rlToShipView.setOnClickListener(null);
    rlToShipView = null;
    rlToReceiveView.setOnClickListener(null);
    rlToReceiveView = null;
    rlMyWalletView.setOnClickListener(null);
    rlMyWalletView = null;
    rlMyWallet2View.setOnClickListener(null);
    rlMyWallet2View = null;
    rlToReviewView.setOnClickListener(null);
    rlToReviewView = null;
    rlAppSuggestion2View.setOnClickListener(null);
    rlAppSuggestion2View = null;
    rlToShip2View.setOnClickListener(null);
    rlToShip2View = null;
    rlToReceive2View.setOnClickListener(null);
    rlToReceive2View = null;
    rlToReview2View.setOnClickListener(null);
    rlToReview2View = null;
    rlSelectCView.setOnClickListener(null);
    rlSelectCView = null;
    rlNewCartView.setOnClickListener(null);
    rlNewCartView = null;
    tvZhengshiCView.setOnClickListener(null);
    tvZhengshiCView = null;
    rlOrderHistoryView.setOnClickListener(null);
    rlOrderHistoryView = null;
    rlOrderHistory2View.setOnClickListener(null);
    rlOrderHistory2View = null;
    rlReceviedView.setOnClickListener(null);
    rlReceviedView = null;
    rlRecevied2View.setOnClickListener(null);
    rlRecevied2View = null;
    rlContactUsView.setOnClickListener(null);
    rlContactUsView = null;
    rlChopView.setOnClickListener(null);
    rlChopView = null;
    rlChop2View.setOnClickListener(null);
    rlChop2View = null;
    rlNotificationSettingView.setOnClickListener(null);
    rlNotificationSettingView = null;
    rlNotificationSetting2View.setOnClickListener(null);
    rlNotificationSetting2View = null;
    rlContactUs2View.setOnClickListener(null);
    rlContactUs2View = null;
    rlGroupTestView.setOnClickListener(null);
    rlGroupTestView = null;
    rlGroupTest2View.setOnClickListener(null);
    rlGroupTest2View = null;
    rlDiscountView.setOnClickListener(null);
    rlDiscountView = null;
    rlDiscount2View.setOnClickListener(null);
    rlDiscount2View = null;
    rlSaleView.setOnClickListener(null);
    rlSaleView = null;
    rlSale2View.setOnClickListener(null);
    rlSale2View = null;
    rlLotteryView.setOnClickListener(null);
    rlLotteryView = null;
    rlLottery2View.setOnClickListener(null);
    rlLottery2View = null;
    rlHotView.setOnClickListener(null);
    rlHotView = null;
    rlHot2View.setOnClickListener(null);
    rlHot2View = null;
    rlMyFavoriteView.setOnClickListener(null);
    rlMyFavoriteView = null;
    rlMyFavorite2View.setOnClickListener(null);
    rlMyFavorite2View = null;
    rlHistoryView.setOnClickListener(null);
    rlHistoryView = null;
    // Removes the last listener; after this the class holds no view or fragment references.
    rlHistory2View.setOnClickListener(null);
    rlHistory2View = null;
  }
}
