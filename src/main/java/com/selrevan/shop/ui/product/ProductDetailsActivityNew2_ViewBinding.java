/*
 * Connects the views of a product details layout to fields of ProductDetailsActivityNew2 and
 * routes the clicks of 21 of those views to the activity's single onClick method. The constructor
 * looks up each view by resource id under a root view, checks its type, stores it into the
 * matching activity field and, for clickable views, also keeps the raw view here and attaches a
 * debouncing listener. unbind undoes this in two passes: it nulls every activity field, then
 * detaches every listener and drops the views kept here. The activity must finish binding before
 * it touches any of these fields and may call unbind only once.
 */
package com.selrevan.shop.ui.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.view.ShowMoreTextView2;
import com.selrevan.shop.view.UIndicator;
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold the instance and release all
 * bindings with one call to unbind.
 */
public class ProductDetailsActivityNew2_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set by the constructor and reset to null by unbind, which uses null
   * as its record that clearing has already happened.
   */
  private ProductDetailsActivityNew2 target;

  /**
   * Each of the View fields from here on keeps the same object that was cast into one of the
   * activity's clickable fields, so unbind can still reach it and remove its listener after the
   * activity's field has been nulled.
   */
  private View llVariationsCView;

  private View llSpecificationsCView;

  private View llCouponCView;

  private View llReviewsCView;

  private View tvVisitStoreCView;

  private View llStoreTjCView;

  private View ivReturnCView;

  private View rlSearchCView;

  private View ivCollectionCView;

  private View ivShareCView;

  private View llStoreCView;

  private View llChatCView;

  private View rlLoveCView;

  private View tvAddcartCView;

  private View tvBuyCView;

  private View tvOfflineCView;

  private View tvOnlineCView;

  private View ivToTopCView;

  private View ivToStoreCView;

  private View tvGotItView;

  private View ivRWView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; call it only after the layout is inflated, because every lookup below is required and
   * throws if its view is absent.
   */
  public ProductDetailsActivityNew2_ViewBinding(ProductDetailsActivityNew2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings run in a fixed top-to-bottom order; if any lookup or cast throws, the fields assigned
   * before it stay set, the rest stay at their defaults, and no binding object is returned to
   * unbind them.
   */
  public ProductDetailsActivityNew2_ViewBinding(final ProductDetailsActivityNew2 target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view, so the found view can be both cast into
    // the activity field and kept in this class's own field.
    View view;
    // Bound as a plain View with no type check, so any view type carrying this id is accepted.
    target.view_nonetwork = Utils.findRequiredView(source, R.id.view_nonetwork, "field 'view_nonetwork'");
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view is
    // not an instance of the given class; the quoted field name appears only in that exception's
    // message.
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.mrbProduct = Utils.findRequiredViewAsType(source, R.id.mrb_product, "field 'mrbProduct'", MaterialRatingBar.class);
    target.tvPPf = Utils.findRequiredViewAsType(source, R.id.tv_p_pf, "field 'tvPPf'", TextView.class);
    target.tvPPn = Utils.findRequiredViewAsType(source, R.id.tv_p_pn, "field 'tvPPn'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvSalesTxt = Utils.findRequiredViewAsType(source, R.id.tv_sales_txt, "field 'tvSalesTxt'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tvOff'", TextView.class);
    target.rvGuige = Utils.findRequiredViewAsType(source, R.id.rv_guige, "field 'rvGuige'", RecyclerView.class);
    // For clickable views the view is fetched untyped first, so the same object can be cast for
    // the activity, kept for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_Variations_c, "field 'llVariationsC' and method 'onClick'");
    target.llVariationsC = Utils.castView(view, R.id.ll_Variations_c, "field 'llVariationsC'", LinearLayout.class);
    llVariationsCView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, and that state is shared by every instance, so two of these
    // views tapped in the same frame fire only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this class forwards the clicked view to the same onClick, so the
        // activity has to tell the 21 sources apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_Specifications_c, "field 'llSpecificationsC' and method 'onClick'");
    target.llSpecificationsC = Utils.castView(view, R.id.ll_Specifications_c, "field 'llSpecificationsC'", LinearLayout.class);
    llSpecificationsCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain typed binding with no listener; unlike the clickable views, nothing about it is kept
    // here, so unbind only nulls the activity's field.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_coupon_c, "field 'llCouponC' and method 'onClick'");
    target.llCouponC = Utils.castView(view, R.id.ll_coupon_c, "field 'llCouponC'", LinearLayout.class);
    llCouponCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The description strings double as the error text, so a layout change that drops this id
    // surfaces as an exception naming 'llAnnouncement'.
    target.llAnnouncement = Utils.findRequiredViewAsType(source, R.id.ll_Announcement, "field 'llAnnouncement'", LinearLayout.class);
    target.showmoretxt = Utils.findRequiredViewAsType(source, R.id.showmoretxt, "field 'showmoretxt'", ShowMoreTextView2.class);
    target.tvPd = Utils.findRequiredViewAsType(source, R.id.tv_pd, "field 'tvPd'", TextView.class);
    // Bound like any other view; unbind below only drops the activity's reference to this WebView
    // and performs no teardown on it.
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
    target.mrbReviews = Utils.findRequiredViewAsType(source, R.id.mrb_Reviews, "field 'mrbReviews'", MaterialRatingBar.class);
    target.tvPRf = Utils.findRequiredViewAsType(source, R.id.tv_p_rf, "field 'tvPRf'", TextView.class);
    target.tvPRn = Utils.findRequiredViewAsType(source, R.id.tv_p_rn, "field 'tvPRn'", TextView.class);
    target.recyclerViewReview = Utils.findRequiredViewAsType(source, R.id.recyclerView_review, "field 'recyclerViewReview'", RecyclerView.class);
    // Same four-step pattern as above: find, cast, keep for unbind, attach a listener that
    // forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_reviews_c, "field 'llReviewsC' and method 'onClick'");
    target.llReviewsC = Utils.castView(view, R.id.ll_reviews_c, "field 'llReviewsC'", LinearLayout.class);
    llReviewsCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Field names on the activity mix snake_case and camelCase; each assignment writes the exact
    // field name shown, so renaming a field on the activity requires the same rename here and in
    // unbind.
    target.ll_stores = Utils.findRequiredViewAsType(source, R.id.ll_stores, "field 'll_stores'", LinearLayout.class);
    target.ivBgStore = Utils.findRequiredViewAsType(source, R.id.iv_bg_store, "field 'ivBgStore'", ImageView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.mrbStore = Utils.findRequiredViewAsType(source, R.id.mrb_store, "field 'mrbStore'", MaterialRatingBar.class);
    target.tvPSf = Utils.findRequiredViewAsType(source, R.id.tv_p_sf, "field 'tvPSf'", TextView.class);
    target.tvPSn = Utils.findRequiredViewAsType(source, R.id.tv_p_sn, "field 'tvPSn'", TextView.class);
    // The cast here is to TextView, so the view with this id may be any TextView subclass but not
    // a layout container.
    view = Utils.findRequiredView(source, R.id.tv_visit_store_c, "field 'tvVisitStoreC' and method 'onClick'");
    target.tvVisitStoreC = Utils.castView(view, R.id.tv_visit_store_c, "field 'tvVisitStoreC'", TextView.class);
    tvVisitStoreCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPfOne = Utils.findRequiredViewAsType(source, R.id.tv_pf_one, "field 'tvPfOne'", TextView.class);
    target.tvStorePf = Utils.findRequiredViewAsType(source, R.id.tv_store_pf, "field 'tvStorePf'", TextView.class);
    target.tvStoreCc = Utils.findRequiredViewAsType(source, R.id.tv_store_cc, "field 'tvStoreCc'", TextView.class);
    target.tvPfTwo = Utils.findRequiredViewAsType(source, R.id.tv_pf_two, "field 'tvPfTwo'", TextView.class);
    target.tvStorePf2 = Utils.findRequiredViewAsType(source, R.id.tv_store_pf2, "field 'tvStorePf2'", TextView.class);
    target.tvStoreCc2 = Utils.findRequiredViewAsType(source, R.id.tv_store_cc2, "field 'tvStoreCc2'", TextView.class);
    target.tvPfThree = Utils.findRequiredViewAsType(source, R.id.tv_pf_three, "field 'tvPfThree'", TextView.class);
    target.tvStorePf3 = Utils.findRequiredViewAsType(source, R.id.tv_store_pf3, "field 'tvStorePf3'", TextView.class);
    target.tvStoreCc3 = Utils.findRequiredViewAsType(source, R.id.tv_store_cc3, "field 'tvStoreCc3'", TextView.class);
    // This ViewPager and the indicator on the next line are bound independently; any link between
    // them is left to the activity.
    target.vpHomeEntrance = Utils.findRequiredViewAsType(source, R.id.vp_home_entrance, "field 'vpHomeEntrance'", ViewPager.class);
    // Looked up by the generic id indicator; findViewById returns the first match in a depth-first
    // walk of the tree, so another view with this id placed earlier in the layout would be bound
    // instead.
    target.idvHomeEntrance = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'idvHomeEntrance'", UIndicator.class);
    target.llHomeEntrance = Utils.findRequiredViewAsType(source, R.id.ll_home_entrance, "field 'llHomeEntrance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_store_tj_c, "field 'llStoreTjC' and method 'onClick'");
    target.llStoreTjC = Utils.castView(view, R.id.ll_store_tj_c, "field 'llStoreTjC'", LinearLayout.class);
    llStoreTjCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.recyclerViewGuesslike = Utils.findRequiredViewAsType(source, R.id.recyclerView_guesslike, "field 'recyclerViewGuesslike'", RecyclerView.class);
    // The type check is against ObservableScrollView regardless of what the id or field name says,
    // so the layout must declare that class or a subclass for this cast to succeed.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ObservableScrollView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvAllnum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tvAllnum'", TextView.class);
    target.llNums = Utils.findRequiredViewAsType(source, R.id.ll_nums, "field 'llNums'", LinearLayout.class);
    target.ivRetry = Utils.findRequiredViewAsType(source, R.id.iv_retry, "field 'ivRetry'", ImageView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RelativeLayout.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", RelativeLayout.class);
    // All top-bar and bottom-bar controls from here on use the same listener pattern, giving a
    // total of 21 views routed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_return_c, "field 'ivReturnC' and method 'onClick'");
    target.ivReturnC = Utils.castView(view, R.id.iv_return_c, "field 'ivReturnC'", ImageView.class);
    ivReturnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSearchTxt = Utils.findRequiredViewAsType(source, R.id.tv_search_txt, "field 'tvSearchTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_c, "field 'rlSearchC' and method 'onClick'");
    target.rlSearchC = Utils.castView(view, R.id.rl_search_c, "field 'rlSearchC'", RelativeLayout.class);
    rlSearchCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as ImageView, so a layout that swaps this view for a non-ImageView breaks binding at
    // startup rather than at click time.
    view = Utils.findRequiredView(source, R.id.iv_Collection_c, "field 'ivCollectionC' and method 'onClick'");
    target.ivCollectionC = Utils.castView(view, R.id.iv_Collection_c, "field 'ivCollectionC'", ImageView.class);
    ivCollectionCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_c, "field 'ivShareC' and method 'onClick'");
    target.ivShareC = Utils.castView(view, R.id.iv_share_c, "field 'ivShareC'", ImageView.class);
    ivShareCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTops = Utils.findRequiredViewAsType(source, R.id.ll_tops, "field 'llTops'", LinearLayout.class);
    // Bound to the AndroidX Toolbar class; a platform android.widget.Toolbar with this id would
    // fail the type check.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_store_c, "field 'llStoreC' and method 'onClick'");
    target.llStoreC = Utils.castView(view, R.id.ll_store_c, "field 'llStoreC'", LinearLayout.class);
    llStoreCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_c, "field 'llChatC' and method 'onClick'");
    target.llChatC = Utils.castView(view, R.id.ll_chat_c, "field 'llChatC'", LinearLayout.class);
    llChatCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    // Cast to RelativeLayout; the listener is on the container itself, so clicks on child views
    // that do not consume them reach this listener.
    view = Utils.findRequiredView(source, R.id.rl_love_c, "field 'rlLoveC' and method 'onClick'");
    target.rlLoveC = Utils.castView(view, R.id.rl_love_c, "field 'rlLoveC'", RelativeLayout.class);
    rlLoveCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addcart_c, "field 'tvAddcartC' and method 'onClick'");
    target.tvAddcartC = Utils.castView(view, R.id.tv_addcart_c, "field 'tvAddcartC'", TextView.class);
    tvAddcartCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_c, "field 'tvBuyC' and method 'onClick'");
    target.tvBuyC = Utils.castView(view, R.id.tv_buy_c, "field 'tvBuyC'", TextView.class);
    tvBuyCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_c, "field 'tvOfflineC' and method 'onClick'");
    // The quoted name in the description is only exception text, so it does not have to match the
    // activity field tv_offline_c that actually receives the view.
    target.tv_offline_c = Utils.castView(view, R.id.tv_offline_c, "field 'tvOfflineC'", TextView.class);
    tvOfflineCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_c, "field 'tvOnlineC' and method 'onClick'");
    // Paired with the previous binding; both keep their raw views in fields whose names differ
    // from the activity's snake_case fields, which matters when editing unbind.
    target.tv_online_c = Utils.castView(view, R.id.tv_online_c, "field 'tvOnlineC'", TextView.class);
    tvOnlineCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvBottom = Utils.findRequiredViewAsType(source, R.id.lv_bottom, "field 'lvBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_to_top_c, "field 'ivToTopC' and method 'onClick'");
    target.ivToTopC = Utils.castView(view, R.id.iv_to_top_c, "field 'ivToTopC'", ImageView.class);
    ivToTopCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_to_store_c, "field 'ivToStoreC' and method 'onClick'");
    // Activity field is ivtoStore while the kept view sits in ivToStoreCView; both refer to the
    // same ImageView object.
    target.ivtoStore = Utils.castView(view, R.id.iv_to_store_c, "field 'ivToStoreC'", ImageView.class);
    ivToStoreCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Typed as FrameLayout; binding only stores the reference and adds nothing to the container.
    target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'videoFullContainer'", FrameLayout.class);
    // The id suggests a RelativeLayout but the check is against LinearLayout, and the check is
    // what decides whether binding succeeds.
    target.rlOverseaShipping = Utils.findRequiredViewAsType(source, R.id.rl_Oversea_Shipping, "field 'rlOverseaShipping'", LinearLayout.class);
    target.tvOverseaTime = Utils.findRequiredViewAsType(source, R.id.tv_oversea_time, "field 'tvOverseaTime'", TextView.class);
    target.tvOverseaShipping = Utils.findRequiredViewAsType(source, R.id.tv_oversea_shipping, "field 'tvOverseaShipping'", TextView.class);
    target.llLocal = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'llLocal'", LinearLayout.class);
    // The five radio buttons are bound individually in addition to the RadioGroup above; binding
    // does not add a checked-change listener to any of them.
    target.rbProduct = Utils.findRequiredViewAsType(source, R.id.rb_product, "field 'rbProduct'", RadioButton.class);
    target.rbDetails = Utils.findRequiredViewAsType(source, R.id.rb_details, "field 'rbDetails'", RadioButton.class);
    target.rbReview = Utils.findRequiredViewAsType(source, R.id.rb_review, "field 'rbReview'", RadioButton.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", RadioButton.class);
    target.rbRecomended = Utils.findRequiredViewAsType(source, R.id.rb_Recomended, "field 'rbRecomended'", RadioButton.class);
    // Last two clickable views; their kept fields drop the C suffix used by the others, so unbind
    // refers to them as tvGotItView and ivRWView.
    view = Utils.findRequiredView(source, R.id.tv_got_it, "field 'tvGotIt' and method 'onClick'");
    target.tvGotIt = Utils.castView(view, R.id.tv_got_it, "field 'tvGotIt'", TextView.class);
    tvGotItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_r_w, "field 'ivRW' and method 'onClick'");
    target.ivRW = Utils.castView(view, R.id.iv_r_w, "field 'ivRW'", ImageView.class);
    ivRWView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPnNum = Utils.findRequiredViewAsType(source, R.id.tv_pn_num, "field 'tvPnNum'", TextView.class);
    target.rlShowBg = Utils.findRequiredViewAsType(source, R.id.rl_show_bg, "field 'rlShowBg'", RelativeLayout.class);
    target.tv_Announcement = Utils.findRequiredViewAsType(source, R.id.tv_Announcement, "field 'tv_Announcement'", TextView.class);
    // Final binding; reaching this line means every required id in the layout was found with the
    // expected type.
    target.ll_sold = Utils.findRequiredViewAsType(source, R.id.ll_sold, "field 'll_sold'", LinearLayout.class);
  }

  /**
   * Releases references in a fixed order: guard, activity fields, then listeners, so after it
   * returns neither this object nor the views point at the activity through these bindings.
   */
  @Override
  public void unbind() {
    ProductDetailsActivityNew2 target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once,
    // typically when the activity is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so the guard above trips on every later call.
    this.target = null;

    // Nulling each activity field lets the old view tree be collected; any activity code that runs
    // after unbind, such as a late callback, will see null here and must check before use.
    target.view_nonetwork = null;
    target.tvGoodsName = null;
    target.mrbProduct = null;
    target.tvPPf = null;
    target.tvPPn = null;
    target.tvGoodsPrice = null;
    target.tvSalesTxt = null;
    target.tvSales = null;
    target.tvOriginalPrice = null;
    target.tvOff = null;
    target.rvGuige = null;
    target.llVariationsC = null;
    target.llSpecificationsC = null;
    target.rvCoupon = null;
    target.llCouponC = null;
    target.llAnnouncement = null;
    target.showmoretxt = null;
    target.tvPd = null;
    target.webviewContent = null;
    target.mrbReviews = null;
    target.tvPRf = null;
    target.tvPRn = null;
    target.recyclerViewReview = null;
    target.llReviewsC = null;
    target.ll_stores = null;
    target.ivBgStore = null;
    target.ivStoreImg = null;
    target.tvStoreName = null;
    target.mrbStore = null;
    target.tvPSf = null;
    target.tvPSn = null;
    target.tvVisitStoreC = null;
    target.tvPfOne = null;
    target.tvStorePf = null;
    target.tvStoreCc = null;
    target.tvPfTwo = null;
    target.tvStorePf2 = null;
    target.tvStoreCc2 = null;
    target.tvPfThree = null;
    target.tvStorePf3 = null;
    target.tvStoreCc3 = null;
    target.vpHomeEntrance = null;
    target.idvHomeEntrance = null;
    target.llHomeEntrance = null;
    target.llStoreTjC = null;
    target.tvRecommend = null;
    target.recyclerViewGuesslike = null;
    target.nestedScrollView = null;
    target.smartRefreshLayout = null;
    target.viewpager = null;
    target.tvPosition = null;
    target.tvAllnum = null;
    target.llNums = null;
    target.ivRetry = null;
    target.llNoNetwork = null;
    target.llLoading = null;
    target.rlImgs = null;
    target.lvHeader = null;
    target.ivReturnC = null;
    target.tvSearchTxt = null;
    target.rlSearchC = null;
    target.ivCollectionC = null;
    target.ivShareC = null;
    target.llTops = null;
    target.toolbar = null;
    target.radiogroup = null;
    target.horizontalScrollView = null;
    target.llStoreC = null;
    target.llChatC = null;
    target.tvCartNum = null;
    target.rlLoveC = null;
    target.tvAddcartC = null;
    target.tvBuyC = null;
    target.tv_offline_c = null;
    target.tv_online_c = null;
    target.lvBottom = null;
    target.ivToTopC = null;
    target.ivtoStore = null;
    target.videoFullContainer = null;
    target.rlOverseaShipping = null;
    target.tvOverseaTime = null;
    target.tvOverseaShipping = null;
    target.llLocal = null;
    target.rbProduct = null;
    target.rbDetails = null;
    target.rbReview = null;
    target.rbStore = null;
    target.rbRecomended = null;
    target.tvGotIt = null;
    target.ivRW = null;
    target.tvPnNum = null;
    target.rlShowBg = null;
    target.tv_Announcement = null;
    target.ll_sold = null;

    // Each anonymous listener captured the final target parameter, so removing it from the view
    // breaks the view-to-activity reference; none of these fields can be null here, because the
    // constructor throws before returning if any of these lookups fails.
    llVariationsCView.setOnClickListener(null);
    llVariationsCView = null;
    llSpecificationsCView.setOnClickListener(null);
    llSpecificationsCView = null;
    llCouponCView.setOnClickListener(null);
    llCouponCView = null;
    llReviewsCView.setOnClickListener(null);
    llReviewsCView = null;
    tvVisitStoreCView.setOnClickListener(null);
    tvVisitStoreCView = null;
    llStoreTjCView.setOnClickListener(null);
    llStoreTjCView = null;
    ivReturnCView.setOnClickListener(null);
    ivReturnCView = null;
    rlSearchCView.setOnClickListener(null);
    rlSearchCView = null;
    ivCollectionCView.setOnClickListener(null);
    ivCollectionCView = null;
    ivShareCView.setOnClickListener(null);
    ivShareCView = null;
    llStoreCView.setOnClickListener(null);
    llStoreCView = null;
    llChatCView.setOnClickListener(null);
    llChatCView = null;
    rlLoveCView.setOnClickListener(null);
    rlLoveCView = null;
    tvAddcartCView.setOnClickListener(null);
    tvAddcartCView = null;
    tvBuyCView.setOnClickListener(null);
    tvBuyCView = null;
    tvOfflineCView.setOnClickListener(null);
    tvOfflineCView = null;
    tvOnlineCView.setOnClickListener(null);
    tvOnlineCView = null;
    ivToTopCView.setOnClickListener(null);
    ivToTopCView = null;
    ivToStoreCView.setOnClickListener(null);
    ivToStoreCView = null;
    // Same detach-then-clear step for the two views whose kept fields use the shorter names.
    tvGotItView.setOnClickListener(null);
    tvGotItView = null;
    ivRWView.setOnClickListener(null);
    // Last kept view released; after this every field in this class is null, and the object serves
    // only to throw on a repeated unbind.
    ivRWView = null;
  }
}
