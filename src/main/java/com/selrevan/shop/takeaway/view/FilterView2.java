/*
 * A custom LinearLayout that inflates a filter bar with header tabs, a drop-down sort list and a
 * filter panel with two grids, all backed by three FilterInfo lists built in initData. Header taps
 * record a numeric code in filterPosition, highlight that tab through changeBold and report the
 * code to OnFilterClickListener. show and hide open and close the mask, list and panel, tracking
 * the open tab in isShowing and lastFilterPosition. Grid and list taps change isCheck in place on
 * the shared lists, and the confirm button passes those same lists to OnFiltrateClickListener
 * before closing.
 */
package com.selrevan.shop.takeaway.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.adapter.FilterAdaper;
import com.selrevan.shop.takeaway.adapter.FilterSortAdapter;
import com.selrevan.shop.takeaway.bean.FilterInfo;
import com.selrevan.shop.utils.CommonUtil;

import java.util.ArrayList;

/**
 * 自定义筛选布局
 */

public class FilterView2 extends LinearLayout implements View.OnClickListener {

    /**
     * Log tag used only by the layout-change listener in init.
     */
    private static final String TAG = FilterView2.class.getSimpleName();

    /**
     * Position codes read by show() and the arrow rotation helpers; only CATEGORY and FILTER have
     * their own branch in show(), and only CATEGORY animates an arrow.
     */
    public static final int POSITION_CATEGORY = 0;
    public static final int POSITION_SORT = 1;
    public static final int POSITION_DISTANCE = 2;
    public static final int POSITION_FILTER = 3;

