/*
 * Lists store search results and colors each occurrence of the current keyword inside the store
 * name. setKeyword stores the term and redraws every row, and convert builds each row's text
 * through the static findSearch.
 */
package com.selrevan.shop.ui.search;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchStoreAdapter extends BaseQuickAdapter<SearchStoreBean.DatasBean.StoreListBean, BaseViewHolder> {

    public String getKeyword() {
        return keyword;
    }

    /**
     * Redraws every row, since each row's highlighting depends on the keyword.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    private String keyword;

    public SearchStoreAdapter(List<SearchStoreBean.DatasBean.StoreListBean> data) {
        super(R.layout.item_searchs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchStoreBean.DatasBean.StoreListBean item) {
        TextView tv_content = helper.getView(R.id.tv_content);
        // Rows with no store name have their text cleared here.
        if (!TextUtils.isEmpty(item.getStore_name())) {
            int backgroundColor = getContext().getResources().getColor(R.color.black2);
            SpannableString spannableString = findSearch(backgroundColor, item.getStore_name(), keyword);
            tv_content.setText(spannableString);
        } else {
            tv_content.setText("");
        }
    }

    public static SpannableString findSearch(int color, String string, String requestKeywords) {
        // Pattern.quote makes the keyword match literally, so characters such as "." or "+" are
        // not regex operators; the "" + concatenation turns a null keyword into the text "null".
        // Matching is case-sensitive.
        String keyword = Pattern.quote("" + requestKeywords);
        SpannableString spannable = new SpannableString(string);
        Pattern compile = Pattern.compile(keyword);
        Matcher matcher = compile.matcher(spannable);
        // Each non-overlapping match gets its own span; e.g. "Tea and Tea" with keyword "Tea"
        // colors ranges 0 to 3 and 8 to 11.
        while (matcher.find()) {
            int i = matcher.start();
            int j = matcher.end();
            // EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either end of
            // a match.
            spannable.setSpan(new ForegroundColorSpan(color), i, j, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

}
