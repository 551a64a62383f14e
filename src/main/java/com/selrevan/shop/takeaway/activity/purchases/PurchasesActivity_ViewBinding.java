/*
 * Binds the purchases screen's title text, back and right-hand buttons and order pager from a root
 * view into the activity's fields, and sends taps on both buttons to the activity's onViewClicked.
 * unbind may run only once; it clears those fields and the two listeners.
 */
package com.selrevan.shop.takeaway.activity.purchases;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selrevan.shop.R;
import com.selrevan.shop.takeaway.view.NoScrollViewPager;

public class PurchasesActivity_ViewBinding implements Unbinder {
  private PurchasesActivity target;

  private View flBackButView;

  private View flRightView;

  public PurchasesActivity_ViewBinding(PurchasesActivity target) {
    // Because the root is the decor view, the content layout has to be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public PurchasesActivity_ViewBinding(final PurchasesActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_back_but, "field 'flBackBut' and method 'onViewClicked'");
    target.flBackBut = Utils.castView(view, R.id.fl_back_but, "field 'flBackBut'", FrameLayout.class);
    flBackButView = view;
    // Both buttons share one debounced handler, so onViewClicked must branch on the tapped view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_right, "field 'flRight' and method 'onViewClicked'");
    target.flRight = Utils.castView(view, R.id.fl_right, "field 'flRight'", FrameLayout.class);
    flRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The view with this id must be a NoScrollViewPager, not just any pager.
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PurchasesActivity target = this.target;
    // Repeat calls throw; target is cleared before the fields are set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.flBackBut = null;
    target.flRight = null;
    target.viewpagerOrder = null;

    // Detaching the listeners drops the activity reference that each view holds through its
    // listener.
    flBackButView.setOnClickListener(null);
    flBackButView = null;
    flRightView.setOnClickListener(null);
    flRightView = null;
  }
}
