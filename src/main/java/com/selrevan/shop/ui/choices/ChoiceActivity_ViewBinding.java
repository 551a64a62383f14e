/*
 * Injects ChoiceActivity's view fields and click handler, and removes them again. The constructor
 * finds each required view by id, failing if one is missing or has the wrong type, and assigns it
 * to the activity. It then attaches a debouncing click listener on iv_back that calls
 * onViewClicked. unbind nulls those fields and detaches the listener.
 */
package com.selrevan.shop.ui.choices;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.selrevan.shop.R;

public class ChoiceActivity_ViewBinding implements Unbinder {
  private ChoiceActivity target;

  private View ivBackView;

  public ChoiceActivity_ViewBinding(ChoiceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceActivity_ViewBinding(final ChoiceActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.thingsfixTabMode = Utils.findRequiredViewAsType(source, R.id.thingsfix_tabMode, "field 'thingsfixTabMode'", TabLayout.class);
    target.viewpagerId = Utils.findRequiredViewAsType(source, R.id.viewpager_id, "field 'viewpagerId'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceActivity target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.thingsfixTabMode = null;
    target.viewpagerId = null;

    // Detaching the listener drops its reference to the activity held through the captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
