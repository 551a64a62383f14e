/*
 * The reviews tab of the shop screen. loadData asks the server for one page of reviews for the
 * shop that BusinessActivityNew holds, checks the success flag in the JSON reply, and gives the
 * parsed list to a private adapter that shows the user, date, text and star rating. Only offset 0
 * is requested, so no further pages load. A reply with success=false shows its errorMsg as a
 * toast, while a failed call leaves the list unchanged.
 */
package com.selrevan.shop.takeaway.fragment;

import android.os.Bundle;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.supportv1.utils.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.selrevan.shop.MyApplication;
import com.selrevan.shop.R;
import com.selrevan.shop.base.BaseFragment;
import com.selrevan.shop.takeaway.activity.BusinessActivityNew;
import com.selrevan.shop.takeaway.impl.MyCallback;
import com.selrevan.shop.takeaway.util.DateFormatUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 商家-评价：显示该商家最近的评价
 */
public class EvaluateFragment extends BaseFragment {
    /**
     * Sent as the size argument of the single request, together with 0 as the second argument.
     */
    private static final int PAGE_SIZE = 20;

    private EvaluateAdapter evaluateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_evaluate);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        evaluateAdapter = new EvaluateAdapter();
        recyclerView.setAdapter(evaluateAdapter);
    }

    @Override
    protected void loadData() {
        // 商家详情加载成功后才建这个页面，所以这里能取到商家
        int businessId = ((BusinessActivityNew) getActivity()).getBusiness().id;
        MyApplication.getRetrofitNew().getBusinessEvaluate(businessId, 0, PAGE_SIZE).enqueue(new MyCallback<String>() {
            @Override
            public void onSuccessResponse(Call<String> call, Response<String> response) {
                // The reply can arrive after the fragment's view is gone; with no view there is
                // nothing to bind to, so the response is dropped.
                if (getView() == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.body());
                    // optBoolean gives false when the key is missing, so a reply without "success"
                    // is handled as an error.
                    if (!jsonObject.optBoolean("success")) {
                        toast(jsonObject.optString("errorMsg"));
                        return;
                    }
                    // optJSONArray gives null when "data" is missing or not an array; an empty
                    // list is used then, so the empty view still appears.
                    JSONArray data = jsonObject.optJSONArray("data");
                    // The array is turned back into a string and parsed with a TypeToken so the
                    // generic element type EvaluateInfo survives erasure.
                    ArrayList<EvaluateInfo> list = data == null ? new ArrayList<EvaluateInfo>()
                            : JsonUtil.<ArrayList<EvaluateInfo>>fromJson(data.toString(), new TypeToken<ArrayList<EvaluateInfo>>() {
                            }.getType());
                    evaluateAdapter.setList(list);
                    // The empty view is set only when there are no reviews; with reviews the list
                    // rows show instead.
                    if (list.isEmpty()) {
                        evaluateAdapter.setEmptyView(R.layout.empty_view);
                    }
                } catch (JSONException e) {
                    // A malformed body only gets logged, and the adapter keeps whatever it showed
                    // before.
                    log(e.toString());
                }
            }

            @Override
            public void onFailureResponse(Call<String> call, Throwable t) {
            }
        });
    }

    /**
     * 商家评价
     */
    public static class EvaluateInfo {
        /**
         * Field names must match the JSON keys, since the parser fills these fields by name.
         */
        public String userName;
        /** 1 到 5 分 */
        public int score;
        public String content;
        /** 评价时间（毫秒） */
        public long createTime;
    }

    /**
     * A static nested class, so it holds no reference to the fragment.
     */
    private static class EvaluateAdapter extends BaseQuickAdapter<EvaluateInfo, BaseViewHolder> {
        EvaluateAdapter() {
            super(R.layout.item_evaluate);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, EvaluateInfo item) {
            helper.setText(R.id.tv_evaluate_user, item.userName);
            helper.setText(R.id.tv_evaluate_time, DateFormatUtils.long2Str(item.createTime, false));
            helper.setText(R.id.tv_evaluate_content, item.content);
            ((RatingBar) helper.getView(R.id.rb_evaluate_score)).setRating(item.score);
        }
    }
}
