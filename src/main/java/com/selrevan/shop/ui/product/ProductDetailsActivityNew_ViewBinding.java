/*
 * Uses ButterKnife to bind the product details screen's views to fields of
 * ProductDetailsActivityNew and to send its taps to that activity. The constructor finds each view
 * by resource id under a root view, casts it to the field's declared type and stores it on the
 * activity. For each clickable view it also keeps the view in a private field of this binding and
 * attaches a debouncing listener that passes every tap to the activity's single
 * onViewClicked(View). unbind() undoes this by clearing the activity's view fields and then
 * detaching each stored listener, and a second call to unbind() throws.
 */
package com.selrevan.shop.ui.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the activity can keep this object and release every
 * binding with one unbind() call.
 */
public class ProductDetailsActivityNew_ViewBinding implements Unbinder {
  /**
   * The bound activity, held until unbind(). A null value marks a binding that has already been
   * cleared, and the guard in unbind() relies on that.
   */
  private ProductDetailsActivityNew target;

  /**
   * Views that were given a click listener, kept here so unbind() can detach each listener and
   * drop the reference. The last six fields, from tvAllGoodsCClick on, have no matching field on
   * the activity, so these fields are the only references the binding keeps to those views.
   */
  private View ivCollectionsClick;
  private View rlDiscountCClick;
  private View ivShareCClick;
  private View tvTalkMoreCClick;
  private View ivReturnCClick;
  private View ivShopCartCClick;
  private View rlSearchClick;
  private View tvAddcartCClick;
  private View tvBuyCClick;
  private View tvOnlineClick;
  private View tvOfflineClick;
  private View ivRecordClick;
  private View rlCouponClick;
  private View tvAllGoodsCClick;
  private View tvTjMoreCClick;
  private View llStoreCClick;
  private View llChatCClick;
  private View llLoveCClick;
  private View ivCloseClick;

