/*
 * Shows search results as a list of goods names, with every occurrence of the current keyword
 * drawn in a highlight color. setKeyword stores the keyword and redraws all rows, and each row's
 * convert passes its name and that keyword to findSearch, which builds the colored text.
 */
package com.selrevan.shop.ui.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.selrevan.shop.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//搜索界面商品展示，高亮关键字
public class SearchsAdapter extends BaseQuickAdapter<SearchBeanNew.DataBean.GoodsListBean,BaseViewHolder> {
    private String keyword;


    public SearchsAdapter(List<SearchBeanNew.DataBean.GoodsListBean> data) {
        super(R.layout.item_searchs,data);

    }

    /**
     * Every row is redrawn because the keyword is read only at bind time, so rows already on
     * screen would keep the old highlight until rebound.
     */
    public void setKeyword(String keyword){
        this.keyword=keyword;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBeanNew.DataBean.GoodsListBean item) {

        TextView view=helper.getView(R.id.tv_content);
        if (!TextUtils.isEmpty(item.getGoods_name())){
            view.setText(findSearch(getContext().getResources().getColor(R.color.black2),item.getGoods_name(),keyword));
        } else {
            view.setText("");
        }


    }

    /**
     * quote makes the keyword literal, so "a+b" matches only that exact text; matching is
     * case-sensitive and non-overlapping, so "aa" in "aaaa" colors 0 to 2 and 2 to 4.
     */
    public static SpannableString findSearch(int color, String targetStr, String serachStr) {

        serachStr = Pattern.quote(serachStr + "");
        SpannableString sp = new SpannableString(targetStr);
        Pattern pattern = Pattern.compile(serachStr);
        Matcher m  = pattern.matcher(sp);//先编译，然后构建正则表达式匹配器
        while (m.find()) {
            int start =m.start();
            int end = m.end();
            sp.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
