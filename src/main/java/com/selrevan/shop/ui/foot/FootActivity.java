/*
 * Shows paged goods records grouped by date in a RecyclerView with sticky group headers, and marks
 * each loaded date on a calendar. Each fetch goes through getfootlist. It sends the current page
 * and an optional day filter, and its callback replaces or extends the shared datas list, then
 * refreshes the adapter, the header cache and the calendar marks. Pull refresh, load more and a
 * tapped calendar day all end in getfootlist. So do single and multiple deletes, which also reset
 * to page 1. An edit mode toggled by the right title button shows a bottom bar for select-all and
 * bulk delete. Selection lives in the shared FootSelectListBean map, which this class clears on
 * reloads, on unticking select-all and in onStop.
 */
package com.selrevan.shop.ui.foot;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.NetWorkRequest;
import com.selrevan.shop.network.RequestCallBack;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.pop.ShowPopWin;
import com.selrevan.shop.ui.groupbuy.GroupBuyProductDetailsActivity;
import com.selrevan.shop.ui.product.ProductDetailsActivityNew2;
import com.selrevan.shop.utils.BaseConstant;
import com.selrevan.shop.utils.pull.SwipyRefreshLayout;
import com.selrevan.shop.view.xuanfu.PowerfulStickyDecoration;
import com.selrevan.shop.view.xuanfu.StickyDecorations;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The activity serves as its own calendar select, year change, and pull refresh/load listener;
 * initViews registers them.
 */