  /**
   * Binds against the activity's whole window by using its decor view as the root for lookups. The
   * content view must therefore be set before this runs, or the first required lookup finds
   * nothing and throws.
   */
  public ProductDetailsActivityNew_ViewBinding(ProductDetailsActivityNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If a view is absent or has another type, ButterKnife throws and puts
   * the quoted description in the message to name the field. Fields assigned before that failure
   * stay set on the target. target is final because the anonymous listeners below capture it.
   */
  public ProductDetailsActivityNew_ViewBinding(final ProductDetailsActivityNew target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so that the one instance found is the same
    // one that is cast into the field, stored for unbind() and given the listener.
    View view;
    // view_nonetwork, and later vOverseaShipping and v_discount, are bound as plain View, so no
    // type check is applied to them.
    target.view_nonetwork = Utils.findRequiredView(source, R.id.view_nonetwork, "field 'view_nonetwork'");
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
    target.ivRetry = Utils.findRequiredViewAsType(source, R.id.iv_retry, "field 'ivRetry'", ImageView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_two, "field 'tvGoodsNameTwo'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
    target.mrbStore = Utils.findRequiredViewAsType(source, R.id.mrb_store, "field 'mrbStore'", MaterialRatingBar.class);
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'webviewContent'", WebView.class);
    target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class);
    target.tvNoDatas = Utils.findRequiredViewAsType(source, R.id.tv_no_datas, "field 'tvNoDatas'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.recyclerViewGuesslike = Utils.findRequiredViewAsType(source, R.id.recyclerView_guesslike, "field 'recyclerViewGuesslike'", RecyclerView.class);
    // The view with this id must really be an ObservableScrollView. Any other scroll container
    // fails the type check in findRequiredViewAsType and stops the whole binding.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ObservableScrollView.class);
    // Clickable-field pattern: find the view once with a description that names both the field and
    // the method, cast that same instance for the field, store it for unbind(), then attach a
    // listener. Every listener calls the one onViewClicked(View), so the activity must tell
    // sources apart by the view it receives. For example, a tap on tv_buy_c arrives with v being
    // that TextView, whose id is R.id.tv_buy_c.
    view = Utils.findRequiredView(source, R.id.iv_collections, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collections, "field 'ivCollection'", ImageView.class);
    ivCollectionsClick = view;
    // ButterKnife's DebouncingOnClickListener disables debounced clicks when one is handled and
    // turns them back on with a posted task. A second tap that comes before that task runs is
    // dropped, even when it lands on a different debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_discount_c, "field 'rlDiscountC' and method 'onViewClicked'");
    target.rlDiscountC = Utils.castView(view, R.id.rl_discount_c, "field 'rlDiscountC'", RelativeLayout.class);
    rlDiscountCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDiscountRule = Utils.findRequiredViewAsType(source, R.id.tv_discount_rule, "field 'tvDiscountRule'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_c, "field 'iv_share_c' and method 'onViewClicked'");
    target.iv_share_c = Utils.castView(view, R.id.iv_share_c, "field 'iv_share_c'", ImageView.class);
    ivShareCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talk_more_c, "field 'tv_talk_more_c' and method 'onViewClicked'");
    target.tv_talk_more_c = Utils.castView(view, R.id.tv_talk_more_c, "field 'tv_talk_more_c'", TextView.class);
    tvTalkMoreCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The Oversea_Shipping ids keep their capital O. Resource names are case-sensitive, so the
    // layout must use exactly this spelling.
    target.vOverseaShipping = Utils.findRequiredView(source, R.id.v_Oversea_Shipping, "field 'vOverseaShipping'");
    target.v_discount = Utils.findRequiredView(source, R.id.v_discount, "field 'v_discount'");
    // rlOverseaShipping is typed LinearLayout despite its rl prefix. The type check follows the
    // class argument given here, not the field's name.
    target.rlOverseaShipping = Utils.findRequiredViewAsType(source, R.id.rl_Oversea_Shipping, "field 'rlOverseaShipping'", LinearLayout.class);
    target.recyclerViewReview = Utils.findRequiredViewAsType(source, R.id.recyclerView_review, "field 'recyclerViewReview'", RecyclerView.class);
    // The three score values and their labels come from ids whose names differ from the fields.
    // tvOneV and tvOne come from tv_Product_Discription and its _t variant, and tvTwoV and tvTwo
    // from tv_Store_Attitude. tvThreeV comes from tv_Delivery_Speed, but its label tvThree uses
    // the id tv_tv_Delivery_Speed_t.
    target.tvOneV = Utils.findRequiredViewAsType(source, R.id.tv_Product_Discription, "field 'tvOneV'", TextView.class);
    target.tvTwoV = Utils.findRequiredViewAsType(source, R.id.tv_Store_Attitude, "field 'tvTwoV'", TextView.class);
    target.tvThreeV = Utils.findRequiredViewAsType(source, R.id.tv_Delivery_Speed, "field 'tvThreeV'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_Product_Discription_t, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_Store_Attitude_t, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_tv_Delivery_Speed_t, "field 'tvThree'", TextView.class);
    target.tv_oversea_shipping = Utils.findRequiredViewAsType(source, R.id.tv_oversea_shipping, "field 'tv_oversea_shipping'", TextView.class);
    target.recyclerViewTj = Utils.findRequiredViewAsType(source, R.id.recyclerView_tj, "field 'recyclerViewTj'", RecyclerView.class);
    target.ll_review = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'll_review'", LinearLayout.class);
    target.tv_pd = Utils.findRequiredViewAsType(source, R.id.tv_pd, "field 'tv_pd'", TextView.class);
    // Two SmartRefreshLayout instances are bound, this one and foot_refreshLayout further down,
    // each from its own id.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return_c, "field 'iv_return_c' and method 'onViewClicked'");
    target.iv_return_c = Utils.castView(view, R.id.iv_return_c, "field 'iv_return_c'", ImageView.class);
    ivReturnCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopCart_c, "field 'iv_shopCart_c' and method 'onViewClicked'");
    target.iv_shopCart_c = Utils.castView(view, R.id.iv_shopCart_c, "field 'iv_shopCart_c'", ImageView.class);
    ivShopCartCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_tops = Utils.findRequiredViewAsType(source, R.id.ll_tops, "field 'll_tops'", LinearLayout.class);
    // The field ll_searchs is found under the id rl_search and cast to RelativeLayout. Changing
    // its type on the activity means changing the class argument here too, or the cast check
    // throws at bind time.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'll_searchs' and method 'onViewClicked'");
    target.ll_searchs = Utils.castView(view, R.id.rl_search, "field 'll_searchs'", RelativeLayout.class);
    rlSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    // videoFullContainer is bound like any other required FrameLayout, so a layout without it
    // fails even if full-screen video is never used.
    target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'videoFullContainer'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_allnum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tv_allnum'", TextView.class);
    target.ll_nums = Utils.findRequiredViewAsType(source, R.id.ll_nums, "field 'll_nums'", LinearLayout.class);
    target.rl_imgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rl_imgs'", RelativeLayout.class);
    target.ll_dptj = Utils.findRequiredViewAsType(source, R.id.ll_dptj, "field 'll_dptj'", LinearLayout.class);
    // tv_addcart_c and tv_buy_c below follow the same find, cast, store and listen steps. Both end
    // in the shared onViewClicked, told apart only by their ids.
    view = Utils.findRequiredView(source, R.id.tv_addcart_c, "field 'tv_addcart_c' and method 'onViewClicked'");
    target.tv_addcart_c = Utils.castView(view, R.id.tv_addcart_c, "field 'tv_addcart_c'", TextView.class);
    tvAddcartCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_c, "field 'tv_buy_c' and method 'onViewClicked'");
    target.tv_buy_c = Utils.castView(view, R.id.tv_buy_c, "field 'tv_buy_c'", TextView.class);
    tvBuyCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tv_online' and method 'onViewClicked'");
    target.tv_online = Utils.castView(view, R.id.tv_online, "field 'tv_online'", TextView.class);
    tvOnlineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline, "field 'tv_offline' and method 'onViewClicked'");
    target.tv_offline = Utils.castView(view, R.id.tv_offline, "field 'tv_offline'", TextView.class);
    tvOfflineClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_off = Utils.findRequiredViewAsType(source, R.id.tv_off, "field 'tv_off'", TextView.class);
    target.tv_sales_txt = Utils.findRequiredViewAsType(source, R.id.tv_sales_txt, "field 'tv_sales_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'iv_record' and method 'onViewClicked'");
    target.iv_record = Utils.castView(view, R.id.iv_record, "field 'iv_record'", ImageView.class);
    ivRecordClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // dl and the foot_ views are looked up under the same root as the rest. The drawer's contents
    // must therefore be part of this window's layout when binding runs.
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.foot_recycle_view = Utils.findRequiredViewAsType(source, R.id.foot_recycle_view, "field 'foot_recycle_view'", RecyclerView.class);
    target.foot_refreshLayout = Utils.findRequiredViewAsType(source, R.id.foot_refreshLayout, "field 'foot_refreshLayout'", SmartRefreshLayout.class);
    target.rl_discount_sale = Utils.findRequiredViewAsType(source, R.id.rl_discount_sale, "field 'rl_discount_sale'", RelativeLayout.class);
    target.tv_discount_sale = Utils.findRequiredViewAsType(source, R.id.tv_discount_sale, "field 'tv_discount_sale'", TextView.class);
    target.tv_discount_sale_number = Utils.findRequiredViewAsType(source, R.id.tv_discount_sale_number, "field 'tv_discount_sale_number'", TextView.class);
    target.tv_notifice = Utils.findRequiredViewAsType(source, R.id.tv_notifice, "field 'tv_notifice'", TextView.class);
    target.iv_notifice = Utils.findRequiredViewAsType(source, R.id.iv_notifice, "field 'iv_notifice'", ImageView.class);
    target.ll_notifice = Utils.findRequiredViewAsType(source, R.id.ll_notifice, "field 'll_notifice'", LinearLayout.class);
    target.rv_coupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rv_coupon'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onViewClicked'");
    target.rl_coupon = Utils.castView(view, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
    rlCouponClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iv_locality = Utils.findRequiredViewAsType(source, R.id.iv_locality, "field 'iv_locality'", ImageView.class);
    // From here on, the clickable views get no field on the activity. The description names only
    // the method, there is no castView step, and the found view is kept only in this binding so
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.tv_all_goods_c, "method 'onViewClicked'");
    tvAllGoodsCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tj_more_c, "method 'onViewClicked'");
    tvTjMoreCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_c, "method 'onViewClicked'");
    llStoreCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_c, "method 'onViewClicked'");
    llChatCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love_c, "method 'onViewClicked'");
    llLoveCClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_close is the last of the nineteen views given a listener. A new clickable view needs its
    // own private field above and a matching detach in unbind(), or its listener stays attached
    // after unbinding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * May be called only once per binding. The guard below turns a second call into an
   * IllegalStateException with a clear message, instead of a NullPointerException on the
   * already-nulled click fields.
   */
  @Override
  public void unbind() {
    // Copies target into a local so the field can be nulled first while the body still reaches the
    // activity's fields.
    ProductDetailsActivityNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as spent before the field and listener cleanup that
    // follows.
    this.target = null;

    // Nulls each view field the constructor assigned on the activity, including those of clickable
    // views, so the activity no longer holds the views. This list must mirror every target
    // assignment in the constructor, or a view stays reachable through the activity.
    target.view_nonetwork = null;
    target.tabType = null;
    target.ivRetry = null;
    target.llNoNetwork = null;
    target.llLoading = null;
    target.tvGoodsPrice = null;
    target.tvOriginalPrice = null;
    target.tvMarketPrice = null;
    target.tvGoodsName = null;
    target.tvGoodsNameTwo = null;
    target.tvStock = null;
    target.tvSales = null;
    target.ivStoreImg = null;
    target.mrbStore = null;
    target.webviewContent = null;
    target.tvEvaluationTitle = null;
    target.tvNoDatas = null;
    target.tvRecommend = null;
    target.recyclerViewGuesslike = null;
    target.nestedScrollView = null;
    target.ivCollection = null;
    target.tvCartNum = null;
    target.rlDiscountC = null;
    target.tvDiscountRule = null;
    target.tvStoreName = null;
    target.iv_share_c = null;
    target.tv_talk_more_c = null;
    target.vOverseaShipping = null;
    target.v_discount = null;
    target.rlOverseaShipping = null;
    target.recyclerViewReview = null;
    target.tvOneV = null;
    target.tvTwoV = null;
    target.tvThreeV = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tv_oversea_shipping = null;
    target.recyclerViewTj = null;
    target.ll_review = null;
    target.tv_pd = null;
    target.smartRefreshLayout = null;
    target.toolbar = null;
    target.lvHeader = null;
    target.iv_return_c = null;
    target.iv_shopCart_c = null;
    target.ll_tops = null;
    target.ll_searchs = null;
    target.tv_vip = null;
    target.videoFullContainer = null;
    target.viewpager = null;
    target.tv_position = null;
    target.tv_allnum = null;
    target.ll_nums = null;
    target.rl_imgs = null;
    target.ll_dptj = null;
    target.tv_addcart_c = null;
    target.tv_buy_c = null;
    target.tv_online = null;
    target.tv_offline = null;
    target.tv_off = null;
    target.tv_sales_txt = null;
    target.iv_record = null;
    target.dl = null;
    target.foot_recycle_view = null;
    target.foot_refreshLayout = null;
    target.rl_discount_sale = null;
    target.tv_discount_sale = null;
    target.tv_discount_sale_number = null;
    target.tv_notifice = null;
    target.iv_notifice = null;
    target.ll_notifice = null;
    target.rv_coupon = null;
    target.rl_coupon = null;
    target.iv_locality = null;

    // Each listener captures the activity, so it is removed from its view before the stored
    // reference is dropped. Nulling only this field would leave the view pointing back at the
    // activity through its listener. All nineteen fields were assigned before the constructor
    // returned, so they are dereferenced here without a null check.
    ivCollectionsClick.setOnClickListener(null);
    ivCollectionsClick = null;
    rlDiscountCClick.setOnClickListener(null);
    rlDiscountCClick = null;
    ivShareCClick.setOnClickListener(null);
    ivShareCClick = null;
    tvTalkMoreCClick.setOnClickListener(null);
    tvTalkMoreCClick = null;
    ivReturnCClick.setOnClickListener(null);
    ivReturnCClick = null;
    ivShopCartCClick.setOnClickListener(null);
    ivShopCartCClick = null;
    rlSearchClick.setOnClickListener(null);
    rlSearchClick = null;
    tvAddcartCClick.setOnClickListener(null);
    tvAddcartCClick = null;
    tvBuyCClick.setOnClickListener(null);
    tvBuyCClick = null;
    tvOnlineClick.setOnClickListener(null);
    tvOnlineClick = null;
    tvOfflineClick.setOnClickListener(null);
    tvOfflineClick = null;
    ivRecordClick.setOnClickListener(null);
    ivRecordClick = null;
    rlCouponClick.setOnClickListener(null);
    rlCouponClick = null;
    // The six click-only views are detached the same way. This is the only place their listeners
    // are cleared, because the activity holds no field for them.
    tvAllGoodsCClick.setOnClickListener(null);
    tvAllGoodsCClick = null;
    tvTjMoreCClick.setOnClickListener(null);
    tvTjMoreCClick = null;
    llStoreCClick.setOnClickListener(null);
    llStoreCClick = null;
    llChatCClick.setOnClickListener(null);
    llChatCClick = null;
    llLoveCClick.setOnClickListener(null);
    llLoveCClick = null;
    // ivCloseClick closes the list. The detach calls must stay in step with the listener fields
    // declared at the top of the class.
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;
  }
}