    /**
     * These views are assigned by ButterKnife.bind in init, so each id must exist in
     * view_filter_2_layout before any method here can use them.
     */
    @BindView(R.id.iv_sort_arrow)
    ImageView ivSortArrow;
    @BindView(R.id.iv_category_arrow)
    ImageView ivCategoryArrow;
    @BindView(R.id.ll_head_layout)
    LinearLayout llHeadLayout;
    @BindView(R.id.tv_category_title)
    TextView tvCategoryTitle;
    @BindView(R.id.ll_category)
    LinearLayout llCategory;
    @BindView(R.id.tv_sort_title)
    TextView tvSortTitle;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_nearby_title)
    TextView tvNearbyTitle;
    @BindView(R.id.ll_nearby)
    LinearLayout llNearby;
    @BindView(R.id.iv_filter_arrow)
    ImageView ivFilterArrow;
    @BindView(R.id.tv_filter_title)
    TextView tvFilterTitle;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.view_mask_bg)
    View viewMaskBg;
    @BindView(R.id.lv_left)
    ListView lvLeft;
    @BindView(R.id.lv_right)
    ListView lvRight;
    @BindView(R.id.ll_content_list_view)
    LinearLayout llContentListView;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.gv_business_feature)
    GridView gvBusinessFeature;
    @BindView(R.id.gv_business_act)
    GridView gvBusinessAct;
    @BindView(R.id.rl_filter_content)
    RelativeLayout rlFilterContent;

    /**
     * Second group of header tabs; ll_fast and ll_carriage get click listeners, and their titles
     * are styled by changeBold under codes 6 and 7.
     */
    @BindView(R.id.gv_business_category)
    GridView gvBusinessCategory;
    @BindView(R.id.ll_fast)
    LinearLayout ll_fast;
    @BindView(R.id.tv_fast_title)
    TextView tv_fast_title;
    @BindView(R.id.iv_fast_arrow)
    ImageView iv_fast_arrow;
    @BindView(R.id.ll_carriage)
    LinearLayout ll_carriage;
    @BindView(R.id.iv_carriage_arrow)
    ImageView iv_carriage_arrow;
    @BindView(R.id.tv_carriage_title)
    TextView tv_carriage_title;
    @BindView(R.id.ll_score)
    LinearLayout ll_score;
    @BindView(R.id.tv_score_title)
    TextView tv_score_title;
    @BindView(R.id.iv_score_arrow)
    ImageView iv_score_arrow;
    @BindView(R.id.iv_nearby_arrow)
    ImageView iv_nearby_arrow;
    /**
     * 当前选择的筛选项
     */
    private int filterPosition = -1;
    /**
     * 上次选择
     */
    private int lastFilterPosition = -1;
    /**
     * 是否展开
     */
    private boolean isShowing = false;
    /**
     * Context used for string and color lookups; it is set in init before initData reads any
     * string.
     */
    private Context mContext;

    private Activity mActivity;
    /**
     * Called from onClick with the header code (1, 2, 3, 6 or 7) after the tab is highlighted.
     */
    private OnFilterClickListener onFilterClickListener;

    /**
     * Called when a sort list row is tapped, after the single-check state has been updated.
     */
    private OnItemCategoryClickListener onItemCategoryClickListener;

    /**
     * Created once in initView over filterSortList and reused by every later setCategoryAdapter
     * call.
     */
    private FilterSortAdapter sortAdapter;

    private int panelHeight;
    private OnFiltrateClickListener onFiltrateClickListener;
    private OnHideListener onHideListener;

    /**
     * The adapters show these same list objects, and every click handler flips isCheck on them in
     * place, so the lists are the only record of the current selection.
     */
    private ArrayList<FilterInfo> filterSortList;
    private ArrayList<FilterInfo> filterInfoFeatureList;
    private ArrayList<FilterInfo> filterInfoActList;


    /**
     * Replaced each time setFilterAdapter runs; tv_clear refreshes whichever pair is current.
     */
    private FilterAdaper filterFeatureAdaper;
    private FilterAdaper filterActAdaper;

    /**
     * Both constructors delegate to init, so the view behaves the same whether or not a default
     * style is given.
     */
    public FilterView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public FilterView2(Context context, AttributeSet attrs) {

        super(context, attrs);
        init(context);
    }

    /**
     * The order matters: views must be bound before use, and initData must run before initView
     * because the adapters are built over the lists it creates.
     */
    private void init(Context context) {
        this.mContext = context;
        // Passing this as the root attaches the inflated children directly to this LinearLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_filter_2_layout, this);
        ButterKnife.bind(this, view);
        initData();
        initView();
        initListener();
        // The listener only logs each layout pass of the mask and changes no state.
        viewMaskBg.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                CommonUtil.loge(TAG, "onLayoutChange: ");
            }
        });

    }

    /**
     * The sort list ends up with five entries in the order of types 1, 2, 3, 6, 7, and only the
     * second entry (type 2) starts checked.
     */
    private void initData() {
        /** 排序类型 */
        filterSortList = new ArrayList<>();
        FilterInfo info1 = new FilterInfo();
        info1.name = mContext.getString(R.string.tx_zhpx);
        info1.type = 1;
        info1.isCheck = false;
        FilterInfo info2 = new FilterInfo();
        info2.name = mContext.getString(R.string.tx_xlzg);
        info2.type = 2;
        info2.isCheck = true;
        FilterInfo info3 = new FilterInfo();
        info3.name = mContext.getString(R.string.tx_jlzj);
        info3.type = 3;
        info3.isCheck = false;
        FilterInfo info4 = new FilterInfo();
        info4.name = mContext.getString(R.string.tx_pfzg);
        info4.type = 4;
        info4.isCheck = false;
        FilterInfo info5 = new FilterInfo();
        info5.name = mContext.getString(R.string.tx_qsjzd);
        info5.type = 5;
        info5.isCheck = false;
        FilterInfo info6 = new FilterInfo();
        info6.name = mContext.getString(R.string.tx_sdzk);
        info6.type = 6;
        info6.isCheck = false;
        FilterInfo info7 = new FilterInfo();
        info7.name = mContext.getString(R.string.tx_psfzd);
        info7.type = 7;
        info7.isCheck = false;
        filterSortList.add(info1);
        filterSortList.add(info2);
        filterSortList.add(info3);
        filterSortList.add(info6);
        filterSortList.add(info7);


        /**特色*/
        filterInfoFeatureList = new ArrayList<FilterInfo>();
        // Feature types run 0 to 5 in list order, so a grid position here equals the entry's type,
        // and positions 0 and 1 are kept mutually exclusive in the grid handler.
        FilterInfo info11 = new FilterInfo();
        info11.name = mContext.getString(R.string.pingtai_zhuansong);
        info11.type = 0;
        FilterInfo info12 = new FilterInfo();
        info12.name = mContext.getString(R.string.business_peisong);
        info12.type = 1;
        FilterInfo info13 = new FilterInfo();
        info13.name = mContext.getString(R.string.tx_zczq);
        info13.type = 2;
        FilterInfo info14 = new FilterInfo();
        info14.name = mContext.getString(R.string.tx_yxsj);
        info14.type = 3;
        FilterInfo info15 = new FilterInfo();
        info15.name = mContext.getString(R.string.tx_xsj);
        info15.type = 4;
        FilterInfo info16 = new FilterInfo();
        info16.name = "$0" + mContext.getString(R.string.tx_qs);
        info16.type = 5;
        filterInfoFeatureList.add(info11);
        filterInfoFeatureList.add(info12);
        filterInfoFeatureList.add(info13);
        filterInfoFeatureList.add(info14);
        filterInfoFeatureList.add(info15);
        filterInfoFeatureList.add(info16);


        /**活动*/

        filterInfoActList = new ArrayList<>();
        // Activity types are 1, 2, 5, 8, 10, 0 in list order, so grid position and type differ;
        // anything reading this list must use type, not the index.
        FilterInfo info21 = new FilterInfo();
        info21.name = mContext.getString(R.string.full_freight);
        info21.type = 1;
        FilterInfo info22 = new FilterInfo();
        info22.name = mContext.getString(R.string.tx_zksp);
        info22.type = 2;
        FilterInfo free_delivery = new FilterInfo();
        free_delivery.name = mContext.getString(R.string.tx_free_delivery_logo);
        free_delivery.type = 5;
        FilterInfo info23 = new FilterInfo();
        // getContext() returns the same context that was passed to the constructor, so it matches
        // mContext.
        info23.name = getContext().getString(R.string.tx_sdlj);
        info23.type = 8;
        FilterInfo info24 = new FilterInfo();
        info24.name = getContext().getString(R.string.tx_jdlq);
        info24.type = 10;
        FilterInfo info25 = new FilterInfo();
        info25.name = getContext().getString(R.string.tx_yhsj);
        info25.type = 0;
        filterInfoActList.add(info21);
        filterInfoActList.add(info22);
        filterInfoActList.add(free_delivery);
        filterInfoActList.add(info23);
        filterInfoActList.add(info24);
        filterInfoActList.add(info25);

    }

    /**
     * Mask, list container and panel start GONE so the widget first shows only its header row.
     */
    private void initView() {


        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        rlFilterContent.setVisibility(GONE);


        sortAdapter = new FilterSortAdapter(mContext, filterSortList);
        lvRight.setAdapter(sortAdapter);
        setFilterAdapter();

    }

    /**
     * Tapping the mask, any header tab or either panel button all route into onClick.
     */
    private void initListener() {
        llCategory.setOnClickListener(this);
        llSort.setOnClickListener(this);
        llNearby.setOnClickListener(this);
        ll_carriage.setOnClickListener(this);
        ll_fast.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        viewMaskBg.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        // Returning true consumes every touch that reaches the container itself, so taps on its
        // empty area do not pass through to views beneath it, such as the mask.
        llContentListView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The codes set here (1 category, 2 sort, 3 nearby, 6 fast, 7 carriage) follow
        // changeBold's mapping, not the POSITION_ constants used by show().
        switch (v.getId()) {
            case R.id.ll_carriage:
                filterPosition = 7;

                changeBold(filterPosition);
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_category:
                this.filterPosition = 1;
                changeBold(filterPosition);
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_fast:
                filterPosition = 6;
                changeBold(filterPosition);
                if (null != onFilterClickListener) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_sort:
                filterPosition = 2;
                changeBold(filterPosition);
                // The sort and nearby tabs put the category title back to the text of the first
                // sort entry.
                tvCategoryTitle.setText(mContext.getString(R.string.tx_zhpx));
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;
            case R.id.ll_nearby:
                filterPosition = 3;
                changeBold(filterPosition);
                tvCategoryTitle.setText(mContext.getString(R.string.tx_zhpx));
                if (onFilterClickListener != null) {
                    onFilterClickListener.onFilterClick(filterPosition);
                }
                break;


            // Closing through the mask only hides the three views; unlike hide(), it leaves
            // filterPosition, the arrows and OnHideListener untouched.
            case R.id.view_mask_bg:
                viewMaskBg.setVisibility(GONE);
                llContentListView.setVisibility(GONE);
                rlFilterContent.setVisibility(GONE);
                isShowing = false;
                break;

            case R.id.ll_filter:
                showOrDismiss();
                break;
            // Clearing checks only the first sort entry, which is not the starting default (entry
            // 1), and unchecks every feature and activity item.
            case R.id.tv_clear:
                for (int i=0; i<filterSortList.size(); i++){
                    filterSortList.get(i).isCheck = i == 0;
                }
                for (int i=0; i<filterInfoFeatureList.size(); i++){
                    filterInfoFeatureList.get(i).isCheck = false;
                }
                for (int i=0; i<filterInfoActList.size(); i++){
                    filterInfoActList.get(i).isCheck = false;
                }
                filterFeatureAdaper.notifyDataSetChanged();
                filterActAdaper.notifyDataSetChanged();

                // After clearing, the category tab (code 1) becomes the highlighted header.
                this.filterPosition = 1;
                changeBold(filterPosition);

                break;
            // The listener gets the live lists, not copies, and hide() then closes the panel and
            // fires OnHideListener.
            case R.id.tv_sure:
                if (null != onFiltrateClickListener) {
                    onFiltrateClickListener.onFiltrateClick(filterSortList, filterInfoFeatureList, filterInfoActList);
                }
                hide();
                break;
        }

    }

    /**
     * Toggles visibility of the mask, list container and panel together; it changes neither
     * filterPosition nor the arrows.
     */
    public void showOrDismiss() {
        if (isShowing) {
            viewMaskBg.setVisibility(GONE);
            llContentListView.setVisibility(GONE);
            rlFilterContent.setVisibility(GONE);
        } else {
            viewMaskBg.setVisibility(VISIBLE);
            llContentListView.setVisibility(VISIBLE);
            rlFilterContent.setVisibility(VISIBLE);
        }

        isShowing = !isShowing;
    }


    /**
     * Restores the default text color on the category, sort and filter titles and the down icon on
     * two arrows; typefaces set by changeBold stay as they are.
     */
    public void resetViewStatus() {
        tvCategoryTitle.setTextColor(mContext.getResources().getColor(R.color.text_333333));
        ivCategoryArrow.setImageResource(R.drawable.icon_down_arrow);
        tvSortTitle.setTextColor(mContext.getResources().getColor(R.color.text_333333));
        ivSortArrow.setImageResource(R.drawable.icon_down_arrow);
        tvFilterTitle.setTextColor(mContext.getResources().getColor(R.color.text_333333));

    }

    /**
     * Restores title styling and closes everything, which also fires OnHideListener through
     * hide().
     */
    public void resetAllStatus() {
        resetViewStatus();
        hide();
    }

    /**
     * Shows only the right list in the drop-down and installs a new item listener each call. For
     * example, tapping row 2 checks entry 2, unchecks the other four, shows its name as the
     * category title, reports it and closes the drop-down.
     */
    private void setCategoryAdapter() {
        lvLeft.setVisibility(GONE);
        rlFilterContent.setVisibility(GONE);
        llContentListView.setVisibility(VISIBLE);
        lvRight.setVisibility(VISIBLE);
        sortAdapter.setList(filterSortList);
        lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FilterInfo filterInfo = filterSortList.get(position);
                tvCategoryTitle.setText(filterInfo.name);
                for (int i = 0; i < filterSortList.size(); i++) {
                    if (i == position) {
                        filterSortList.get(i).isCheck = true;
                    } else {
                        filterSortList.get(i).isCheck = false;
                    }
                }
                if (onItemCategoryClickListener != null) {
                    onItemCategoryClickListener.onItemCategoryClick(filterInfo);
                }
                hide();
            }
        });
    }

    /**
     * Runs from initView and from show(POSITION_FILTER), building fresh adapters over the same
     * lists, so check states survive reopening the panel.
     */
    private void setFilterAdapter() {
        filterFeatureAdaper = new FilterAdaper(mContext, "1", filterInfoFeatureList);
        gvBusinessFeature.setAdapter(filterFeatureAdaper);
        filterActAdaper = new FilterAdaper(mContext, "2", filterInfoActList);
        gvBusinessAct.setAdapter(filterActAdaper);

        gvBusinessFeature.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggling position 0 on while position 1 is checked leaves 0 true and 1 false;
                // turning an option off never changes the other.
                filterInfoFeatureList.get(position).isCheck = !filterInfoFeatureList.get(position).isCheck;
                // the first two options exclude each other
                if (position==0&&filterInfoFeatureList.get(0).isCheck){
                    filterInfoFeatureList.get(1).isCheck = false;
                }
                if (position==1&&filterInfoFeatureList.get(1).isCheck){
                    filterInfoFeatureList.get(0).isCheck = false;

                }
                filterFeatureAdaper.notifyDataSetChanged();
            }
        });

        gvBusinessAct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Activity items toggle independently with no exclusion.
                filterInfoActList.get(position).isCheck = !filterInfoActList.get(position).isCheck;
                filterActAdaper.notifyDataSetChanged();

            }
        });



    }

    /**
     * Opening the tab that is already open closes it instead. For example, show(0) then show(0)
     * hides; show(0) then show(3) calls hide(), which fires OnHideListener, and then reopens for
     * 3.
     */
    public void show(int filterPosition) {
        if (isShowing && this.lastFilterPosition == filterPosition) {
            hide();
            return;
        }
        if (isShowing) {
            hide();
        }
        viewMaskBg.setVisibility(VISIBLE);
        // The panel becomes visible for every position; the list container only becomes visible
        // through setCategoryAdapter.
        rlFilterContent.setVisibility(VISIBLE);
        if (!isShowing) {
            viewMaskBg.setVisibility(VISIBLE);
        }

        resetViewStatus();
        isShowing = true;
        // After hide() above, lastFilterPosition may already be -1, in which case the down
        // rotation matches no case and does nothing.
        rotateArrowDown(this.lastFilterPosition);
        rotateArrowUp(filterPosition);
        this.lastFilterPosition = filterPosition;
        // POSITION_SORT and POSITION_DISTANCE reach the default branch, so only the mask and panel
        // are shown for them.
        switch (filterPosition) {
            case POSITION_CATEGORY:
                ivCategoryArrow.setImageResource(R.drawable.icon_down_arrow);
                setCategoryAdapter();
                break;

            case POSITION_FILTER:
                setFilterAdapter();
                break;

            default:
                break;
        }
    }

    /**
     * Runs on every close path through show, tv_sure, list taps and resetAllStatus, and resets
     * both positions to -1, so getFilterPosition returns -1 afterwards.
     */
    public void hide() {
        isShowing = false;
        resetViewStatus();
        rotateArrowDown(filterPosition);
        rotateArrowDown(lastFilterPosition);
        filterPosition = -1;
        lastFilterPosition = -1;
        viewMaskBg.setVisibility(GONE);
        llContentListView.setVisibility(GONE);
        rlFilterContent.setVisibility(GONE);
        if (null != onHideListener) {
            onHideListener.onHide();
        }
    }

    /**
     * 控制条目的颜色和加粗
     */
    public void changeBold(int position) {
        // Only the title whose code matches turns red and bold; any other value, such as -1,
        // returns all five titles to opaque 0xff333333 and the default typeface.
        tvCategoryTitle.setTextColor(position == 1 ? Color.RED : 0xff333333);
        tvCategoryTitle.setTypeface(position == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvSortTitle.setTextColor(position == 2 ? Color.RED : 0xff333333);
        tvSortTitle.setTypeface(position == 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tvNearbyTitle.setTextColor(position == 3 ? Color.RED : 0xff333333);
        tvNearbyTitle.setTypeface(position == 3 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tv_fast_title.setTextColor(position == 6 ? Color.RED : 0xff333333);
        tv_fast_title.setTypeface(position == 6 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tv_carriage_title.setTextColor(position == 7 ? Color.RED : 0xff333333);
        tv_carriage_title.setTypeface(position == 7 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

    }

    /**
     * Reflects show/hide and showOrDismiss, and is also cleared when the mask is tapped.
     */
    public boolean isShowing() {
        return isShowing;
    }

    /**
     * Returns the last header code set in onClick, or -1 after hide().
     */
    public int getFilterPosition() {
        return filterPosition;
    }

    /**
     * 箭头动画
     */
    private void rotateArrowUp(int lastFilterPosition) {
        // The argument is the position being opened; only POSITION_CATEGORY has an arrow to
        // rotate.
        switch (lastFilterPosition) {
            case POSITION_CATEGORY:
                rotateArrowUpAnimation(ivCategoryArrow);
                break;

            default:
                break;
        }
    }

    private void rotateArrowDown(int filterPosition) {
        switch (filterPosition) {
            case POSITION_CATEGORY:
                rotateArrowDownAnimation(ivCategoryArrow);
                break;

            default:
                break;
        }
    }


    /**
     * Rotates 0 to 180 degrees about the view's centre over 200 ms; fillAfter keeps the final
     * angle so the arrow stays flipped, and a null view is ignored.
     */
    public static void rotateArrowUpAnimation(ImageView ivArrow) {
        if (null == ivArrow) {
            return;
        }
        RotateAnimation rotate = new RotateAnimation(0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        ivArrow.startAnimation(rotate);
    }

    /**
     * Mirror of the up animation, turning from 180 back to 0 degrees and holding that angle.
     */
    public static void rotateArrowDownAnimation(ImageView ivArrow) {
        if (null == ivArrow) {
            return;
        }
        RotateAnimation rotate = new RotateAnimation(180f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(200);
        rotate.setFillAfter(true);
        ivArrow.startAnimation(rotate);
    }

    /**
     * callOnClick runs onClick for ll_filter synchronously, so the returned value is the state
     * after showOrDismiss has toggled it.
     */
    public boolean clickFilter() {
        llFilter.callOnClick();

        return isShowing;
    }

    /**
     * Receives the header codes from onClick, not the POSITION_ constants.
     */
    public interface OnFilterClickListener {
        void onFilterClick(int position);
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.onFilterClickListener = onFilterClickListener;
    }

    public interface OnItemCategoryClickListener {
        void onItemCategoryClick(FilterInfo filterInfo);
    }

    public void setOnItemCategoryClickListener(OnItemCategoryClickListener onItemCategoryClickListener) {
        this.onItemCategoryClickListener = onItemCategoryClickListener;
    }


    /**
     * Sets the title and bold typeface but leaves the text color unchanged.
     */
    public void setTvCategoryTitle(FilterInfo filterInfo) {
        tvCategoryTitle.setText(filterInfo.name);
        tvCategoryTitle.setTypeface(Typeface.DEFAULT_BOLD);

    }

    /**
     * The three arguments are the widget's own lists, so later taps keep changing them after the
     * callback returns.
     */
    public interface OnFiltrateClickListener {
        void onFiltrateClick(ArrayList<FilterInfo> filterSortList, ArrayList<FilterInfo> filterInfoFeatureList, ArrayList<FilterInfo> filterInfoActList);
    }

    public void setOnFiltrateClickListener(OnFiltrateClickListener onFiltrateClickListener) {
        this.onFiltrateClickListener = onFiltrateClickListener;
    }


    /**
     * Fired at the end of every hide() call, including the one show() makes when switching tabs.
     */
    public interface OnHideListener {
        void onHide();
    }

    public void setOnHideListener(OnHideListener onHideListener) {
        this.onHideListener = onHideListener;
    }

}
