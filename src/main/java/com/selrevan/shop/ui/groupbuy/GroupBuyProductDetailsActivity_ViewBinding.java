/*
 * Connects a group-buy product details screen to its inflated layout by finding each required view
 * by resource id and storing it in the activity's fields. It also attaches a debounced click
 * listener to seventeen views, and every one of them forwards to the activity's single
 * onViewClicked handler. Binding happens once, in the constructor, and a missing or wrongly typed
 * view fails at once rather than leaving a null field. unbind reverses this: it clears the
 * activity's fields, detaches every listener and drops the held views, and it may run only once
 * per binding.
 */
package com.selrevan.shop.ui.groupbuy;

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
import com.selrevan.shop.ui.product.ObservableScrollView;
import com.selrevan.shop.view.materialratingbar.MaterialRatingBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Keeps the bound activity and one reference for each view that has a click listener, so unbind
 * can later detach those listeners. This includes views the activity holds no field for.
 */
public class GroupBuyProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind. Null therefore means the bindings
   * are already released, and a second unbind call fails on that check.
   */
  private GroupBuyProductDetailsActivity target;

  /**
   * Each of the seventeen View fields below holds the view whose listener was set in the
   * constructor. They are kept here, not read back from the activity, because unbind nulls the
   * activity's fields first. Six of these views have no field on the activity at all.
   */
  private View ivCollectionsView;

  private View ivShareCView;

  private View tvTalkMoreCView;

  private View tvAllView;

  private View rlSearchView;

  private View ivReturnCView;

  private View ivShopCartCView;

  private View llBuyView;

  private View llGroupBuyView;

  private View llFindSimilarView;

  private View ivRecordView;

  private View tvAllGoodsCView;

  private View tvTjMoreCView;

  private View llStoreCView;

  private View llChatCView;

  private View llLoveCView;

  private View ivCloseView;

  /**
   * Binds against the window's decor view, so ids are searched in the whole window. The activity's
   * content must already be inflated, or the first required lookup throws.
   */
  public GroupBuyProductDetailsActivity_ViewBinding(GroupBuyProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds every field and listener in one pass from the given root view. The first missing id, or
   * the first view of the wrong class, throws and stops the remaining bindings.
   */
  public GroupBuyProductDetailsActivity_ViewBinding(final GroupBuyProductDetailsActivity target,
      View source) {
    this.target = target;

    // The description string only goes into the exception message. If the view_nonetwork id is
    // absent from source, the error names field 'view_nonetwork' so the failing binding can be
    // found.
    target.view_nonetwork = Utils.findRequiredView(source, R.id.view_nonetwork, "field 'view_nonetwork'");
    // Finds the view and casts it to the requested class in one step. A view of another class
    // throws instead of giving a ClassCastException later in the activity.
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", TabLayout.class);
    target.ivRetry = Utils.findRequiredViewAsType(source, R.id.iv_retry, "field 'ivRetry'", ImageView.class);
    target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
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
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", ObservableScrollView.class);
    // One local is reused for each clickable view. It carries the found view from the lookup to
    // the cast, to the field that unbind uses, and to listener registration.
    View view;
    // The description names both the field and the handler, because this one lookup serves the
    // activity field and the click binding. The id here is iv_collections while the field is
    // ivCollection; each is used as it stands.
    view = Utils.findRequiredView(source, R.id.iv_collections, "field 'ivCollection' and method 'onViewClicked'");
    // castView checks the type of a view that is already found, so the same instance ends up in
    // both the activity field and ivCollectionsView.
    target.ivCollection = Utils.castView(view, R.id.iv_collections, "field 'ivCollection'", ImageView.class);
    ivCollectionsView = view;
    // The debouncing listener drops a repeated click that arrives before the earlier one has
    // finished being handled. Rapid double taps therefore reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same handler with the clicked view. That
        // view argument is the only thing that tells the seventeen sources apart.
        target.onViewClicked(p0);
      }
    });
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // The same find, cast, store and listen sequence repeats for each clickable view that also has
    // an activity field. Only the id, the description, the target type and the held View field
    // change.
    view = Utils.findRequiredView(source, R.id.iv_share_c, "field 'iv_share_c' and method 'onViewClicked'");
    target.iv_share_c = Utils.castView(view, R.id.iv_share_c, "field 'iv_share_c'", ImageView.class);
    ivShareCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_talk_more_c, "field 'tv_talk_more_c' and method 'onViewClicked'");
    target.tv_talk_more_c = Utils.castView(view, R.id.tv_talk_more_c, "field 'tv_talk_more_c'", TextView.class);
    tvTalkMoreCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerViewReview = Utils.findRequiredViewAsType(source, R.id.recyclerView_review, "field 'recyclerViewReview'", RecyclerView.class);
    // The field names do not follow the ids: tvOneV comes from tv_Product_Discription, and the *_t
    // ids below fill tvOne, tvTwo and tvThree. A rename must keep each id paired with its field
    // here and in unbind.
    target.tvOneV = Utils.findRequiredViewAsType(source, R.id.tv_Product_Discription, "field 'tvOneV'", TextView.class);
    target.tvTwoV = Utils.findRequiredViewAsType(source, R.id.tv_Store_Attitude, "field 'tvTwoV'", TextView.class);
    target.tvThreeV = Utils.findRequiredViewAsType(source, R.id.tv_Delivery_Speed, "field 'tvThreeV'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_Product_Discription_t, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_Store_Attitude_t, "field 'tvTwo'", TextView.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_tv_Delivery_Speed_t, "field 'tvThree'", TextView.class);
    target.recyclerViewTj = Utils.findRequiredViewAsType(source, R.id.recyclerView_tj, "field 'recyclerViewTj'", RecyclerView.class);
    target.ll_review = Utils.findRequiredViewAsType(source, R.id.ll_review, "field 'll_review'", LinearLayout.class);
    target.tv_pd = Utils.findRequiredViewAsType(source, R.id.tv_pd, "field 'tv_pd'", TextView.class);
    target.tx_buy_count = Utils.findRequiredViewAsType(source, R.id.tx_buy_count, "field 'tx_buy_count'", TextView.class);
    target.tv_buy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tv_buy'", TextView.class);
    target.tv_group_buy = Utils.findRequiredViewAsType(source, R.id.tv_group_buy, "field 'tv_group_buy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onViewClicked'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_minute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tv_minute'", TextView.class);
    target.tv_second = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tv_second'", TextView.class);
    target.tx_discount = Utils.findRequiredViewAsType(source, R.id.tx_discount, "field 'tx_discount'", TextView.class);
    // The view is cast to AutoRollRecyclerView, so the layout must declare that class or a
    // subclass of it at rl_recycleView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_recycleView, "field 'mRecyclerView'", AutoRollRecyclerView.class);
    target.rlOverseaShipping = Utils.findRequiredViewAsType(source, R.id.rl_Oversea_Shipping, "field 'rlOverseaShipping'", RelativeLayout.class);
    target.tv_oversea_shipping = Utils.findRequiredViewAsType(source, R.id.tv_oversea_shipping, "field 'tv_oversea_shipping'", TextView.class);
    target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'videoFullContainer'", FrameLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_allnum = Utils.findRequiredViewAsType(source, R.id.tv_allnum, "field 'tv_allnum'", TextView.class);
    target.ll_nums = Utils.findRequiredViewAsType(source, R.id.ll_nums, "field 'll_nums'", LinearLayout.class);
    target.rl_imgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rl_imgs'", RelativeLayout.class);
    target.ll_tops = Utils.findRequiredViewAsType(source, R.id.ll_tops, "field 'll_tops'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The id is rl_search while the field is ll_searchs, and the cast is to RelativeLayout. The
    // layout element must be a RelativeLayout whatever the field name suggests.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'll_searchs' and method 'onViewClicked'");
    target.ll_searchs = Utils.castView(view, R.id.rl_search, "field 'll_searchs'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvHeader = Utils.findRequiredViewAsType(source, R.id.lv_header, "field 'lvHeader'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_return_c, "field 'iv_return_c' and method 'onViewClicked'");
    target.iv_return_c = Utils.castView(view, R.id.iv_return_c, "field 'iv_return_c'", ImageView.class);
    ivReturnCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopCart_c, "field 'iv_shopCart_c' and method 'onViewClicked'");
    target.iv_shopCart_c = Utils.castView(view, R.id.iv_shopCart_c, "field 'iv_shopCart_c'", ImageView.class);
    ivShopCartCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tx_sold_out = Utils.findRequiredViewAsType(source, R.id.tx_sold_out, "field 'tx_sold_out'", TextView.class);
    target.tv_sold_out2 = Utils.findRequiredViewAsType(source, R.id.tv_sold_out2, "field 'tv_sold_out2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy, "field 'll_buy' and method 'onViewClicked'");
    target.ll_buy = Utils.castView(view, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_group_buy, "field 'll_group_buy' and method 'onViewClicked'");
    target.ll_group_buy = Utils.castView(view, R.id.ll_group_buy, "field 'll_group_buy'", LinearLayout.class);
    llGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find_similar, "field 'll_find_similar' and method 'onViewClicked'");
    target.ll_find_similar = Utils.castView(view, R.id.ll_find_similar, "field 'll_find_similar'", LinearLayout.class);
    llFindSimilarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_buy_review = Utils.findRequiredViewAsType(source, R.id.ll_buy_review, "field 'll_buy_review'", LinearLayout.class);
    // v_discount is found without a type check, because the activity field takes a plain View.
    target.v_discount = Utils.findRequiredView(source, R.id.v_discount, "field 'v_discount'");
    target.tv_sales_txt = Utils.findRequiredViewAsType(source, R.id.tv_sales_txt, "field 'tv_sales_txt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'iv_record' and method 'onViewClicked'");
    target.iv_record = Utils.castView(view, R.id.iv_record, "field 'iv_record'", ImageView.class);
    ivRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.foot_recycle_view = Utils.findRequiredViewAsType(source, R.id.foot_recycle_view, "field 'foot_recycle_view'", RecyclerView.class);
    target.foot_refreshLayout = Utils.findRequiredViewAsType(source, R.id.foot_refreshLayout, "field 'foot_refreshLayout'", SmartRefreshLayout.class);
    // From here on the views only get a click listener and no activity field. That is why the
    // description mentions only the method, and why the held View field is the sole reference
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_all_goods_c, "method 'onViewClicked'");
    tvAllGoodsCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tj_more_c, "method 'onViewClicked'");
    tvTjMoreCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_store_c, "method 'onViewClicked'");
    llStoreCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_c, "method 'onViewClicked'");
    llChatCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_love_c, "method 'onViewClicked'");
    llLoveCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_close is the last listener bound. All seventeen held View fields are non-null once the
    // constructor returns, and unbind relies on that when it calls setOnClickListener on each.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the activity's view references and click listeners so the window's views no longer
   * call back into the activity. It must follow a completed constructor and may run only once.
   */
  @Override
  public void unbind() {
    GroupBuyProductDetailsActivity target = this.target;
    // A second call finds target already null and throws. Callers must not unbind the same binding
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the work below means that a failure partway through still counts
    // as unbound. A retry then throws instead of repeating.
    this.target = null;

    // Every field the constructor assigned on the activity is set back to null, including the
    // clickable ones. Code in the activity that reads these fields after unbind sees null.
    target.view_nonetwork = null;
    target.tabType = null;
    target.ivRetry = null;
    target.llNoNetwork = null;
    target.llLoading = null;
    target.tvGoodsPrice = null;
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
    target.tvStoreName = null;
    target.iv_share_c = null;
    target.tv_talk_more_c = null;
    target.recyclerViewReview = null;
    target.tvOneV = null;
    target.tvTwoV = null;
    target.tvThreeV = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.recyclerViewTj = null;
    target.ll_review = null;
    target.tv_pd = null;
    target.tx_buy_count = null;
    target.tv_buy = null;
    target.tv_group_buy = null;
    target.tv_all = null;
    target.ll_container = null;
    target.tv_hour = null;
    target.tv_minute = null;
    target.tv_second = null;
    target.tx_discount = null;
    target.mRecyclerView = null;
    target.rlOverseaShipping = null;
    target.tv_oversea_shipping = null;
    target.videoFullContainer = null;
    target.viewpager = null;
    target.tv_position = null;
    target.tv_allnum = null;
    target.ll_nums = null;
    target.rl_imgs = null;
    target.ll_tops = null;
    target.toolbar = null;
    target.ll_searchs = null;
    target.lvHeader = null;
    target.iv_return_c = null;
    target.iv_shopCart_c = null;
    target.smartRefreshLayout = null;
    target.tx_sold_out = null;
    target.tv_sold_out2 = null;
    target.ll_buy = null;
    target.ll_group_buy = null;
    target.ll_find_similar = null;
    target.ll_buy_review = null;
    target.v_discount = null;
    target.tv_sales_txt = null;
    target.iv_record = null;
    target.dl = null;
    target.foot_recycle_view = null;
    target.foot_refreshLayout = null;

    // Removing each listener stops a later click from calling onViewClicked on the released
    // activity. Nulling the held view then drops this binding's last reference to it.
    ivCollectionsView.setOnClickListener(null);
    ivCollectionsView = null;
    ivShareCView.setOnClickListener(null);
    ivShareCView = null;
    tvTalkMoreCView.setOnClickListener(null);
    tvTalkMoreCView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivReturnCView.setOnClickListener(null);
    ivReturnCView = null;
    ivShopCartCView.setOnClickListener(null);
    ivShopCartCView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    llGroupBuyView.setOnClickListener(null);
    llGroupBuyView = null;
    llFindSimilarView.setOnClickListener(null);
    llFindSimilarView = null;
    ivRecordView.setOnClickListener(null);
    ivRecordView = null;
    tvAllGoodsCView.setOnClickListener(null);
    tvAllGoodsCView = null;
    tvTjMoreCView.setOnClickListener(null);
    tvTjMoreCView = null;
    llStoreCView.setOnClickListener(null);
    llStoreCView = null;
    llChatCView.setOnClickListener(null);
    llChatCView = null;
    llLoveCView.setOnClickListener(null);
    llLoveCView = null;
    // This pair covers iv_close, one of the six listener-only views. Here the held View field is
    // the only way to reach its listener.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
