/*
 * Looks up five views of GroupBuyItemFragment in the inflated root and assigns them to its
 * annotated fields, and unbind clears them again. The fragment's null checks on fatherAdvLl and
 * swipyRefreshLayout work because unbind sets those fields back to null. banner and recyclerView
 * are not handled here; the fragment creates or finds them itself.
 */
package com.selrevan.shop.ui.groupbuy;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GroupBuyItemFragment_ViewBinding implements Unbinder {
  private GroupBuyItemFragment target;

  public GroupBuyItemFragment_ViewBinding(GroupBuyItemFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view is of another type.
    target.fatherAdvLl = Utils.findRequiredViewAsType(source, R.id.father_adv_ll, "field 'fatherAdvLl'", LinearLayout.class);
    target.tv_data = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_data'", TextView.class);
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipyRefreshLayout'", SmartRefreshLayout.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.ll_recommended = Utils.findRequiredViewAsType(source, R.id.ll_recommended, "field 'll_recommended'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupBuyItemFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatherAdvLl = null;
    target.tv_data = null;
    target.swipyRefreshLayout = null;
    target.nestedScrollView = null;
    target.ll_recommended = null;
  }
}