public class FootActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_date_c)
    TextView tvDateC;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.fl_current_c)
    FrameLayout flCurrentC;
    @BindView(R.id.rl_rili_c)
    RelativeLayout rlRiliC;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.swipyRefreshLayout)
    SwipyRefreshLayout swipyRefreshLayout;
    @BindView(R.id.linearLayout)
    CalendarLinearLayout linearLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.seleted_all_rb_c)
    CheckBox seletedAllRbC;
    @BindView(R.id.delete_tv_c)
    TextView deleteTvC;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private FootAdapter footAdapter;
    /**
     * The adapter and the sticky decoration are both handed this same instance, so it is only ever
     * changed in place with clear and addAll.
     */
    private List<FootBean.DatasBean.ListBean> datas;
    /**
     * The 1-based page sent as curpage. Refresh and both deletes reset it to 1, onLoad raises it,
     * and a failed later page lowers it by one again.
     */
    private int mCurrentPage = 1;
    /**
     * Copied from each successful response; onLoad requests another page only while it is true.
     */
    private boolean hasmore;
    /**
     * Captured once in initViews. The day and year labels set by clicks are formatted from it, not
     * from the selected calendar day.
     */
    private Date date;
    /**
     * Sent as the date parameter. It is empty at first, becomes yyyy-MM-dd after a calendar tap,
     * and goes back to empty on pull refresh.
     */
    private String dates = "";
    /**
     * Whether the calendar grid is meant to be shown. The calendar toggle flips it, and the other
     * clicks set it directly.
     */
    private boolean isshow = false;
    private PowerfulStickyDecoration decoration;
    private ShowPopWin showPopWin;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_foot;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        swipyRefreshLayout.setOnRefreshListener(this);
        setTitles(getString(R.string.tx_history));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(getResources().getColor(R.color.black));
        tvRight.setText(getString(R.string.edit_aw));
        datas = new ArrayList<>();
        footAdapter = new FootAdapter(datas);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        decoration = StickyDecorations.getStickyDecoration(this, datas);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(footAdapter);

        footAdapter.setOnItemClickListener(new FootAdapter.OnItemClickListener() {
            @Override
            public void onClick(int type, int gropPosition, int childPosition) {
                if (type == 1) {//跳转到商品详情页面  分为拼团商品或者单买
                    Bundle bundle = new Bundle();
                    // gropPosition indexes the date group in datas and childPosition the goods
                    // item inside that group's list.
                    bundle.putString("goods_id", datas.get(gropPosition).getGoods_list().get(childPosition).getGoods_id());
                    bundle.putString("goods_commonid", datas.get(gropPosition).getGoods_list().get(childPosition).getGoods_commonid());
                    String spellgroup_goods_ids = "";
                    // Only items with extend data carry opt_id. A non-empty spellgroup_goods_ids
                    // opens the group-buy details, while a missing extend or an empty value opens
                    // the plain product screen.
                    if (datas.get(gropPosition).getGoods_list().get(childPosition).getExtend() != null) {
                        bundle.putString("opt_id", datas.get(gropPosition).getGoods_list().get(childPosition).getExtend().getOpt_id());
                        spellgroup_goods_ids = datas.get(gropPosition).getGoods_list().get(childPosition).getExtend().getSpellgroup_goods_ids();
                    }
                    if (TextUtils.isEmpty(spellgroup_goods_ids)) {
                        startActivity(ProductDetailsActivityNew2.class, bundle);
                    } else {
                        startActivity(GroupBuyProductDetailsActivity.class, bundle);
                    }
                } else if (type == 2) {//选择条目
                    // Select-all is ticked only when the shared selection count equals the item
                    // count of all groups.
                    int total = 0;
                    // Example: groups of 2 and 3 items give a total of 5, so the box is ticked
                    // only when the map holds 5 entries.
                    for (FootBean.DatasBean.ListBean group : datas) {
                        total += group.getGoods_list().size();
                    }
                    if (FootSelectListBean.getmap().size() == total) {
                        seletedAllRbC.setChecked(true);
                    } else {
                        seletedAllRbC.setChecked(false);
                    }
                } else if (type == 3) {//删除足迹
                    // On success deletefoot reloads from page 1 with the current day filter.
                    deletefoot(datas.get(gropPosition).getGoods_list().get(childPosition).getGoods_id());
                }
            }
        });


        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        date = new Date(System.currentTimeMillis());
        showPopWin = new ShowPopWin(this);
        // The current-day badge always shows the two-digit day of the captured date.
        String day = new SimpleDateFormat("dd").format(date);
        tvCurrentDay.setText(day);
        if (BaseConstant.CURRENTLANGUAGE.equals("zh_cn")) {
            String today = new SimpleDateFormat("yyyy年MM月").format(date);
            tvDateC.setText(today);
        } else {
            String year = new SimpleDateFormat("yyyy").format(date);
            String month = new SimpleDateFormat("MM").format(date);
            // The month is parsed as an int and read from the array at monthInt - 1, so month 03
            // reads element 2.
            int monthInt = Integer.parseInt(month);
            String[] monthArray = getResources().getStringArray(R.array.month_string_array_en);
            tvDateC.setText(monthArray[monthInt - 1] + " " + year);
        }
    }

    @Override
    protected void loadData() {
        // getfootlist hides the loading indicator in both its success and its error callback.
        showLoading();
        getfootlist();
    }

    //获取足迹列表
    private void getfootlist() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("curpage", mCurrentPage + "");
        map.put("date", dates);
        map.put("v","1.0.1");
        map.put("time_limit","1");
        NetWorkRequest.getInstance().get().url(UrlConfig.getFootList)
                .addParams(map).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                // After unbind the bound fields are null, so a late response returns here without
                // touching any view.
                if(swipyRefreshLayout==null){
                    return;
                }
                swipyRefreshLayout.setRefreshing(false);
                hideLoading();
                FootBean bean = JSON.parseObject(String.valueOf(data), FootBean.class);
                if (bean != null) {
                    if (mCurrentPage == 1) {
                        // The first page replaces the list contents and shows the empty view when
                        // nothing came back. Later pages append to it. A reload drops the selection.
                        FootSelectListBean.getmap().clear();
                        datas.clear();
                        datas.addAll(bean.getDatas().getList());
                        if (datas.size() == 0) {
                            footAdapter.setEmptyView(R.layout.empty_view);
                        }
                    } else {
                        datas.addAll(bean.getDatas().getList());
                    }
                    // The header cache is cleared before the adapter gets the list, so headers are
                    // recomputed from the updated groups.
                    decoration.clearCache();
                    footAdapter.setList(datas);
                    hasmore = bean.getDatas().isHasmore();
                    // 设置日期
                    ArrayMap<String, Calendar> calendarArrayMap = new ArrayMap<>();
                    for (int i = 0; i < datas.size(); i++) {
                        // Each group date is split on hyphens into three parts parsed as ints, so
                        // leading zeros drop. A value without three numeric parts throws here.
                        String[] day = datas.get(i).getDate().getDate().split("-");
                        int year = Integer.parseInt(day[0]);
                        int month = Integer.parseInt(day[1]);
                        int dayInt = Integer.parseInt(day[2]);
                        calendarArrayMap.put(getSchemeCalendar(year, month, dayInt).toString(), getSchemeCalendar(year, month, dayInt));
                    }
                    calendarView.setSchemeDate(calendarArrayMap);
                }
            }

            @Override
            public void onErrors(Integer code, String errorMsg) {
                if(swipyRefreshLayout==null){
                    return;
                }
                // This undoes the increment from onLoad so the next load asks for the same page
                // again. Page 1 is never lowered.
                if (mCurrentPage > 1) {
                    mCurrentPage--;
                }
                swipyRefreshLayout.setRefreshing(false);
                hideLoading();
                toast(code, errorMsg);
            }
        });
    }

    /**
     * Builds a calendar entry with only year, month and day set, used as one scheme mark.
     */
    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Taken from the select-all box on every tap and passed to the adapter as "true" or "false".
     */
    private boolean isAllSelect;

    @OnClick({R.id.tv_date_c, R.id.fl_current_c, R.id.rl_rili_c, R.id.seleted_all_rb_c, R.id.delete_tv_c, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_c:
                // The title switches to the captured date's year, and the year picker opens on it
                // after the calendar is expanded if it was collapsed.
                String year = new SimpleDateFormat("yyyy").format(date);
                tvDateC.setText(year);
                if (!calendarLayout.isExpand()) {
                    calendarLayout.expand();
                }
                calendarView.showYearSelectLayout(Integer.parseInt(year));
                isshow = true;
                calendarView.setVisibility(View.VISIBLE);
                break;
            case R.id.fl_current_c:
                // 当日选中
                String day = new SimpleDateFormat("dd").format(date);
                tvCurrentDay.setText(day);
                // This moves the calendar to today, which reaches onCalendarSelect with isClick
                // false, so only the labels change and no fetch starts.
                calendarView.scrollToCurrent();
                isshow = true;
                if (!calendarLayout.isExpand()) {
                    calendarLayout.expand();
                }
                calendarView.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_rili_c:
                //显示日历
                isshow = !isshow;
                // Showing makes the grid visible and expands the layout. Hiding sets the grid to
                // GONE but still leaves the layout expanded.
                if (isshow) {
                    calendarView.setVisibility(View.VISIBLE);
                    calendarLayout.expand();
                } else {
                    calendarView.setVisibility(View.GONE);
                    if (!calendarLayout.isExpand()) {
                        calendarLayout.expand();
                    }

                }

                break;
            case R.id.seleted_all_rb_c:
                //是否全选条目
                isAllSelect = seletedAllRbC.isChecked();
                if (!isAllSelect) {
                    FootSelectListBean.getmap().clear();
                }
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("isAllSeleted", isAllSelect + "");
                footAdapter.fixData(map);
                break;
            // After confirmation, getSure sends the selected entries in one bulk delete; nothing
            // is sent when the selection is empty.
            case R.id.delete_tv_c:
                //删除足迹
                showPopWin.showPopMessage("", getString(R.string.clear_foot_tips_aw), "",
                        getString(R.string.tx_yci), new ShowPopWin.OnThingClickInterface() {
                            @Override
                            public void getSure() {
                                // The map's values, not its keys, are joined with commas and the
                                // trailing comma is cut. For example, values 11 and 12 build
                                // "11,12," and send "11,12".
                                String deleteIds = "";
                                if (!FootSelectListBean.getmap().isEmpty()) {
                                    for (String key : FootSelectListBean.getmap().keySet()) {
                                        deleteIds += FootSelectListBean.getmap().get(key) + ",";
                                    }
                                    if (!TextUtils.isEmpty(deleteIds)) {
                                        deleteIds = deleteIds.substring(0, deleteIds.length() - 1);
                                        log(deleteIds);
                                        deleteMoreFoot(deleteIds);
                                    }

                                }

                            }

                            @Override
                            public void getCancle() {

                            }
                        });
                break;
            case R.id.tv_right:
                // Entering or leaving edit mode always hides the calendar grid.
                isshow = false;
                calendarView.setVisibility(View.GONE);
                //编辑删除
                String string = tvRight.getText().toString();
                ArrayMap<String, String> arrayMap = new ArrayMap<>();
                // The button's current text decides the mode. If it reads the finished label, edit
                // mode ends, the bottom bar hides and the adapter gets isSeleted false; otherwise
                // edit mode starts with the bar shown and isSeleted true.
                if (string.equals(getString(R.string.over_aw))) {
                    tvRight.setText(getString(R.string.edit_aw));
                    rlBottom.setVisibility(View.GONE);
                    arrayMap.put("isSeleted", "false");
                } else {
                    tvRight.setText(getString(R.string.over_aw));
                    rlBottom.setVisibility(View.VISIBLE);
                    arrayMap.put("isSeleted", true + "");
                }
                footAdapter.fixData(arrayMap);
                break;
        }
    }

    //删除单个足迹
    private void deletefoot(String goods_id) {
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.deleteFoot)
                .addParams2("goods_id", goods_id).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                hideLoading();
                // The page is reset but dates is kept, so a chosen day filter stays in force for
                // the reload.
                mCurrentPage = 1;
                getfootlist();
            }

            @Override
            public void onErrors(Integer code, String errorMsg) {
                hideLoading();
                toast(code, errorMsg);
            }
        });
    }


    //删除多个足迹记录
    private void deleteMoreFoot(String goods_id) {
        showLoading();
        NetWorkRequest.getInstance().post().url(UrlConfig.deleteMoreFoot)
                .addParams2("goods_ids", goods_id).execute(new RequestCallBack.DataCallback() {
            @Override
            public void onDataScuess(Object data) {
                hideLoading();
                // getfootlist is asynchronous, so the edit-mode reset below runs before the new
                // page arrives. The page-1 response then clears the shared selection.
                mCurrentPage = 1;
                getfootlist();
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("isSeleted", "false");
                footAdapter.fixData(map);
                rlBottom.setVisibility(View.GONE);
                tvRight.setText(getString(R.string.edit_aw));
                toast(getString(R.string.over_aw));
            }

            @Override
            public void onErrors(Integer code, String errorMsg) {
                hideLoading();
                toast(code, errorMsg);
            }
        });
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onYearChange(int year) {
        // While browsing years the title shows only the year number.
        tvDateC.setText(year + "");
    }

    //calendar   单击
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // This uses the same locale rule as initViews, but takes its values from the selected
        // calendar day.
        if (BaseConstant.CURRENTLANGUAGE.equals("zh_cn")) {
            tvDateC.setText(calendar.getYear() + "年" + calendar.getMonth() + "月");
        } else {
            String[] monthArray = getResources().getStringArray(R.array.month_string_array_en);
            tvDateC.setText(monthArray[calendar.getMonth() - 1] + " " + calendar.getYear());
        }
        tvCurrentDay.setText(calendar.getDay() + "");
        // Only a user tap filters the list; when isClick is false, only the labels change.
        if (isClick) {
            isshow = false;
            calendarView.setVisibility(View.GONE);
            calendarLayout.expand();
            String month;
            // Month and day are zero-padded to two digits, so month 3 and day 7 become 03 and 07,
            // matching the yyyy-MM-dd form.
            if (calendar.getMonth() < 10) {
                month = "0" + calendar.getMonth();
            } else {
                month = calendar.getMonth() + "";
            }
            String day;
            if (calendar.getDay() < 10) {
                day = "0" + calendar.getDay();
            } else {
                day = calendar.getDay() + "";
            }
            dates = calendar.getYear() + "-" + month + "-" + day;
            showLoading();
            getfootlist();
        }
    }

    @Override
    public void onRefresh(int dir) {
        // A pull refresh drops the day filter and starts again at page 1.
        mCurrentPage = 1;
        dates = "";
        getfootlist();
    }

    @Override
    public void onLoad(int dir) {
        if (hasmore) {
            mCurrentPage++;
            getfootlist();
        } else {
            // With no further pages the spinner is stopped here, because no fetch will stop it.
            swipyRefreshLayout.setRefreshing(false);
            toast(getString(R.string.tx_zwgdsj));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Leaving the screen empties the shared selection map, so no selection is kept until the
        // next time.
        if(!FootSelectListBean.getmap().isEmpty()){
            FootSelectListBean.getmap().clear();
        }
    }
}
