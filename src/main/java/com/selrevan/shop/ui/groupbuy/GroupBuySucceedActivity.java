/*
 * Shows the status page of one group-buy team, with a grid of recommended group-buy goods below
 * it. The caller passes the team serial, a role (1 starter, 2 joiner) and a page source through
 * the intent. setdatas sets the buttons for that role and sends two presenter requests, whose
 * results come back through the View callbacks. getOneGroupBuySuccess parses the team JSON into
 * successBean, which the join button and its order dialog read later, and restarts the countdown;
 * onNewIntent repeats the same path in place. Each of the four callbacks returns early once the
 * bound views have been cleared.
 */
package com.selrevan.shop.ui.groupbuy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrevan.shop.MainActivity;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseActivity;
import com.selrevan.shop.network.UrlConfig;
import com.selrevan.shop.network.datas.Injection;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.ordersure.OrderSureActivityNew;
import com.selrevan.shop.utils.AccountManager;
import com.selrevan.shop.utils.ImageLoad;
import com.selrevan.shop.utils.JumpTo;
import com.selrevan.shop.view.PeterTimeCountRefresh;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class GroupBuySucceedActivity extends BaseActivity implements GroupBuySuccessContract.View {

    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_store_name)
    TextView tv_store_name;
    @BindView(R.id.iv_goods_c)
    ImageView iv_goods_c;
    @BindView(R.id.bt_invite)
    Button bt_invite;
    @BindView(R.id.bt_continue)
    Button bt_continue;
    @BindView(R.id.bt_join_group)
    Button bt_join_group;

    @BindView(R.id.ll_show_good)
    LinearLayout ll_show_good;
    @BindView(R.id.recycler_img)
    RecyclerView recycler_img;
    @BindView(R.id.ll_who)
    LinearLayout ll_who;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;

    /**
     * Participants of the loaded team; it is filled only when the response lists at least one, and
     * it backs the avatar row in recycler_img.
     */
    private List<GroupBuySuccessBean.DatasBean.ParticipantInfoBeanX> beanX;
    private List<GroupBuyItemBean.DatasBean.ListBean> groupListBeans;
    private GroupBuySuccessContract.Presenter presenter;
    /**
     * Team serial used both in the detail request and in the share link; getStringExtra gives null
     * when the intent lacks the extra, so the empty default only holds until initViews runs.
     */
    private String spellgroup_sn = "";
    private int type = 1;//1 发起人 2 参与人
    private int page=10;//每页显示数量
    private int curpage=1;//当前页码
    private GuessLikeGroupGoodsAdapter goodsAdapter;
    private JoinGroupUserAdapter userAdapter;
    private String goods_name="";
    private String goods_id="";
    private ArrayList<String> imgs;
    private GroupBuySuccessDialogFragment successDialogFragment;
    private GroupBuySuccessBean successBean;
    /**
     * Page source from the intent; 0, together with type 1, makes the back button open the
     * group-buy list instead of just closing.
     */
    private int pageType = 0;

    @Override
    public void setPresenter(GroupBuySuccessContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_groupbuy_succeed;
    }

    @Override
    protected void loadData() {
    }

    /**
     * At most one countdown runs at a time: it is cancelled before a reload replaces it and again
     * in onDestroy, so an old timer never keeps writing into tv_time.
     */
    private PeterTimeCountRefresh timer;
    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter field is assigned only through setPresenter, and setdatas below
        // dereferences it, so the presenter must be registered by the time this constructor
        // returns.
        new GroupBuySuccessPresenter(Injection.provideTasksRepository(), this);

        spellgroup_sn = getIntent().getStringExtra("spellgroup_sn");
        type = getIntent().getIntExtra("type",1);
        pageType = getIntent().getIntExtra("pageType", 0);
        setTitles(getString(R.string.tx_group_buying));
        imgs=new ArrayList<>();

        // One dialog instance is created here and reused for every join tap and every reload.
        successDialogFragment=new GroupBuySuccessDialogFragment();

        setdatas();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The activity is reused for a new team: the extras are read again and the whole load runs
        // again; successBean keeps the previous team until the new response arrives.
        spellgroup_sn = intent.getStringExtra("spellgroup_sn");
        type = intent.getIntExtra("type",1);
        pageType = intent.getIntExtra("pageType", 0);
        setdatas();
    }

    /**
     * Sets the button layout for the role first; the team response may then override it by state,
     * because getOneGroupBuySuccess changes the same views after this method runs.
     */
    private void setdatas() {
        if (type == 2) {
            //参与人
            bt_invite.setVisibility(View.GONE);
            bt_continue.setVisibility(View.GONE);
            bt_join_group.setVisibility(View.VISIBLE);
            ll_show_good.setVisibility(View.VISIBLE);

        }else{
            bt_invite.setVisibility(View.VISIBLE);
            bt_continue.setVisibility(View.VISIBLE);
            bt_join_group.setVisibility(View.GONE);
            ll_show_good.setVisibility(View.GONE);
        }

        // The two requests are independent, and their callbacks may arrive in either order.
        getOneGroupBuy();
        getRecommendGroupBuy();
    }


    private void getOneGroupBuy() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("spellgroup_sn", spellgroup_sn);
        map.put("type", String.valueOf(type));
        presenter.getOneGroupBuy(map);
    }

    /**
     * Always asks for the first page of 10, since page and curpage are not changed anywhere in
     * this class.
     */
    private void getRecommendGroupBuy() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("page", String.valueOf(page));
        map.put("curpage", String.valueOf(curpage));
        presenter.getRecommendGroupBuy(map);
    }

    @OnClick({R.id.iv_back, R.id.bt_invite, R.id.bt_continue, R.id.bt_join_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                // Only a starter who arrived from the default source (pageType 0) is routed back
                // to the group-buy list; every other combination just closes the page.
                if (type == 1 && pageType == 0) {
                    startActivity(GroupBuyAllActivity.class);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.bt_invite://分享
                share();
                break;
            case R.id.bt_continue:
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.bt_join_group:
                // An empty token means no login, so the user is sent to log in and no dialog
                // opens.
                if (TextUtils.isEmpty(AccountManager.getInstance().getToken())) {
                    startActivity(LogInActivityNew.class);
                    return;
                }
                // The join dialog needs the loaded team data, so taps before the detail response
                // arrives, or after it failed, do nothing.
                if (successBean == null || successBean.getDatas() == null) {
                    return;
                }
                successDialogFragment.sharePopWin(successBean.getDatas(), imgs, new GroupBuySuccessDialogFragment.OnThingClickInterface() {
                    @Override
                    public void commit(String cartid, String count, String goodId, String size, String weight) {
                        Bundle bundle = new Bundle();
                        // The cart id and quantity are joined with a pipe, e.g. cartid "12" and
                        // count "2" give "12|2"; ifcart "0" marks a direct buy rather than a cart
                        // checkout.
                        bundle.putString("cart_id", cartid + "|" + count);
                        bundle.putString("ifcart", "0");
                        bundle.putString("order_type", "2");//团购
                        // Read at commit time from successBean, so the order uses the team that
                        // was loaded when the user confirmed.
                        bundle.putString("isfcode", successBean.getDatas().getGoods_detail().getGoods_info().getIs_fcode());
                        bundle.putString("SpellGroup_sn",  successBean.getDatas().getSpellgroup_sn());
                        bundle.putInt("pageType", 0);
                        startActivity(OrderSureActivityNew.class, bundle);
                    }
                });
                successDialogFragment.show(getSupportFragmentManager(), "successDialogFragment");
                break;
        }
    }

    /**
     * Sends a plain-text share through the system chooser: the goods name, a blank line, then a
     * link carrying the team serial as g and the current account id as u. goods_name is still
     * empty if this runs before the detail response.
     */
    public void share(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, goods_name+"\n\n" +
                UrlConfig.CURRENT_URL + "store/index" + "?act=share&op=index&g=" + spellgroup_sn + "&u="
                + AccountManager.getInstance().getId());
        startActivity(Intent.createChooser(intent, getString(R.string.tx_fxd)));
    }

    @Override
    public void getOneGroupBuySuccess(String data) {
        // The views are null once the bindings are cleared, so a response that arrives after
        // destruction is dropped here.
        if(tv_goods_name==null)
            return;

        try {
            // The response is parsed twice: fastjson fills the bean, and org.json walks spec_list
            // as an object whose keys are read one by one into key/value pairs.
            successBean = JSON.parseObject(data, GroupBuySuccessBean.class);
            if(successBean.getDatas()==null)
                return;
            ArrayList<GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.SpectListBean> speclist=new ArrayList<>();
            JSONObject jsonRootBean = new JSONObject(data);
            JSONObject datas=jsonRootBean.getJSONObject("datas");
            if(datas.has("goods_detail")) {
                JSONObject goods_detail = datas.getJSONObject("goods_detail");
                // getJSONObject throws when spec_list is absent or not an object; the catch below
                // then logs it and skips the rest of the display.
                JSONObject spec_list = goods_detail.getJSONObject("spec_list");
                Iterator<String> it = spec_list.keys();
                while (it.hasNext()) {
                    String k = it.next();
                    String v = spec_list.getString(k);
                    speclist.add(new GroupBuySuccessBean.DatasBean.GoodsDetailBean.GoodsInfoBean.SpectListBean(k, v));
                }
                successBean.getDatas().getGoods_detail().getGoods_info().setSpec_list(speclist);
            }
            // the same list is reused when the page is reloaded by a new intent
            imgs.clear();
            // goods_image may hold several comma-separated URLs; each piece goes to imgs for the
            // join dialog, while the whole string is given to the round image loader.
            String[] ii=successBean.getDatas().getGoods_image().split(",");
            for(int i=0;i<ii.length;i++){
                imgs.add(ii[i]);
            }
            goods_name=successBean.getDatas().getGoods_name();
            goods_id=successBean.getDatas().getGoods_id();
            tv_goods_name.setText(successBean.getDatas().getGoods_name());
            tv_price.setText("$ "+successBean.getDatas().getGoods_price());
            tv_store_name.setText(successBean.getDatas().getStore_name());
            ImageLoad.loadRound(this,successBean.getDatas().getGoods_image(),iv_goods_c);
            // These state blocks run in order and each one can overwrite the text and visibility
            // set before it. For example, team_state 5 with left_time 0 ends showing group_over,
            // with ll_who and recycler_img hidden, because the left_time block runs second.
            if (successBean.getDatas().getTeam_state()==5){//活动结束
                tv_num.setText(getString(R.string.activity_over));
                bt_join_group.setVisibility(View.GONE);
                bt_invite.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                ll_who.setVisibility(View.VISIBLE);
                recycler_img.setVisibility(View.VISIBLE);
                bt_continue.setVisibility(View.VISIBLE);

            }
            // A left_time of 0 overrides every state; the blocks below all require a nonzero
            // left_time, so they are skipped.
            if (successBean.getDatas().getLeft_time() == 0) {
                //倒计时结束 显示为已结束
                tv_num.setText(getString(R.string.group_over));
                bt_join_group.setVisibility(View.GONE);
                ll_who.setVisibility(View.GONE);
                bt_invite.setVisibility(View.GONE);
                recycler_img.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                bt_continue.setVisibility(View.VISIBLE);
            }

            // A failed team keeps its timer row and avatar row visible; only the action buttons
            // change.
            if (successBean.getDatas().getTeam_state() == 4&&successBean.getDatas().getLeft_time() != 0) {

                // 为4表示失败
                tv_num.setText(getString(R.string.group_fail));
                bt_join_group.setVisibility(View.GONE);
                ll_who.setVisibility(View.GONE);
                bt_invite.setVisibility(View.GONE);
                bt_continue.setVisibility(View.VISIBLE);
            }

            if (successBean.getDatas().getTeam_state() == 3&&successBean.getDatas().getLeft_time() != 0) {
                // 为3表示组团成功
                tv_num.setText(getString(R.string.group_sucee));
                bt_join_group.setVisibility(View.GONE);
                ll_who.setVisibility(View.GONE);
                bt_invite.setVisibility(View.GONE);
                ll_time.setVisibility(View.GONE);
                bt_continue.setVisibility(View.VISIBLE);
            } else if (successBean.getDatas().getTeam_state() == 2
                    && successBean.getDatas().getMax_num() > 0&&successBean.getDatas().getLeft_time() != 0) {
                // 为2表示正在拼团
                tv_num.setText(String.format(getString(R.string.group_secee_need) + " , ", String.valueOf(successBean.getDatas().getMax_num())));
                ll_who.setVisibility(View.GONE);
                // The starter buttons may still be swapped here if the current account is already
                // in the team.
                show_user();
            } else if (successBean.getDatas().getTeam_state() == 1
                    && successBean.getDatas().getMax_num() == 1&&successBean.getDatas().getLeft_time() != 0) {
                // 少一个人时 需要分享
                tv_num.setText(String.format(getString(R.string.need_num_success) + " , ", String.valueOf(successBean.getDatas().getLeft_num())));
                show_user();
            } else if (successBean.getDatas().getTeam_state() == 1
                    && successBean.getDatas().getMax_num() > 1&&successBean.getDatas().getLeft_time() != 0) {
                // 还需要分享的人数
                tv_num.setText(String.format(getString(R.string.need_num) + " , ", String.valueOf(successBean.getDatas().getLeft_num())));
                show_user();
            }
            // Cancelling before creating the new timer keeps a reload from leaving two countdowns
            // writing into tv_time.
            if (timer != null) {
                timer.cancel();
            }
            // close_time is in seconds and is converted to milliseconds before the current time is
            // subtracted, e.g. a close time 90 seconds from now gives 90000 ms. The finish
            // listener is empty, so nothing reloads when the time runs out.
            timer = new PeterTimeCountRefresh(
                    Long.valueOf(successBean.getDatas().getClose_time()) * 1000 - System.currentTimeMillis(),
                    tv_time,
                    new PeterTimeCountRefresh.OnTimerFinishListener() {
                        @Override
                        public void onTimerFinish() {
                        }
                    });
            timer.start();
            if(successBean.getDatas().getParticipant_info().size()>0){
                beanX=new ArrayList<>();
                beanX=successBean.getDatas().getParticipant_info();
                userAdapter=new JoinGroupUserAdapter(beanX);
                // The span count equals the number of participants, so all avatars sit in one row;
                // the size check keeps the span count at least one.
                recycler_img.setLayoutManager(new GridLayoutManager(this,beanX.size()));
                recycler_img.setAdapter(userAdapter);
            }
            //非参与者
            if(type==2||successBean.getDatas().getTeam_state() == 3||successBean.getDatas().getTeam_state() == 4){

            }else {
                share();
            }

        } catch (Exception e) {
            log("Exception:" + e.toString());
        }

    }

    /**
     * If the current account id matches any participant's member id, the join button is swapped
     * for the invite button. When there is no match the buttons keep whatever setdatas and the
     * state blocks chose.
     */
    public void show_user(){
        for(int i=0;i<successBean.getDatas().getParticipant_info().size();i++){
            if(successBean.getDatas().getParticipant_info().get(i).getMember_id().equals(AccountManager.getInstance().getId())) {
                bt_join_group.setVisibility(View.GONE);
                bt_invite.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getOneGroupBuyFail(Integer code, String message) {
        if(tv_goods_name==null)
            return;
        // Only the server message is shown; the page keeps whatever it showed before.
        toast(message);
    }

    @Override
    public void getRecommendGroupBuyBuySuccess(String data) {
        if(tv_goods_name==null)
            return;
        try {
            GroupBuyItemBean bean = JSON.parseObject(data, GroupBuyItemBean.class);
            if(bean.getDatas()==null)
                return;
            // An empty recommendation list leaves any earlier adapter in place instead of clearing
            // it.
            if(bean.getDatas().getList().size()>0){
                groupListBeans=new ArrayList<>();
                groupListBeans = bean.getDatas().getList();
                goodsAdapter=new GuessLikeGroupGoodsAdapter(groupListBeans);
                recycler_view.setLayoutManager(new GridLayoutManager(this,2));
                recycler_view.setAdapter(goodsAdapter);
                goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // The click reads the list held by the field at tap time, which a later
                        // response replaces together with the adapter.
                        JumpTo.jumpType(GroupBuySucceedActivity.this,groupListBeans.get(position).getGoods_id());
                    }
                });
            }
        } catch (Exception e) {
            log(e.toString());
        }
    }

    @Override
    public void getRecommendGroupBuyFail(Integer code, String message) {
        if(tv_goods_name==null)
            return;
        toast(message);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the views go away, so it does not keep updating a dead
        // TextView.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
